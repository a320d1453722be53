package com.pelmevex.app63481.wedgit.divider;

/** SKELETON CustomGridDivider */
public class CustomGridDivider extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
