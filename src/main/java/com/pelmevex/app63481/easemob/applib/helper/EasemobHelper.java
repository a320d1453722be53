package com.pelmevex.app63481.easemob.applib.helper;

/**
 * Entry point of the chat SDK helpers. Its message notifier counts the chat notifications shown
 * since the user last looked; screens that show the messages reset it.
 */
public class EasemobHelper {

    private static final EasemobHelper INSTANCE = new EasemobHelper();

    private final MessageNotifier messageNotifier = new MessageNotifier();

    private EasemobHelper() {
    }

    public static EasemobHelper getInstance() {
        return INSTANCE;
    }

    public MessageNotifier getMessageNotifier() {
        return messageNotifier;
    }

    /** Counts the chat notifications not yet seen. */
    public static class MessageNotifier {

        private int notifyCount;

        /** One more notification was shown. */
        public synchronized void onNotified() {
            notifyCount++;
        }

        public synchronized int getNotifyCount() {
            return notifyCount;
        }

        /** The user has seen the messages. */
        public synchronized void reset() {
            notifyCount = 0;
        }
    }
}
