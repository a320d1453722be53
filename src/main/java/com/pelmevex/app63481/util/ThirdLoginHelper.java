package com.pelmevex.app63481.util;

/** SKELETON ThirdLoginHelper */
public class ThirdLoginHelper {
}
