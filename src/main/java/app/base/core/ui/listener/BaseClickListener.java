package app.base.core.ui.listener;

import android.view.View;

import app.base.core.util.AppHelper;

/**
 * A click listener that drops fast repeated clicks; subclasses handle the click in onViewClick.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if (!AppHelper.isFastClick()) {
            onViewClick(v);
        }
    }

    public abstract void onViewClick(View v);
}
