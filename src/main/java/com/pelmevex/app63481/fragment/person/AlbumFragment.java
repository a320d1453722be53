package com.pelmevex.app63481.fragment.person;

import android.os.Bundle;

/**
 * Album tab of a user home page. Arguments: uid, privacy_who, privacy_how_long, follow_status, be_followed.
 */
public class AlbumFragment extends PersonTabFragment {

    /** Argument "privacy_who". */
    private int privacyWho;
    /** Argument "privacy_how_long". */
    private int privacyHowLong;
    /** Argument "follow_status". */
    private int followStatus;
    /** Argument "be_followed". */
    private int beFollowed;

    public AlbumFragment() {
        super("Album");
    }

    public static AlbumFragment newInstance(int uid, int privacyWho, int privacyHowLong, int followStatus, int beFollowed) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("privacy_who", privacyWho);
        args.putInt("privacy_how_long", privacyHowLong);
        args.putInt("follow_status", followStatus);
        args.putInt("be_followed", beFollowed);
        AlbumFragment fragment = new AlbumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle args) {
        privacyWho = args.getInt("privacy_who", 0);
        privacyHowLong = args.getInt("privacy_how_long", 0);
        followStatus = args.getInt("follow_status", 0);
        beFollowed = args.getInt("be_followed", 0);
    }
}
