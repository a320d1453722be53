package helper;

import android.text.TextUtils;
import android.widget.Toast;

import com.wangjing.utilslibrary.ActivityUtils;

/**
 * Shows what the server says after a fresh like (e.g. a reward note).
 */
public class ThumbsUpHelper {

    public static void handleResult(Object result) {
        String text = result == null ? null : String.valueOf(result);
        if (!TextUtils.isEmpty(text) && ActivityUtils.getTopActivity() != null) {
            Toast.makeText(ActivityUtils.getTopActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
