package event;

/**
 * EventBus event: forum follow.
 */
public class ForumFollowEvent {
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
