package com.pelmevex.app63481.ui.emoji;

import com.qianfanyun.base.entity.emoji.Emojicon;

/**
 * An emoji of the display rules: its name (as written in text, e.g. [smile]) and its drawable.
 * It is an {@link Emojicon} whose text is the name.
 */
public class EmojiInfo extends Emojicon {

    private final String name;
    private final int resId;

    public EmojiInfo(String name, int resId) {
        this.name = name;
        this.resId = resId;
        setEmojiStr(name);
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
