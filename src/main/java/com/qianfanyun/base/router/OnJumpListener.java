package com.qianfanyun.base.router;

/**
 * Supplies the app's class for a library screen name; returns null for a name the app does not map.
 */
public interface OnJumpListener {

    Class onGetClass(QfRouterClass qfRouterClass);
}
