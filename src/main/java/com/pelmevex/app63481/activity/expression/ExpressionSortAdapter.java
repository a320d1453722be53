/*
 * Binds each expression to a grid cell. The placeholder item, whose path is "add", shows the add
 * tile; every other item loads its URL into the image view. The click action and the select marker
 * depend on the activity's isSort flag, and every bind re-syncs the activity's bottom bar.
 */
package com.pelmevex.app63481.activity.expression;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import image.ImageOptions;
import image.ImageLoader;

import java.util.List;

public class ExpressionSortAdapter extends BaseQuickAdapter<EveryBigSmileExpression, BaseViewHolder> {

    public final ExpressionSortActivity activity;

    public ExpressionSortAdapter(ExpressionSortActivity activity, int item_layout_id, List<EveryBigSmileExpression> data) {
        super(item_layout_id, data);
        this.activity = activity;
    }

    /**
     * Gives the listener and callback classes the adapter's context, which they use to start
     * activities and to show the progress dialog.
     */
    public Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(BaseViewHolder helper, EveryBigSmileExpression item) {
        RelativeLayout ivAdd = helper.getView(R.id.iv_add);
        ImageView ivBigSmile = helper.getView(R.id.iv_pic);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        if (item.getPath().equals("add")) {
            ivAdd.setVisibility(View.VISIBLE);
            ivBigSmile.setVisibility(View.GONE);
        } else {
            ivAdd.setVisibility(View.GONE);
            ivBigSmile.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.display(ivBigSmile, item.getUrl(), ImageOptions.Companion.builder()
                    .placeholder(R.color.color_c3c3c3)
                    .error(R.color.color_c3c3c3)
                    .build());
        }

        // In manage mode, a tap on the image toggles selection and the marker shows the item's
        // selected flag. Otherwise the marker is hidden and a tap opens the preview.
        if (activity.isSort) {
            ivSelect.setVisibility(View.VISIBLE);
            ivBigSmile.setOnClickListener(new SelectClickListener(this, item, ivSelect));
            if (item.isSelected()) {
                ivSelect.setImageResource(R.mipmap.picture_select_blue);
            } else {
                ivSelect.setImageResource(R.mipmap.picture_unselect_grey);
            }
        } else {
            ivSelect.setVisibility(View.GONE);
            ivBigSmile.setOnClickListener(new PreviewClickListener(this, item));
        }
        // The add listener is set on every cell, but it can only be reached where the add tile is
        // visible.
        ivAdd.setOnClickListener(new AddClickListener(this));
        activity.updateBottomText();
    }
}
