package com.pelmevex.app63481.fragment.person;

import android.os.Bundle;
import android.view.View;

import com.pelmevex.app63481.fragment.TitledFragment;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * A tab of a user home page, shown under its title; its arguments (uid and the tab's own) are read when the view is made.
 */
public abstract class PersonTabFragment extends TitledFragment implements ScrollableHelper.ScrollableContainer {

    /** Argument "uid". */
    private int uid;

    protected PersonTabFragment(String title) {
        super(title);
    }

    @Override
    protected final void onReadArgs(Bundle args) {
        uid = args.getInt("uid", 0);
        readArguments(args);
    }

    /** Reads the tab's own arguments. */
    protected abstract void readArguments(Bundle args);

    /** The home page's scrolling layout follows this page's view. */
    @Override
    public View getScrollableView() {
        return getView();
    }
}
