/*
 * Tells subscribers which forum was picked: its fid, its name and the chosen theme type entity.
 * All three are set once through the constructor and read back through getters.
 */
package event;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

/**
 * EventBus event: forum selected.
 */
public class ForumSelectedEvent {
    private String fid;
    private String forumName;
    private ThemeTypeEntity themeTypeEntity;

    public ForumSelectedEvent(String fid, String forumName, ThemeTypeEntity themeTypeEntity) {
        this.fid = fid;
        this.forumName = forumName;
        this.themeTypeEntity = themeTypeEntity;
    }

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
