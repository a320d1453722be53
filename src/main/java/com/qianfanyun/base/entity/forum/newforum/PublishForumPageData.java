package com.qianfanyun.base.entity.forum.newforum;

import android.text.TextUtils;
import com.qianfanyun.base.entity.forum.ThemeTypeEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A forum post being written in the new editor: target forum and type, title, items, place,
 * music, visibility and files. Kept as a draft and sent when published.
 */
public class PublishForumPageData implements Serializable {
    public String address;
    public String attaches;
    public String forum_name;
    public List<FileEntity> fujianFiles;
    /** Starts empty: a new page adds its first text item to this list and the editor shares it. */
    public List<ForumItemEntity> items_data = new ArrayList<>();
    public String latitude;
    public String longitude;
    /** The background music; a new page has one without a url (no music). */
    public MusicEntity music = new MusicEntity();
    /** Who may see the post; a new page starts at "0", everyone. */
    public String show_range = "0";
    public int show_type;
    public String summary;
    public int target_fid;
    public String target_id;
    public Integer target_sid;
    public int target_type;
    public ThemeTypeEntity themeTypeEntity;
    public String title;
    public List<FileEntity> uploadFiles;
    private String show_range_Name;

    /** The name of the chosen show_range (a name set for a range the app does not know stays). */
    public String getShow_range_Name() {
        String name = rangeName(show_range);
        return name.isEmpty() ? show_range_Name : name;
    }

    /** The name of a visibility range type, "" for an unknown one. */
    public static String rangeName(String type) {
        switch (String.valueOf(type)) {
            case "0":
                return "公开";
            case "1":
                return "仅粉丝可见";
            case "2":
                return "仅自己可见";
            case "3":
                return "付费可见";
            default:
                return "";
        }
    }

    public void setShow_range_Name(String show_range_Name) {
        this.show_range_Name = show_range_Name;
    }

    /**
     * Whether the post has something to publish or preview (mode 2 is preview): a title, or an
     * item with text or attachments.
     */
    public boolean judgeIsPublishEnable(int mode) {
        if (!TextUtils.isEmpty(title)) {
            return true;
        }
        if (items_data != null) {
            for (ForumItemEntity item : items_data) {
                if (!TextUtils.isEmpty(item.content) || !TextUtils.isEmpty(item.contentWithOutHtml)
                || (item.attaches != null && !item.attaches.isEmpty())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The message shown when {@link #judgeIsPublishEnable(int)} is false. */
    public String unablePublishTip(int mode) {
        return mode == 2 ? "请先输入标题或内容再预览" : "请先输入标题或内容再发布";
    }

    /**
     * The background music of the post.
     */
    public static class MusicEntity implements Serializable {
        public String url;
    }
}
