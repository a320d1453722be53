package com.wangjing.utilslibrary;

/**
 * String checks used across the screens: emptiness, numbers, passwords, phone masking.
 */
public class StringUtils {

    /** True for null, "" or a string of blanks only. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    /** True when the string is a non-empty run of digits. */
    public static boolean isNumeric(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** A password of 6 to 20 characters holding no blanks. */
    public static boolean isValidPassword(String s) {
        return s != null && s.length() >= 6 && s.length() <= 20 && !s.matches(".*\\s.*");
    }

    /** Hides the middle four digits of an 11-digit phone number: 138****5678. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
