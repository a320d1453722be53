package com.pelmevex.app63481.util;

/** Constants shared between screens, grouped by the screen that reads them. */
public final class StaticUtil {

    private StaticUtil() {
    }

    /** Constants of Pai_WeekorMonthHotWithChooseFragment. */
    public static final class Pai_WeekorMonthHotWithChooseFragment {
        /** Where the fragment is shown. */
        public static final class TYPE {
            /** As a tab of the home screen. */
            public static final int HOME_TAB = 1;
            /** Inside its own activity. */
            public static final int ACTIVITY = 2;
        }
    }

    /** Constants of ShortVideoFragment. */
    public static final class ShortVideoFragment {
        /** Where the fragment is shown. */
        public static final class TYPE {
            /** As a tab of the home screen. */
            public static final int HOME_TAB = 1;
            /** Inside its own activity. */
            public static final int ACTIVITY = 2;
        }
    }
}
