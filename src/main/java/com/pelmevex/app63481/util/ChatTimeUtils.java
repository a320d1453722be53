/*
 * Builds a chat time label. It compares the message's Calendar year and day-of-year with today and
 * with yesterday, and each call creates its own SimpleDateFormat.
 */
package com.pelmevex.app63481.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** The time label of a chat message: "HH:mm" today, "昨天 HH:mm", "MM-dd HH:mm" this year, else "yyyy-MM-dd HH:mm". */
public final class ChatTimeUtils {

    private ChatTimeUtils() {
    }

    public static String formatChatTime(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        // The date must not be null, because Calendar.setTime reads its time and would throw.
        then.setTime(date);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        // The yesterday check comes first because it also works across a year boundary. On Jan 1,
        // a message from Dec 31 gets "昨天 HH:mm" and not the full date.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + hm;
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // The day count only holds within the same year. For example, today at day 100 and the
            // message at day 98 gives days 2 and the "MM-dd HH:mm" form. A future date gives a
            // negative count and also lands on that form.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return hm;
            }
            if (days == 1) {
                return "昨天 " + hm;
            }
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
