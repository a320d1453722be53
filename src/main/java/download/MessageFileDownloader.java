package download;

/**
 * Downloads the file of a chat message (its content's "url") into the app's "im_file" folder and
 * reports on the main thread.
 */
public class MessageFileDownloader extends MessageUrlDownloader {

    public static final MessageFileDownloader INSTANCE = new MessageFileDownloader();

    private MessageFileDownloader() {
        super("im_file/", "file", "没有文件地址");
    }
}
