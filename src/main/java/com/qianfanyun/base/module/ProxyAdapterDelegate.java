package com.qianfanyun.base.module;

import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfan.module.adapter.pai.InfoFlowPaiAdapter;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

import java.util.Iterator;
import java.util.List;

/**
 * The feed adapter that its pai modules call back to refresh the feed or to drop a deleted post or
 * a blocked user.
 */
public interface ProxyAdapterDelegate {

    void delegateNotifyDataSetChanged();

    /** Removes the pai module of the post. */
    void deletePai(int sideId);

    /** Removes the modules of the user. */
    void deleteUserWithId(int userId);

    /** The pai module of the feed showing the post, or null. */
    static InfoFlowPaiAdapter findPaiAdapterBySideId(BaseQfDelegateAdapter delegateAdapter, int sideId) {
        for (QfModuleAdapter module : delegateAdapter.getModules()) {
            if (module instanceof InfoFlowPaiAdapter) {
                InfoFlowPaiEntity entity = ((InfoFlowPaiAdapter) module).getEntity();
                if (entity != null && entity.getId() == sideId) {
                    return (InfoFlowPaiAdapter) module;
                }
            }
        }
        return null;
    }

    /** Removes from the list the pai modules whose post is by the user. */
    static void deleteWithUserId(List<QfModuleAdapter> modules, int userId) {
        Iterator<QfModuleAdapter> it = modules.iterator();
        while (it.hasNext()) {
            QfModuleAdapter module = it.next();
            if (module instanceof InfoFlowPaiAdapter) {
                InfoFlowPaiEntity entity = ((InfoFlowPaiAdapter) module).getEntity();
                if (entity != null && entity.getUser_id() == userId) {
                    it.remove();
                }
            }
        }
    }
}
