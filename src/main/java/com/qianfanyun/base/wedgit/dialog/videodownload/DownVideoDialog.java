/*
 * Wraps a horizontal progress bar (0 to 100) in an alert dialog and, in onStart, starts a download
 * through VideoDownloader, keeping the returned call so it can be cancelled. Listener callbacks
 * arrive on the main thread: progress moves the bar, while success, failure and cancel all go
 * through finish, which toasts, clears the call and dismisses. Both the 取消 button and cancelling
 * the dialog cancel the call.
 */
package com.qianfanyun.base.wedgit.dialog.videodownload;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import android.app.AlertDialog;

import okhttp3.Call;

/**
 * Downloads a video to the phone while showing its progress; cancelling the dialog cancels the
 * download. One instance may be shown again for another url.
 */
public class DownVideoDialog extends DialogFragment {

    private ProgressBar progressBar;
    /**
     * Non-null while a download is running.
     */
    private Call call;
    private String url;

    /** Shows the dialog and starts downloading url. */
    public void show(FragmentManager manager, String url) {
        this.url = url;
        if (!isAdded()) {
            show(manager, "DownVideoDialog");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        progressBar = new ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        return new AlertDialog.Builder(requireContext())
                .setTitle("正在下载视频")
                .setView(progressBar)
                .setNegativeButton("取消", (d, w) -> cancelDownload())
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every start, such as a return from the background, so the call check
        // keeps a running download from being started again.
        if (call == null && url != null) {
            VideoDownloader.getInstance().download(url, new VideoDownloadListener() {
                @Override
                public void onStartDownload(Call c) {
                    call = c;
                }

                @Override
                public void onDownloadProgress(long currentLength, long totalLength, boolean done) {
                    if (progressBar != null && totalLength > 0) {
                        // Progress is a percentage, e.g. 3,000,000 of 12,000,000 bytes gives 25;
                        // an unknown total (not above 0) leaves the bar unchanged.
                        progressBar.setProgress((int) (currentLength * 100 / totalLength));
                    }
                }

                @Override
                public void onDownloadSuccess(String path) {
                    finish("视频已保存到 " + path);
                }

                @Override
                public void onDownloadFailure(String error) {
                    finish("视频下载失败");
                }

                @Override
                public void onCancel() {
                    finish(null);
                }
            });
        }
    }

    private void finish(String message) {
        if (message != null && getContext() != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
        // Clearing the call lets a later show for another url start a new download.
        call = null;
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Covers a back press or an outside tap, which never reach the negative button.
        cancelDownload();
    }

    private void cancelDownload() {
        if (call != null) {
            call.cancel();
        }
        call = null;
    }
}
