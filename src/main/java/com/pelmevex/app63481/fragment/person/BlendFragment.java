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
 * Mixed posts tab of a user home page. Arguments: uid, type (1, 4 or 5).
 */
public class BlendFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    /** Argument "uid". */
    private int uid;
    /** Argument "type". */
    private int type;

    public static BlendFragment newInstance(int uid, int type) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        BlendFragment fragment = new BlendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        uid = args.getInt("uid", 0);
        type = args.getInt("type", 0);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Posts");
        return titleView;
    }

    /** The home page's scrolling layout follows this page's view. */
    @Override
    public View getScrollableView() {
        return getView();
    }
}
