package com.pelmevex.app63481.ui.emoji;

/**
 * An emoji of the display rules: its name (as written in text, e.g. [smile]) and its drawable.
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
