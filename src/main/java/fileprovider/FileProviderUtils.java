package fileprovider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * content:// Uris of the app's files, through its FileProvider ("<package>.fileprovider").
 */
public class FileProviderUtils {

    public static Uri getUriForPath(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
