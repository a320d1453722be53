// Stand-in for ShareSDK (cn.sharesdk, mob's own repository only): the WeChat (friends) platform's name.
package cn.sharesdk.wechat.friends;

/**
 * The WeChat (friends) platform; callers use only its name.
 */
public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
