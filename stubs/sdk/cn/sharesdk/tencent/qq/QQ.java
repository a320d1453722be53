// Stand-in for ShareSDK (cn.sharesdk, mob's own repository only): the QQ platform's name.
package cn.sharesdk.tencent.qq;

/**
 * The QQ platform; callers use only its name.
 */
public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
