package com.wangjing.utilslibrary;

/**
 * True when a second tap follows the previous one within a second.
 */
public class DoubleClickChecker {

    public static boolean isDoubleClick() {
        return ClickUtils.isFastDoubleClick();
    }
}
