package image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes edited images to files.
 */
public class ImageFileUtils {

    /**
     * Writes the bitmap as JPEG at the quality; recycle frees it afterwards. Returns the file's
     * path, or "" when it could not be written.
     */
    public static String saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null) {
            return "";
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? file.getPath() : "";
        } catch (IOException e) {
            return "";
        } finally {
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
