package com.qianfanyun.qfui.tablelayout;

/** Tab events of QFSlidingTabLayout: selected, selected again, double-tapped, and the publish tab. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onDoubleClick(int position);

    void onTabPublish(int position);
}
