package com.pelmevex.app63481.event;

/**
 * What the EventBus events of following (favouring) a forum carry: the forum, its name and logo,
 * the follow type and the child platform it was chosen in. Each event is its own subclass, so that
 * subscribers of one do not get the other.
 */
public abstract class BaseForumFollowEvent {
    private int childPlatIndex;
    private int fid;
    private boolean fromAllPlat;
    private String logo;
    private String name;
    private int type;

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setFromAllPlat(boolean fromAllPlat) {
        this.fromAllPlat = fromAllPlat;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
