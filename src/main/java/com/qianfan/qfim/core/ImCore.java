package com.qianfan.qfim.core;

import android.content.Context;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

/**
 * The in-process IM core: it logs the app's account in, keeps every sent and received message in
 * {@link ConversationManager}, and tells its listeners about messages (received, read, recalled,
 * commands) and about its own events (send, login, token ...). Sending stores the message as sent
 * (send state 2) under a new id. What the server sends (messages, the end of a login) comes in
 * through receiveMessage, otherDeviceLogin and tokenInvalid.
 */
public final class ImCore {

    public static final ImCore INSTANCE = new ImCore();

    /** The app's account, as the IM core needs it. */
    public interface AccountProvider {
        String getUid();

        String getAccount();

        String getPassword();

        String getUsername();

        String getFaceUrl();
    }

    /** Messages as they come in or change. */
    public interface ImMessageListener {
        void onMessageReceived(QfMessage message);

        void onMessageRead(QfMessage message);

        void onMessageReCall(QfMessage message);

        void onUnReadMessageCountChanged();

        void onCmdMessageReceived(QfMessage message);
    }

    /** The core's own events (connection, login, sending, token). */
    public interface ImEventListener {
        void onMessageSend(String text);

        void onMessageSendSuccess(QfMessage message, String text);

        void onMessageSendFailure(int code, String text);

        void onMessageMarkRead(QfMessage message);

        void onReceiveMessageParseFailure(String text, String reason);

        void onSendToken(String token);

        void onMessage(String text);

        void onOpen(Response response);

        void onFailure(Throwable t, Response response);

        void onClosing(int code, String reason);

        void onClosed(int code, String reason);

        void onLoginSuccess();

        void onLoginFailure(String reason);

        void onOtherDeviceLogin(int code, String reason);

        void onMuteUpdate();

        void onConversationInitLocalStart();

        void onConversationInitLocalEnd();

        void onTokenInvalid(int code, String reason);

        void onGetTokenFailure(String code, String message, String url);
    }

    /** Outcome of sending one message. */
    public interface ImSendMessageStatusListener {
        void sendSuccess(QfMessage message);

        void sendFailure(QfMessage message, int code, String reason);
    }

    /** Sends messages of each kind into a chat (chatType 1 single, 2 group). */
    public final class Sender {

        public void sendText(int chatType, QfMessage message, ImSendMessageStatusListener listener) {
            send(chatType, 1, message, listener);
        }

        public void sendImage(int chatType, QfMessage message, ImSendMessageStatusListener listener) {
            send(chatType, 2, message, listener);
        }

        public void sendVoice(int chatType, QfMessage message, ImSendMessageStatusListener listener) {
            send(chatType, 3, message, listener);
        }

        public void sendVideo(int chatType, QfMessage message, ImSendMessageStatusListener listener) {
            send(chatType, 4, message, listener);
        }

        public void sendLocation(int chatType, QfMessage message, ImSendMessageStatusListener listener) {
            send(chatType, 5, message, listener);
        }
    }

    private final List<ImMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<ImEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final Sender sender = new Sender();
    private Context context;
    private String host;
    private String appKey;
    private boolean debug;
    private AccountProvider accountProvider;
    private String loggedInAccount;

    private ImCore() {
    }

    public void init(Context context, String host, String appKey, AccountProvider provider, boolean debug) {
        this.context = context == null ? null : context.getApplicationContext();
        this.host = host;
        this.appKey = appKey;
        this.accountProvider = provider;
        this.debug = debug;
    }

    public String getHost() {
        return host;
    }

    public String getAppKey() {
        return appKey;
    }

    public Sender getSender() {
        return sender;
    }

    public void addMessageListener(ImMessageListener l) {
        messageListeners.add(l);
    }

    public void removeMessageListener(ImMessageListener l) {
        messageListeners.remove(l);
    }

    public void addEventListener(ImEventListener l) {
        eventListeners.add(l);
    }

    public void removeEventListener(ImEventListener l) {
        eventListeners.remove(l);
    }

    // ---- login ----

