package com.pelmevex.app63481.activity.infoflowmodule;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app63481.base.module.QfModuleAdapter;

/**
 * A module adapter that shows its entity as one block (one row of the given view type, in a linear layout).
 */
public abstract class OneBlockModuleAdapter<E> extends QfModuleAdapter<E, BaseView> {

    private final E entity;
    private final int viewType;

    protected OneBlockModuleAdapter(E entity, int viewType) {
        this.entity = entity;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public E getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }
}
