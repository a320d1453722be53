package com.pelmevex.app63481.classify.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.PlainDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * The module list of the classified-info collection page.
 * The extra int is the page size of a load.
 */
public class ClassifyHomeAdapter extends PlainDelegateAdapter {

    /** Items of a full page. */
    private final int pageSize;

    public ClassifyHomeAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager, int pageSize) {
        super(context, recycledViewPool, layoutManager);
        this.pageSize = pageSize;
    }

    /** Appends the head and feed modules of a page. */
    public void addData(ModuleDataEntity.DataEntity data) {
        if (data != null) {
            addDataEntity(data);
        }
    }

    /** Removes every module and redraws. */
    public void clearData() {
        resetModules();
    }

    /** Takes the module at position out of the list (its collection was cancelled) and redraws. */
    public void replaceItems(int position) {
        if (position >= 0 && position < getModules().size()) {
            removeModuleAt(position);
        }
    }

    /** True while the footer says more pages can be loaded. */
    public boolean canLoadMore() {
        return isLoadMoreState();
    }

}
