package com.pelmevex.app63481.entity.login.v5_0;

import java.io.Serializable;

/**
 * Server data of new user info, parsed by fastjson: the user after a change, in the session's shape.
 */
public class NewUserInfoEntity extends com.wangjing.dbhelper.model.UserDataEntity implements Serializable {
}
