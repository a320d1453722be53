package com.pelmevex.app63481.wedgit;

/** SKELETON ForumTypePopup */
public class ForumTypePopup extends android.widget.PopupWindow {
}
