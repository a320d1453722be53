package com.pelmevex.app63481.entity.my;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a String that names a third-party login platform (e.g. "wechat", "qq", "weibo").
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ThirdLoginType {
}
