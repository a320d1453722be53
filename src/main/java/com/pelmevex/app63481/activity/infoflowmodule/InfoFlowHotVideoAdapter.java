/*
 * Shows one feed module as a single row: a header filled from the entity's title and description
 * fields, above a horizontal list of video cards built from entity.items. Each bindData call sets
 * up the ClassicModuleTopView through a ModuleTopConfig.Builder, then builds a new
 * HotVideoItemAdapter and hands it the model argument as its module index. The item adapter fills
 * each card and turns the last card into a "more" tile. Its click listener opens the card's own
 * direct, or the module's direct for the last card, and then reports the click with the module
 * index and the card's sid.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.base.core.module.infoflow.topview.config.ModuleTopConfig;
import app.base.core.util.JumpUtil;
import app.base.core.util.StatisticsUtil;
import app.base.core.util.StringUtil;
import app.base.core.ui.listener.BaseClickListener;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import common.base.image.ImageLoader;

import java.util.List;
import java.util.Random;

public class InfoFlowHotVideoAdapter extends QfModuleAdapter<InfoFlowHotVideoEntity, BaseView> {
    /**
     * Both fields are set once in the constructor and read on every bind, so the row always shows
     * whatever entity currently holds.
     */
    public Context context;
    public InfoFlowHotVideoEntity entity;

    public InfoFlowHotVideoAdapter(Context context, InfoFlowHotVideoEntity entity) {
        this.context = context;
        this.entity = entity;
        Random random = new Random();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowHotVideoEntity getEntity() {
        return entity;
    }


    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because the RecyclerView adds it to the
        // parent itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_info_flow_hot_video, parent, false);
        return new BaseView(itemView);
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int model) {
        ClassicModuleTopView top = (ClassicModuleTopView) holder.getView(R.id.top);
        // The header is rebuilt from the entity on every bind, so a recycled row never keeps an
        // older module's title or description.
        ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
        builder.setTitle(entity.title);
        builder.setShowTitle(entity.show_title);
        builder.setDescStatus(entity.desc_status);
        builder.setDescContent(entity.desc_content);
        builder.setDirect(entity.direct);

        top.setConfig(builder.build());
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
        // A new horizontal layout manager replaces any previous one each time the row is bound.
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        // A new item adapter is created on each bind over the same entity.items list, and model
        // goes along to be used later in click statistics.
        HotVideoItemAdapter adapter = new HotVideoItemAdapter(this, R.layout.item_info_flow_hot_video_item, entity.items, model);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // The whole module takes exactly one row of the outer list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same number is passed as the module type in the click report below.
        return 219;
    }

    private static class HotVideoItemAdapter extends BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean, BaseViewHolder> {

        /**
         * This reference back to the outer adapter lets the click listener read the module-level
         * entity.direct for the "more" tile.
         */
        final InfoFlowHotVideoAdapter adapter;
        final int moduleIndex;

        public HotVideoItemAdapter(InfoFlowHotVideoAdapter adapter, int layoutResId, @Nullable List<InfoFlowHotVideoEntity.ItemsBean> data, int model) {
            super(layoutResId, data);
            this.adapter = adapter;
            this.moduleIndex = model;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, InfoFlowHotVideoEntity.ItemsBean bean) {
            // Appending an empty string turns the numeric like count into text before it is set.
            holder.setText(R.id.rv_dian_zan, bean.like_num + "");
            holder.setText(R.id.content, bean.content);
            // Visibility is set in both branches because holders are recycled, and a card without
            // a cover would otherwise keep the previous card's visible image.
            if (StringUtil.isEmpty(bean.cover)) {
                holder.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
                ImageLoader.load((SimpleDraweeView) (holder.getView(R.id.simpleDraweeView)), bean.cover + "");
            }
            // A new listener is attached on every convert and captures this card's bean, so a
            // recycled view always opens the bean it currently shows.
            holder.getConvertView().setOnClickListener(new ItemClickListener(this, bean));

            // the last item is shown as a "more" entry
            if (mData.indexOf(bean) == mData.size() - 1) {
                // indexOf finds the first equal bean. With five items, the card at index 4 equals
                // size 5 minus 1 and becomes the tile, and a one-item list shows only the tile.
                // This shows rl_more and v_zhe_zhao and hides the like count and content.
                holder.setVisible(R.id.rl_more, true);
                holder.setVisible(R.id.rv_dian_zan, false);
                holder.setVisible(R.id.content, false);
                holder.getView(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);
            } else {
                // Ordinary cards restore every view the tile branch changed, because this holder
                // may have shown the tile before it was recycled.
                holder.setVisible(R.id.rl_more, false);
                holder.setVisible(R.id.rv_dian_zan, true);
                holder.setVisible(R.id.content, true);
                holder.getView(R.id.v_zhe_zhao).setVisibility(View.GONE);

            }

        }

        private static class ItemClickListener extends BaseClickListener {

            final HotVideoItemAdapter itemAdapter;
            final InfoFlowHotVideoEntity.ItemsBean bean;

            private ItemClickListener(HotVideoItemAdapter itemAdapter, InfoFlowHotVideoEntity.ItemsBean bean) {
                this.itemAdapter = itemAdapter;
                this.bean = bean;
            }

            @Override
            public void onViewClick(View v) {
                // This uses the same last-item test as convert, so the tile opens the module's
                // direct and every other card opens its own.
                if (itemAdapter.mData.indexOf(bean) == itemAdapter.mData.size() - 1) {
                    JumpUtil.jump(itemAdapter.mContext, itemAdapter.adapter.entity.direct, 0);
                } else {
                    JumpUtil.jump(itemAdapter.mContext, bean.direct, 0);
                }
                //统计
                StatisticsUtil.reportModuleClick(219, 0, itemAdapter.moduleIndex, bean.sid);
            }
        }

    }

}
