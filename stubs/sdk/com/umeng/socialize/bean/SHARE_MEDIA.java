// Stand-in for UMeng Share (com.umeng.socialize, share-core not served): the share/login platforms.
package com.umeng.socialize.bean;

/**
 * The platforms the app signs in or shares with; {@link #getName()} is the platform's name.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    SINA,
    QQ;

    public String getName() {
        return toString();
    }
}
