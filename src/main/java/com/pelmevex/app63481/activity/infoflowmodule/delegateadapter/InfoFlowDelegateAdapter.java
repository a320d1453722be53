package com.pelmevex.app63481.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * The info-flow list of a home column: the modules of each loaded page, then the footer.
 */
public class InfoFlowDelegateAdapter extends PlainDelegateAdapter {

    public InfoFlowDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /** Appends the head and feed modules of a page. */
    public void addData(ModuleDataEntity.DataEntity data) {
        if (data != null) {
            addDataEntity(data);
        }
    }

    /** Replaces the list with the modules of a first page. */
    public void setData(ModuleDataEntity.DataEntity data) {
        clearModules();
        addData(data);
    }

    /** Removes every module and redraws, leaving only the footer. */
    public void cleanDataWithNotify() {
        resetModules();
    }
}
