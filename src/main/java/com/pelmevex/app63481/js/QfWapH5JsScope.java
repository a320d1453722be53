package com.pelmevex.app63481.js;

/**
 * The "QFH5" scope of the post page's bridge (see JsWapCallJava). It bridges no methods: its
 * JavaScript object exists so H5 pages can detect the app.
 */
public class QfWapH5JsScope {
}
