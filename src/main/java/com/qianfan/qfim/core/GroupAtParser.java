package com.qianfan.qfim.core;

import com.alibaba.fastjson.JSONArray;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds the "@name" mentions of a group message text. */
public final class GroupAtParser {

    private static final Pattern AT = Pattern.compile("@([^\\s@]+)");

    private GroupAtParser() {
    }

    /** The mentioned names in order, without the "@" (empty for null text). */
    public static JSONArray parse(String text) {
        JSONArray names = new JSONArray();
        if (text == null) {
            return names;
        }
        Matcher m = AT.matcher(text);
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }
}
