/*
 * Binds each row of the uploading list: a thumbnail, a video marker, a progress bar, an x/y file
 * count and a cancel control. convert tests the task against three task classes in turn. For each
 * match, it wires the row click to an Open*Listener and the cancel control to a
 * *TaskCancelListener. Those listeners later reach the adapter's context through the static
 * accessors. The count treats files whose upload state is 2 as done.
 */
package com.pelmevex.app63481.activity.My.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.entity.forum.OldPublishForumTask;
import com.pelmevex.app63481.entity.pai.PaiPublishTask;
import com.pelmevex.app63481.newforum.entity.NewAddImgTextEntity;
import com.pelmevex.app63481.newforum.entity.OldPublishForumPageData;
import com.qianfanyun.base.BaseView;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.PaiPublishPageData;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseQuickAdapter;
import com.qianfanyun.qfui.rlayout.RImageView;

import image.ImageLoader;

import java.util.List;

import upload.BasePublishTask;
import upload.ForumPublishTask;

public class UploadingTaskAdapter extends BaseQuickAdapter<BasePublishTask, BaseView> {
    private final PublishUploadingFragment fragment;

    public UploadingTaskAdapter(PublishUploadingFragment fragment, int layoutResId, List<BasePublishTask> uploadTasks) {
        super(layoutResId, uploadTasks);
        this.fragment = fragment;
    }

    // Context accessors for the click listeners of this adapter
    public static Context contextForOpenTask(UploadingTaskAdapter adapter) {
        // Every accessor in this group returns the same mContext; they differ only in name and in
        // which listener calls them.
        return adapter.mContext;
    }

