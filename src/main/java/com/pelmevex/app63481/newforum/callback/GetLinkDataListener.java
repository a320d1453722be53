/*
 * Single-method callback: getLink takes no arguments and returns nothing.
 */
package com.pelmevex.app63481.newforum.callback;

public interface GetLinkDataListener {
    public void getLink();
}
