package com.pelmevex.app63481.entity.home;

import java.io.Serializable;

/**
 * Server data of home activitys, parsed by fastjson.
 */
public class HomeActivitysEntity implements Serializable {
}
