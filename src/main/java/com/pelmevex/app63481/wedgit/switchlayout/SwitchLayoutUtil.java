package com.pelmevex.app63481.wedgit.switchlayout;

/** SKELETON SwitchLayoutUtil */
public class SwitchLayoutUtil {
}
