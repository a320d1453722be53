package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A page built in code that shows its title; the subclass reads its arguments in {@link #onReadArgs}
 * when the view is made.
 */
public abstract class TitledFragment extends Fragment {

    private final String title;

    protected TitledFragment(String title) {
        this.title = title;
    }

    /** The fragment, given the arguments. */
    protected static <F extends Fragment> F withArgs(F fragment, Bundle args) {
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onReadArgs(getArguments() != null ? getArguments() : new Bundle());
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        return titleView;
    }

    /** Reads the arguments (none given: an empty bundle), when the view is made. */
    protected void onReadArgs(Bundle args) {
    }
}
