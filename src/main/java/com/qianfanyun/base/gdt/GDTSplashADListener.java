package com.qianfanyun.base.gdt;

/** SKELETON */
public class GDTSplashADListener {
}
