/*
 * Reads the url from the message's content, picks the target file from the url's last path
 * segment, and then copies the response body on a new background thread. onStart is called
 * synchronously on the caller's thread before that thread starts, and onSuccess or onFailure
 * follows, posted to the main thread. A missing url fails at once on the caller's thread, without
 * onStart. Subclasses only supply the folder, the fallback name and the no-url message to the
 * constructor.
 */
package download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.http.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import config.AppConstants;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads what a chat message's content "url" points at into a folder of the app and reports on
 * the main thread; the kinds of message differ only in the folder, the name for a nameless url and
 * the failure told when there is no url.
 */
public abstract class MessageUrlDownloader {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String folder;
    private final String defaultName;
    private final String noUrlMessage;

    /** folder: below AppConstants.BASE_DIR, ending in "/". */
    protected MessageUrlDownloader(String folder, String defaultName, String noUrlMessage) {
        this.folder = folder;
        this.defaultName = defaultName;
        this.noUrlMessage = noUrlMessage;
    }

    public void download(QfMessage message, DownloadListener listener) {
        JSONObject content = (JSONObject) JSON.toJSON(message.getContentObject());
        String url = content == null ? null : content.getString("url");
        if (TextUtils.isEmpty(url)) {
            listener.onFailure(noUrlMessage);
            return;
        }
        // For example, ".../voice/a1.amr" gives "a1.amr", while a url ending in '/' gives "" and
        // the default name is used instead. An existing file with that name is overwritten.
        String name = url.substring(url.lastIndexOf('/') + 1);
        File file = new File(AppConstants.BASE_DIR + folder, TextUtils.isEmpty(name) ? defaultName : name);
        listener.onStart();
        new Thread(() -> {
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    // The HTTP code is added to the message, so a 404 reports "下载失败: 404".
                    main.post(() -> listener.onFailure("下载失败: " + response.code()));
                    return;
                }
                // Creates the folder on the first download.
                file.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                main.post(() -> listener.onSuccess(file.getPath()));
            } catch (Exception e) {
                // Any request or I/O error ends here with a message that carries no detail.
                main.post(() -> listener.onFailure("下载失败"));
            }
        }).start();
    }
}
