package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Lets the base modules read the app's emoji rules: the application installs a listener that
 * answers from its own tables; until then the answers are empty.
 */
public class DisplayRulesProxy {

    private static DisplayRulesProxyListener listener;

    /** The app's emoji rules. */
    public interface DisplayRulesProxyListener {
        List<Emojicon> getAllByType(int type);

        Emojicon getEmojiFromName(String name);

        Map<String, Integer> getMapAll();

        String getPicPathFromName(String name);
    }

    public static void setProxyListener(DisplayRulesProxyListener proxyListener) {
        listener = proxyListener;
    }

    public static List<Emojicon> getAllByType(int type) {
        return listener != null ? listener.getAllByType(type) : Collections.emptyList();
    }

    public static Emojicon getEmojiFromName(String name) {
        return listener != null ? listener.getEmojiFromName(name) : null;
    }

    public static Map<String, Integer> getMapAll() {
        return listener != null ? listener.getMapAll() : Collections.emptyMap();
    }

    public static String getPicPathFromName(String name) {
        return listener != null ? listener.getPicPathFromName(name) : "";
    }
}
