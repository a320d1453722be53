package date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time helpers: whether now lies in an ad's start/expire window, whether two chat messages are
 * close enough to share a time label, and a duration as "mm:ss".
 */
public class DurationFormatter {

    /** Messages less than five minutes apart share one time label. */
    private static final long CHAT_TIME_GAP_MS = 5 * 60 * 1000L;

    /**
     * True when now is in [startAt, expireAt], both in Unix seconds; 0 leaves that side open.
     */
    public static boolean isInPeriod(long startAt, long expireAt) {
        long now = System.currentTimeMillis() / 1000L;
        return (startAt <= 0 || now >= startAt) && (expireAt <= 0 || now <= expireAt);
    }

    /**
     * The same for times given as text: Unix seconds or "yyyy-MM-dd HH:mm:ss"; an empty side is
     * open.
     */
    public static boolean isInPeriod(String startAt, String expireAt) {
        return isInPeriod(toSeconds(startAt), toSeconds(expireAt));
    }

    private static long toSeconds(String time) {
        if (time == null || time.trim().isEmpty()) {
            return 0;
        }
        String text = time.trim();
        if (text.matches("\\d+")) {
            return Long.parseLong(text);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text).getTime() / 1000L;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** True when the two times (milliseconds) are less than five minutes apart. */
    public static boolean isWithinInterval(long time, long otherTime) {
        return Math.abs(time - otherTime) < CHAT_TIME_GAP_MS;
    }

    /** Seconds as "mm:ss", e.g. 75 gives "01:15"; an hour or more gives "h:mm:ss". */
    public static String format(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.CHINA, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }
}
