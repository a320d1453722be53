package com.pelmevex.app63481.fragment.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;

/**
 * A party branch (zhibu) page. Arguments: topic_id (-1 for none), is_home (shown as a home tab).
 */
public class DangZhiBuFragment extends BaseHomeFragment {

    /** Argument "topic_id". */
    private int topicId;
    /** Argument "is_home". */
    private boolean isHome;

    public static DangZhiBuFragment newInstance(boolean isHome) {
        Bundle args = new Bundle();
        args.putBoolean("is_home", isHome);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static DangZhiBuFragment newInstance(int topicId, boolean isHome) {
        Bundle args = new Bundle();
        args.putInt("topic_id", topicId);
        args.putBoolean("is_home", isHome);
        DangZhiBuFragment fragment = new DangZhiBuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        topicId = args.getInt("topic_id", -1);
        isHome = args.getBoolean("is_home", false);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Branch");
        return titleView;
    }
}
