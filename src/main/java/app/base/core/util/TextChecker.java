package app.base.core.util;

/**
 * Text checks.
 */
public class TextChecker {

    /** True for null and "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
