package com.qianfanyun.base.entity.packet;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of red packet share, parsed by fastjson.
 */
public class RedPacketShareEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataBean implements Serializable {
        private List<String> list;

        public List<String> getList() {
            return list;
        }

        public void setList(List<String> list) {
            this.list = list;
        }
    }
}
