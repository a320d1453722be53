package com.pelmevex.app63481.fragment.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * A list of the "my meet" screen; argument type selects it (1 I like, 2 mutual, ...). refreshByStatus
 * filters it by a status, and the listener hears of the refresh count.
 */
public class MyMeetFragment extends Fragment {

    /** Argument "type". */
    private int type;
    private OnLikeChangeListener likeChangeListener;
    private int status;

    public static MyMeetFragment newInstance(Bundle args, OnLikeChangeListener listener) {
        MyMeetFragment fragment = new MyMeetFragment();
        fragment.setArguments(args);
        fragment.likeChangeListener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        type = args.getInt("type", 0);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Meet " + type);
        return titleView;
    }

    /** Shows the list filtered by the given status. */
    public void refreshByStatus(int status) {
        this.status = status;
        if (likeChangeListener != null) {
            likeChangeListener.onLikeChange(0);
        }
    }

    /** Told after a refresh, with the number of new items. */
    public interface OnLikeChangeListener {
        void onLikeChange(int lastRefreshCount);
    }
}
