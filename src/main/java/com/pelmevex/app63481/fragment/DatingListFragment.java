package com.pelmevex.app63481.fragment;

import android.os.Bundle;

/**
 * A dating list tab that shows its title; it reads its arguments, type (0 or 1) and uid, when its
 * view is made.
 */
public abstract class DatingListFragment extends TitledFragment {

    /** Argument "type". */
    private int type;
    /** Argument "uid". */
    private String uid;

    protected DatingListFragment(String title) {
        super(title);
    }

    @Override
    protected void onReadArgs(Bundle args) {
        type = args.getInt("type", 0);
        uid = args.getString("uid");
    }
}
