/*
 * Holds group-creation figures from the server in the nested GroupCanCreateData: now, max and
 * limit, all ints.
 */
package com.pelmevex.app63481.entity.chat;

import java.io.Serializable;

/**
 * Server data of group can create, parsed by fastjson.
 */
public class GroupCanCreateEntity implements Serializable {
    /**
     * Part of the server data: GroupCanCreateData.
     */
    public static class GroupCanCreateData implements Serializable {
        /**
         * Each int reads 0 when the server leaves it out, so a missing value cannot be told apart
         * from a sent 0.
         */
        private int now;

        public int getNow() {
            return now;
        }

        public void setNow(int now) {
            this.now = now;
        }

        private int max;

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        private int limit;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }
}
