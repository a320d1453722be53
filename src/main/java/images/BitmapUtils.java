package images;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers: scaling and writing to a file (JPEG, or PNG for a ".png" name).
 */
public class BitmapUtils {

    /** Writes the bitmap to file at the quality; recycle frees it afterwards. True when written. */
    public static boolean saveBitmap(Bitmap bitmap, File file, int quality, boolean recycle) {
        if (bitmap == null) {
            return false;
        }
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /** Writes the bitmap as dir/name at full quality. */
    public static boolean saveBitmap(Bitmap bitmap, String dir, String name) {
        return saveBitmap(bitmap, new File(dir, name), 100, false);
    }

    /** The part width × height of the bitmap scaled by the factor, or null without a bitmap. */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scale, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, Math.min(width, bitmap.getWidth()),
                Math.min(height, bitmap.getHeight()), matrix, true);
    }
}
