package com.pelmevex.app63481.wedgit;

/** SKELETON CountDownTimerBase */
public class CountDownTimerBase {
}
