package com.qianfanyun.base.wedgit.doubleclick;

/** A double tap (e.g. on a title bar, to scroll the list back to the top). */
public interface OnDoubleClickListener {
    void onDoubleClick();
}
