/*
 * Fills and clears the four @BindView fields of UmengDialog: the title, the content, and the
 * cancel and confirm buttons. The one-argument constructor searches the window decor view, so the
 * content must already be set. The two-argument form is what ButterKnife.bind(this, view) reaches
 * with the inflated view. unbind nulls all four fields and the target, throwing
 * IllegalStateException on a second call.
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

public class UmengDialog_ViewBinding implements Unbinder {
    public UmengDialog target;

    @UiThread
    public UmengDialog_ViewBinding(UmengDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UmengDialog_ViewBinding(UmengDialog target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is absent or holds
        // another view class.
        target.dialog_title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialog_title'", TextView.class);
        target.dialog_content = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialog_content'", TextView.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UmengDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, which is what makes a repeated unbind fail
        // at the check above.
        this.target = null;

        target.dialog_title = null;
        target.dialog_content = null;
        target.btnCancel = null;
        target.btnSure = null;
    }
}
