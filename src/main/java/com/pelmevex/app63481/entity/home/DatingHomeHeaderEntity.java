/*
 * Holds one user card for the dating home header as fastjson fills it: profile text fields, online
 * and VIP flags, a hot tag and a gender.
 */
package com.pelmevex.app63481.entity.home;

import java.io.Serializable;

/**
 * Server data of dating home header, parsed by fastjson.
 */
public class DatingHomeHeaderEntity implements Serializable {
    /**
     * age, height and user_id are Strings, so they arrive unparsed, while hot_tag, is_online and
     * is_vip are ints that default to 0 when the key is absent.
     */
    private String age;
    private String avatar;
    private String height;
    private int hot_tag;
    private String job;
    private String user_id;
    private String username;
    private int is_online;
    private int is_vip;
    /**
     * A boxed Integer, so a missing gender stays null. Under the getter's rule, 1 is male and null
     * counts as female, so compare with a null-safe check such as
     * Integer.valueOf(1).equals(gender) rather than unboxing.
     */
    private Integer gender;
    private String education;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getHot_tag() {
        return hot_tag;
    }

    public void setHot_tag(int hot_tag) {
        this.hot_tag = hot_tag;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Named after the JSON key instead of getIs_online; writes still go through setIs_online.
     */
    public int is_online() {
        return is_online;
    }

    public void setIs_online(int is_online) {
        this.is_online = is_online;
    }

    public int is_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    /** 1 is male; anything else (or null) is female. */
    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }
}
