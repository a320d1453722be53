package com.pelmevex.app63481.fragment;

/**
 * Charm list of dating users. Arguments: type (0 or 1), uid.
 */
public class DatingCharmFragment extends DatingListFragment {

    public DatingCharmFragment() {
        super("Charm");
    }
}
