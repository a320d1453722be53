package com.pelmevex.app63481.emoji.entity;

/**
 * An emoji of the reply editor's emoji panel: the text that stands for it (e.g. [smile]) and its
 * drawable.
 */
public class EmojiInfo {
    private final String name;
    private final int resId;

    public EmojiInfo(String name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
