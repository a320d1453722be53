package com.qianfanyun.base.business.photo;

import android.app.Activity;
import android.content.Intent;

import com.pelmevex.app63481.activity.photo.NewCropImageActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewEditPicListActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewEditVideoActivity;
import com.pelmevex.app63481.activity.photo.refactor.NewPhotoActivity;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture picker request: a builder for the picker settings; {@link #forResult} opens the
 * picker screen, which fills {@link #selectedFileList} and calls {@link #completeSelection()} to
 * hand the files to the listener. There is one request at a time, {@link #getInstance()}.
 */
public class PictureSelector {

    private static PictureSelector instance = new PictureSelector();

    /** The files chosen so far in the picker. */
    public List<FileEntity> selectedFileList = new ArrayList<>();
    /** Whether a single chosen image goes to the crop screen before it is returned. */
    public boolean needCrop = false;

    private int cameraType = 0;
    private int maxCount = 9;
    private boolean singleChoice = false;
    private int source;
    private int videoConfig;
    private int imageConfig;
    private boolean showTakePhoto = true;
    private boolean allowCamera = true;
    private boolean photoFirst = false;
    private int selectType = -1;
    private Position position;
    private OnResultCallbackListener listener;

    /** Starts a new request with the default settings. */
    public static PictureSelector create() {
        instance = new PictureSelector();
        return instance;
    }

    /** The current request. */
    public static PictureSelector getInstance() {
        return instance;
    }

    /** -1 for the full camera, 0 for the system camera. */
    public PictureSelector setCameraType(int cameraType) {
        this.cameraType = cameraType;
        return this;
    }

    public PictureSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Same as {@link #setMaxCount(int)}. */
    public PictureSelector maxSelectNum(int maxCount) {
        return setMaxCount(maxCount);
    }

    public PictureSelector setSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
        return this;
    }

    /** A QfConstant.Picture.Source value. */
    public PictureSelector setSource(int source) {
        this.source = source;
        return this;
    }

    /** A QfConstant.Picture.Video value. */
    public PictureSelector setVideoConfig(int videoConfig) {
        this.videoConfig = videoConfig;
        return this;
    }

    /** A QfConstant.Picture.Image value. */
    public PictureSelector setImageConfig(int imageConfig) {
        this.imageConfig = imageConfig;
        return this;
    }

    public PictureSelector setShowTakePhoto(boolean showTakePhoto) {
        this.showTakePhoto = showTakePhoto;
        return this;
    }

    public PictureSelector setAllowCamera(boolean allowCamera) {
        this.allowCamera = allowCamera;
        return this;
    }

    /** Same as {@link #setAllowCamera(boolean)}. */
    public PictureSelector camera(boolean allowCamera) {
        return setAllowCamera(allowCamera);
    }

    /** Whether photos are listed before videos. */
    public PictureSelector setPhotoFirst(boolean photoFirst) {
        this.photoFirst = photoFirst;
        return this;
    }

    /** 0 images only, 1 videos only; by default both. */
    public PictureSelector selectType(int selectType) {
        this.selectType = selectType;
        return this;
    }

    /** The upload position the chosen files are for. */
    public PictureSelector position(Position position) {
        this.position = position;
        return this;
    }

    /** Opens the picker; the chosen files go to the listener. */
    public void forResult(OnResultCallbackListener listener) {
        this.listener = listener;
        selectedFileList = new ArrayList<>();
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, NewPhotoActivity.class);
        intent.putExtra("max_count", maxCount);
        intent.putExtra("single_choice", singleChoice);
        intent.putExtra("camera_type", cameraType);
        intent.putExtra("show_take_photo", showTakePhoto);
        intent.putExtra("allow_camera", allowCamera);
        intent.putExtra("photo_first", photoFirst);
        intent.putExtra("select_type", selectType);
        intent.putExtra("source", source);
        intent.putExtra("video_config", videoConfig);
        intent.putExtra("image_config", imageConfig);
        if (position != null) {
            intent.putExtra("position", position.name());
        }
        activity.startActivity(intent);
    }

    /**
     * Hands the chosen files to the listener and closes the picker screens; the request is then
     * done. For an upload position each file gets the key it is to be stored under, its name.
     */
    public void completeSelection() {
        OnResultCallbackListener l = listener;
        listener = null;
        for (FileEntity file : selectedFileList) {
            if (position != null && file.getUrlKey() == null) {
                file.setUrlKey(new File(file.getPath()).getName());
            }
        }
        ActivityUtils.finishActivity(NewPhotoActivity.class);
        ActivityUtils.finishActivity(NewEditPicListActivity.class);
        ActivityUtils.finishActivity(NewCropImageActivity.class);
        ActivityUtils.finishActivity(NewEditVideoActivity.class);
        if (l != null) {
            l.onResult(new ArrayList<>(selectedFileList));
        }
    }
}
