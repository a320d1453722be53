/*
 * Fills and clears the three @BindView fields of RankLowDialog. The one-argument constructor
 * searches the dialog window's decor view, so the content must already be set. The two-argument
 * form searches whatever view it is given. unbind nulls the fields and the target and throws if
 * called a second time.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class RankLowDialog_ViewBinding implements Unbinder {
    public RankLowDialog target;

    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankLowDialog_ViewBinding(RankLowDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated class.
        target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
        target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankLowDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_left = null;
        target.btn_right = null;
        target.tv_des = null;
    }
}
