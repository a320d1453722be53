/*
 * Composes a level-up message from values set through chained setters and shows it in the base
 * confirm dialog, where the confirm button closes the dialog and, when a link was set, also opens
 * it.
 */
package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;

import com.pelmevex.app63481.util.ActivityLauncher;

import dialog.BaseConfirmDialog;

/** "Level up" notice: the new level and its name, the user's rank, and a button that opens the link. */
public class LevelUpDialog extends BaseConfirmDialog {

    /** Creates the dialog for a context. */
    public static class Factory {
        public static LevelUpDialog create(Context context) {
            return new LevelUpDialog(context);
        }
    }

    private int level;
    private String levelName;
    private int rank;
    private String rightUrl;

    public LevelUpDialog(Context context) {
        super(context);
    }

    public LevelUpDialog setLevel(int level, String levelName) {
        this.level = level;
        this.levelName = levelName;
        return this;
    }

    public LevelUpDialog setRank(int rank) {
        this.rank = rank;
        return this;
    }

    public LevelUpDialog setRightUrl(String url) {
        this.rightUrl = url;
        return this;
    }

    @Override
    public void show() {
        // For level 3, name "新手" and rank 5 this gives "恭喜升级到 Lv.3 新手" plus a second line
        // "当前排名第5名"; a null or empty name, or a rank of 0 or below, drops that part.
        String text = "恭喜升级到 Lv." + level + (levelName == null || levelName.isEmpty() ? "" : " " + levelName)
                + (rank > 0 ? "\n当前排名第" + rank + "名" : "");
        // Decided once per show, and both the button labels and the click action follow it.
        boolean hasLink = rightUrl != null && !rightUrl.isEmpty();
        getConfirmButton().setOnClickListener(v -> {
            dismiss();
            if (hasLink) {
                ActivityLauncher.openUrl(getContext(), rightUrl, false);
            }
        });
        showInfo("升级啦", text, hasLink ? "查看" : "好的", hasLink ? "关闭" : null);
    }
}
