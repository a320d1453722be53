/*
 * Shows one info-flow entry as a row with the picture on the left. bindData passes the entity and
 * its read state from ReadHistory to the holder. A tap jumps to the entry's target, marks it read,
 * updates the row at once, and reports an ad click when the entry is an advert, plus a module
 * click for every tap. Exposure is reported separately through onExposure.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Forum.ForumPlateActivity;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowListEntity;

import app.base.core.record.ReadHistory;
import app.base.core.util.JumpUtil;
import app.base.core.util.StatisticsUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class LeftPictureAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    public Context context;
    public InfoFlowListEntity entity;


    public LeftPictureAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {

        return 109;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View infoFlowBaseLayout = LayoutInflater.from(context).inflate(R.layout.item_info_flow_left_image, parent, false);
        return new BaseView(infoFlowBaseLayout);
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public boolean onExposure(BaseView holder, InfoFlowListEntity item) {
        // Reports the holder's adapter position, this module's index and the entry's id and
        // target, then returns true.
        StatisticsUtil.reportModuleExposure(holder.getAdapterPosition(), getModuleIndex(), item.getId(), item.getDirect());
        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void bindData(@NonNull final BaseView holder, final int position, final int infoFlowPosition) {
        // The try covers only binding and setting the listener; an exception there is printed and
        // the row is left partly bound. Code inside onClick runs later, outside this try.
        try {
            // Read state is looked up by the entry id converted to a String.
            boolean complete = ReadHistory.isRead(entity.getId() + "");
            holder.bindEntity(context, complete, entity);
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtil.jumpWithId(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
                    ReadHistory.markRead(entity.getId() + "");
                    // Updates the row to its read look right away, without waiting for a rebind.
                    holder.setReadState(context, true);
                    // Ad reports are sent only for entries with a non-zero advert id. The slot
                    // code is "8_2" when the context's class has ForumPlateActivity's simple name,
                    // and "4_2" otherwise.
                    if (entity.getAdvert_id() != 0) {
                        String item_ad_64 = "4_2";
                        if (null != context && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                            item_ad_64 = "8_2";
                        }
                        StatisticsUtil.reportAdClick(context, 0, item_ad_64, String.valueOf(entity.getId()));
                        StatisticsUtil.reportAdvertEvent(entity.getId(), item_ad_64, entity.getTitle());
                    }
                    // Sent for every tap, advert or not; the module code 109 is the same as the
                    // view type.
                    StatisticsUtil.reportModuleClick(109, 0,
                            infoFlowPosition, entity.getId());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
