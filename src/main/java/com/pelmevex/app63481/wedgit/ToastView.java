package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

/** A rounded dark toast text shown in the middle of the screen: initView, setText, setDuration, show. */
public class ToastView extends AppCompatTextView {

    private int duration = Toast.LENGTH_SHORT;
    private Context toastContext;

    public ToastView(Context context) {
        super(context);
        toastContext = context;
    }

    public ToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        toastContext = context;
    }

    /** Styles view (white text on a rounded translucent black) for the context it will show in. */
    public void initView(ToastView view, Context context) {
        toastContext = context;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(pad);
        view.setBackground(bg);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show() {
        Toast toast = new Toast(toastContext);
        toast.setView(this);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
