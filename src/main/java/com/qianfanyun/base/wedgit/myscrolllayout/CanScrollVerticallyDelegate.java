package com.qianfanyun.base.wedgit.myscrolllayout;

/** A page inside a ScrollableLayout that tells whether it can still scroll in a direction. */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
