/*
 * Shows one list entry with a single image as one row of view type 112. The flow matches the
 * text-only entry: read lookup by id string, drawing through BaseView.bindOneImage, then a click
 * listener that opens the entry, marks it read, sends ad reports when advert_id is non-zero, and
 * reports the module click. Here the click updates the read state directly on the holder instead
 * of asking for a rebind. getModuleKey returns the entity id.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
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

import java.util.List;

public class InfoFlowOneImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public Context context;
    public InfoFlowListEntity entity;


    public InfoFlowOneImageAdapter(Context context, InfoFlowListEntity entity, DelegateAdapter mParentAdapter, List<QfModuleAdapter> adapters) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public Object getModuleKey() {
        // The module key handed to the base class is the entry id.
        return entity.getId();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View view = mLayoutInflater.inflate(R.layout.item_info_flow_one_image, parent, false);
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
    public void bindData(@NonNull final BaseView holder, final int position, int model) {
        // The id is turned into a string, matching the key that markRead stores on click.
        boolean flag = ReadHistory.isRead(entity.getId() + "");
        holder.bindOneImage(context, flag, entity);
        // A new listener on each bind captures this holder and the bind-time position.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtil.jumpWithId(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
                ReadHistory.markRead(entity.getId() + "");
                // The visible row is switched to the read state at once, with no notify and no
                // rebind.
                holder.setRead(context, true);
                if (entity.getAdvert_id() != 0) {
                    // the ad source differs when shown inside a forum plate
                    String from;
                    // Class simple names are compared. A null context, or any other activity,
                    // falls through to "4_2".
                    if (context != null && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                        from = "8_2";
                    } else {
                        from = "4_2";
                    }
                    StatisticsUtil.reportAdClick(context, 0, from, String.valueOf(entity.getId()));
                    // The ad event here gets the bind-time position as its last argument.
                    StatisticsUtil.reportAdvertEvent(entity.getId(), from, position);
                }
                // Reports fixed type 112, which equals this module's view type, and passes the
                // entry id both as the id and as the last argument.
                StatisticsUtil.reportModuleClick(112, entity.getId(), position, entity.getId());
            }
        });
    }

    @Override
    public boolean onExposure(BaseView holder, InfoFlowListEntity entity) {
        // Returns true after reporting, with the holder's adapter position read at exposure time.
        StatisticsUtil.reportModuleExposure(holder.getAdapterPosition(), getModuleType(), entity.getId(), entity.getDirect());
        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 112;
    }
}
