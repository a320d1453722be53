/*
 * Holds one tab: an int tabid and a tab_info string that getTab_info never returns as null.
 */
package com.pelmevex.app63481.entity.forum;

public class ForumTabEntity {

    public int tabid;
    public String tab_info;

    public int getTabid() {
        return tabid;
    }

    public String getTab_info() {
        // Turns null into "", so callers always get a usable string; the field itself may still
        // hold null.
        if (tab_info != null) {
            return tab_info;
        } else {
            return "";
        }
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }

    public void setTab_info(String tab_info) {
        this.tab_info = tab_info;
    }
}
