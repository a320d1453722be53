package com.qianfanyun.base.business.photo;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * Receives the files chosen in the picture picker.
 */
public interface OnResultCallbackListener {

    void onResult(List<FileEntity> list);
}
