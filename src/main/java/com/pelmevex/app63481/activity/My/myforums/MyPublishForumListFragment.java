package com.pelmevex.app63481.activity.My.myforums;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.BaseFragment;

/**
 * Threads the user published (link host myforum).
 */
public class MyPublishForumListFragment extends BaseFragment {

    private boolean titleBarVisible = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("My threads");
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
