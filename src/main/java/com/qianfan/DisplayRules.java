package com.qianfan;

/** SKELETON */
public class DisplayRules {
}
