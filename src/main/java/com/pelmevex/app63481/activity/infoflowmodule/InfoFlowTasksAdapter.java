/*
 * Shows a task module: a configurable header plus up to three image-and-title slots, each opening
 * its item's direct target when tapped. The adapter exposes a single item of view type 216.
 * onCreateViewHolder inflates the three fixed slots into parallel arrays. bindData copies the
 * entity's header fields into a ModuleTopConfig and fills the slots in index order through
 * loadImage. Click handlers are attached per slot at bind time and also report the tap with the
 * task id.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowTasksEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import app.base.core.module.infoflow.topview.config.ModuleTopConfig;
import app.base.core.util.AppUtils;
import app.base.core.util.PlaceholderUtil;
import app.base.core.util.StatisticsUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.drawable.ScalingUtils;
import common.base.image.ImageLoader;

import java.util.List;
import java.util.Random;

public class InfoFlowTasksAdapter extends QfModuleAdapter<InfoFlowTasksEntity, InfoFlowTasksAdapter.TasksViewHolder> {
    public Context context;

    public LayoutHelper layoutHelper;

    public InfoFlowTasksEntity entity;
    public int itemCount = 0;
    public LayoutInflater inflater;

    public InfoFlowTasksAdapter(Context context, InfoFlowTasksEntity entity) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        // The field starts at zero but is fixed at one here, and getItemCount returns it.
        this.itemCount = 1;
        this.entity = entity;
        new Random();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        return 216;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public InfoFlowTasksEntity getEntity() {
        return entity;
    }


    @Override
    public TasksViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_picture_tasks, parent, false);
        return new TasksViewHolder(view);
    }

    @Override
    public void bindData(@NonNull TasksViewHolder holder, int position, final int viewType) {
        // With a null entity nothing is bound, and the holder keeps whatever it showed before.
        if (entity != null) {
            //设置top
            ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
            builder.setTitle(entity.getTitle());
            builder.setShowTitle(entity.getShow_title());
            builder.setDescStatus(entity.getDesc_status());
            builder.setDescContent(entity.getDesc_content());
            builder.setDirect(entity.getDirect());
            holder.topView.setConfig(builder.build());


            List<InfoFlowTasksEntity.ItemsBean> items = entity.getItems();
            if (items != null) {
                // Only indices 0–2 are bound because the holder has exactly three slots. Further
                // items are ignored, and with fewer than three items the remaining slots are not
                // touched.
                for (int i = 0; i < items.size(); i++) {
                    if (i <= 2) {
                        final InfoFlowTasksEntity.ItemsBean item = items.get(i);
                        holder.titleViews[i].setText(item.getTitle());
                        // Concatenating with an empty string turns a null image into the text
                        // "null" instead of passing null on.
                        loadImage(holder.imageViews[i], item.getImage() + "", i);
                        holder.imageViews[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                AppUtils.jumpByDirect(context, item.getDirect(), item.getNeed_login());
                                // viewType is the third bindData argument, captured as final so
                                // the click report can send it along with the fixed module type
                                // 216 and the task id.
                                StatisticsUtil.reportModuleClick(216, 0, viewType, item.getTask_id());
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }





    /**
     * Sets one placeholder drawable, centered, as both the loading and the failure image, then
     * loads the url. s & 7 keeps only the low three bits, so for the slot numbers 0–2 passed by
     * bindData the index equals the slot and each slot gets its own placeholder.
     */
    public final void loadImage(SimpleDraweeView simpleDraweeView, String url, int s) {
        Drawable drawable = PlaceholderUtil.placeholders[s & 7];
        com.facebook.drawee.generic.GenericDraweeHierarchy hierarchy = simpleDraweeView
                .getHierarchy();
        hierarchy.setPlaceholderImage(drawable, ScalingUtils.ScaleType.CENTER);
        hierarchy.setFailureImage(drawable, ScalingUtils.ScaleType.CENTER);

        // The size arguments are fixed at 300 and 500 for every slot.
        ImageLoader.loadWithSize(simpleDraweeView, url, 300, 500);
    }

    /**
     * The two arrays are filled in matching order, so titleViews[i] and imageViews[i] belong to
     * the same slot; bindData relies on this pairing.
     */
    public static class TasksViewHolder extends RecyclerView.ViewHolder {
        public BaseModuleTopView topView;
        public TextView[] titleViews;
        public SimpleDraweeView[] imageViews;

        public TasksViewHolder(View itemView) {

            super(itemView);
            topView = itemView.findViewById(R.id.top);
            titleViews = new TextView[3];
            imageViews = new SimpleDraweeView[3];
            titleViews[0] = itemView.findViewById(R.id.tv_title1);
            imageViews[0] = itemView.findViewById(R.id.smv_image1);
            titleViews[1] = itemView.findViewById(R.id.tv_title2);
            imageViews[1] = itemView.findViewById(R.id.smv_image2);
            titleViews[2] = itemView.findViewById(R.id.tv_title3);
            imageViews[2] = itemView.findViewById(R.id.smv_image3);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }

    }




}
