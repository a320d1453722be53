package com.pelmevex.app63481.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

/**
 * A module list where no module adds extra adapters: only the modules of the items given to it.
 */
public class PlainDelegateAdapter extends BaseQfDelegateAdapter {

    public PlainDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /** No module adds extra adapters here. */
    @Override
    public void addExtraAdapters(List<QfModuleAdapter> list, ModuleItemEntity entity) {
    }
}
