package com.pelmevex.app63481.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A tab of a user home page, shown under its title; its arguments (uid and the tab's own) are read when the view is made.
 */
public abstract class PersonTabFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    private final String title;
    /** Argument "uid". */
    private int uid;

    protected PersonTabFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        uid = args.getInt("uid", 0);
        readArguments(args);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        return titleView;
    }

    /** Reads the tab's own arguments. */
    protected abstract void readArguments(Bundle args);

    /** The home page's scrolling layout follows this page's view. */
    @Override
    public View getScrollableView() {
        return getView();
    }
}
