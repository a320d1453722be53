package com.pelmevex.app63481.activity.My;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.BaseFragment;

/**
 * A list of what the user published, shown under its title (built in code, no layout).
 */
public abstract class MyPublishListFragment extends BaseFragment {

    private final String title;
    private boolean titleBarVisible = true;

    protected MyPublishListFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        titleView.setVisibility(titleBarVisible ? View.VISIBLE : View.GONE);
        return titleView;
    }

    /** Hides the title bar when the page is embedded. */
    public void setTitleBarVisible(boolean visible) {
        this.titleBarVisible = visible;
    }

    /** The view is built in code; there is no layout. */
    public int getLayoutId() {
        return 0;
    }

    public void init() {
    }
}
