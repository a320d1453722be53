/*
 * Turns module entries into per-module adapters inside a vlayout delegate adapter and handles
 * delete requests that come back from those adapters. addExtraAdapters receives each module entity
 * and appends an adapter for the two types it knows. It passes itself as the ProxyAdapterDelegate
 * to the InfoFlowPaiAdapter, so that adapter's refresh and delete callbacks land here. Each delete
 * edits the module list held by the base class and then redraws.
 */
package com.pelmevex.app63481.fragment.adapter.column;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfan.module.adapter.pai.InfoFlowPaiAdapter;
import com.pelmevex.app63481.activity.infoflowmodule.InfoFlowSearchAdapter;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowSearchEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.module.ProxyAdapterDelegate;
import com.pelmevex.app63481.base.module.QfModuleAdapter;

import java.util.List;

public class ChannelChildDelegateAdapter extends BaseQfDelegateAdapter implements ProxyAdapterDelegate{
    /**
     * Handed to each InfoFlowPaiAdapter; it stays null when the three-argument constructor is
     * used.
     */
    public FragmentManager fragmentManager;

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager){
        super(context,pool,layoutManager);
    }

    public ChannelChildDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager, FragmentManager fragmentManager){
        super(context,pool,layoutManager);
        this.fragmentManager = fragmentManager;
    }


    /**
     * 加载到单一模块数据
     * @param adapters 模块集合
     * @param moduleEntity  模块实体
     */
    @Override
    public void addExtraAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity moduleEntity) {
        // Types other than 121 and 131 add nothing, and a module whose data parses to null is
        // skipped too.
        switch (moduleEntity.getType()) {
            case 121:
                InfoFlowPaiEntity infoPaiEntity = parseEntity(moduleEntity.getData(), InfoFlowPaiEntity.class);
                if (infoPaiEntity != null) {
                    // The module's line value is copied onto the new adapter through setLine,
                    // which returns the adapter for the add call.
                    adapters.add(new InfoFlowPaiAdapter(getContext(),infoPaiEntity,fragmentManager,this).setLine(moduleEntity.getLine()));
                }
                break;
            case 131://131 搜索
                InfoFlowSearchEntity infoFlowSearch = parseEntity(moduleEntity.getData(), InfoFlowSearchEntity.class);
                if (infoFlowSearch != null) {
                    adapters.add(new InfoFlowSearchAdapter(mContext, infoFlowSearch).setLine(moduleEntity.getLine()));
                }
                break;
        }
    }

    @Override
    public void delegateNotifyDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public void deletePai(int side_id) {
        // The module list is passed back through setQfAdapters after the removal, so the base
        // adapter has the shorter list before the full redraw.
        InfoFlowPaiAdapter adapter = ProxyAdapterDelegate.findPaiAdapterBySideId(this,side_id);
        getModules().remove(adapter);
        setQfAdapters(getModules());
        notifyDataSetChanged();
    }

    @Override
    public void deleteUserWithId(int user_id) {
        // Removal by user id goes through the shared helper on the module list, and update is
        // called after it.
        ProxyAdapterDelegate.deleteWithUserId(getModules(), user_id);
        update();
    }
}
