/*
 * Checks phone numbers by length only, keyed on the country code with any "+" removed: codes 86
 * and 82 require exactly 11 characters, and every other code accepts any length.
 */
package com.pelmevex.app63481.util;

import com.wangjing.utilslibrary.StringUtils;

public class PhoneNumberUtils {

    public static final String EMAIL_REGEX = "^([a-z0-9\\-_.+]+)@([a-z0-9\\-]+[.][a-z0-9\\-.]+)$";
    public static String CHINA_CODE = "86";
    public static String KOREA_CODE = "82";

    public static int getPhoneLength(String countryCode) {
        // An empty code, like any unmatched code, reports a length of 20.
        if (StringUtils.isEmpty(countryCode)) return 20;
        countryCode = countryCode.replace("+", "");
        if (countryCode.equals(CHINA_CODE)) {
            return 11;
        } else if (countryCode.equals(KOREA_CODE)) {
            return 11;
        }
        return 20;
    }

    public static boolean isValidPhone(String countryCode, String phone) {
        if (StringUtils.isEmpty(phone)) return false;
        return checkPhoneLength(countryCode, phone.length());
    }

    public static boolean checkPhoneLength(String countryCode, int length) {
        // A null code counts as empty, so any length passes; e.g. "+86" with length 10 fails,
        // while "1" with length 10 passes.
        countryCode = countryCode == null ? "" : countryCode.replace("+", "");
        if (countryCode.equals(CHINA_CODE)) {
            if (length == 11) return true;
            else return false;
        } else if (countryCode.equals(KOREA_CODE)) {
            if (length == 11) return true;
            else return false;
        }
        return true;
    }


}
