package com.pelmevex.app63481.entity.login.v5_0;

import java.io.Serializable;

/**
 * Server data of new user info, parsed by fastjson.
 */
public class NewUserInfoEntity implements Serializable {
}
