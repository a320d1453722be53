package com.pelmevex.app63481.event.emoji;

import android.view.View;
import android.widget.AdapterView;
import com.pelmevex.app63481.entity.forum.ForumQiNiuKeyEntity;

import java.util.List;

/**
 * EventBus event from the emoji keyboard and the image uploads of the post editor. type says
 * which: "type_emoji" (a cell of the emoji grid was tapped: the grid, its list and the position),
 * "type_focus" (an input gained or lost focus), "type_hide_emoji", "qiniu_image_key" (an image
 * was uploaded; its key) or "comment_image_fail".
 */
public class EmojiEvent {
    private String type;
    private ForumQiNiuKeyEntity qiNiuKey;
    private int position;
    private List<String> emojiList;
    private AdapterView<?> adapterView;
    private boolean hasFocus;
    private View focusView;

    public EmojiEvent() {
    }

    public EmojiEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ForumQiNiuKeyEntity getQiNiuKey() {
        return qiNiuKey;
    }

    public void setQiNiuKey(ForumQiNiuKeyEntity qiNiuKey) {
        this.qiNiuKey = qiNiuKey;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<String> getEmojiList() {
        return emojiList;
    }

    public void setEmojiList(List<String> emojiList) {
        this.emojiList = emojiList;
    }

    public AdapterView<?> getAdapterView() {
        return adapterView;
    }

    public void setAdapterView(AdapterView<?> adapterView) {
        this.adapterView = adapterView;
    }

    public boolean hasFocus() {
        return hasFocus;
    }

    public void setHasFocus(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public View getFocusView() {
        return focusView;
    }

    public void setFocusView(View focusView) {
        this.focusView = focusView;
    }
}
