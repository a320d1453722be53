package com.pelmevex.app63481.activity.infoflowmodule.delegateadapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import java.util.List;

/**
 * The head modules of a forum plate page (above its tabs).
 */
public class ForumPlateHeadDelegateAdapter extends PlainDelegateAdapter {

    public ForumPlateHeadDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /** Removes the head modules without redrawing. */
    public void cleanData() {
        clearModules();
    }

    /** Appends the head modules and redraws. */
    public void setData(List<ModuleItemEntity> head) {
        appendItems(head);
    }
}
