package common.base.tools;

/**
 * Image URL clean-up: trims, and gives a scheme-less "//host/..." URL https.
 */
public class UrlUtil {

    public static String format(String url) {
        if (url == null) {
            return "";
        }
        String text = url.trim();
        return text.startsWith("//") ? "https:" + text : text;
    }
}
