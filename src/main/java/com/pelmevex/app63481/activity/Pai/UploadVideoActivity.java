/*
 * Shows the current user's pending video publishes and keeps each row's compress and upload
 * progress up to date while UpLoadService does the work. On create it builds the adapter, reads
 * matching Pai_PublishEntity rows from the local database into VideoUploadStateEntity items, and
 * binds to the service. Once connected, it registers itself as the UploadListener. Each callback
 * carries a publish id, and the adapter finds its row by that id. Every callback posts its adapter
 * change to the main thread. When the last row finishes uploading, the screen closes itself, and
 * the service is unbound in onDestroy.
 */
package com.pelmevex.app63481.activity.Pai;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Pai.adapter.UploadVideoAdapter;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.entity.pai.Pai_PublishEntity;
import com.pelmevex.app63481.entity.video.VideoUploadStateEntity;
import com.pelmevex.app63481.service.UpLoadService;
import com.pelmevex.app63481.util.CacheFileUtils;
import com.pelmevex.app63481.util.FileUtils;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.util.TimeUtils;
import com.pelmevex.app63481.util.VideoUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadVideoActivity extends BaseActivity implements View.OnClickListener, UpLoadService.UploadListener {

    @BindView(R.id.btn_finish)
    RelativeLayout btnFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays null until onServiceConnected runs, because binding is asynchronous. It is used only
     * to register this activity as the listener.
     */
    private UpLoadService.UploadBinder uploadBinder;
    /**
     * Created lazily and then handed to the adapter in loadUploadList, so the adapter's rows start
     * from this list.
     */
    private List<VideoUploadStateEntity> uploadList;
    private UploadVideoAdapter uploadAdapter;

    @Override
    protected void initBeforeCreate() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_video);
        ButterKnife.bind(this);
        setSlidrCanBack();
        // Must run before loadUploadList, which calls uploadAdapter.setData and would otherwise
        // hit a null adapter.
        clearCurrentActivity();
        loadUploadList();
        // Binding comes after the list is loaded, so progress callbacks always find rows already
        // in the adapter.
        bindUploadService();
    }

    private void clearCurrentActivity() {
        uploadAdapter =new UploadVideoAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(uploadAdapter);
        btnFinish.setOnClickListener(this);
    }

    /**
     * Queries this uid's publish rows newest first ("id desc"). It keeps only those that can still
     * be uploaded and converts each into a row starting at zero progress. For example, rows in
     * states 1, 2 and 3 whose files all exist give two list items, and the state-3 row is skipped.
     */
    private void loadUploadList() {
        List<Pai_PublishEntity> pai_publishList = new Select()
                .from(Pai_PublishEntity.class)
                .where(" uid = ? ", MyApplication.getInstance().getUid())
                .orderBy(" id desc")
                .execute();
        LogUtil.log("pai_publishList size====>" +pai_publishList.size());

        if (uploadList == null) {
            uploadList = new ArrayList<>();
        }

        for (Pai_PublishEntity entity : pai_publishList) {
            // only entries in state 1 or 2 that still have their video file
            if (entity.getVideo() != null &&
                    (entity.getState() == 1
                            || entity.getState() == 2)
                    && CacheFileUtils.isFileExists(entity.getVideo().getUrl())) {

                int duration = VideoUtils.getVideoDuration(entity.getVideo().getUrl());

                VideoUploadStateEntity uploadStateEntity = new VideoUploadStateEntity();
                // The database id becomes the row id, and every listener callback uses this id to
                // find the row to update or remove.
                uploadStateEntity.setId(entity.getId());
                uploadStateEntity.setPath(entity.getVideo().getUrl());
                uploadStateEntity.setCompressProgress(0);
                uploadStateEntity.setUploadProgress(0);
                uploadStateEntity.setState(entity.getState());
                uploadStateEntity.setDuration(TimeUtils.formatDuration(duration));
                uploadStateEntity.setFileSize(FileUtils.getFileSize(entity.getVideo().getUrl(), 2));
                uploadList.add(uploadStateEntity);
            }
        }

        uploadAdapter.setData(uploadList);
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not already running. The binder only arrives
     * later, in onServiceConnected.
     */
    private void bindUploadService() {
        Intent intent = new Intent(this, UpLoadService.class);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    private ServiceConnection serviceConnection =new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the service hands back its own UploadBinder, which holds only when
            // the service runs in the same process.
            uploadBinder= (UpLoadService.UploadBinder) service;
            uploadBinder.setUploadListener(UploadVideoActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };



    /**
     * Service callbacks may arrive off the main thread, so each one wraps its adapter change in
     * runOnUiThread.
     */
    @Override
    public void onCompressStart(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("id===>" + id + "  onCompressStart");
                uploadAdapter.startCompress(id);
            }
        });
    }

    @Override
    public void onCompressProgress(final long id, final double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("id===>" + id + "compress progress====>" + progress);
                uploadAdapter.updateCompressProgress(id, progress);
            }
        });
    }

    /**
     * Only logs. The row changes state when onUploadStart follows.
     */
    @Override
    public void onCompressFinish(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("id===>" + id + "  onCompressFinish");
            }
        });
    }

    @Override
    public void onUploadStart(final long id, final double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadAdapter.startUpload(id, progress);
                LogUtil.log("id===>" + id + "  onUploadStart");
            }
        });
    }

    @Override
    public void onUploadProgress(final long id, final double progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uploadAdapter.updateUploadProgress(id, progress);
                LogUtil.log("id===>" + id + "  onUploadProgress===>" + progress);
            }
        });
    }

    /**
     * Removes the finished row and closes the screen once none are left. For example, with two
     * rows the first finish leaves one, and the second leaves zero and calls finish().
     */
    @Override
    public void onUploadFinish(final long id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.log("id===>" + id + "  onUploadFinish");
                uploadAdapter.removeItem(id);
                if (uploadAdapter.getData().size() <= 0) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with bindService in initData. Without it the bound connection would leak when the
        // activity is destroyed.
        unbindService(serviceConnection);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish:
                finish();

                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
