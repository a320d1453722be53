/*
 * DataEntity carries a topic's int id, its name and a direct string. The outer class has no
 * fields, so parsed data lives only in DataEntity, which PaiNewDetailEntity uses as its tag type.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * Server data of topic, parsed by fastjson.
 */
public class TopicEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Held as a plain String. No code here reads or checks its content.
         */
        private String direct;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
