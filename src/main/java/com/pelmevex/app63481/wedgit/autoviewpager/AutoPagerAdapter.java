package com.pelmevex.app63481.wedgit.autoviewpager;

/** SKELETON AutoPagerAdapter */
public class AutoPagerAdapter {
}
