package com.qianfanyun.base.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qianfanyun.skinlibrary.bean.config.Module;

/**
 * A page of the home screen's bottom tabs. The tab's {@link Module} (its bar, title, float entrance)
 * is handed over with {@link #setModule(Module)} and applied in {@link #onModuleChanged(Module)}
 * once the views exist; tapping the failed state calls {@link #onRetry()}.
 */
public abstract class BaseHomeFragment extends BaseLazyFragment {

    protected Module module;

    /** The tab's module; applied now or when the views are created. */
    public void setModule(Module module) {
        this.module = module;
        if (getView() != null) {
            onModuleChanged(module);
        }
    }

    public Module getModule() {
        return module;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mLoadingView != null) {
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRetry();
                }
            });
        }
        if (module != null) {
            onModuleChanged(module);
        }
    }

    /** Shows the tab's title (from its module) in the title view, else the given title. */
    public void setModuleTitle(TextView titleView, String title) {
        if (titleView == null) {
            return;
        }
        String moduleTitle = module == null ? null : module.getTab_name();
        titleView.setText(TextUtils.isEmpty(moduleTitle) ? title : moduleTitle);
    }

    /** Applies the tab's module to the page. */
    public void onModuleChanged(Module module) {
    }

    /** Loads again after a failure. */
    public void onRetry() {
    }

    /** Stops a running load or refresh (the host leaves the tab). */
    public void onStopLoading() {
    }

    /** The user logged in or out. */
    public void onLoginChanged() {
    }
}
