package message;

/**
 * A typed text posted on the app bus; type 3 carries the distance to a user.
 */
public class TypeMessageEvent {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
