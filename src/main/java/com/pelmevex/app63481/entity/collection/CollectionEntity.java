/*
 * Holds one collected item as fastjson fills it. The outer class has no fields of its own, so
 * every value lives in the nested DataEntity, which fastjson fills through its setters by matching
 * JSON keys to the property names.
 */
package com.pelmevex.app63481.entity.collection;

import java.io.Serializable;

/**
 * Server data of collection, parsed by fastjson.
 */
public class CollectionEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private String author;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        private String tid;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        /**
         * A primitive int, so a reply without this key leaves it at 0 rather than null.
         */
        private int source;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        private String tags;

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        private String subject;

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        /**
         * Kept as a String, like tid, so the count stays exactly as the server sent it and callers
         * must parse it before doing any arithmetic.
         */
        private String hits;

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }
    }
}
