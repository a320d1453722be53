package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses images before upload.
 */
public class ImageUtil {

    /**
     * Writes path as a JPEG into dir at the quality, lowering the quality (down to 10) until the
     * file is at most maxSize bytes. GIFs, and files already small enough unless force is set, are
     * returned as they are; so is the original when it cannot be decoded or written.
     */
    public static String compressImage(String path, String dir, int quality, int maxSize, boolean force) {
        File source = new File(path);
        if (path.toLowerCase().endsWith(".gif") || (!force && maxSize > 0 && source.length() <= maxSize)) {
            return path;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int q = quality;
        bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
        while (maxSize > 0 && bytes.size() > maxSize && q > 10) {
            q -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, bytes);
        }
        bitmap.recycle();
        File target = new File(dir, "compress_" + System.currentTimeMillis() + "_" + source.getName());
        target.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(target)) {
            bytes.writeTo(out);
            return target.getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
