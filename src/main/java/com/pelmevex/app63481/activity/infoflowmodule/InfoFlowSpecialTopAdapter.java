/*
 * Shows a single header row for a special-topic entity, with a title, an optional coloured tag
 * image and a click target. bindData sets the title and shows the tag only when its text is
 * non-empty. The tag is drawn with a TextTagDrawable that is created on first use and updated in
 * place afterwards. Tapping the row navigates through AppUtils.jumpByDirectWithId and reports a
 * module click. onExposure reports exposure with the module value 115 and returns true.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowSpecialEntity;

import app.base.core.util.AppUtils;
import app.base.core.util.StatisticsUtil;
import app.base.core.util.StringUtil;
import app.base.core.widget.drawable.TextTagDrawable;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 专题头部 view
 */
public class InfoFlowSpecialTopAdapter extends QfModuleAdapter<InfoFlowSpecialEntity,BaseViewHolder> {
    public Context context;
    public InfoFlowSpecialEntity entity;
    /**
     * Null until the first bind with non-empty tag text. After that, the same drawable is reused
     * and only its text and colour are changed.
     */
    public TextTagDrawable tagDrawable;
    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity){
        this.context = context;
        this.entity = entity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_special_head,parent,false);
        return new BaseViewHolder(view);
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
    public void bindData(@NonNull BaseViewHolder holder, final int o_position, final int r_position) {
        ((TextView) holder.getView(R.id.tv_title)).setText(entity.getTitle());
        ImageView imvTag = holder.getView(R.id.imv_tag);
        // An empty tag text hides the image with GONE, so it takes no space. The existing drawable
        // is left untouched for a later bind.
        if (!StringUtil.isEmpty(entity.getTitle_tag_text())) {
            imvTag.setVisibility(View.VISIBLE);
            // First bind with a tag creates the drawable. Later binds call setTextAndColor instead
            // of allocating a new one.
            if (null == tagDrawable) {
                tagDrawable = new TextTagDrawable(context,
                        entity.getTitle_tag_text(), entity.getTitle_tag_color());
            } else {
                tagDrawable.setTextAndColor(entity.getTitle_tag_text(),
                        entity.getTitle_tag_color());
            }
            imvTag.setImageDrawable(tagDrawable);
        } else {
            imvTag.setVisibility(View.GONE);
        }
        // The click target is the whole row's root view.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the plain jump used elsewhere, this call also passes the entity id.
                AppUtils.jumpByDirectWithId(context, entity.getDirect(),
                        entity.getNeed_login(), entity.getId());
                // The second value is always 0 here. r_position is the value captured when this
                // listener was set.
                StatisticsUtil.reportModuleClick(Integer.valueOf(1007),
                        Integer.valueOf(0), Integer.valueOf(r_position),
                        Integer.valueOf(entity.getId()));
            }
        });
    }
    @Override
    public boolean onExposure(BaseViewHolder holder, InfoFlowSpecialEntity entity) {
        // Module value 115 is passed as a literal. The position is the holder's adapter position
        // at exposure time.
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
        // The same value is used as the click-tracking module value in bindData.
        return 1007;
    }
}
