package com.qianfanyun.base.util;

/**
 * Whether an action needs the user's face verification first (0 publishing, 1 replying,
 * 2 video publishing). The site turns the limit on per action; it is off until
 * {@link #setLimited(int, boolean)} turns it on. Static; {@link #INSTANCE} and {@link #Companion}
 * serve callers written against the Kotlin form.
 */
public class FaceAuthLimitUtil {

    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();
    public static final FaceAuthLimitUtil Companion = INSTANCE;

    private static final java.util.Set<Integer> LIMITED = new java.util.HashSet<>();

    private FaceAuthLimitUtil() {
    }

    public static synchronized void setLimited(int type, boolean limited) {
        if (limited) {
            LIMITED.add(type);
        } else {
            LIMITED.remove(type);
        }
    }

    public static synchronized boolean isLimited(int type) {
        return LIMITED.contains(type);
    }

    public static boolean isFaceAuthLimited(int type) {
        return isLimited(type);
    }
}
