package com.pelmevex.app63481.wedgit;

/** SKELETON ScreenUtils */
public class ScreenUtils {
}
