package com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import app.base.core.module.infoflow.topview.config.ModuleTopConfig;
import app.base.core.util.JumpUtil;

/**
 * The classic module header: the title on the left and, when the description is on, its text on
 * the right; a tap on the description opens the module's link. The whole row hides when the title
 * is off.
 */
public class ClassicModuleTopView extends BaseModuleTopView {

    private final TextView titleView;
    private final TextView descView;

    public ClassicModuleTopView(Context context) {
        this(context, null);
    }

    public ClassicModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        descView = new TextView(context);
        descView.setGravity(Gravity.END);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(descView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void show(final ModuleTopConfig config) {
        if (config == null || config.getShowTitle() == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleView.setText(config.getTitle());
        boolean showDesc = config.getDescStatus() != 0;
        descView.setVisibility(showDesc ? VISIBLE : GONE);
        descView.setText(config.getDescContent());
        if (showDesc && !TextUtils.isEmpty(config.getDirect())) {
            descView.setOnClickListener(v -> JumpUtil.jump(getContext(), config.getDirect(), 0));
        } else {
            descView.setOnClickListener(null);
        }
    }

}
