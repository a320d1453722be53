package com.pelmevex.app63481.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * One module (block) of a module feed inside a DelegateAdapter: it gives its layout helper and its
 * entity, and binds rows in {@link #bindData}. The first bind of the module calls
 * {@link #onExposure} until that returns true (the module was reported as shown).
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    private boolean exposed;

    @Override
    public abstract LayoutHelper onCreateLayoutHelper();

    /** The data of this module. */
    public abstract T getEntity();

    /** Binds row position; offset is the row's position in the whole feed. */
    public void bindData(@NonNull VH holder, int position, int offset) {
    }

    /** Reports the module as shown; true when done (then it is not called again). */
    public boolean onExposure(VH holder, T entity) {
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        bindData(holder, position, position);
        if (!exposed) {
            exposed = onExposure(holder, getEntity());
        }
    }

    public boolean isExposed() {
        return exposed;
    }
}
