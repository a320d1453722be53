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
    }
}
