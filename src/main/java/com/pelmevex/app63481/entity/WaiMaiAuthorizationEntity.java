/*
 * bind is an Integer rather than an int, so it is null when never set.
 */
package com.pelmevex.app63481.entity;

public class WaiMaiAuthorizationEntity {
    public AuthUrlBean auth_url;
    public String elm_url;
    public Integer bind;

    public static class AuthUrlBean {
        public String mobile_url;
        public String url;
    }
}
