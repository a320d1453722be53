package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowRollNoticeEntity;

/**
 * Module adapter of the rolling notice module: a titled header and the notices one per row.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowRollNoticeAdapter extends TitledItemsModuleAdapter<InfoFlowRollNoticeEntity> {

    public InfoFlowRollNoticeAdapter(Context context, InfoFlowRollNoticeEntity entity) {
        super(context, entity, 1019);
    }
}
