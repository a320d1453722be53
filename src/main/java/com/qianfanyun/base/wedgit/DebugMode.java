package com.qianfanyun.base.wedgit;

/** SKELETON DebugMode */
public class DebugMode {
}
