/*
 * Shows a text grid module: a classic header followed by a nested grid of short title and
 * description cells, each opening its item's direct target. The outer adapter has a single item of
 * view type 2106. On every bind it rebuilds the header config and gives the inner RecyclerView a
 * GridLayoutManager whose span count is item_per_row, a matching divider and a fresh
 * GridItemAdapter over entity.items. The inner adapter reads item_per_row back through the outer
 * adapter's getEntity to decide how far to cut text.
 */
package com.pelmevex.app63481.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app63481.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.qianfanyun.qfui.recycleview.divider.SimpleGridDivider;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import app.base.core.module.infoflow.topview.config.ModuleTopConfig;
import app.base.core.ui.listener.BaseClickListener;
import app.base.core.util.AppUtils;
import app.base.core.util.StatisticsUtil;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;
import java.util.Random;

/**
 * 文字网格版
 */
public class InfoFlowTextGridAdapter extends QfModuleAdapter<InfoFlowTextGridEntity, BaseView> {
  public Context context;
  public InfoFlowTextGridEntity entity;

  public InfoFlowTextGridAdapter(Context context, InfoFlowTextGridEntity entity) {
    this.context = context;
    this.entity = entity;
    new Random();
  }

  @Override
  public LayoutHelper onCreateLayoutHelper() {
    return new LinearLayoutHelper();
  }

  @Override
  public InfoFlowTextGridEntity getEntity() {
    return entity;
  }

  @Override
  public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_text_grid, parent, false);
    return new BaseView(view);
  }

  @Override
  public void bindData(@NonNull BaseView holder, final int position, int type) {

    // The view with id top is cast to ClassicModuleTopView, so the layout must hold that class
    // there.
    BaseModuleTopView topView = (ClassicModuleTopView) holder.getView(R.id.top);

    //设置topView数据
    ModuleTopConfig.Builder builder = new ModuleTopConfig.Builder();
    builder.setTitle(entity.title);
    builder.setShowTitle(entity.show_title);
    builder.setDescStatus(entity.desc_status);
    builder.setDescContent(entity.desc_content);
    // The header's direct value comes from desc_direct.
    builder.setDirect(entity.desc_direct);
    topView.setConfig(builder.build());

    RecyclerView rv = holder.getView(R.id.recyclerView);
    // A new layout manager, divider and adapter are set on each bind, so a changed item_per_row or
    // item list takes effect the next time the module binds.
    rv.setLayoutManager(new GridLayoutManager(context, entity.item_per_row));
    for (int i = 0; i < rv.getItemDecorationCount(); i++) {
      rv.removeItemDecorationAt(i);
    }
    // Divider in color E5E5E5, 0.25dp converted to pixels, using the same column count as the
    // layout manager.
    rv.addItemDecoration(new SimpleGridDivider(Color.parseColor("#E5E5E5"), AppUtils.dp2px(context, 0.25f), entity.item_per_row));
    // The bindData type argument goes into the slot the inner adapter calls position, and is later
    // reported on click.
    rv.setAdapter(new GridItemAdapter(this, R.layout.item_info_flow_text_grid_item, entity.items, type));

  }

  @Override
  public int getItemCount() {
    return 1;
  }

  @Override
  public int getItemViewType(int position) {
    return 2106;
  }

  /**
   * Keeps a reference to the outer adapter only to read item_per_row from its entity while binding
   * cells.
   */
  public class GridItemAdapter extends BaseQuickAdapter<InfoFlowTextGridEntity.ItemsBean, BaseViewHolder> {

    private final int position;
    private final InfoFlowTextGridAdapter adapter;

    public GridItemAdapter(InfoFlowTextGridAdapter adapter, int layoutResId, @Nullable List<InfoFlowTextGridEntity.ItemsBean> data, int position) {
      super(layoutResId, data);
      this.adapter = adapter;
      this.position = position;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final InfoFlowTextGridEntity.ItemsBean item) {
      String tvTitle = item.title + "";
      String tvDesc = item.desc + "";

      // Cutting counts chars. With 4 per row, a title "ABCDEFGH" becomes "ABCDE"; with 3 per row,
      // it becomes "ABCDEF"; any other column count leaves the text whole. A null title or desc
      // reaches this point as the text "null" through the concatenation above.
      if (adapter.getEntity().item_per_row == 4) {
        //1行4列，最大容纳5个汉字
        if (tvTitle.length() > 5) {
          tvTitle = tvTitle.substring(0, 5);
        }
        if (tvDesc.length() > 5) {
          tvDesc = tvDesc.substring(0, 5);
        }
      }
      if (adapter.getEntity().item_per_row == 3) {
        //1行3列，最大容纳6个汉字
        if (tvTitle.length() > 6) {
          tvTitle = tvTitle.substring(0, 6);
        }
        if (tvDesc.length() > 6) {
          tvDesc = tvDesc.substring(0, 6);
        }
      }

      helper.setText(R.id.tv_title,  tvTitle+ "");
      helper.setText(R.id.desc,  tvDesc+ "");

      // A new listener is created on each convert and captures the current item, so a recycled
      // cell opens the item it now shows.
      helper.itemView.setOnClickListener(new GridItemClickListener(item));
    }

    public class GridItemClickListener extends BaseClickListener {
      private final InfoFlowTextGridEntity.ItemsBean bean;

      public GridItemClickListener(InfoFlowTextGridEntity.ItemsBean bean) {
        this.bean = bean;
      }

      @Override
      public void onViewClick(View v) {
        AppUtils.jumpByDirect(GridItemAdapter.this.mContext, bean.direct, bean.need_login);
        // Reports the fixed module type 2106, zero, the value stored as position, and the item id.
        StatisticsUtil.reportModuleClick(2106, 0, position, bean.id);
      }
    }
  }
}
