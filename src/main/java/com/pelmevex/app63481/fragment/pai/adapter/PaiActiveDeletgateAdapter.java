package com.pelmevex.app63481.fragment.pai.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

/**
 * The module list of the active-users page of pai (short posts).
 */
public class PaiActiveDeletgateAdapter extends BaseQfDelegateAdapter {

    public PaiActiveDeletgateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /** No module adds extra adapters here. */
    @Override
    public void addExtraAdapters(List<QfModuleAdapter> list, ModuleItemEntity entity) {
    }
}
