/*
 * Shows one pinned row with a tag label and a title, and reports clicks and exposure for it.
 * bindData fills both text views from the entity and sets a click handler. The handler navigates
 * through AppUtils.jumpByDirect, rebinds the row, and sends statistics events. onExposure sends a
 * module-exposure event each time it is called and returns true. getItemCount fixes the adapter at
 * one row.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowListEntity;

import app.base.core.util.AppUtils;
import app.base.core.util.StatisticsUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 置顶详情 view
 */
public class InfoFlowSingleAdapter extends QfModuleAdapter<InfoFlowListEntity,InfoFlowSingleAdapter.SingleViewHolder> {
    public Context context;
    public InfoFlowListEntity entity;

    public static class SingleViewHolder extends RecyclerView.ViewHolder{
        /**
         * Despite its id, this is a TextView, and bindData writes the entity's tag text into it.
         */
        public TextView dingView;
        public TextView titleView;

        public SingleViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_top_title);
            dingView = itemView.findViewById(R.id.img_ding);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }
    }

    public InfoFlowSingleAdapter(Context context, InfoFlowListEntity entity){
        this.context = context;
        this.entity = entity;
    }

    @Override
    public SingleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Gets the inflater from the stored context each time a holder is created, instead of
        // keeping one in a field.
        View view = LayoutInflater.from(context).inflate(R.layout.item_forumlist_top_detail,parent,false);
        return new SingleViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns a new helper on every call.
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowListEntity getEntity() {
        return entity;
    }

    @Override
    public void bindData(@NonNull SingleViewHolder holder, final int o_position,  final int r_position) {
        holder.dingView.setText(entity.getDesc_tag_text());
        holder.titleView.setText(entity.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.jumpByDirect(context,
                        entity.getDirect(), entity.getNeed_login());
                // Rebinds this row after navigating. o_position is the value captured when the
                // listener was set, so it refers to the row as it was bound.
                notifyItemChanged(o_position);
                // Ad events are sent only when the advert id is non-zero. Both events carry the
                // entity id and the same "8_2" value, so with advert_id 0 only the module click
                // below is reported.
                if (entity.getAdvert_id() != 0) {
                    StatisticsUtil.reportAdClick(context, 0, "8_2", String.valueOf(entity.getId()));
                    StatisticsUtil.reportAdvertEvent(Integer.valueOf(entity.getId()), "8_2",
                            entity.getTitle());
                }
                // Sent on every click, ad or not. It carries getModuleType(), the entity id in two
                // places, and the r_position captured at bind time.
                StatisticsUtil.reportModuleClick(Integer.valueOf(getModuleType()),
                        Integer.valueOf(entity.getId()), Integer.valueOf(r_position),
                        Integer.valueOf(entity.getId()));
            }
        });
    }

    @Override
    public boolean onExposure(SingleViewHolder holder, InfoFlowListEntity entity) {
        // Reads the holder's adapter position at the moment of exposure rather than the position
        // from bind time. It also sends the module type, the entity id and the direct value.
        StatisticsUtil.reportModuleExposure(
                Integer.valueOf(holder.getAdapterPosition()),
                Integer.valueOf(getModuleType()), Integer.valueOf(entity.getId()), entity.getDirect()
        );
        return true;
    }

    @Override
    public int getItemCount() {
        // Always a single row.
        return 1;
    }

    @Override
    public int getItemViewType(int itemViewType) {
        // Returns 110 for every position.
        return 110;
    }
}
