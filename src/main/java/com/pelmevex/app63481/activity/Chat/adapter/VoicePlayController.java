package com.pelmevex.app63481.activity.Chat.adapter;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

/**
 * Plays the voice of one chat row when the row is tapped; a second tap on the row that is playing
 * stops it. One voice plays at a time: playingId is the id of the message playing, null when none.
 * Playing an unlistened voice marks it listened and hides its unread dot. The adapter is refreshed
 * when playing starts and ends, so the rows redraw their icons.
 */
public class VoicePlayController implements View.OnClickListener {

    private static MediaPlayer player;
    private static String playingId;

    private final QfMessage message;
    private final ImageView voiceIcon;
    private final ImageView unreadDot;
    private final ChatActivityAdapter adapter;
    private boolean unlistened;
    private boolean playing;

    public VoicePlayController(QfMessage message, ImageView voiceIcon, ImageView unreadDot,
                               ChatActivityAdapter adapter, boolean unlistened) {
        this.message = message;
        this.voiceIcon = voiceIcon;
        this.unreadDot = unreadDot;
        this.adapter = adapter;
        this.unlistened = unlistened;
    }

    /** Id of the message whose voice is playing, or null. */
    public static String getPlayingId() {
        return playingId;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    @Override
    public void onClick(View v) {
        if (message.getId().equals(playingId)) {
            stop();
            adapter.notifyDataSetChanged();
            return;
        }
        playing = true;
        play();
    }

    /** Starts the voice from its local file, or its url when it has none. */
    public void play() {
        stop();
        if (!playing) {
            return;
        }
        QfVoiceMessageContent content = (QfVoiceMessageContent) message.getContentObject();
        if (content == null) {
            return;
        }
        String source = TextUtils.isEmpty(content.getLocal_path()) ? content.getUrl() : content.getLocal_path();
        if (unlistened) {
            unlistened = false;
            content.setListened(true);
            message.setContent(JSON.toJSONString(content));
            unreadDot.setVisibility(View.INVISIBLE);
        }
        try {
            player = new MediaPlayer();
            player.setDataSource(source);
            player.setOnCompletionListener(mp -> {
                stop();
                adapter.notifyDataSetChanged();
            });
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
            playingId = message.getId();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
        }
        adapter.notifyDataSetChanged();
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        playingId = null;
    }
}
