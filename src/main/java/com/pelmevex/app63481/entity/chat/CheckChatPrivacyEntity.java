/*
 * Holds a privacy check result: a ret code, a text, and a data block containing one string,
 * user_err_str.
 */
package com.pelmevex.app63481.entity.chat;

public class CheckChatPrivacyEntity {

    /**
     * data : {"user_err_str":"对方和你还不是好友哦"}
     * ret : 30004
     * text : 对方和你还不是好友哦
     */

    public DataBean data;
    public int ret;
    public String text;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Nested block with a single string. Its getter returns null when the value is unset, with no
     * empty-string default.
     */
    public static class DataBean {
        /**
         * user_err_str : 对方和你还不是好友哦
         */

        public String user_err_str;

        public String getUser_err_str() {
            return user_err_str;
        }

        public void setUser_err_str(String user_err_str) {
            this.user_err_str = user_err_str;
        }
    }
}
