package event;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

/**
 * EventBus event: forum selected.
 */
public class ForumSelectedEvent {
    private String fid;
    private String forumName;
    private ThemeTypeEntity themeTypeEntity;

    public String getFid() {
        return fid;
    }

    public String getForumName() {
        return forumName;
    }

    public ThemeTypeEntity getThemeTypeEntity() {
        return themeTypeEntity;
    }
}
