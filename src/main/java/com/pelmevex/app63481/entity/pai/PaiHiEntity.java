package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;

/**
 * Server data of pai hi, parsed by fastjson.
 */
public class PaiHiEntity implements Serializable {
    /**
     * Part of the server data: pai hi.
     */
    public static class PaiHiData implements Serializable {
        /** Id of the greeting text, sent back as notifytext_id. */
        private int id;
        private String text;
        /** 1 when the current user already greeted this person today. */
        private int is_sent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getIs_sent() {
            return is_sent;
        }

        public void setIs_sent(int is_sent) {
            this.is_sent = is_sent;
        }
    }
}
