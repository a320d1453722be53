/*
 * Holds one publish record as public String fields, each with a getter and a setter that returns
 * this, so a record can be built in one chained expression. Every field is text, including the
 * counts, lengths, IDs and the submit date. Callers turn numbers and dates into strings before
 * setting them and parse them back after reading. toString lists the fields in declaration order,
 * one per line.
 */
package com.pelmevex.app63481.entity.umeng.event;

public class UmengPublishEventEntity {

    /**
     * Because every field is a String, an unset value is null rather than 0. Code that parses
     * UM_Key_Content_Picnum or UM_Key_User_ID must handle null first, since Integer.parseInt(null)
     * throws NumberFormatException.
     */
    public String UM_Key_Content_Type;
    public String UM_Key_Content_ID;
    public String UM_Key_Content_Talk;
    public String UM_Key_Content_Details;
    public String UM_Key_Content_Forum;
    public String UM_Key_Content_Picnum;
    public String UM_Key_Content_Include_Video;
    public String UM_Key_Video_Type;
    public String UM_Key_Content_Video_length;
    public String UM_Key_User_ID;
    public String UM_Key_User_Level;
    public String UM_Key_Submit_Date;

    /**
     * All twelve fields start as null, and no field has to be set before the object is used.
     */
    public UmengPublishEventEntity() {
    }

    public String getUM_Key_Content_Details() {
        return UM_Key_Content_Details;
    }

    public String getUM_Key_Content_Forum() {
        return UM_Key_Content_Forum;
    }

    public String getUM_Key_Content_ID() {
        return UM_Key_Content_ID;
    }

    public String getUM_Key_Content_Include_Video() {
        return UM_Key_Content_Include_Video;
    }

    public String getUM_Key_Content_Picnum() {
        return UM_Key_Content_Picnum;
    }

    public String getUM_Key_Content_Talk() {
        return UM_Key_Content_Talk;
    }

    public String getUM_Key_Content_Type() {
        return UM_Key_Content_Type;
    }

    public String getUM_Key_Content_Video_length() {
        return UM_Key_Content_Video_length;
    }

    public String getUM_Key_Submit_Date() {
        return UM_Key_Submit_Date;
    }

    public String getUM_Key_User_ID() {
        return UM_Key_User_ID;
    }

    public String getUM_Key_User_Level() {
        return UM_Key_User_Level;
    }

    public String getUM_Key_Video_Type() {
        return UM_Key_Video_Type;
    }

    /**
     * Setters store the argument unchanged and return this. None of them depends on another, so
     * chain order does not matter, and a later call on the same field overwrites the earlier
     * value.
     */
    public UmengPublishEventEntity setUM_Key_Content_Details(String UM_Key_Content_Details) {
        this.UM_Key_Content_Details = UM_Key_Content_Details;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Forum(String UM_Key_Content_Forum) {
        this.UM_Key_Content_Forum = UM_Key_Content_Forum;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_ID(String UM_Key_Content_ID) {
        this.UM_Key_Content_ID = UM_Key_Content_ID;
        return this;
    }

    /**
     * UM_Key_Content_Include_Video is a String as well, so the caller decides what text stands for
     * yes or no; nothing here checks it.
     */
    public UmengPublishEventEntity setUM_Key_Content_Include_Video(String UM_Key_Content_Include_Video) {
        this.UM_Key_Content_Include_Video = UM_Key_Content_Include_Video;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Picnum(String UM_Key_Content_Picnum) {
        this.UM_Key_Content_Picnum = UM_Key_Content_Picnum;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Talk(String UM_Key_Content_Talk) {
        this.UM_Key_Content_Talk = UM_Key_Content_Talk;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Type(String UM_Key_Content_Type) {
        this.UM_Key_Content_Type = UM_Key_Content_Type;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Content_Video_length(String UM_Key_Content_Video_length) {
        this.UM_Key_Content_Video_length = UM_Key_Content_Video_length;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Submit_Date(String UM_Key_Submit_Date) {
        this.UM_Key_Submit_Date = UM_Key_Submit_Date;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_User_ID(String UM_Key_User_ID) {
        this.UM_Key_User_ID = UM_Key_User_ID;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_User_Level(String UM_Key_User_Level) {
        this.UM_Key_User_Level = UM_Key_User_Level;
        return this;
    }

    public UmengPublishEventEntity setUM_Key_Video_Type(String UM_Key_Video_Type) {
        this.UM_Key_Video_Type = UM_Key_Video_Type;
        return this;
    }

    @Override
    public String toString() {
        // The field order here follows the declarations, not the alphabetical getter order. A null
        // field prints as null, for example UM_Key_Submit_Date=null when no date was set.
        return "UmengPublishEventEntity{" +
                "UM_Key_Content_Type=" + UM_Key_Content_Type +
                "\nUM_Key_Content_ID=" + UM_Key_Content_ID +
                "\nUM_Key_Content_Talk=" + UM_Key_Content_Talk +
                "\nUM_Key_Content_Details=" + UM_Key_Content_Details +
                "\nUM_Key_Content_Forum=" + UM_Key_Content_Forum +
                "\nUM_Key_Content_Picnum=" + UM_Key_Content_Picnum +
                "\nUM_Key_Content_Include_Video=" + UM_Key_Content_Include_Video +
                "\nUM_Key_Video_Type=" + UM_Key_Video_Type +
                "\nUM_Key_Content_Video_length=" + UM_Key_Content_Video_length +
                "\nUM_Key_User_ID=" + UM_Key_User_ID +
                "\nUM_Key_User_Level=" + UM_Key_User_Level +
                "\nUM_Key_Submit_Date=" + UM_Key_Submit_Date +
                "\n}";
    }

}
