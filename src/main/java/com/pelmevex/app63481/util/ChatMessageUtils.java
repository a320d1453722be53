/*
 * Turns a chat message into a single line of text for quotes and lists, with a fixed label for
 * each media type.
 */
package com.pelmevex.app63481.util;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/** One-line preview text of a chat message (for quotes and lists). */
public final class ChatMessageUtils {

    private ChatMessageUtils() {
    }

    public static String getPreviewText(QfMessage message) {
        if (message == null) {
            return "";
        }
        // Type 2 is shown as the image label, 3 as voice, 4 as video and 5 as location. Any other
        // type shows its raw content, which may be null.
        switch (message.getType()) {
            case 2:
                return "[图片]";
            case 3:
                return "[语音]";
            case 4:
                return "[视频]";
            case 5:
                return "[位置]";
            default:
                return message.getContent();
        }
    }
}
