package app.base.core.util;

/**
 * String checks.
 */
public class StringUtil {

    /** True for null, "" and blank text. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
