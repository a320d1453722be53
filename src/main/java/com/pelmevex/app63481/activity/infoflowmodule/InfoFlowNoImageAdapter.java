/*
 * Shows one text-only list entry as a single row of view type 111. Each bindData call looks up
 * whether the entry's id was read, has BaseView.bindNoImage draw it in that state, and attaches a
 * click listener. On click the listener opens the entry's direct, records the id as read and calls
 * notifyItemChanged so the row is bound again in the read state. It sends ad reports only when
 * advert_id is non-zero, then reports the module click. onExposure reports each exposure with the
 * holder's current adapter position.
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

public class InfoFlowNoImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {
    public Context context;
    public InfoFlowListEntity entity;


    public InfoFlowNoImageAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }


    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View view = mLayoutInflater.inflate(R.layout.item_info_flow_no_image, parent, false);
        return new BaseView(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public void bindData(@NonNull BaseView holder, final int position, int model) {
        // The id is turned into a string key, and markRead in the click handler uses the same key,
        // so the next bind finds it.
        boolean flag = ReadHistory.isRead(entity.getId() + "");
        holder.bindNoImage(context, flag, entity);
        // A new listener is attached on each bind, and it captures the position passed to this
        // call.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtil.jumpWithId(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
                ReadHistory.markRead(entity.getId() + "");
                // Rebinding this row re-runs isRead, which now returns true, so bindNoImage draws
                // the read state. The position is the one from bind time.
                notifyItemChanged(position);
                // Ad reports are sent only for entries with a non-zero advert_id.
                if (entity.getAdvert_id() != 0) {
                    // the ad source differs when shown inside a forum plate
                    String from;
                    // This compares class simple names. A null context, or any other activity,
                    // gives "4_2".
                    if (context != null && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                        from = "8_2";
                    } else {
                        from = "4_2";
                    }
                    StatisticsUtil.reportAdClick(context, 0, from, String.valueOf(entity.getId()));
                    // The ad event gets the entry id, the chosen source and the title.
                    StatisticsUtil.reportAdvertEvent(entity.getId(), from, entity.getTitle());

                }
                // Sends the base class's module type, the entry id, the bind-time position and 0.
                StatisticsUtil.reportModuleClick(getModuleType(), entity.getId(), position, 0);
            }
        });
    }

    @Override
    public boolean onExposure(BaseView holder, InfoFlowListEntity entity) {
        StatisticsUtil.reportModuleExposure(holder.getAdapterPosition(), getModuleType(), entity.getId(), entity.getDirect());
        // Returns true after reporting.
        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public int getItemViewType(int position) {
        // The module type reported above is taken from getModuleType, not from this number.
        return 111;
    }
}
