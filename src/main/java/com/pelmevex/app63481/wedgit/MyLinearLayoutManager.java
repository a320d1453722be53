package com.pelmevex.app63481.wedgit;

/** SKELETON MyLinearLayoutManager */
public class MyLinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
}
