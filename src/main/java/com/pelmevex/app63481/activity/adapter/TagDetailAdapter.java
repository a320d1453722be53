package com.pelmevex.app63481.activity.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.PlainDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;

/**
 * The module list of a tag page: the modules of each loaded page, then the footer.
 */
public class TagDetailAdapter extends PlainDelegateAdapter {

    public TagDetailAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /** Appends the head and feed modules of a page. */
    public void addData(ModuleDataEntity.DataEntity data) {
        if (data != null) {
            addDataEntity(data);
        }
    }

    /** Removes every module and redraws, leaving only the footer. */
    public void cleanDataWithNotify() {
        resetModules();
    }
}
