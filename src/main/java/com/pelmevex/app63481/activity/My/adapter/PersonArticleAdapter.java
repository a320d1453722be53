package com.pelmevex.app63481.activity.My.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.my.PayListEntity;
import java.util.List;

/**
 * The paid-content (article) list of a user: each page's modules, then the footer.
 */
public class PersonArticleAdapter extends BaseQfDelegateAdapter {

    public PersonArticleAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(context, recycledViewPool, layoutManager);
    }

    /** No module adds extra adapters here. */
    @Override
    public void addExtraAdapters(List<QfModuleAdapter> list, ModuleItemEntity entity) {
    }

    /** Appends the modules of a page; the page is read as module data (head and feed). */
    public void addData(PayListEntity.DataEntity data) {
        if (data != null) {
            addDataEntity(JSON.parseObject(JSON.toJSONString(data), ModuleDataEntity.DataEntity.class));
        }
    }
}
