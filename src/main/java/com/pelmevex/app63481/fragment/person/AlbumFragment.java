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
 * Album tab of a user home page. Arguments: uid, privacy_who, privacy_how_long, follow_status, be_followed.
 */
public class AlbumFragment extends Fragment implements ScrollableHelper.ScrollableContainer {

    /** Argument "uid". */
    private int uid;
    /** Argument "privacy_who". */
    private int privacyWho;
    /** Argument "privacy_how_long". */
    private int privacyHowLong;
    /** Argument "follow_status". */
    private int followStatus;
    /** Argument "be_followed". */
    private int beFollowed;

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
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        uid = args.getInt("uid", 0);
        privacyWho = args.getInt("privacy_who", 0);
        privacyHowLong = args.getInt("privacy_how_long", 0);
        followStatus = args.getInt("follow_status", 0);
        beFollowed = args.getInt("be_followed", 0);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText("Album");
        return titleView;
    }

    /** The home page's scrolling layout follows this page's view. */
    @Override
    public View getScrollableView() {
        return getView();
    }
}
