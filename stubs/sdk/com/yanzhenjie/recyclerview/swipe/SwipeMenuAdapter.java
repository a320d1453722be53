// Stand-in for SwipeRecyclerView's SwipeMenuAdapter (com.yanzhenjie:recyclerview-swipe; the served 1.1.4 lacks
// this older class): an adapter that builds its items from a content view.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose subclasses make the item's content view and then its holder. The swipe menus
 * are added around the items by {@link SwipeMenuRecyclerView} itself.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCompatCreateViewHolder(onCreateContentView(parent, viewType), viewType);
    }
}
