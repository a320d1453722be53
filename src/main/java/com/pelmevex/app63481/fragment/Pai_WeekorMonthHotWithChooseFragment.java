package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * Weekly or monthly hot pai posts with a chooser. Arguments: select (the preselected period), type (where it is shown, e.g. the home tab).
 */
public class Pai_WeekorMonthHotWithChooseFragment extends BaseHomeFragment {

    /** Argument "select". */
    private int select;
    /** Argument "type". */
    private int type;

    public static Pai_WeekorMonthHotWithChooseFragment newInstance(int select, int type) {
        Bundle args = new Bundle();
        args.putInt("select", select);
        args.putInt("type", type);
        Pai_WeekorMonthHotWithChooseFragment fragment = new Pai_WeekorMonthHotWithChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        select = args.getInt("select", 0);
        type = args.getInt("type", 0);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Hot");
        return titleView;
    }
}