    public static Context contextForTaskCancelDialog(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForPaiContentColor(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForPaiConfirmColor(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForForumContentColor(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForForumConfirmColor(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForFormOpen(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForFormCancelDialog(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForFormContentColor(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForFormConfirmColor(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForOpenPai(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    public static Context contextForOpenPaiCancelDialog(UploadingTaskAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * The view lookups happen before the task type is checked, because every type branch below
     * writes to the same five views.
     */
    @Override
    public void convert(@NonNull BaseView baseViewHolder, BasePublishTask task) {
        TextView tipView;
        TextView cancel;
        ImageView videoIcon;
        ProgressBar progressBar;
        RImageView imageView;

        tipView = baseViewHolder.getView(R.id.tv_progress_tip);
        cancel = baseViewHolder.getView(R.id.cancel);
        videoIcon = baseViewHolder.getView(R.id.iv_video_begin);
        progressBar = baseViewHolder.getView(R.id.progress);
        imageView = baseViewHolder.getView(R.id.iv_pic);

        // Old forum tasks take the thumbnail from the first image of the first mAddList entry, so
        // mAddList must hold at least one entry here.
        if (task instanceof OldPublishForumTask) {
            OldPublishForumTask oldPublishForumTask = (OldPublishForumTask) task;
            // The whole row opens the detail screen for the task object captured at this bind.
            baseViewHolder.itemView.setOnClickListener(new OpenOldTaskListener(this, oldPublishForumTask));
            OldPublishForumPageData forumPageData = oldPublishForumTask.pageData;

            if (forumPageData.mAddList.get(0).getImagePath().size() > 0) {
                if (forumPageData.mAddList.get(0).getImagePath().size() > 0) {
                    ImageLoader.INSTANCE.loadImage(imageView, forumPageData.mAddList.get(0).getImagePath().get(0).getPath());
                    // Type 0 hides the video marker and any other type shows it; the other two
                    // branches use the same rule.
                    if (forumPageData.mAddList.get(0).getImagePath().get(0).getType() == 0) {
                        videoIcon.setVisibility(View.GONE);
                    } else {
                        videoIcon.setVisibility(View.VISIBLE);
                    }
                }
            }

            // total counts image entries across all mAddList items; for example, items with 2 and
            // 3 images give 5.
            int total = 0;
            for (NewAddImgTextEntity addImgTextEntity : forumPageData.mAddList) {
                total += addImgTextEntity.getImagePath().size();
            }

            // success counts entries whose upload state is 2; with 4 of those 5 at state 2, the
            // tip reads 4/5.
            int success = 0;
            for (NewAddImgTextEntity entity : forumPageData.mAddList) {
                List<FileEntity> fileEntities = entity.getImagePath();
                for (FileEntity fileEntity : fileEntities) {
                    if (fileEntity.getUploadState() == 2) {
                        success++;
                    }
                }
            }
            // Both values are scaled by 100 and truncated to int, so fractional progress still
            // shows. For example, a total of 2.5 and a current of 1.25 give max 250 and progress
            // 125, a half-full bar.
            progressBar.setMax((int) (oldPublishForumTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (oldPublishForumTask.getCurrentProgress() * 100.0));
            tipView.setText("正在上传中（" + success + "/" + total + ")");
            // The cancel control is hidden once every file counts as done, which is also the case
            // when total is 0. Otherwise it gets a fresh OldTaskCancelListener for this task on
            // each bind.
            if (success == total) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new OldTaskCancelListener(this, oldPublishForumTask));
            }
        }

        // New forum tasks take the thumbnail from the first entry of uploadFiles; when that list
        // is empty and fujianFiles has entries, a fixed icon is shown instead.
        if (task instanceof ForumPublishTask) {
            ForumPublishTask newForumTask = (ForumPublishTask) task;

            baseViewHolder.itemView.setOnClickListener(new OpenFormTaskListener(this, newForumTask));

            PublishForumPageData pageData = newForumTask.pageData;
            if (pageData.uploadFiles.size() > 0) {

                ImageLoader.INSTANCE.loadImage(imageView, pageData.uploadFiles.get(0).getPath());

                if (pageData.uploadFiles.get(0).getType() == 0) {
                    videoIcon.setVisibility(View.GONE);
                } else {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            } else {
                if (pageData.fujianFiles.size() > 0) {
                    ImageLoader.INSTANCE.loadResource(imageView, R.mipmap.fujian_icon);
                    videoIcon.setVisibility(View.GONE);

                }
            }

            int success = 0;
            // all sums both lists, and success counts state-2 files from both. For example, 3
            // uploadFiles plus 1 fujianFiles entry with 2 done shows 2/4.
            int all = pageData.uploadFiles.size() + pageData.fujianFiles.size();
            for (FileEntity entity : pageData.uploadFiles) {
                if (entity.getUploadState() == 2) {
                    success++;
                }
            }

            for (FileEntity entity : pageData.fujianFiles) {
                if (entity.getUploadState() == 2) {
                    success++;
                }
            }
            // Uses the same ×100 scaling and int truncation as the old forum branch.
            progressBar.setMax((int) (newForumTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) ((newForumTask.getCurrentProgress() * 100.0)));
            tipView.setText("正在上传中（" + success + "/" + all + ")");
            // Equal counts, including 0 of 0, hide the cancel control.
            if (success == all) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new FormTaskCancelListener(this, newForumTask));
            }
        }

        // Pai tasks keep their files in uploadData.fileEntityList, which supplies both the
        // thumbnail and the whole file count.
        if (task instanceof PaiPublishTask) {
            PaiPublishTask paiPublishTask = (PaiPublishTask) task;
            baseViewHolder.itemView.setOnClickListener(new OpenPaiTaskListener(this, paiPublishTask));
            PaiPublishPageData pageData = paiPublishTask.uploadData;
            // An empty list skips the thumbnail and marker updates but still runs the counting
            // below, which gives 0/0 and a hidden cancel control.
            if (pageData.fileEntityList.size() > 0) {

                ImageLoader.INSTANCE.loadImage(imageView, pageData.fileEntityList.get(0).getPath());

                if (pageData.fileEntityList.get(0).getType() == 0) {
                    videoIcon.setVisibility(View.GONE);
                } else {
                    videoIcon.setVisibility(View.VISIBLE);
                }
            }

            int success = 0;
            for (FileEntity entity : pageData.fileEntityList) {
                if (entity.getUploadState() == 2) {
                    success++;
                }
            }

            progressBar.setMax((int) (paiPublishTask.getTotalProgress() * 100.0));
            progressBar.setProgress((int) (paiPublishTask.getCurrentProgress() * 100.0));
            // The denominator is the list size itself; for example, 6 files with all 6 at state 2
            // shows 6/6 and hides cancel.
            tipView.setText("正在上传中（" + success + "/" + pageData.fileEntityList.size() + ")");
            if (success == pageData.fileEntityList.size()) {
                cancel.setVisibility(View.GONE);
            } else {
                cancel.setVisibility(View.VISIBLE);
                cancel.setOnClickListener(new PaiTaskCancelListener(this, paiPublishTask));
            }
        }
    }
}
