package com.pelmevex.app63481.wedgit;

/** SKELETON AutoLineFeedLayoutManager */
public class AutoLineFeedLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
}
