package chat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

/**
 * Chat state while the app runs: the messages that arrived since the app was last brought to the
 * front.
 */
public class ChatStateManager {

    public static final ChatStateManager INSTANCE = new ChatStateManager();

    private int unseenCount;
    private QfMessage lastMessage;

    private ChatStateManager() {
    }

    /** A screen started: the arrived messages are on view from now on. */
    public synchronized void onStart() {
        unseenCount = 0;
    }

    /** A screen resumed: same as onStart. */
    public synchronized void onResume() {
        unseenCount = 0;
    }

    public synchronized void onMessageReceived(QfMessage message) {
        unseenCount++;
        lastMessage = message;
    }
}
