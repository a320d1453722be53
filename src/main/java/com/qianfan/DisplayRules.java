package com.qianfan;

import com.pelmevex.app63481.ui.emoji.EmojiInfo;
import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The emoji display rules: each emoji's text (e.g. "[smile]"), its drawable and its type (panel
 * page). The table is filled with {@link #put(int, String, int)}; this app ships no emoji
 * drawables, so it starts empty.
 */
public class DisplayRules {

    private static final Map<String, Integer> DRAWABLES = new LinkedHashMap<>();
    private static final Map<String, Integer> TYPES = new LinkedHashMap<>();

    public static synchronized void put(int type, String name, int resId) {
        DRAWABLES.put(name, resId);
        TYPES.put(name, type);
    }

    /** The emoji of the given type, in the order they were added. */
    public static synchronized List<Emojicon> getAllByType(int type) {
        List<Emojicon> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : TYPES.entrySet()) {
            if (e.getValue() == type) {
                list.add(emojicon(e.getKey()));
            }
        }
        return list;
    }

    /** The emoji written as name, or null when there is none. */
    public static synchronized EmojiInfo getEmojiFromName(String name) {
        return DRAWABLES.containsKey(name) ? emojicon(name) : null;
    }

    /** Every emoji text with its drawable. */
    public static synchronized Map<String, Integer> getMapAll() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(DRAWABLES));
    }

    private static EmojiInfo emojicon(String name) {
        return new EmojiInfo(name, DRAWABLES.get(name));
    }
}
