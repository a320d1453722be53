package com.qianfanyun.qfui.recycleview.divider;

/** SKELETON SimpleGridDivider */
public class SimpleGridDivider extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
}
