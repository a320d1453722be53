package com.qianfanyun.base.map;

/** SKELETON */
public class LocationListener {
}
