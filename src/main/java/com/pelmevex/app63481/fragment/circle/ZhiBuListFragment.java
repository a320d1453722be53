package com.pelmevex.app63481.fragment.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * List of party branches. Argument: is_home.
 */
public class ZhiBuListFragment extends BaseHomeFragment {

    /** Argument "is_home". */
    private boolean isHome;

    public static ZhiBuListFragment newInstance(boolean isHome) {
        Bundle args = new Bundle();
        args.putBoolean("is_home", isHome);
        ZhiBuListFragment fragment = new ZhiBuListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        isHome = args.getBoolean("is_home", false);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Branches");
        return titleView;
    }
}
