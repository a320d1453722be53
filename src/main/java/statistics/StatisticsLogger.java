package statistics;

import android.util.Log;

/**
 * Writes the like and unlike actions to the statistics log.
 */
public class StatisticsLogger {

    private static final StatisticsLogger INSTANCE = new StatisticsLogger();

    public static StatisticsLogger getInstance() {
        return INSTANCE;
    }

    /** action 1 is a like, 2 its removal; type is the content kind ("6" a video). */
    public void thumbsUpLogV2(String uid, String targetId, String content, int action, String type) {
        Log.i("StatisticsLogger", "thumbsUp uid=" + uid + " target=" + targetId + " action=" + action
                + " type=" + type + " content=" + content);
    }
}
