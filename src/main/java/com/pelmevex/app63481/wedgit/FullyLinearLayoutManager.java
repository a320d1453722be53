package com.pelmevex.app63481.wedgit;

/** SKELETON FullyLinearLayoutManager */
public class FullyLinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
}
