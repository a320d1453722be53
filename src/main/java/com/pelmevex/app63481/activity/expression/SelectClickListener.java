/*
 * Toggles one item's selection in manage mode. It flips the item's flag, swaps the marker icon,
 * and adds or removes the item in the activity's selectList, so that list keeps the tap order. It
 * then refreshes the bottom bar's enabled state and delete count.
 */
package com.pelmevex.app63481.activity.expression;

import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import listener.NoDoubleClickListener;

public class SelectClickListener extends NoDoubleClickListener {
    public final ExpressionSortAdapter adapter;
    public final EveryBigSmileExpression item;
    public final ImageView selectView;

    public SelectClickListener(ExpressionSortAdapter adapter, EveryBigSmileExpression item, ImageView ivSelect) {
        this.adapter = adapter;
        this.item = item;
        this.selectView = ivSelect;
    }

    @Override
    public void onNoDoubleClick(View v) {
        item.setSelected(!item.isSelected());
        if (item.isSelected()) {
            selectView.setImageResource(R.mipmap.picture_select_blue);
            adapter.activity.selectList.add(item);
        } else {
            selectView.setImageResource(R.mipmap.picture_unselect_grey);
            adapter.activity.selectList.remove(item);
        }
        adapter.activity.updateBottomText();
    }
}
