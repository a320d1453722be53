/*
 * Opens SimileImageDetailActivity with one item's URL when its image is tapped outside manage
 * mode. The adapter's context is used to start the activity.
 */
package com.pelmevex.app63481.activity.expression;

import android.view.View;

import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import listener.NoDoubleClickListener;

public class PreviewClickListener extends NoDoubleClickListener {
    public final ExpressionSortAdapter adapter;
    public final EveryBigSmileExpression item;

    public PreviewClickListener(ExpressionSortAdapter adapter, EveryBigSmileExpression item) {

        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onNoDoubleClick(View v) {
        SimileImageDetailActivity.naveToActivity(adapter.getAdapterContext(), item.getUrl());
    }
}
