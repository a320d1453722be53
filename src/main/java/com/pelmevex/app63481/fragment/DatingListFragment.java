package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A dating list tab built in code that shows its title; it reads its arguments, type (0 or 1) and
 * uid, when its view is made.
 */
public abstract class DatingListFragment extends Fragment {

    /** Argument "type". */
    private int type;
    /** Argument "uid". */
    private String uid;
    private final String title;

    protected DatingListFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        type = args.getInt("type", 0);
        uid = args.getString("uid");
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        return titleView;
    }
}
