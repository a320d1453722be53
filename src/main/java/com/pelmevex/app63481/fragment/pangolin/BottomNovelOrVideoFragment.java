/*
 * Shows a single text label with a fixed title instead of real content. newInstance only attaches
 * the caller's Bundle as the fragment's arguments, and nothing here reads them.
 */
package com.pelmevex.app63481.fragment.pangolin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Novel or video tab of the content SDK; arguments as the home module gives them.
 */
public class BottomNovelOrVideoFragment extends BaseHomeFragment {

    public static BottomNovelOrVideoFragment newInstance(Bundle args) {
        BottomNovelOrVideoFragment fragment = new BottomNovelOrVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The label is built in code from the inflater's context; container is not attached to,
        // and no layout is inflated.
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("小说和视频");
        return titleView;
    }
}
