package com.qianfanyun.base.wedgit.custom;

/** SKELETON ReplyConfig */
public class ReplyConfig {
}
