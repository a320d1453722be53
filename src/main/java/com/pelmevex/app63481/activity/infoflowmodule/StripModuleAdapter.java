/*
 * Lays a titled-items module's items in a horizontal strip and, when bound with an empty item
 * list, takes the module out of the shared modules list and has parentAdapter relayout and redraw.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import java.util.List;

/**
 * A titled-items module whose items run in a horizontal strip; a module with no items takes itself out of the
 * modules (shown by parentAdapter).
 */
public abstract class StripModuleAdapter<E> extends TitledItemsModuleAdapter<E> {

    private final BaseQfDelegateAdapter parentAdapter;
    private final List<QfModuleAdapter> modules;

    protected StripModuleAdapter(Context context, E entity, int viewType, BaseQfDelegateAdapter parentAdapter,
                                 List<QfModuleAdapter> modules) {
        super(context, entity, viewType);
        this.parentAdapter = parentAdapter;
        this.modules = modules;
    }

    @Override
    protected void onItems(BaseView holder, JSONObject data, List<JSONObject> list) {
        if (list.isEmpty() && modules != null && parentAdapter != null) {
            // Posted to run after the current bind, since RecyclerView refuses
            // notifyDataSetChanged while it is computing a layout.
            holder.itemView.post(() -> {
                // remove returns false once this module is gone, so repeated empty binds may queue
                // several posts but relayout only once.
                if (modules.remove(StripModuleAdapter.this)) {
                    parentAdapter.relayout(modules);
                    parentAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return horizontalLayout();
    }
}
