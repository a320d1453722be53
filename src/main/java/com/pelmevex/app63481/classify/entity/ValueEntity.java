package com.pelmevex.app63481.classify.entity;

import java.io.Serializable;

/**
 * Server data of value, parsed by fastjson.
 */
public class ValueEntity implements Serializable {
}
