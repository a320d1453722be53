/*
 * Holds one content-detail record as public fields, each with a getter and a setter that returns
 * the same instance. A record can therefore be filled in one chained expression, for example new
 * UmengContentDetailEntity().setUM_Key_Content_id("12").setUM_Key_User_ID(5), and read back
 * through the getters or the fields themselves. Nothing is validated, and toString lays the fields
 * out one per line.
 */
package com.pelmevex.app63481.entity.umeng.event;

public class UmengContentDetailEntity {

    /**
     * Fixed Chinese label strings shared as constants. setUM_Key_Content_Type stores whatever
     * string it gets, so keeping to these labels is up to the caller.
     */
    public static final String TYPE_PAI = "圈子";
    public static final String TYPE_VIDEO = "小视频";
    public static final String TYPE_FORUM = "帖子";

    /**
     * The fields are public, so writing one directly has the same effect as calling its setter,
     * without the chaining.
     */
    public String UM_Key_Content_id;
    /**
     * User ID and picnum are int and the watch length is a long, so an unset value reads as 0
     * rather than null and cannot be told apart from a real zero.
     */
    public int UM_Key_User_ID;
    public String UM_Key_Content_Type;
    public String UM_Key_Content_talk;
    public String UM_Key_Content_forum;
    public String UM_Key_Content_details;
    public int UM_Key_Content_picnum;
    public long UM_Key_Content_Video_Watch_Length;
    public String UM_Key_Content_Page;
    public String UM_Key_Content_category;
    public String UM_Key_User_Level;


    /**
     * Leaves the String fields null and the numeric fields 0 until a setter or a direct write
     * fills them.
     */
    public UmengContentDetailEntity() {
    }


    public String getUM_Key_Content_Page() {
        return UM_Key_Content_Page;
    }

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    public long getUM_Key_Content_Video_Watch_Length() {
        return UM_Key_Content_Video_Watch_Length;
    }

    public String getUM_Key_Content_category() {
        return UM_Key_Content_category;
    }

    public String getUM_Key_Content_details() {
        return UM_Key_Content_details;
    }

    public String getUM_Key_Content_forum() {
        return UM_Key_Content_forum;
    }

    public String getUM_Key_Content_id() {
        return UM_Key_Content_id;
    }

    public int getUM_Key_Content_picnum() {
        return UM_Key_Content_picnum;
    }

    public String getUM_Key_Content_talk() {
        return UM_Key_Content_talk;
    }

    public int getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    /**
     * Each setter stores its argument as is, null included, and returns this. No setter reads
     * another field, so chained calls can come in any order.
     */
    public UmengContentDetailEntity setUM_Key_Content_Page(String UM_Key_Content_Page) {
        this.UM_Key_Content_Page = UM_Key_Content_Page;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_Video_Watch_Length(long UM_Key_Content_Video_Watch_Length) {
        this.UM_Key_Content_Video_Watch_Length = UM_Key_Content_Video_Watch_Length;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_category(String UM_Key_Content_category) {
        this.UM_Key_Content_category = UM_Key_Content_category;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_details(String UM_Key_Content_details) {
        this.UM_Key_Content_details = UM_Key_Content_details;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_forum(String UM_Key_Content_forum) {
        this.UM_Key_Content_forum = UM_Key_Content_forum;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_id(String UM_Key_Content_id) {
        this.UM_Key_Content_id = UM_Key_Content_id;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_picnum(int UM_Key_Content_picnum) {
        this.UM_Key_Content_picnum = UM_Key_Content_picnum;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_Content_talk(String UM_Key_Content_talk) {
        this.UM_Key_Content_talk = UM_Key_Content_talk;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_User_ID(int UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;
    }

    public UmengContentDetailEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }

    @Override
    public String toString() {
        // Each field after the first starts on a new line. A null String prints as null, and a
        // never-set picnum prints as UM_Key_Content_picnum=0.
        return "UmengContentDetailEntity{" +
                "UM_Key_Content_id=" + UM_Key_Content_id +
                "\nUM_Key_User_ID=" + UM_Key_User_ID +
                "\nUM_Key_Content_Type=" + UM_Key_Content_Type +
                "\nUM_Key_Content_talk=" + UM_Key_Content_talk +
                "\nUM_Key_Content_forum=" + UM_Key_Content_forum +
                "\nUM_Key_Content_details=" + UM_Key_Content_details +
                "\nUM_Key_Content_picnum=" + UM_Key_Content_picnum +
                "\nUM_Key_Content_Video_Watch_Length=" + UM_Key_Content_Video_Watch_Length +
                "\nUM_Key_Content_Page=" + UM_Key_Content_Page +
                "\nUM_Key_Content_category=" + UM_Key_Content_category +
                "\nUM_Key_User_Level=" + UM_Key_User_Level+
                "\n}";
    }
}
