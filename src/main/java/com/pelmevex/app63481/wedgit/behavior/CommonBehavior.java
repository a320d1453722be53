package com.pelmevex.app63481.wedgit.behavior;

/** SKELETON CommonBehavior */
public class CommonBehavior {
}
