/*
 * Models the full forum list as nested types. The outer class and DataEntity declare no fields of
 * their own, only the nested types. Each ForumsEntity group has a name and a list of
 * SubforumEntity boards. Each board has a string id, a name and an integer isfavor flag.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of result all forum, parsed by fastjson.
 */
public class ResultAllForumEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        /**
         * Part of the server data: ForumsEntity.
         */
        public static class ForumsEntity implements Serializable {
            /**
             * Part of the server data: SubforumEntity.
             */
            public static class SubforumEntity implements Serializable {
                /**
                 * An int flag rather than a boolean, defaulting to 0, so a missing value and an
                 * explicit 0 look the same.
                 */
                private int isfavor;

                public int getIsfavor() {
                    return isfavor;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }

                /**
                 * The board id is a string, so comparing it with a numeric id needs a conversion
                 * first.
                 */
                private String fid;

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                /** The board's name. */
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /** The group's name. */
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Declared with the fully nested element type so fastjson builds each element as a
             * SubforumEntity; null when the group has no subforum key.
             */
            private List<DataEntity.ForumsEntity.SubforumEntity> subforum;

            public List<DataEntity.ForumsEntity.SubforumEntity> getSubforum() {
                return subforum;
            }

            public void setSubforum(List<DataEntity.ForumsEntity.SubforumEntity> subforum) {
                this.subforum = subforum;
            }
        }
    }
}
