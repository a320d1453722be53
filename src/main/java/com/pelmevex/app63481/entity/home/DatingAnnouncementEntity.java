package com.pelmevex.app63481.entity.home;

import java.io.Serializable;

/**
 * Server data of dating announcement, parsed by fastjson.
 */
public class DatingAnnouncementEntity implements Serializable {
}
