/*
 * Declares no members; being final, it cannot be subclassed.
 */
package com.pelmevex.app63481.webviewlibrary;

public final class WebViewConstants {
}
