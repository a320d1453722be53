package im;

import com.alibaba.fastjson.JSON;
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

    public void sendMessage(PaiChatEntity.PaiChatData data, ImCore.ImSendMessageStatusListener listener) {
        QfMessage message = JSON.parseObject(data.getMessage(), QfMessage.class);
        if (message != null) {
            ImCore.INSTANCE.getSender().sendText(SINGLE_CHAT, message, listener);
        }
    }

    public void sendGreetMessage(PaiChatEntity.PaiChatData data, ImCore.ImSendMessageStatusListener listener) {
        sendMessage(data, listener);
    }

    public static void sendPaiChatMessage(PaiChatEntity.PaiChatData data, ImCore.ImSendMessageStatusListener listener) {
        INSTANCE.sendMessage(data, listener);
    }
}
