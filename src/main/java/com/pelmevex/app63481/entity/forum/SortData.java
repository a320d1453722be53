package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;

/**
 * Server data of sort, parsed by fastjson.
 */
public class SortData implements Serializable {
}
