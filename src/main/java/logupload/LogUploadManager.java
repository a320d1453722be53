package logupload;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the app's logs are to be uploaded; the server asks for them through an IM
 * command, and the choice is kept across restarts.
 */
public class LogUploadManager {

    private static final LogUploadManager INSTANCE = new LogUploadManager();

    private SharedPreferences prefs;

    public static LogUploadManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences("log_upload", Context.MODE_PRIVATE);
    }

    public void setNeedUpload(boolean needUpload) {
        if (prefs != null) {
            prefs.edit().putBoolean("need_upload", needUpload).apply();
        }
    }
}
