package com.pelmevex.app63481.easemob.domain;

/**
 * 申请与通知
 */
public class InviteMessage {

    /**
     * 消息状态枚举类
     */
    public enum InviteMesageStatus {
        /**
         * 被邀请
         */
        BEINVITEED,
        /**
         * 被拒绝
         */
        BEREFUSED,
        /**
         * 同意被邀请
         */
        BEAGREED,
        /**
         * 申请
         */
        BEAPPLYED,
        /**
         * 同意申请
         */
        AGREED,
        /**
         * 拒绝
         */
        REFUSED
    }

}
