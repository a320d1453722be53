package com.pelmevex.app63481.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of result user dynamic, parsed by fastjson.
 */
public class ResultUserDynamicEntity extends BaseEntity<List<ResultUserDynamicEntity.UserDynamicEntity>> {
    /**
     * Part of the server data: user dynamic.
     */
    public static class UserDynamicEntity implements Serializable {
        private int source;
        private long tid;
        /** The thread's title or the pai's text, and when it was published. */
        private String title, content, time;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public long getTid() {
            return tid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
