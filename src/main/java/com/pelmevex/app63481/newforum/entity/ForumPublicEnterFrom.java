/*
 * Source-only IntDef for the seven pages the post publisher can be entered from, numbered 1 to 7.
 * Annotating an int with it lets lint flag other values. With SOURCE retention, nothing checks the
 * value at runtime.
 */
package com.pelmevex.app63481.newforum.entity;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//帖子发布的触发页面
@Retention(RetentionPolicy.SOURCE)
@IntDef({ForumPublicEnterFrom.FROMJS, ForumPublicEnterFrom.FROMDRAFT, ForumPublicEnterFrom.FROMEDIT, ForumPublicEnterFrom.FROMDEFAULT, ForumPublicEnterFrom.FROMFORUM, ForumPublicEnterFrom.ACTIVITY, ForumPublicEnterFrom.DRAFTNETERROR
})
public @interface ForumPublicEnterFrom {
    int FROMJS = 1;          //js进入
    int FROMDRAFT = 2;       //草稿箱进入
    int FROMEDIT = 3;        //帖子编辑进入
    int FROMDEFAULT = 4;     //默认功能
    int FROMFORUM = 5;       //本帖子板块进入
    int ACTIVITY = 6;        //活动专区进入
    int DRAFTNETERROR = 7;   //草稿箱失败处理
}
