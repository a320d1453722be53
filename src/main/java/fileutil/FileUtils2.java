package fileutil;

/**
 * Path and URL helpers of the chat images.
 */
public class FileUtils2 {

    /** A scheme-less "//host/..." URL gets https; a local path stays as it is; null gives "". */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        String text = url.trim();
        return text.startsWith("//") ? "https:" + text : text;
    }

    /** The plain path of a "file://" URL or path. */
    public static String getPath(String path) {
        if (path == null) {
            return "";
        }
        return path.startsWith("file://") ? path.substring("file://".length()) : path;
    }
}
