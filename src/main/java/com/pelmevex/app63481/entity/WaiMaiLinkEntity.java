/*
 * Holds an h5 string and a nested WechatBean of string fields, among them appid, page and qrcode.
 */
package com.pelmevex.app63481.entity;

public class WaiMaiLinkEntity {
    public String h5;
    public WechatBean wechat;

    public static class WechatBean {
        public String gid;
        public String appid;
        public String page;
        public String mini_direct;
        public String qrcode;
    }
}
