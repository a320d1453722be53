package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowCountDownEntity;
import java.util.List;

/**
 * Module adapter of the countdown module: a titled header, the time left to the entity's end_time and the items; once the time is up the module asks its listener to remove it.
 * Each item of the entity (its "items", read through fastjson) shows its title and opens its link
 * when tapped.
 */
public class InfoFlowCountDownAdapter extends TitledItemsModuleAdapter<InfoFlowCountDownEntity> {

    /** Told when the countdown is over and the module should go. */
    public interface OnRemoveListener {
        void onRemove(DelegateAdapter.Adapter adapter);
    }

    private final OnRemoveListener removeListener;

    public InfoFlowCountDownAdapter(Context context, InfoFlowCountDownEntity entity, OnRemoveListener removeListener) {
        super(context, entity, 2104);
        this.removeListener = removeListener;
    }

    @Override
    protected void onItems(BaseView holder, JSONObject data, List<JSONObject> list) {
        // end_time is in seconds; the time left is shown under the header as a first entry.
        long left = data.getLongValue("end_time") * 1000L - System.currentTimeMillis();
        if (left <= 0) {
            holder.itemView.post(() -> {
                if (removeListener != null) {
                    removeListener.onRemove(InfoFlowCountDownAdapter.this);
                }
            });
        } else {
            long seconds = left / 1000;
            JSONObject countdown = new JSONObject();
            countdown.put("title", String.format(java.util.Locale.ROOT, "%d天 %02d:%02d:%02d",
                    seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60));
            list.add(0, countdown);
        }
    }
}
