/*
 * Handles the result of uploading a picked image. On failure it closes the progress dialog and
 * shows the uploader's message as a toast. On success it asks the server to create an expression
 * in the activity's category from the uploaded key, width and height, and leaves the dialog open
 * for UploadResultCallback to close.
 */
package com.pelmevex.app63481.activity.expression;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.qianfan.qfim.entity.QiNiuMediaInfoEntity;
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuUploader;
import com.qianfanyun.base.wedgit.expression.service.SmileDataApi;

import network.ApiClient;

public class UploadCallback implements QiNiuUploader.GetUrlListener {
    public final ImagePickCallback imagePickCallback;
    public final ProgressDialog dialog;

    public UploadCallback(ImagePickCallback imagePickCallback, ProgressDialog progressDialog) {
        this.imagePickCallback = imagePickCallback;
        this.dialog = progressDialog;
    }

    @Override
    public void onProgress(int progress) {

    }

    @Override
    public void onFailure(@NonNull String message) {
        dialog.dismiss();
        Toast.makeText(dialog.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(@NonNull QiNiuMediaInfoEntity qiNiuMediaInfoEntity) {
        // Width and height are sent as strings. The chain of fields through the pick callback and
        // the adapter leads back to the activity for categoryId.
        ApiClient.getInstance().create(SmileDataApi.class).create(imagePickCallback.addListener.adapter.activity.categoryId, qiNiuMediaInfoEntity.getKey(), qiNiuMediaInfoEntity.getWidth() + "", qiNiuMediaInfoEntity.getHeight() + "").enqueue(new UploadResultCallback(this));
    }
}
