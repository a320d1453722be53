/*
 * Lists the device's music files so one can be picked for a post. updateLocalSongs must be called
 * to fill the list, because the constructor loads nothing and the count stays 0 until then. Each
 * song is held as a JSONObject. The row views are built in code: a vertical layout with a title
 * TextView and an artist TextView. A tap converts the bound JSONObject to a SongEntity and passes
 * it to the listener.
 */
package com.pelmevex.app63481.newforum.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.wangjing.dbhelper.model.SongEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The songs on the device (from the media store) to choose a post's music from: each row shows
 * the title and artist; a tap hands the song to the listener.
 */
public class ChooseMusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told which song was chosen. */
    public interface MusicChoosedListener {
        void musicChoose(SongEntity song);
    }

    private final Context context;
    /**
     * Each entry has the keys name, singer, path and duration. toJavaObject matches these keys to
     * SongEntity properties by name, so renaming a key changes what the listener receives.
     */
    private final List<JSONObject> songs = new ArrayList<>();
    private MusicChoosedListener listener;

    public ChooseMusicAdapter(Context context) {
        this.context = context;
    }

    public void setMusicLisener(MusicChoosedListener listener) {
        this.listener = listener;
    }

    /** Reads the music files of the device again. */
    public void updateLocalSongs() {
        // The list is cleared first, so a failed query leaves it empty rather than showing stale
        // songs.
        songs.clear();
        String[] columns = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION};
        // The selection keeps rows whose IS_MUSIC column is not "0", sorted by title.
        // try-with-resources closes the cursor, and a null cursor is allowed because Java skips
        // closing a null resource.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns,
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"}, MediaStore.Audio.Media.TITLE)) {
            // A null cursor makes the loop end at once.
            while (cursor != null && cursor.moveToNext()) {
                JSONObject song = new JSONObject();
                // The column indexes 0 to 3 follow the order of the columns array, so the two must
                // be changed together.
                song.put("name", cursor.getString(0));
                song.put("singer", cursor.getString(1));
                song.put("path", cursor.getString(2));
                song.put("duration", cursor.getLong(3));
                songs.add(song);
            }
        } catch (SecurityException e) {
            // Without the storage permission there are no local songs to show.
        }
        // Runs even after a SecurityException, so the list is redrawn as empty.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Child 0 shows the title and child 1 shows the artist. onBindViewHolder reads the
        // children by these indexes.
        row.addView(new TextView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final JSONObject song = songs.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(song.getString("name"));
        ((TextView) row.getChildAt(1)).setText(song.getString("singer"));
        row.setOnClickListener(v -> {
            if (listener != null) {
                // The same JSONObject is converted again on each tap, so every tap hands over a
                // new SongEntity.
                listener.musicChoose(song.toJavaObject(SongEntity.class));
            }
        });
    }
}
