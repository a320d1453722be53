package com.pelmevex.app63481.fragment;

import com.pelmevex.app63481.entity.gift.GiftHotListEntity;

import api.DatingService;

/**
 * Gift popularity of a dating user: who sent uid the most gifts. Arguments: type (0 week, 1 total), uid.
 * The listener gets the caller's own place (user_send).
 */
public class DatingGiftPopularityFragment extends DatingListFragment {

    private OnUserSendListener onUserSendListener;

    public void setOnUserSendListener(OnUserSendListener listener) {
        this.onUserSendListener = listener;
    }

    @Override
    protected void load(DatingService service) {
        request(service.getPopularityRank(type, uid, page), data -> {
            if (data != null && page == 1) {
                onUserSend(data.user_send);
            }
            return DatingCharmFragment.rankRows(data == null ? null : data.rank);
        });
    }

    /** Hands a gift sender to the listener. */
    public void onUserSend(GiftHotListEntity user) {
        if (onUserSendListener != null) {
            onUserSendListener.onUserSend(user);
        }
    }

    /** Receives the user who sent gifts. */
    public interface OnUserSendListener {
        void onUserSend(GiftHotListEntity user);
    }
}
