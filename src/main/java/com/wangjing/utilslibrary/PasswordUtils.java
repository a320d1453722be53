package com.wangjing.utilslibrary;

/**
 * Password rules of the account screens.
 */
public class PasswordUtils {

    /** 6 to 20 characters. */
    public static boolean isPasswordLengthValid(String password) {
        return password != null && password.length() >= 6 && password.length() <= 20;
    }
}
