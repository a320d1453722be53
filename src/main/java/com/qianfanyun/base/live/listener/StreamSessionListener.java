package com.qianfanyun.base.live.listener;

/** SKELETON */
public class StreamSessionListener {
}
