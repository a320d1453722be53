/*
 * Downloads a web image through Glide on a new thread, writes it into the shared image collection
 * as a JPEG and reports the outcome with a toast on the UI thread. The activity supplies the
 * application context for Glide, the content resolver for the insert and the UI thread for the
 * toast.
 */
package saver;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.OutputStream;

/**
 * Saves a web image to the phone's gallery and says how it went.
 */
public class ImageSaver {

    private final Activity activity;

    public ImageSaver(Activity activity) {
        this.activity = activity;
    }

    /** Downloads the image off the main thread, then inserts it into MediaStore as a JPEG. */
    public void saveImage(String url) {
        // A null activity or an empty url returns silently, with no toast.
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        new Thread(() -> {
            boolean saved = false;
            try {
                // submit().get() blocks until the bitmap loads, hence the background thread; a
                // load error lands in the catch and counts as a failure.
                Bitmap bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(url).submit().get();
                ContentValues values = new ContentValues();
                // The current time in milliseconds makes each display name differ between saves.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
                        // Saved is true only when the stream opened and compress at quality 100
                        // reports success; a null uri or stream leaves it false.
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
            } catch (Exception e) {
                saved = false;
            }
            // The lambda can capture only an effectively final local, so saved is copied here.
            boolean result = saved;
            activity.runOnUiThread(() -> Toast.makeText(activity, result ? "保存成功" : "保存失败",
                    Toast.LENGTH_SHORT).show());
        }).start();
    }
}
