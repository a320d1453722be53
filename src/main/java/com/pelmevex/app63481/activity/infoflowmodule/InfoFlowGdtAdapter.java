package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import java.util.List;

/**
 * Module adapter of the GDT advertisement slot of the list: the ad's items one per row closed by a long press, which asks the listener to remove the module.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowGdtAdapter extends TitledItemsModuleAdapter<GdtAdEntity> {

    /** Told when the ad is closed: remove the module at idx (and extraCount modules after it). */
    public interface OnAdRemoveListener {
        void onRemove(int idx, int extraCount);
    }

    private final String adPosition;
    private final int moduleIndex;
    private final OnAdRemoveListener removeListener;

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity, String adPosition, int moduleIndex, OnAdRemoveListener removeListener) {
        super(context, entity, 501);
        this.adPosition = adPosition;
        this.moduleIndex = moduleIndex;
        this.removeListener = removeListener;
    }

    @Override
    protected void onItems(BaseView holder, JSONObject data, List<JSONObject> list) {
        // A long press on the ad closes it.
        holder.itemView.setOnLongClickListener(v -> {
            if (removeListener != null) {
                removeListener.onRemove(moduleIndex, 0);
            }
            return true;
        });
    }
}
