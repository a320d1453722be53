/*
 * Shows a centred two-button confirmation with a title and body, sized to the screen width minus
 * 36 dp. Construction inflates the layout, binds the views with ButterKnife and installs fixed
 * click handlers on both buttons. setButtons and setTitleAndContent only change the texts and the
 * listener those handlers read. Each button first calls the matching UmengDialogListener method if
 * one is set, then always dismisses the dialog.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.R;
import com.wangjing.utilslibrary.DensityUtils;

public class UmengDialog extends Dialog {

    public Context context;

    @BindView(R.id.dialog_title)
    TextView dialog_title;
    @BindView(R.id.dialog_content)
    TextView dialog_content;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    /**
     * 按钮的点击事件
     */
    public UmengDialogListener listener;

    public UmengDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    public UmengDialog(Context context, int themeResId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView();
    }

    /**
     * The listener is read at click time, so calling this after show still takes effect.
     */
    public void setButtons(String sure, String cancel, UmengDialogListener listener) {
        this.btnSure.setText(sure);
        this.btnCancel.setText(cancel);
        this.listener = listener;

    }

    public void setTitleAndContent(String title, String content) {
        dialog_title.setText(title);
        dialog_content.setText(content);
    }

    /**
     * The handlers are installed once and read listener on every click; with a null listener a
     * click just closes the dialog.
     */
    public final void setButtonListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(v);
                }
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(v);
                }
                dismiss();
            }
        });
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_hint, null, false);
        setContentView(view);
        // Binding has to come before setButtonListeners, which uses btnCancel and btnSure.
        ButterKnife.bind(this, view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // On a 1080 px wide screen at density 3 this gives 1080 - 108 = 972 px.
        window.setLayout(DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 36), ViewGroup.LayoutParams.WRAP_CONTENT);
        setButtonListeners();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Both methods run before dismiss and receive the clicked button.
     */
    public interface UmengDialogListener {

        void onCancel(View view);

        void onConfirm(View view);

    }
}
