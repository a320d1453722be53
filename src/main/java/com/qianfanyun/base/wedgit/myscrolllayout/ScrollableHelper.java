package com.qianfanyun.base.wedgit.myscrolllayout;

/** SKELETON ScrollableHelper */
public class ScrollableHelper {
}
