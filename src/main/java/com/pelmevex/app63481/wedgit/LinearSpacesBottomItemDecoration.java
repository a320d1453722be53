package com.pelmevex.app63481.wedgit;

/** SKELETON LinearSpacesBottomItemDecoration */
public class LinearSpacesBottomItemDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
