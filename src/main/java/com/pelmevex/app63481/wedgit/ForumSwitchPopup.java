package com.pelmevex.app63481.wedgit;

/** SKELETON ForumSwitchPopup */
public class ForumSwitchPopup extends android.widget.PopupWindow {
}
