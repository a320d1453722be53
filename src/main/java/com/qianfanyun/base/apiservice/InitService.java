package com.qianfanyun.base.apiservice;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;

import retrofit2.Call;
import retrofit2.http.GET;

/** Init endpoints of the login screens. */
public interface InitService {

    /** 登录/找回密码页的配置与提示 */
    @GET("init/login")
    Call<BaseEntity<FindPwdEntity>> findPwd();
}
