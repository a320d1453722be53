/*
 * Holds the recent event lines behind the instance lock. Each record call stamps the line with
 * local time, echoes it to logcat and keeps it. getLines returns a copy, so callers never see
 * later changes.
 */
package com.pelmevex.app63481.util.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Keeps the last 500 IM events ("time [event] detail") in memory and logs them, for the debug pages / log upload. */
public final class ImLogRecorder {

    public static final ImLogRecorder INSTANCE = new ImLogRecorder();
    private static final int MAX = 500;

    private final List<String> lines = new ArrayList<>();

    private ImLogRecorder() {
    }

    public synchronized void record(String detail, String event) {
        String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()) + " [" + event + "] " + detail;
        Log.d("ImLog", line);
        lines.add(line);
        // One line is added per call, so dropping the single oldest keeps the list at 500; the
        // 501st record evicts the first.
        if (lines.size() > MAX) {
            lines.remove(0);
        }
    }

    public synchronized List<String> getLines() {
        return new ArrayList<>(lines);
    }

    public synchronized void clear() {
        lines.clear();
    }
}
