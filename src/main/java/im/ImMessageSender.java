package im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.pai.PaiChatEntity;

/**
 * Sends the greeting a say-hi request returned: its message is the IM message, as JSON, to send
 * in a single chat.
 */
public class ImMessageSender {

    public static final ImMessageSender INSTANCE = new ImMessageSender();

    /** Chat type of a one-to-one chat. */
    private static final int SINGLE_CHAT = 1;

    private ImMessageSender() {
    }

    /** The message JSON gives msgId, from, to and content (fastjson can't build the Kotlin QfMessage itself). */
    public void sendMessage(PaiChatEntity.PaiChatData data, ImCore.ImSendMessageStatusListener listener) {
        JSONObject json = JSON.parseObject(data.getMessage());
        if (json != null) {
            QfMessage message = new QfMessage();
            message.setMsgId(json.getString("msgId") == null ? "" : json.getString("msgId"));
            message.setFrom(json.getString("from") == null ? "" : json.getString("from"));
            message.setTo(json.getString("to") == null ? "" : json.getString("to"));
            message.setContent(json.getString("content") == null ? "" : json.getString("content"));
            ImCore.INSTANCE.getSender().sendText(SINGLE_CHAT, message, listener);
        }
    }
}
