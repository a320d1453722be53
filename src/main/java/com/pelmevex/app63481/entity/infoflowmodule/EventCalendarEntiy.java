package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of event calendar, parsed by fastjson.
 */
public class EventCalendarEntiy implements Serializable {
}
