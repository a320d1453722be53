/*
 * Models a forum thread list reply: BaseEntity wraps a Data object whose thread and topped lists
 * both hold ThreadEntity rows, next to an is_sort flag and the untyped type and sort lists.
 * DataEntity has no fields and only groups the row types. ThreadEntity carries each row's author,
 * counters and dates, with one ImgsEntity per image. ForumEntity and SortEntity are declared here,
 * but Data has no field of either type.
 */
package com.pelmevex.app63481.entity.forum;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of forum list activity, parsed by fastjson.
 */
public class ForumListActivityEntity extends BaseEntity<ForumListActivityEntity.Data> {
    /**
     * Part of the server data: data.
     */
    public static class Data implements Serializable {
        /**
         * The regular rows. They share the ThreadEntity type with topped, so code that reads one
         * list reads the other the same way.
         */
        private List<DataEntity.ThreadEntity> thread;

        public List<DataEntity.ThreadEntity> getThread() {
            return thread;
        }

        public void setThread(List<DataEntity.ThreadEntity> thread) {
            this.thread = thread;
        }

        /**
         * Comes apart from thread, and nothing here merges or dedupes the two lists, so a row
         * present in both appears twice if a caller joins them.
         */
        private List<DataEntity.ThreadEntity> topped;

        public List<DataEntity.ThreadEntity> getTopped() {
            return topped;
        }

        public void setTopped(List<DataEntity.ThreadEntity> topped) {
            this.topped = topped;
        }

        /**
         * An int flag rather than a boolean; fastjson leaves it at 0 when the key is missing.
         */
        private int is_sort;

        public int getIs_sort() {
            return is_sort;
        }

        public void setIs_sort(int is_sort) {
            this.is_sort = is_sort;
        }

        /**
         * A raw List with no element type, so fastjson fills it with its own generic JSON values
         * and callers must cast or convert each element.
         */
        private List type;

        public List getType() {
            return type;
        }

        public void setType(List type) {
            this.type = type;
        }

        /**
         * Raw like type, so its elements are untyped JSON values too; SortEntity is not used as
         * its element type.
         */
        private List sort;

        public List getSort() {
            return sort;
        }

        public void setSort(List sort) {
            this.sort = sort;
        }
    }

    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        /**
         * Part of the server data: SortEntity.
         */
        public static class SortEntity implements Serializable {
        }

        /**
         * Part of the server data: ForumEntity.
         */
        public static class ForumEntity implements Serializable {
            /**
             * A primitive int here, while ThreadEntity keeps fid as a nullable Integer, so the two
             * types report a missing value differently: 0 here, null there.
             */
            private int fid;

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            /**
             * A numeric flag that defaults to 0 when absent; favors, next to it, is a String and
             * is never parsed into a number.
             */
            private int isfavor;

            public int getIsfavor() {
                return isfavor;
            }

            public void setIsfavor(int isfavor) {
                this.isfavor = isfavor;
            }

            private String favors;

            public String getFavors() {
                return favors;
            }

            public void setFavors(String favors) {
                this.favors = favors;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String logo;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Part of the server data: ThreadEntity.
         */
        public static class ThreadEntity implements Serializable {
            /**
             * Null when the reply has no imgs key, and getImgs returns it as is, so callers must
             * check for null before iterating.
             */
            private List<DataEntity.ThreadEntity.ImgsEntity> imgs;
            private int authorid;
            private String author;

            public int getAuthorid() {
                return authorid;
            }

            public void setAuthorid(int authorid) {
                this.authorid = authorid;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public List<DataEntity.ThreadEntity.ImgsEntity> getImgs() {
                return imgs;
            }

            public void setImgs(List<DataEntity.ThreadEntity.ImgsEntity> imgs) {
                this.imgs = imgs;
            }

            /**
             * Part of the server data: ImgsEntity.
             */
            public static class ImgsEntity implements Serializable {
                private String attachurl;

                public String getAttachurl() {
                    return attachurl;
                }

                public void setAttachurl(String attachurl) {
                    this.attachurl = attachurl;
                }
            }

            /**
             * Fields in this class mix types. attnum, replies, lastdate and postdate are Strings,
             * while hits, threadtype and tid are ints, so only the int ones default to 0 when
             * missing.
             */
            private String attnum;

            public String getAttnum() {
                return attnum;
            }

            public void setAttnum(String attnum) {
                this.attnum = attnum;
            }

            private String lastdate;

            public String getLastdate() {
                return lastdate;
            }

            public void setLastdate(String lastdate) {
                this.lastdate = lastdate;
            }

            private int threadtype;

            public int getThreadtype() {
                return threadtype;
            }

            public void setThreadtype(int threadtype) {
                this.threadtype = threadtype;
            }

            private String fname;

            public String getFname() {
                return fname;
            }

            public void setFname(String fname) {
                this.fname = fname;
            }

            private String icon;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            private String replies;

            public String getReplies() {
                return replies;
            }

            public void setReplies(String replies) {
                this.replies = replies;
            }

            private int hits;

            public int getHits() {
                return hits;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            private String postdate;

            public String getPostdate() {
                return postdate;
            }

            public void setPostdate(String postdate) {
                this.postdate = postdate;
            }

            private String subject;

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            /**
             * A boxed Integer, so an absent fid stays null; unboxing it into an int without a
             * check throws a NullPointerException.
             */
            private Integer fid;

            public Integer getFid() {
                return fid;
            }

            public void setFid(Integer fid) {
                this.fid = fid;
            }

            private int tid;

            public int getTid() {
                return tid;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            /**
             * A plain int with a setter like the rest; nothing in this class reads or changes it.
             */
            private int state;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * A boxed Long that stays null until something sets it; nothing in this class ties it
             * to the other fields.
             */
            private Long uploadItemDBId;

            public Long getUploadItemDBId() {
                return uploadItemDBId;
            }

            public void setUploadItemDBId(Long uploadItemDBId) {
                this.uploadItemDBId = uploadItemDBId;
            }
        }
    }
}
