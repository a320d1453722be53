/*
 * Empty interface declaring no methods; implementing it adds no behavior.
 */
package com.pelmevex.app63481.newforum.callback;

public interface GetPostItemCallback {
}
