// Stand-in for ShareSDK (cn.sharesdk, mob's own repository only): the Sina Weibo platform's name.
package cn.sharesdk.sina.weibo;

/**
 * The Sina Weibo platform; callers use only its name.
 */
public final class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
