/*
 * Opens the picture selector for a single image, with the camera option on, when the add tile is
 * tapped, and passes the result to ImagePickCallback, which keeps this listener to reach the
 * adapter.
 */
package com.pelmevex.app63481.activity.expression;

import android.view.View;

import com.qianfanyun.base.business.photo.PictureSelector;

import listener.NoDoubleClickListener;

public class AddClickListener extends NoDoubleClickListener {
    public final ExpressionSortAdapter adapter;

    public AddClickListener(ExpressionSortAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNoDoubleClick(View v) {
        PictureSelector.getInstance().selectType(0).camera(true).maxSelectNum(1).forResult(new ImagePickCallback(this));
    }
}
