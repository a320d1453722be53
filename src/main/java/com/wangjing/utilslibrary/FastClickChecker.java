package com.wangjing.utilslibrary;

/**
 * Drops repeated taps (shares the window of {@link FastClickUtils}).
 */
public class FastClickChecker {

    public static boolean isFastClick() {
        return FastClickUtils.isFastClick();
    }
}
