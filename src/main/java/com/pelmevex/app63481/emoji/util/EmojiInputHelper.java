package com.pelmevex.app63481.emoji.util;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;

import com.pelmevex.app63481.emoji.entity.EmojiInfo;

/**
 * Types emojis into an edit box: insertEmoji puts the emoji's text at the cursor (replacing a
 * selection), deleteEmoji deletes backwards like the delete key.
 */
public class EmojiInputHelper {

    public static void insertEmoji(EditText editText, EmojiInfo emoji) {
        if (editText == null || emoji == null || emoji.getName() == null) {
            return;
        }
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji.getName());
    }

    public static void deleteEmoji(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.dispatchKeyEvent(new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL));
    }
}
