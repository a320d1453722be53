package com.qianfanyun.base.wedgit.MainTabBar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qianfanyun.base.wedgit.doubleclick.OnDoubleClickListener;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.wangjing.utilslibrary.DensityUtils;

/**
 * The title bar of a main tab page, built from the tab's module: it shows the module's tab name.
 * A double tap on it is passed to the OnDoubleClickListener (e.g. to scroll back to the top).
 */
public class MainTabBar extends RelativeLayout {

    private final TextView titleView;
    private final GestureDetector gestureDetector;
    private Module module;
    private OnDoubleClickListener onDoubleClickListener;

    public MainTabBar(Context context) {
        this(context, null);
    }

    public MainTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtils.dp2px(context, 44));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(0xFF222222);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(titleView, params);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onDoubleClickListener != null) {
                    onDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    /** Shows the bar for the module (its tab name as the title). */
    public void bindModule(Module module) {
        this.module = module;
        refresh();
    }

    /** Shows the bound module again (after its data or the skin changed). */
    public void refresh() {
        titleView.setText(module == null || module.getTab_name() == null ? "" : module.getTab_name());
    }

    public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener) {
        this.onDoubleClickListener = onDoubleClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
