package chat;

import com.pelmevex.app63481.util.log.ImLogRecorder;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Handles IM's report that a message went out: it is written to the IM log like the other send
 * events.
 */
public class MessageSendHandler {

    public static final MessageSendHandler INSTANCE = new MessageSendHandler();

    private MessageSendHandler() {
    }

    public void onSendSuccess(QfMessage message, String text) {
        ImLogRecorder.INSTANCE.record("event:onMessageSendSuccess\ntext:" + text, "消息发送成功");
    }
}
