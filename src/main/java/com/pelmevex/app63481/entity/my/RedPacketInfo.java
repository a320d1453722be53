/*
 * Holds one red packet for a user: its id and name, brand text and logo, a notice, a scheme and
 * source, a status, the user's envelope id, an opened flag and a cover image. Every accessor reads
 * or writes its field directly.
 */
package com.pelmevex.app63481.entity.my;

public class RedPacketInfo {
    /**
     * 红包id
     */
    private int packetId;
    /**
     * 红包名字
     */
    private String packetName;
    /**
     * 广告
     */
    private String brand_desc;
    /**
     * 图标
     */
    private String brand_logo;
    /**
     * notice has no initializer, so like the other strings without one it starts as null.
     */
    private String notice;
    /**
     * scheme
     */
    private String scheme = "";
    /**
     * source
     */
    private String source = "";
    /**
     * 状态
     */
    private int status;
    /**
     * 用户红包ID
     */
    private int user_envelope_id;
    /**
     * 是否已经开过了
     */
    private boolean isOpen = false;
    /**
     * 商家红包图片
     */
    private String cover;

    public String getBrand_desc() {
        return brand_desc;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getCover() {
        return cover;
    }

    public String getNotice() {
        return notice;
    }

    public int getPacketId() {
        return packetId;
    }

    public String getPacketName() {
        return packetName;
    }

    /**
     * getScheme and getSource return "" on a fresh object because those fields start as empty
     * strings. The other string getters return null until set, and setScheme(null) still stores
     * null.
     */
    public String getScheme() {
        return scheme;
    }

    public String getSource() {
        return source;
    }

    /**
     * status reads 0 until setStatus runs.
     */
    public int getStatus() {
        return status;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    /**
     * isOpen starts false. Under JavaBeans naming the boolean property is open, read by isOpen and
     * written by setOpen.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }
}
