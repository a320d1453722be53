package com.pelmevex.app63481.fragment;

import com.pelmevex.app63481.entity.UserSend;

/**
 * Gift popularity of a dating user. Arguments: type (0 or 1), uid. The listener gets the user who sent gifts.
 */
public class DatingGiftPopularityFragment extends DatingListFragment {

    private OnUserSendListener onUserSendListener;

    public DatingGiftPopularityFragment() {
        super("Popularity");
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
