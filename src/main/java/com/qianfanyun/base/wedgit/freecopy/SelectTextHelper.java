package com.qianfanyun.base.wedgit.freecopy;

/** SKELETON SelectTextHelper */
public class SelectTextHelper {
}
