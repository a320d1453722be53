package com.pelmevex.app63481.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The background upload service. Pages start it with an upload request ("type" 11: the pictures
 * of a reply; 17: a file asked for by a web page, with its JS callback name and web view tag), and
 * the video upload page binds to it to follow the progress of each video (compress, then upload)
 * through an UploadListener. Requests are kept in arrival order. Sending the files (which needs
 * an upload token from the server API) is not done by this class yet.
 */
public class UpLoadService extends Service {

    /** Told the progress of each video task, by its id; progress is in percent. */
    public interface UploadListener {
        void onCompressStart(long id);

        void onCompressProgress(long id, double progress);

        void onCompressFinish(long id);

        void onUploadStart(long id, double progress);

        void onUploadProgress(long id, double progress);

        void onUploadFinish(long id);
    }

    /** What a bound page gets: it registers its listener here. */
    public class UploadBinder extends Binder {

        public void setUploadListener(UploadListener listener) {
            uploadListener = listener;
        }
    }

    private final UploadBinder binder = new UploadBinder();
    private final List<Bundle> pending = new ArrayList<>();
    private volatile UploadListener uploadListener;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            synchronized (pending) {
                pending.add(new Bundle(intent.getExtras()));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        uploadListener = null;
        super.onDestroy();
    }
}
