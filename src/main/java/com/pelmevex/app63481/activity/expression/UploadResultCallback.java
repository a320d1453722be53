/*
 * Finishes the add flow after the server's create call. Every outcome closes the progress dialog
 * and shows a toast, and only success reloads page 1 so the list is fetched again with the new
 * expression.
 */
package com.pelmevex.app63481.activity.expression;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.expression.entity.EveryBigSmileExpression;

import callback.ApiCallback;

import retrofit2.Call;

public class UploadResultCallback extends ApiCallback<BaseEntity<EveryBigSmileExpression>> {
    public final UploadCallback callback;

    public UploadResultCallback(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuc(BaseEntity<EveryBigSmileExpression> data) {
        callback.imagePickCallback.addListener.adapter.activity.showToast("上传表情成功");
        callback.dialog.cancel();
        // Reloading from page 1 rebuilds the list with a fresh placeholder and resets the pager.
        callback.imagePickCallback.addListener.adapter.activity.loadData(1);
    }

    @Override
    public void onFail(Call<BaseEntity<EveryBigSmileExpression>> call, Throwable t, int type) {
        callback.dialog.cancel();
        callback.imagePickCallback.addListener.adapter.activity.showToast("上传表情失败");
    }

    @Override
    public void onOtherRet(BaseEntity<EveryBigSmileExpression> data, int type) {
        // Non-success responses are handled the same way as network failures.
        callback.dialog.cancel();
        callback.imagePickCallback.addListener.adapter.activity.showToast("上传表情失败");
    }

    @Override
    public void onAfter() {

    }
}
