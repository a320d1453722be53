package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.BaseFragment;

/**
 * Browsing history (link host viewhistory).
 */
public class ViewHistoryFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("浏览历史");
        return titleView;
    }

    /** The view is built in code; there is no layout. */
    public int getLayoutId() {
        return 0;
    }

    public void init() {
    }
}
