/*
 * Shows a single entry with three images, drawn with its read state, and opens the entry when
 * tapped. bindData looks up the read state and lets BaseView.bindThreeImage draw the entry. It
 * then installs a click handler that navigates, records the read, rebinds the row so the new state
 * shows, and sends statistics. The adapter always has one item of view type 113.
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
import app.base.core.util.AppUtils;
import app.base.core.util.StatisticsUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowThreeImageAdapter extends QfModuleAdapter<InfoFlowListEntity, BaseView> {

    public Context context;
    public InfoFlowListEntity entity;

    public InfoFlowThreeImageAdapter(Context context, InfoFlowListEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_three_image, parent, false);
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
    public int getItemViewType(int position) {
        return 113;
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, final int viewType) {

        if (entity != null) {
            // ReadHistory is keyed by the id converted to a string; markRead in the click handler
            // uses the same key, so the next bind finds it.
            boolean isRead = ReadHistory.isRead(entity.getId() + "");
            holder.bindThreeImage(context, isRead, entity);
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.jumpByDirectWithId(context, entity.getDirect(), entity.getNeed_login(), entity.getId());
                    ReadHistory.markRead(entity.getId() + "");
                    // Rebinds this row so bindThreeImage runs again with the updated read state.
                    InfoFlowThreeImageAdapter.this.notifyItemChanged(position);
                    // Ad reporting happens only for entries with a non-zero advert_id. The type is
                    // "4_2" unless the context's class has the same simple name as
                    // ForumPlateActivity, in which case it is "8_2". Both reports send the entry
                    // id, not advert_id.
                    if (entity.getAdvert_id() != 0) {
                        String advertType = "4_2";
                        if (context != null && context.getClass().getSimpleName().equals(ForumPlateActivity.class.getSimpleName())) {
                            advertType = "8_2";
                        }
                        StatisticsUtil.reportAdClick(context, 0, advertType, String.valueOf(entity.getId()));
                        StatisticsUtil.reportAdvertEvent(entity.getId(),advertType, entity.getTitle());
                    }
                    // The module click is reported on every tap, ad or not, with the captured view
                    // type.
                    StatisticsUtil.reportModuleClick(113, 0, viewType, entity.getId());
                }
            });
        }
    }

    @Override
    public boolean onExposure(BaseView holder, InfoFlowListEntity itemEntity) {
        // The exposure report carries the entity's direct as its last argument; returns true on
        // every call.
        StatisticsUtil.reportModuleExposure(holder.getAdapterPosition(), getModulePosition(), itemEntity.getId(), itemEntity.getDirect());
        return true;
    }
    @Override
    public int getItemCount() {
        return 1;
    }
}
