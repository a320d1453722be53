/*
 * Shows a full-screen, dimmed, centred notice with a description and two buttons, built by
 * overriding BaseDialog's hooks for layout, init, listeners and window setup. The left button only
 * closes it. The right button does nothing until setRightUrl attaches a handler that navigates to
 * the given URL and then closes. setDescription and setRightUrl use the @BindView fields, so they
 * must run after those views are bound.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.util.AppNavigator;
import com.wangjing.utilslibrary.DensityUtils;

import base.BaseDialog;

public class RankLowDialog extends BaseDialog {
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;
    /**
     * Filled in init from getContext and used by the right button's navigation.
     */
    public Context context;

    public RankLowDialog(Context context) {
        super(context);
    }

    public static class Factory {

        public static RankLowDialog create(Context context) {
            return new RankLowDialog(context);
        }

    }

    public RankLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rank_low;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void init() {
        context = getContext();
    }

    @Override
    public void initWindow(Dialog dialog) {
        // The window takes the full screen width and height in pixels. Its transparent background
        // lets the layout draw its own shape, while the 0.65 dim darkens what lies behind.
        dialog.getWindow().setLayout(DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.65f;
        attributes.gravity = Gravity.CENTER; // 可以设置显示的位置
        getWindow().setAttributes(attributes);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }

    public RankLowDialog setDescription(String des) {
        // Prefixing an empty string shows a null description as the text "null".
        tv_des.setText("" + des);
        return this;
    }

    /**
     * Each call replaces the right button's listener. The click uses the context captured in init,
     * so init must have run before the click.
     */
    public RankLowDialog setRightUrl(final String rightUrl) {
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.navigate(context, rightUrl, null);
                dismiss();
            }
        });
        return this;
    }
}
