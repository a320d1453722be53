package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import java.util.List;

/**
 * Module adapter of the main advertisement pager module (types 1, 4 and 5): the ads in a horizontal strip; an empty ad list takes the module out of the modules.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowViewpagerAdMainAdapter extends TitledItemsModuleAdapter<InfoFlowViewPagerAdEntity> {

    private final BaseQfDelegateAdapter parentAdapter;
    private final List<QfModuleAdapter> modules;

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity, BaseQfDelegateAdapter parentAdapter, List<QfModuleAdapter> modules) {
        super(context, entity, 1022);
        this.parentAdapter = parentAdapter;
        this.modules = modules;
    }

    @Override
    protected void onItems(BaseView holder, JSONObject data, List<JSONObject> list) {
        leaveWhenEmpty(holder, list, modules, parentAdapter);
    }

    @Override
    protected RecyclerView.LayoutManager itemLayout() {
        return horizontalLayout();
    }
}
