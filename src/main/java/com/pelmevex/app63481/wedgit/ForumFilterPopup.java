package com.pelmevex.app63481.wedgit;

/** SKELETON ForumFilterPopup */
public class ForumFilterPopup extends android.widget.PopupWindow {
}
