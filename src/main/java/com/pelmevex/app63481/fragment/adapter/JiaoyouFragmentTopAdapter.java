/*
 * Builds the module list at the top of the dating page, adding an announcement module to the
 * modules the base delegate adapter already creates, and can remove that module again later.
 */
package com.pelmevex.app63481.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app63481.base.module.QfModuleAdapter;

import preferences.AppPreferences;

import java.util.List;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {

    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool viewPool,
                                     VirtualLayoutManager layoutManager) {
        super(context, viewPool, layoutManager);
    }

    @Override
    public void addExtraAdapters(List<QfModuleAdapter> qfModuleAdapters, ModuleItemEntity itemEntity) {
            // The "show_meet_notice" preference defaults to true; when it is false no announcement
            // module is added for any item.
            boolean isShow = AppPreferences.getInstance().getBoolean("show_meet_notice",true);
            if(isShow){
                //交友公告
                if (itemEntity.getType() == 2108) {
                    // Only items of type 2108 are parsed as announcements. If parsing yields null,
                    // no module is added.
                    DatingAnnouncementEntity entity =
                            parseEntity(itemEntity.getData(), DatingAnnouncementEntity.class);
                    if (entity != null) {
                        JiaoyouFragmentNoticeAdapter jiaoyouFragmentNoticeAdapter = new JiaoyouFragmentNoticeAdapter(mContext,entity);
                        qfModuleAdapters.add(jiaoyouFragmentNoticeAdapter);
                    }
                }
            }
    }

    /**
     * 移除交友公告的ADAPTER
     */
    public void removeNoticeAdapter(){
        // Removes only the first announcement adapter found; nothing happens when none is present.
        List<QfModuleAdapter> adapters = findAdaptersByType(JiaoyouFragmentNoticeAdapter.class);
        if(adapters != null && adapters.size() > 0){
            QfModuleAdapter jiaoyouFragmentNoticeAdapter = adapters.get(0);
            removeQfAdapter(jiaoyouFragmentNoticeAdapter);
        }
    }
}
