package com.pelmevex.app63481.util;

/** SKELETON LoginPageHelper */
public class LoginPageHelper {
}
