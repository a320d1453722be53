package com.qianfanyun.base.wedgit.playvideo;

/** SKELETON PlayMedia3Util */
public class PlayMedia3Util {
}
