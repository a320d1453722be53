package com.pelmevex.app63481.fragment;

/**
 * Gifts of dating. Arguments: type (0 or 1), uid.
 */
public class DatingGiftFragment extends DatingListFragment {

    public DatingGiftFragment() {
        super("Gifts");
    }
}
