package com.pelmevex.app63481.activity.My.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.PlainDelegateAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.my.PayListEntity;

/**
 * The paid-content (article) list of a user: each page's modules, then the footer.
 */
public class PersonArticleAdapter extends PlainDelegateAdapter {

    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /** Appends the modules of a page; the page is read as module data (head and feed). */
    public void addData(PayListEntity.DataEntity data) {
        if (data != null) {
            addDataEntity(JSON.parseObject(JSON.toJSONString(data), ModuleDataEntity.DataEntity.class));
        }
    }
}
