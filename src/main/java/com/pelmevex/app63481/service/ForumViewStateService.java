package com.pelmevex.app63481.service;

import com.activeandroid.query.Select;
import com.pelmevex.app63481.entity.forum.ForumViewStateEntity;
import com.pelmevex.app63481.entity.pai.TempVideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored page state: the scroll position of each post page (ForumViewStateEntity rows, by tid) and
 * the list of temporary (not yet published) videos.
 */
public class ForumViewStateService {

    private static final List<TempVideoEntity> TEMP_VIDEOS = new ArrayList<>();
    private static final List<TempVideoEntity> SAVED_TEMP_VIDEOS = new ArrayList<>();

    private ForumViewStateService() {
    }

    /** The stored state of the post, or null. */
    public static ForumViewStateEntity getViewState(int tid) {
        List<ForumViewStateEntity> rows = new Select().from(ForumViewStateEntity.class).where("tid = ?", tid).execute();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Stores the scroll offset and page kind of the post, replacing its earlier state. */
    public static void saveViewState(int tid, int scrollY, int type) {
        ForumViewStateEntity entity = getViewState(tid);
        if (entity == null) {
            entity = new ForumViewStateEntity();
            entity.setTid(tid);
        }
        entity.setScrollY(scrollY);
        entity.setType(type);
        entity.save();
    }

    /** Keeps a temporary video. */
    public static void saveTempVideo(TempVideoEntity entity) {
        synchronized (SAVED_TEMP_VIDEOS) {
            SAVED_TEMP_VIDEOS.add(entity);
        }
    }

    /** Reloads the list of temporary videos from the kept ones; the list object stays the same. */
    public static void loadTempVideos() {
        synchronized (SAVED_TEMP_VIDEOS) {
            TEMP_VIDEOS.clear();
            TEMP_VIDEOS.addAll(SAVED_TEMP_VIDEOS);
        }
    }

    /** The temporary videos as last loaded. */
    public static List<TempVideoEntity> getTempVideos() {
        return TEMP_VIDEOS;
    }
}
