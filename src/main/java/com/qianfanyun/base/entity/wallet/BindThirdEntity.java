/*
 * BindThirdEntity declares no fields of its own. The server's three int values live in the static
 * nested BindThirdData, which fastjson can build without an outer instance, and each value reads 0
 * when its key is missing.
 */
package com.qianfanyun.base.entity.wallet;

import java.io.Serializable;

/**
 * Server data of bind third, parsed by fastjson.
 */
public class BindThirdEntity implements Serializable {
    /**
     * Part of the server data: bind third.
     */
    public static class BindThirdData implements Serializable {
        private int qq;
        private int wechat;
        private int weibo;

        public int getQq() {
            return qq;
        }

        public void setQq(int qq) {
            this.qq = qq;
        }

        public int getWechat() {
            return wechat;
        }

        public void setWechat(int wechat) {
            this.wechat = wechat;
        }

        public int getWeibo() {
            return weibo;
        }

        public void setWeibo(int weibo) {
            this.weibo = weibo;
        }
    }
}
