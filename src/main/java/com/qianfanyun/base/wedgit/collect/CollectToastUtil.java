package com.qianfanyun.base.wedgit.collect;

/** SKELETON CollectToastUtil */
public class CollectToastUtil {
}
