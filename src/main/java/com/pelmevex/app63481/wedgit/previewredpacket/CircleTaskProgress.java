package com.pelmevex.app63481.wedgit.previewredpacket;

/** SKELETON CircleTaskProgress */
public class CircleTaskProgress {
}
