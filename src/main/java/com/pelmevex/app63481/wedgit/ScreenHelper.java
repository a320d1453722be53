package com.pelmevex.app63481.wedgit;

/** SKELETON ScreenHelper */
public class ScreenHelper {
}
