package com.pelmevex.app63481.util;

/** SKELETON ShareHelper */
public class ShareHelper {
}
