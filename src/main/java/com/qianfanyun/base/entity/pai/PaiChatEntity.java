package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * Server data of pai chat, parsed by fastjson.
 */
public class PaiChatEntity implements Serializable {
    /**
     * Part of the server data: pai chat.
     */
    public static class PaiChatData implements Serializable {
        private String say_hi_alert;

        public String getSay_hi_alert() {
            return say_hi_alert;
        }

        public void setSay_hi_alert(String say_hi_alert) {
            this.say_hi_alert = say_hi_alert;
        }

        private String message;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
