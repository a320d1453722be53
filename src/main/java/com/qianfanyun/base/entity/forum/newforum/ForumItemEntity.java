package com.qianfanyun.base.entity.forum.newforum;

import com.pelmevex.app63481.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of forum item, parsed by fastjson.
 */
public class ForumItemEntity implements Serializable {
    public String attach_type;
    public List<CommonAttachEntity> attaches;
    public String content;
    public String contentWithOutHtml;
    /** The item's id; "0" for an item added in the editor. */
    public String id;
    /** The id of what the item points at (e.g. a chosen goods item). */
    public String target_id;
    /** The item's kind (7 text, 4 goods...); itemType is the same value under its list name. */
    private int type;

    public int getItemType() {
        return type;
    }

    public void setItemType(int itemType) {
        this.type = itemType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
