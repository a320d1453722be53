package com.pelmevex.app63481.fragment.person;

import android.os.Bundle;

/**
 * Mixed posts tab of a user home page. Arguments: uid, type (1, 4 or 5).
 */
public class BlendFragment extends PersonTabFragment {

    /** Argument "type". */
    private int type;

    public BlendFragment() {
        super("Posts");
    }

    public static BlendFragment newInstance(int uid, int type) {
        Bundle args = new Bundle();
        args.putInt("uid", uid);
        args.putInt("type", type);
        BlendFragment fragment = new BlendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void readArguments(Bundle args) {
        type = args.getInt("type", 0);
    }
}
