package analytics;

import android.util.Log;

/**
 * Reports collect and un-collect actions on content to the statistics log.
 */
public class CollectReporter {

    private static final CollectReporter INSTANCE = new CollectReporter();

    public static CollectReporter getInstance() {
        return INSTANCE;
    }

    /** type is the content kind ("1" thread, "4" article, "6" video); collect false is an un-collect. */
    public void newsInfoCollectV2(String uid, String targetId, String title, String type, boolean collect) {
        Log.i("CollectReporter", "uid=" + uid + " target=" + targetId + " type=" + type + " title=" + title
                + " collect=" + collect);
    }
}
