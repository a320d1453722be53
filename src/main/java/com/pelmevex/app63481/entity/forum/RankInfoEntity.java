package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;

/**
 * Server data of rank info, parsed by fastjson.
 */
public class RankInfoEntity implements Serializable {
}
