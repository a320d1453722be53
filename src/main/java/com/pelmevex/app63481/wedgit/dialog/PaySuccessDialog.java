/*
 * Shows a centred, screen-wide dialog made only from its inflated layout, with no text or
 * listeners set here. Touching outside is turned off, so it closes only through dismiss or a
 * cancel such as the back key.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app63481.R;
import com.wangjing.utilslibrary.DensityUtils;

public class PaySuccessDialog extends Dialog {

    public Context context;
    public RelativeLayout rootLayout;
    public LinearLayout contentLayout;

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pay_success, null);
        setContentView(rootLayout);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtils.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
