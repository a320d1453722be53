/*
 * Holds one node of a menu that nests itself through child, so a menu forms a tree of any depth.
 * Each node carries only a name and a direct string.
 */
package com.pelmevex.app63481.entity.chat.service;

import java.util.List;

public class ServiceMenuEntity {

    public String name;
    public String direct;
    /**
     * For a leaf this is null if never set, or may be an empty list; a tree walk must stop on both
     * cases.
     */
    public List<ServiceMenuEntity> child;

    public String getName() {
        return name;
    }

    public String getDirect() {
        return direct;
    }

    public List<ServiceMenuEntity> getChild() {
        return child;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setChild(List<ServiceMenuEntity> child) {
        this.child = child;
    }
}
