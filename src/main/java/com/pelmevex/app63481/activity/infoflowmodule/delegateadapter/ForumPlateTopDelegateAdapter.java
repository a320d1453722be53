package com.pelmevex.app63481.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

/**
 * The stick-top modules of a forum plate (the pinned threads), shown inside the stick-top module.
 */
public class ForumPlateTopDelegateAdapter extends PlainDelegateAdapter {

    public ForumPlateTopDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /** Removes the modules without redrawing. */
    public void cleanData() {
        clearModules();
    }

    /** Removes the modules and redraws. */
    public void clearData() {
        resetModules();
    }

    /** Appends the modules of the items and redraws. */
    public void addData(List<ModuleItemEntity> items) {
        appendItems(items);
    }
}
