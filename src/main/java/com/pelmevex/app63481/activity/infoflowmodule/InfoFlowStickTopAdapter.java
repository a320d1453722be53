/*
 * Renders one module that shows pinned entries in a nested RecyclerView, with a header row that
 * toggles between the first visibleCount entries and all of them. The outer adapter supplies a
 * single item of view type 116. onCreateViewHolder builds a StickTopViewHolder, whose
 * ForumPlateTopDelegateAdapter holds the entries, and bindData fills that delegate. The fold state
 * lives in the adapter fields expanded, foldState and expandedCount rather than in the holder, so
 * it survives rebinding. The header click listener updates those fields and swaps the delegate's
 * data directly.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.ForumPlateTopDelegateAdapter;
import com.pelmevex.app63481.base.module.ModuleDivider;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowStickTopEntity;
import com.pelmevex.app63481.wedgit.CustomRecyclerView;

import app.base.core.event.module.ModuleCollapseEvent;
import app.base.core.util.StatisticsUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

public class InfoFlowStickTopAdapter extends QfModuleAdapter<InfoFlowStickTopEntity, InfoFlowStickTopAdapter.StickTopViewHolder> {

    public Context context;
    public LayoutHelper layoutHelper;
    public InfoFlowStickTopEntity entity;
    /**
     * Becomes true on the first header click and is never reset here; until then bindData chooses
     * what to show from visibleCount alone.
     */
    public boolean expanded;
    public int visibleCount;
    public int position;
    /**
     * Entry count the expanded view last showed: set to the full size when unfolding and back to
     * visibleCount when folding, so a later bind with expanded true restores whichever view was
     * current.
     */
    public int expandedCount;
    public RecyclerView.RecycledViewPool viewPool;


    /**
     * The click listener reads this field to pick a direction, so every branch of bindData sets it
     * before the listener is attached.
     */
    public int foldState = 1;//1：显示查看更多，点击展开全部  0：已显示全部，点击收起
    public LayoutInflater inflater;

    public InfoFlowStickTopAdapter(Context context, InfoFlowStickTopEntity entity, RecyclerView.RecycledViewPool viewPool, int visibleCount, int position) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        this.entity = entity;
        this.visibleCount = visibleCount;
        this.expandedCount = visibleCount;
        this.position = position;
        this.viewPool=viewPool;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public StickTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickTopViewHolder(inflater.inflate(R.layout.item_info_flow_stick_top, parent, false), context, viewPool);
    }

    @Override
    public int getItemViewType(int position) {
        return 116;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public InfoFlowStickTopEntity getEntity() {
        return entity;
    }

    @Override
    public void bindData(@NonNull final StickTopViewHolder holder, final int position, int type) {
        // The delegate adapter is reused across binds, so its old data is cleared before any
        // branch adds the slice to show.
        holder.delegateAdapter.clearData();
        int length = entity.getItems().size();
        if (!expanded) {//当前是收起状态，顶部恢复默认布局 点击查看全部后再展开

            // Example: with visibleCount 3 and 5 entries, entries 0–2 are shown and the header
            // reads read_more. With 3 or fewer entries, all are shown and the header is hidden,
            // since there is nothing to unfold.
            if (length > visibleCount) {//总长度大于可见长度，即还有下一页
                holder.delegateAdapter.addData(entity.getItems().subList(0,visibleCount));
                holder.topLayout.setVisibility(View.VISIBLE);

                holder.viewMoreText.setText(context.getString(R.string.read_more));
                holder.downImage.setImageResource(R.mipmap.icon_more_down);
                foldState = 1;

            } else {
                //收起状态需要隐藏
                holder.delegateAdapter.addData(entity.getItems());
                holder.topLayout.setVisibility(View.GONE);

                holder.viewMoreText.setText(context.getString(R.string.take_up_all));
                holder.downImage.setImageResource(R.mipmap.icon_more_up);
                foldState = 0;

            }
        } else {//当前是展开状态

            holder.topLayout.setVisibility(View.VISIBLE);

            // After unfolding, expandedCount equals the full size, so this test fails and all
            // entries are shown. After folding, expandedCount is back to visibleCount, so with 5
            // entries and visibleCount 3 the first 3 are shown again.
            if (length > expandedCount) {//总长度大于可见长度，即还有下一页

                holder.delegateAdapter.addData(entity.getItems().subList(0,visibleCount));
                holder.viewMoreText.setText(context.getString(R.string.read_more));
                holder.downImage.setImageResource(R.mipmap.icon_more_down);

                foldState = 1;

            } else {//总长度小于等于可见长度

                foldState=0;
                holder.viewMoreText.setText(context.getString(R.string.take_up_all));
                holder.downImage.setImageResource(R.mipmap.icon_more_up);

                holder.delegateAdapter.addData(entity.getItems());

            }

        }
        // A new listener is attached on every bind. It captures this holder and flips between the
        // two views without calling back into bindData.
        holder.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded =true;
                if(foldState==0){//下拉框显示全部，设置为收起
                    holder.viewMoreText.setText(context.getString(R.string.read_more));
                    holder.downImage.setImageResource(R.mipmap.icon_more_down);
                    foldState=1;
                    holder.delegateAdapter.clearData();
                    holder.delegateAdapter.addData(entity.getItems().subList(0,visibleCount));
                    expandedCount=visibleCount;
                    // Uses the position field given to the constructor, not the bind position
                    // parameter, so bus listeners receive the module's own index. Only folding
                    // posts this event; unfolding posts nothing.
                    MyApplication.getBus().post(new ModuleCollapseEvent(InfoFlowStickTopAdapter.this.position));
                }else{//展开显示全部
                    holder.viewMoreText.setText(context.getString(R.string.take_up_all));
                    holder.downImage.setImageResource(R.mipmap.icon_more_up);
                    foldState=0;
                    expandedCount=entity.getItems().size();//更新为全部的数目
                    holder.delegateAdapter.clearData();
                    holder.delegateAdapter.addData(entity.getItems());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public boolean onExposure(StickTopViewHolder holder, InfoFlowStickTopEntity itemEntity) {
        // Reports the holder's adapter position, the module position and the entity id, with an
        // empty string as the last argument; returns true on every call.
        StatisticsUtil.reportModuleExposure(holder.getAdapterPosition(), getModulePosition(), itemEntity.getId(), "");
        return true;
    }


    /**
     * Holds the header views and a nested RecyclerView laid out by VirtualLayoutManager. The same
     * layout manager instance is handed to the delegate adapter. The caller's viewPool goes both
     * to the delegate and to the RecyclerView.
     */
    public static class StickTopViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout topLayout;
        public CustomRecyclerView contentView;
        public TextView viewMoreText;
        public ImageView downImage;
        public VirtualLayoutManager layoutManager;

        public ForumPlateTopDelegateAdapter delegateAdapter;

        public StickTopViewHolder(View itemView, Context context,RecyclerView.RecycledViewPool viewPool) {
            super(itemView);
            topLayout = itemView.findViewById(R.id.ll_top);
            contentView = itemView.findViewById(R.id.rv_content);
            viewMoreText = itemView.findViewById(R.id.tv_view_more);
            downImage=itemView.findViewById(R.id.img_down);

            layoutManager = new VirtualLayoutManager(context);
            contentView.setLayoutManager(layoutManager);
            delegateAdapter = new ForumPlateTopDelegateAdapter(context, viewPool, layoutManager);

            contentView.addItemDecoration(new ModuleDivider(context, delegateAdapter.getModules()));
            contentView.setAdapter(delegateAdapter);
            contentView.setRecycledViewPool(viewPool);
        }



        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }



    }

}
