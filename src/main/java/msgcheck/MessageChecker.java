package msgcheck;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Tells the plain text messages among IM messages.
 */
public class MessageChecker {

    /** Message type of a text message. */
    private static final int TYPE_TEXT = 1;

    public static boolean isTextStyle(QfMessage message) {
        return message != null && message.getType() == TYPE_TEXT;
    }
}
