package com.qianfanyun.base.wedgit;

/** SKELETON ChatLongClickPopupWindow */
public interface ChatLongClickPopupWindow {
}
