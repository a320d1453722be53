package com.qianfanyun.base.util;

/** SKELETON */
public class ResultHolder {
}
