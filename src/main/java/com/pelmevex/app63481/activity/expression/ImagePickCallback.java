/*
 * Receives the picker's result and does nothing if it is empty. Otherwise it shows a progress
 * dialog that the user cannot cancel and starts uploading the first file. The dialog is passed to
 * UploadCallback, which closes it on upload failure; after the follow-up server request,
 * UploadResultCallback closes it.
 */
package com.pelmevex.app63481.activity.expression;

import android.app.ProgressDialog;

import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.qianfanyun.base.business.photo.OnResultCallbackListener;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

public class ImagePickCallback implements OnResultCallbackListener {
    public final AddClickListener addListener;

    public ImagePickCallback(AddClickListener addListener) {
        this.addListener = addListener;
    }

    @Override
    public void onResult(List<FileEntity> mediaList) {
        if (mediaList.size() > 0) {
            final ProgressDialog progressDialog = new ProgressDialog(addListener.adapter.getAdapterContext());
            progressDialog.setMessage("正在添加中...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            QiNiuUploader.INSTANCE.upload(Position.BIGFACE, 0, 0, mediaList.get(0).getPath(), 1080, new UploadCallback(this, progressDialog));
        }
    }
}
