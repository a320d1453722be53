package com.pelmevex.app63481.wedgit.video;

/** SKELETON VideoCommentAdapter */
public class VideoCommentAdapter {
}
