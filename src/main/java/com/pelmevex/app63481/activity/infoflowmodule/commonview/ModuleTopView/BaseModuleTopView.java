package com.pelmevex.app63481.activity.infoflowmodule.commonview.ModuleTopView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.base.core.module.infoflow.topview.config.ModuleTopConfig;

/**
 * The header row above an info-flow module: it shows what a ModuleTopConfig says (title,
 * description, link). Subclasses decide how.
 */
public abstract class BaseModuleTopView extends LinearLayout {

    protected ModuleTopConfig config;

    public BaseModuleTopView(Context context) {
        this(context, null);
    }

    public BaseModuleTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Keeps the config and shows it. */
    public void setConfig(ModuleTopConfig config) {
        this.config = config;
        show(config);
    }

    public ModuleTopConfig getConfig() {
        return config;
    }

    protected abstract void show(ModuleTopConfig config);
}
