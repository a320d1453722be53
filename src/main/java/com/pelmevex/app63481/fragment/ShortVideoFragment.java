package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Short video tab. Argument: type (where it is shown, e.g. the home tab).
 */
public class ShortVideoFragment extends BaseHomeFragment {

    /** Argument "type". */
    private int type;

    public static ShortVideoFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        type = args.getInt("type", 0);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Short videos");
        return titleView;
    }
}
