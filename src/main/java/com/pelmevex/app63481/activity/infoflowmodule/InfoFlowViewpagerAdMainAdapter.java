package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import java.util.List;

/**
 * Module adapter of the main advertisement pager module (types 1, 4 and 5): the ads in a horizontal strip; an empty ad list takes the module out of the modules.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowViewpagerAdMainAdapter extends StripModuleAdapter<InfoFlowViewPagerAdEntity> {

    public InfoFlowViewpagerAdMainAdapter(Context context, InfoFlowViewPagerAdEntity entity, BaseQfDelegateAdapter parentAdapter, List<QfModuleAdapter> modules) {
        super(context, entity, 1022, parentAdapter, modules);
    }
}
