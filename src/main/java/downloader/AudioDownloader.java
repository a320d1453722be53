package downloader;

import download.MessageUrlDownloader;

/**
 * Downloads the voice of a (quoted) chat message (its content's "url") into the app's "im_voice"
 * folder and reports on the main thread.
 */
public class AudioDownloader extends MessageUrlDownloader {

    public static final AudioDownloader INSTANCE = new AudioDownloader();

    private AudioDownloader() {
        super("im_voice/", "voice", "没有语音地址");
    }
}
