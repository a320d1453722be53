package com.pelmevex.app63481.util;

/** String checks of the app. */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null, "" and the text "null". */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
    }

    /** A password is valid with 6 to 16 characters and no whitespace. */
    public static boolean isPasswordValid(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            if (Character.isWhitespace(password.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
