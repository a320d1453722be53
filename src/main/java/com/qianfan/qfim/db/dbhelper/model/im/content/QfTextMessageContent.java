package com.qianfan.qfim.db.dbhelper.model.im.content;

/** Content of a text message: its text. */
public class QfTextMessageContent {

    private String text;

    public QfTextMessageContent() {
    }

    public QfTextMessageContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** The text of the message (the chat rows read it under this name). */
    public String getMessageText() {
        return text;
    }
}
