/*
 * Holds one Serializable gift entry: a num string, a cover string and an int gid. The fixed
 * serialVersionUID keeps stored instances readable while the fields stay compatible.
 */
package com.pelmevex.app63481.entity.gift;

import java.io.Serializable;

public class GiftDataEntity implements Serializable{

    /**
     * Keep this value unchanged, or streams written earlier will fail to deserialize.
     */
    public static final long serialVersionUID = 571947576690113796L;

    public String num;
    public String cover;
    public int gid;

    public String getNum() {
        return num;
    }

    public String getCover() {
        return cover;
    }

    public int getGid() {
        return gid;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }
}
