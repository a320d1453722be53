package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.pelmevex.app63481.entity.UserSend;

/**
 * Gift popularity of a dating user. Arguments: type (0 or 1), uid. The listener gets the user who sent gifts.
 */
public class DatingGiftPopularityFragment extends Fragment {

    /** Argument "type". */
    private int type;
    /** Argument "uid". */
    private String uid;
    private OnUserSendListener onUserSendListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        type = args.getInt("type", 0);
        uid = args.getString("uid");
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Popularity");
        return titleView;
    }

    public void setOnUserSendListener(OnUserSendListener listener) {
        this.onUserSendListener = listener;
    }

    /** Hands a gift sender to the listener. */
    public void onUserSend(UserSend user) {
        if (onUserSendListener != null) {
            onUserSendListener.onUserSend(user);
        }
    }

    /** Receives the user who sent gifts. */
    public interface OnUserSendListener {
        void onUserSend(UserSend user);
    }
}
