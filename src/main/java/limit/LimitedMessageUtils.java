package limit;

import android.text.TextUtils;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Limited messages: the server marks them with the ext "limited" = "1"; their real text is not
 * shown.
 */
public class LimitedMessageUtils {

    public static boolean isLimited(QfMessage message) {
        return message != null && TextUtils.equals("1", message.getStringExt("limited"));
    }
}