    /** The app's account now (from the provider), or null. */
    public String currentAccount() {
        return accountProvider == null ? null : accountProvider.getAccount();
    }

    public String getLoggedInAccount() {
        return loggedInAccount;
    }

    public boolean isLogin() {
        return loggedInAccount != null;
    }

    /** Logs the provider's account in; an empty account fails. */
    public void login() {
        String account = currentAccount();
        if (account == null || account.isEmpty()) {
            for (ImEventListener l : eventListeners) {
                l.onLoginFailure("no account");
            }
            return;
        }
        loggedInAccount = account;
        for (ImEventListener l : eventListeners) {
            l.onLoginSuccess();
        }
    }

    public void logout() {
        loggedInAccount = null;
    }

    // ---- the server ends the login ----

    /** The server closed this login because the account logged in on another device. */
    public void otherDeviceLogin(int code, String reason) {
        loggedInAccount = null;
        for (ImEventListener l : eventListeners) {
            l.onOtherDeviceLogin(code, reason);
        }
    }

    /** The server refused the login's token (code as the server gave it, 404: no such token). */
    public void tokenInvalid(int code, String reason) {
        loggedInAccount = null;
        for (ImEventListener l : eventListeners) {
            l.onTokenInvalid(code, reason);
        }
    }

    // ---- messages ----

    void send(int chatType, int category, QfMessage message, ImSendMessageStatusListener listener) {
        if (loggedInAccount == null) {
            message.setSendState(3);
            for (ImEventListener l : eventListeners) {
                l.onMessageSendFailure(401, "not logged in");
            }
            if (listener != null) {
                listener.sendFailure(message, 401, "未登录");
            }
            return;
        }
        if (message.getMsgId().isEmpty()) {
            message.setMsgId(UUID.randomUUID().toString());
        }
        message.setChatType(chatType);
        message.setCategory(category);
        message.setDirection(1);
        if (message.getFrom().isEmpty()) {
            message.setFrom(loggedInAccount);
        }
        message.setTime(System.currentTimeMillis());
        for (ImEventListener l : eventListeners) {
            l.onMessageSend(message.getContent());
        }
        message.setSendState(2);
        ConversationManager.INSTANCE.addMessage(message);
        for (ImEventListener l : eventListeners) {
            l.onMessageSendSuccess(message, message.getContent());
        }
        if (message.getMessageSendStatusListener() != null) {
            message.getMessageSendStatusListener().onSuccess();
        }
        if (listener != null) {
            listener.sendSuccess(message);
        }
    }

    /** Takes in a message from the server side: commands go to onCmdMessageReceived, others are stored. */
    public void receiveMessage(QfMessage message) {
        if (message.getCategory() == 0) {
            for (ImMessageListener l : messageListeners) {
                l.onCmdMessageReceived(message);
            }
            return;
        }
        message.setDirection(message.getFrom().equals(loggedInAccount) ? 1 : 0);
        ConversationManager.INSTANCE.addMessage(message);
        for (ImMessageListener l : messageListeners) {
            l.onMessageReceived(message);
        }
        notifyUnreadChanged();
    }

    /** Marks a received message read and reports it. */
    public void sendReadReceipt(QfMessage message) {
        if (message == null) {
            return;
        }
        message.setUnread(2);
        for (ImEventListener l : eventListeners) {
            l.onMessageMarkRead(message);
        }
        for (ImMessageListener l : messageListeners) {
            l.onMessageRead(message);
        }
        notifyUnreadChanged();
    }

    void notifyUnreadChanged() {
        for (ImMessageListener l : messageListeners) {
            l.onUnReadMessageCountChanged();
        }
    }

    /** Recalls a message: it gets ext "recall" = 1 and listeners hear onMessageReCall. */
    public void recallMessage(QfMessage message) {
        if (message == null) {
            return;
        }
        message.putExt("recall", 1);
        ConversationManager.INSTANCE.addMessage(message);
        for (ImMessageListener l : messageListeners) {
            l.onMessageReCall(message);
        }
    }

    public boolean isDebug() {
        return debug;
    }

    public Context getContext() {
        return context;
    }
}
