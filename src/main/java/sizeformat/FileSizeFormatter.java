/*
 * Formats a byte count in 1024 steps with one decimal.
 */
package sizeformat;

import java.util.Locale;

/**
 * A byte count as text: "512B", "1.5K", "2.3M", "1.1G".
 */
public class FileSizeFormatter {

    /**
     * For example, 1023 gives "1023B" and 1536 gives "1.5K"; a negative count takes the B branch.
     */
    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fK", bytes / 1024f);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.1fM", bytes / (1024f * 1024));
        }
        // From 1024³ bytes up, every size stays in G.
        return String.format(Locale.CHINA, "%.1fG", bytes / (1024f * 1024 * 1024));
    }
}
