package com.pelmevex.app63481.wedgit;

/** SKELETON VideoGestureListener */
public class VideoGestureListener {
}
