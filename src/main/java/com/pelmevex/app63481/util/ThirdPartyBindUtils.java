package com.pelmevex.app63481.util;

/** SKELETON ThirdPartyBindUtils */
public class ThirdPartyBindUtils {
}
