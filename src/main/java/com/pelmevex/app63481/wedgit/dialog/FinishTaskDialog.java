package com.pelmevex.app63481.wedgit.dialog;

import android.content.Context;

import com.pelmevex.app63481.util.ActivityLauncher;

import dialog.BaseConfirmDialog;

/**
 * "Task finished" notice: title, description and tag; with a link, its button opens the link,
 * otherwise it only closes the dialog.
 */
public class FinishTaskDialog extends BaseConfirmDialog {

    /** Creates the dialog for a context. */
    public static class Factory {
        public static FinishTaskDialog create(Context context) {
            return new FinishTaskDialog(context);
        }
    }

    private String title;
    private String content;
    private String tag;
    private String link;

    public FinishTaskDialog(Context context) {
        super(context);
        setAutoDismiss(true);
    }

    public FinishTaskDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public FinishTaskDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /** A short label shown after the description (e.g. the reward). */
    public FinishTaskDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public FinishTaskDialog setLink(String link) {
        this.link = link;
        return this;
    }

    @Override
    public void show() {
        String text = content == null ? "" : content;
        if (tag != null && !tag.isEmpty()) {
            text = text + "\n" + tag;
        }
        boolean hasLink = link != null && !link.isEmpty();
        getConfirmButton().setOnClickListener(v -> {
            dismiss();
            if (hasLink) {
                ActivityLauncher.openUrl(getContext(), link, false);
            }
        });
        setContent(text, hasLink ? "去看看" : "知道了", hasLink ? "知道了" : null);
        getTitleView().setText(title);
        getTitleView().setVisibility(title == null || title.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        super.show();
    }
}
