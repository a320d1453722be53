package com.pelmevex.app63481.entity.pai;

import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.qianfanyun.base.apiservice.PaiService;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import upload.BasePublishTask;
import upload.PublishTaskManager;

/**
 * The background publish of a pai (short post); uploadData is the post. While it runs it is in
 * PublishTaskManager; its draft (a Pai_PublishEntity) is deleted once the server has the post and
 * kept, marked failed, otherwise.
 */
public class PaiPublishTask extends BasePublishTask {
    /** Draft state while the post is being sent, and after it failed. */
    public static final int DRAFT_SENDING = 0;
    public static final int DRAFT_FAILED = 1;

    public PaiPublishPageData uploadData;

    public PaiPublishTask(PaiPublishPageData uploadData) {
        this.uploadData = uploadData;
    }

    /** Sends the post with its text and topic (0 = none); the files go by their paths. */
    public void start(String content, int topicId, Pai_PublishEntity draft) {
        setTaskState(STATE_UPLOADING);
        PublishTaskManager.getInstance().tasks.add(this);
        List<String> media = new ArrayList<>();
        for (FileEntity file : uploadData.fileEntityList) {
            media.add(file.getPath());
        }
        ApiClient.getInstance().create(PaiService.class).publish(content, topicId, media)
                .enqueue(new ApiCallback<BaseEntity<SimpleReplyEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<SimpleReplyEntity.DataEntity> response) {
                        for (FileEntity file : uploadData.fileEntityList) {
                            file.setUploadState(2);
                        }
                        setProgress(1, 1);
                        setTaskState(STATE_DONE);
                        draft.delete();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<SimpleReplyEntity.DataEntity> response, int ret) {
                        failed(draft);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<SimpleReplyEntity.DataEntity>> call, Throwable t, int httpCode) {
                        failed(draft);
                    }

                    @Override
                    public void onAfter() {
                        PublishTaskManager.getInstance().tasks.remove(PaiPublishTask.this);
                    }
                });
    }

    private void failed(Pai_PublishEntity draft) {
        setTaskState(STATE_FAILED);
        draft.setState(DRAFT_FAILED);
        draft.save();
    }
}
