/*
 * Describes where a gift is sent from, through fid, the receiver toUid, a context type and
 * targetId. The five TYPE_ constants name the values listed beside type, but setType does not
 * check against them, so any int is stored.
 */
package com.pelmevex.app63481.entity.gift;

public class GiftSourceEntity {
    public final static int TYPE_FORUM = 1;
    public final static int TYPE_PAI = 2;
    public final static int TYPE_H5 = 3;
    public final static int TYPE_HOME = 4;
    public final static int TYPE_CHAT = 5;


    public int fid;
    public int toUid;
    public int type; // 1帖子详情 2卡片详情 3H5  4首页  5私语
    public int targetId;


    public int getFid() {
        return fid;
    }

    public int getTargetId() {
        return targetId;
    }

    public int getToUid() {
        return toUid;
    }

    public int getType() {
        return type;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public void setType(int type) {
        this.type = type;
    }


}
