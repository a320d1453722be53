package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of one page of module items, parsed by fastjson: the items of its head, top and
 * feed parts and the page extras of type E.
 */
public class ModulePageData<E> implements Serializable {
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> feed;
    private E ext;

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public E getExt() {
        return ext;
    }

    public void setExt(E ext) {
        this.ext = ext;
    }
}
