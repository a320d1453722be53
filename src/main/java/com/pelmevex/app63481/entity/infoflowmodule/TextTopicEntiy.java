package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of text topic, parsed by fastjson.
 */
public class TextTopicEntiy implements Serializable {
}
