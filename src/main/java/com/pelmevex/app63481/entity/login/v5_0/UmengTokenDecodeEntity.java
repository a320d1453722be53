/*
 * Holds the fields decoded from a login token: a username, a mobile number, a has_account flag and
 * a record id. Each field has a plain getter and setter.
 */
package com.pelmevex.app63481.entity.login.v5_0;

public class UmengTokenDecodeEntity {
    /**
     * username : example_user
     * has_account : 0
     * mobile : 10000000000
     * umeng_record_id : 112
     */

    private String username;
    /**
     * has_account is an int flag and reads 0 when unset, while mobile and the record id are
     * strings.
     */
    private int has_account;
    private String mobile;
    /**
     * The record id is stored as text even though the sample value is numeric. Compare it with
     * equals, not as a number.
     */
    private String umeng_record_id;

    public int getHas_account() {
        return has_account;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUmeng_record_id() {
        return umeng_record_id;
    }

    public String getUsername() {
        return username;
    }

    public void setHas_account(int has_account) {
        this.has_account = has_account;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUmeng_record_id(String umeng_record_id) {
        this.umeng_record_id = umeng_record_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
