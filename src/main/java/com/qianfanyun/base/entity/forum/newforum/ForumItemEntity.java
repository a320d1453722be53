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
    private int itemType;
    private int type;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
