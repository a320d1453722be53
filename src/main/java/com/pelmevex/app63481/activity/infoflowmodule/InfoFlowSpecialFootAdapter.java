/*
 * Shows a single footer row for a special-topic entity. Tapping the row anywhere navigates to the
 * entity's direct target through AppUtils.jumpByDirect, honouring its need-login flag. The row's
 * caption is a fixed string, not taken from the entity. onExposure reports an exposure event for
 * the row and returns true.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowSpecialEntity;

import app.base.core.util.AppUtils;
import app.base.core.util.StatisticsUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowSpecialFootAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseView> {
    public Context context;
    public InfoFlowSpecialEntity entity;

    public InfoFlowSpecialFootAdapter(Context context, InfoFlowSpecialEntity entity){
        this.context = context;
        this.entity = entity;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is wrapped in the generic BaseView holder, and bindData fetches the subject
        // view by id through it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_special_foot,parent,false);
        return new BaseView(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowSpecialEntity getEntity() {
        return entity;
    }

    @Override
    public void bindData(@NonNull BaseView holder, int o_position, int r_position) {
        // The listener reads the stored entity when the tap happens, not a copy taken at bind
        // time.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.jumpByDirect(context, entity.getDirect(), entity.getNeed_login());
            }
        });
        TextView subject = (TextView) holder.getView(R.id.tv_subject);
        // The caption is a fixed literal, so it reads the same for every entity.
        subject.setText("查看专题全部内容");
    }

    @Override
    public boolean onExposure(BaseView holder, InfoFlowSpecialEntity entity) {
        // Uses the literal 115 as the module value here, not getModuleType(). The adapter position
        // is read at exposure time.
        StatisticsUtil.reportModuleExposure(
                Integer.valueOf(holder.getAdapterPosition()),
                Integer.valueOf(115), Integer.valueOf(entity.getId()), entity.getDirect()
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
        // Returns 1008 for every position.
        return 1008;
    }
}
