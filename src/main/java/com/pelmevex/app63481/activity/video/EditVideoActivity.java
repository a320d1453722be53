/*
 * Lets the user pick a time window of a local video and crop it to a new file. On start it reads
 * the video's system thumbnail off the UI thread to learn the frame size. Back on the UI thread it
 * sizes the player to the screen, configures the two-sided seek bar and fills a horizontal strip
 * of frame thumbnails. Each thumbnail is extracted lazily on a shared thread pool and cached as a
 * JPEG in the thumbnail folder. Playback start time comes from whichever strip item lies under the
 * seek bar's left handle. On commit, that start time and the seek bar's crop length go to an
 * FFmpeg wrapper on a new thread, and a successful crop is handed to PaiPublishActivity.
 */
package com.pelmevex.app63481.activity.video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Pai.PaiPublishActivity;
import com.pelmevex.app63481.base.BaseActivity;
import config.AppConfig;
import com.qianfanyun.base.entity.photo.FileEntity;
import com.pelmevex.app63481.entity.video.VideoImageEntity;
import com.pelmevex.app63481.util.BitmapUtils;
import com.pelmevex.app63481.util.CacheFileUtils;
import com.pelmevex.app63481.util.DisplayUtils;
import com.pelmevex.app63481.util.ImageLoadUtils;
import statusbar.StatusBarUtils;
import com.pelmevex.app63481.util.VideoUtils;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.video.edit.TwoSideSeekBar;
import com.pelmevex.app63481.wedgit.listVideo.widget.TextureVideoView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 修改视频截取部分
 **/
public class EditVideoActivity extends BaseActivity implements View.OnClickListener {

  /**
   * ButterKnife fills these view fields through the binding class; they are null until initData
   * calls bind.
   */
  @BindView(R.id.rl_finish) RelativeLayout rlFinish;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.btn_commit) Button btnCommit;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.videoView) TextureVideoView videoView;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.seekBar) TwoSideSeekBar seekBar;

  /**
   * The video passed in the "video" Parcelable extra; its path, duration and video id drive
   * layout, thumbnails and the crop.
   */
  private FileEntity videoFile;
  private List<VideoImageEntity> thumbImages;
  private int thumbWidth;
  private int thumbHeight;
  /**
   * True while the strip is moving, so that no new frame-extraction job starts mid-scroll; it goes
   * back to false when scrolling is idle, and onDestroy sets it so queued jobs return at once.
   */
  private boolean scrolling = false;
  /**
   * Horizontal pixel position of the seek bar's left handle inside the recycler view; it starts at
   * 30dp in setupSeekBar and onRangeChanged overwrites it.
   */
  private float leftOffset;
  private LinearLayoutManager layoutManager;
  private float rightOffset = 0;
  private ThumbAdapter thumbAdapter;

  /**
   * Shared by the initial thumbnail read and every per-item frame extraction; commit and onDestroy
   * shut it down, after which onBindViewHolder queues nothing more.
   */
  private ExecutorService executor = Executors.newFixedThreadPool(12);
  private String videoName;
  private ProgressDialog progressDialog;
  /**
   * Frame size taken from the thumbnail bitmap on a pool thread, before the UI runnable that reads
   * it is posted.
   */
  private int videoWidth, videoHeight;
  @Override
  protected void initData(Bundle savedInstanceState) {
    setContentView(R.layout.activity_edit_video);
    ButterKnife.bind(this);
    toolbar.setContentInsetsAbsolute(0, 0);

    // Without a video there is nothing to edit, so the activity closes before any dialog or layout
    // work.
    videoFile = getIntent().getParcelableExtra("video");
    if (videoFile == null) {
      finish();
      return;
    }
    LogUtil.log("file path====>" + videoFile.getPath());
    if(progressDialog == null)
      progressDialog = new ProgressDialog(context);
    // Starts the asynchronous setup described in the method below.
    clearCurrentActivity();
  }

  /**
   * Shows a non-cancelable dialog, then loads the system thumbnail for the video id on the pool;
   * if there is none, it dismisses and finishes. The UI steps run in order: layoutVideo sets
   * videoName, which setupThumbnails uses in cache paths, and setupSeekBar gives the seek bar its
   * total duration before the strip is built. Click listeners are attached only here, so commit
   * cannot fire before setup.
   */
  private void clearCurrentActivity() {
    progressDialog.setTitle("正在处理视频...");
    progressDialog.setCancelable(false);
    progressDialog.show();
    executor.execute(new Runnable() {
      @Override public void run() {
        Bitmap bitmap = VideoUtils.getVideoThumbnail(getContentResolver(),videoFile.getVideoId());
        if (bitmap == null) {
          runOnUiThread(new Runnable() {
            @Override public void run() {
              progressDialog.dismiss();
              finish();
            }
          });
          return;
        }
        videoWidth = bitmap.getWidth();
        videoHeight = bitmap.getHeight();
        runOnUiThread(new Runnable() {
          @Override public void run() {
            layoutVideo();
            setupSeekBar();
            setupThumbnails();
            btnCommit.setOnClickListener(EditVideoActivity.this);
            rlFinish.setOnClickListener(EditVideoActivity.this);
            progressDialog.dismiss();
          }
        });
      }
    });

  }

  @Override
  protected void initBeforeCreate() {
    setBarStatus(false);
    StatusBarUtils.setStatusBarStyle(this);
  }

  /**
   * Fits the player, keeping aspect ratio, into the screen minus the status bar and 50dp plus 95dp
   * of other UI. Example at 1080x1920 with a 60px status bar and density 3: maxHeight =
   * 1920-60-150-285 = 1425.
   */
  private void layoutVideo() {
    // The file name without ".mp4" becomes the prefix of the cached thumbnails, named
    // prefix_i.jpeg.
    videoName = new File(videoFile.getPath()).getName().replace(".mp4", "");
    LogUtil.logWithTag("initVideoSize", "video_name==>" + videoName);
    LogUtil.log("width====>" + videoView.getWidth() + "height====>" + videoView.getHeight());
    int maxHeight = DisplayUtils.getScreenHeight(this) - DisplayUtils.getStatusBarHeight(this) - DisplayUtils.dp2px(context,50) -DisplayUtils.dp2px(context,95);
    LogUtil.log("maxHeight=====>"+maxHeight);
    thumbWidth = DisplayUtils.dp2px(this, 100);
    thumbHeight = (int) (thumbWidth * ((float) videoHeight / (float) videoWidth));
    // Swaps the two values so thumbWidth is the larger side: a 300px width for a 1080x1920 video
    // gives a height of 533, which becomes 533x300.
    if (thumbHeight > thumbWidth) {
      int temp = thumbHeight;
      thumbHeight = thumbWidth;
      thumbWidth = temp;
    }
    LogUtil.log("thumbWidth===>" + thumbWidth + "thumbHeight===>" + thumbHeight);
    int maxWidth = DisplayUtils.getScreenWidth(this);
    Log.d("video", "width====>" + videoWidth + "height======>" + videoHeight);

    AutoFrameLayout.LayoutParams params = (AutoFrameLayout.LayoutParams) videoView.getLayoutParams();
    // A video taller in ratio than the area fills the height, otherwise it fills the width. With
    // maxHeight 1425 and width 1080, a 1920x1080 video (ratio 0.56 < 1.32) becomes 1080x607, and a
    // 1080x1920 video becomes 801x1425.
    if ((float) videoHeight / (float) videoWidth > (float) maxHeight / (float) maxWidth) {
      params.height = maxHeight;
      params.width = (int) ((float) maxHeight * ((float) videoWidth / (float) videoHeight));
    } else {
      params.width = maxWidth;
      params.height = (int) ((float) maxWidth * ((float) videoHeight / (float) videoWidth));
    }
    Log.d("video", "targetWidth=====>" + params.width + "targetHeight======>" + params.height);
    videoView.setLayoutParams(params);
    videoView.setVideoPath(videoFile.getPath());
    videoView.start();
  }

  private void setupThumbnails() {
    thumbImages = new ArrayList<>();
    File thumbFolder = new File(AppConfig.THUMBNAIL_DIR);
    if (!thumbFolder.exists()) {
      thumbFolder.mkdirs();
    }
    DisplayUtils.scanFolder(AppConfig.THUMBNAIL_DIR);
    // Durations here are in milliseconds. Long videos get one item per grid step plus two, so
    // 95000 ms at 1000 ms per grid gives 97 items; shorter videos get a fixed 12. This must match
    // getItemCount, or thumbImages.get(position) goes out of range.
    if (videoFile.getDuration() > seekBar.getmDefaultTotalDuration() * 1000) {
      for (int i = 0; i < videoFile.getDuration() / seekBar.getDurationPerGrid() + 2; i++) {
        thumbImages.add(new VideoImageEntity(AppConfig.THUMBNAIL_DIR + videoName + "_" + i + ".jpeg"));
      }
    } else {
      for (int i = 0; i < 12; i++) {
        thumbImages.add(new VideoImageEntity(AppConfig.THUMBNAIL_DIR + videoName + "_" + i + ".jpeg"));
      }
    }

    thumbAdapter = new ThumbAdapter();
    recyclerView.setAdapter(thumbAdapter);
    layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // When scrolling stops, playback restarts from the item under the left handle. The strip then
    // rebinds, so thumbnails skipped during the scroll get queued now.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          scrolling = false;
          videoView.startFrom(getCurrentTime(leftOffset, rightOffset));
          seekBar.startProgress();
          thumbAdapter.notifyDataSetChanged();
        }
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrolling = true;
      }
    });
    thumbAdapter.notifyDataSetChanged();
  }

  private void setupSeekBar() {
    // Default handle position used until the seek bar reports a range; the total duration is
    // passed in seconds.
    leftOffset = DisplayUtils.dp2px(this, 30);
    seekBar.setTotalDuration(videoFile.getDuration() / 1000);
    seekBar.setOnVideoStateChangeListener(new TwoSideSeekBar.OnVideoStateChangeListener() {
      // A range change restarts playback at once. Dragging pauses playback, and releasing restarts
      // it from the new handle position.
      @Override public void onRangeChanged(float leftOffset, float rightOffset) {
        EditVideoActivity.this.leftOffset = leftOffset;
        EditVideoActivity.this.rightOffset = rightOffset;
        videoView.startFrom(getCurrentTime(EditVideoActivity.this.leftOffset, EditVideoActivity.this.rightOffset));
      }

      @Override public void onDragStart() {
        if (videoView.isPlaying()) videoView.pause();
      }

      @Override public void onDragEnd() {
        videoView.startFrom(getCurrentTime(EditVideoActivity.this.leftOffset, EditVideoActivity.this.rightOffset));
      }
    });
  }

  /**
   * Finds the strip item under leftOffset at mid-height and converts its adapter position to
   * milliseconds as (position - 1) times the per-grid duration. Item 5 at 1000 ms per grid gives
   * 4000 ms, and item 0 gives a negative value that crop clamps to 0. rightOffset does not affect
   * the result.
   */
  private int getCurrentTime(float leftOffset, float rightOffset) {
    int firstPosition = recyclerView.getChildAdapterPosition(recyclerView.findChildViewUnder(leftOffset, recyclerView.getHeight() / 2f));
    Log.d("currentTime", "currentTime====>" + (firstPosition - 1) * seekBar.getDurationPerGrid());

    return (firstPosition - 1) * seekBar.getDurationPerGrid();
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.rl_finish:
        finish();
        break;
      case R.id.btn_commit:
        // Shutting the pool stops any further thumbnail jobs from being queued while the crop
        // runs.
        executor.shutdown();
        LogUtil.log("currentTime====>" +getCurrentTime(leftOffset, rightOffset) +"current length===>" +  seekBar.getCropTime());
        crop();
        break;
    }
  }

  /**
   * Stops the seek bar's progress and playback, then shows the dialog. The FFmpeg crop runs on its
   * own thread, so the UI stays responsive.
   */
  public void crop() {
    seekBar.stopProgress();
    videoView.stop();
    if(progressDialog == null)
      progressDialog = new ProgressDialog(context);
    progressDialog.setTitle("正在处理视频...");
    progressDialog.setCancelable(false);
    progressDialog.show();
    new Thread(new Runnable() {
      @Override public void run() {
        try {
          // Clamps the negative start that getCurrentTime gives for item 0.
          long startTime = getCurrentTime(leftOffset, rightOffset);
          if(startTime < 0)
            startTime = 0;
          long cropTime = seekBar.getCropTime();
          Log.d("crop", "startTime======>" + startTime +"cropTime=====>" +cropTime);
          File yourAppFilesDir = new File(getApplicationInfo().dataDir);
          // The wrapper works in the app's data directory.
          org.ffmpeg.android.FfmpegController ffmpegWrapper = new org.ffmpeg.android.FfmpegController(EditVideoActivity.this, yourAppFilesDir);
          File targetFile = new File(AppConfig.CROP_VIDEO_DIR);
          if(!targetFile.exists())
            targetFile.mkdirs();
          // The timestamp in the name keeps each crop from overwriting an earlier one.
          final String targetFilePaht = AppConfig.CROP_VIDEO_DIR + "crop_" + System.currentTimeMillis() + ".mp4";
          ffmpegWrapper.cropVideo(videoFile.getPath(), targetFilePaht,startTime,
                  cropTime, new org.ffmpeg.android.ShellUtils.ShellCallback() {
            @Override public void shellOut(String shellLine) {
              Log.d("shellout","shellLine====>" + shellLine);
            }

            // The folder is rescanned and the dialog dismissed whatever the flag is. Only flag 0
            // goes on to publishing, passing the cropped path, the source frame size and the video
            // id, then closes this screen.
            @Override public void processComplete(int flag) {
              DisplayUtils.scanFolder(AppConfig.CROP_VIDEO_DIR);
              runOnUiThread(new Runnable() {
                @Override public void run() {
                  progressDialog.dismiss();
                }
              });
              if (flag != 0) return;
              LogUtil.log("bitmap width====>" + videoWidth + "height===>" +videoHeight);
              Intent intent = new Intent(context, PaiPublishActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              intent.putExtra("path", targetFilePaht);
              intent.putExtra("width",videoWidth);
              intent.putExtra("height",videoHeight);
              intent.putExtra("video_id",videoFile.getVideoId());
              LogUtil.log("targetFilePaht===>"+targetFilePaht);
              intent.putExtra("need_start_photo_select_activity", false);
              context.startActivity(intent);
               finish();

            }
          });
        } catch (IOException e) {
          e.printStackTrace();
          runOnUiThread(new Runnable() {
            @Override public void run() {
              progressDialog.dismiss();
            }
          });
        } catch (Exception e) {
          e.printStackTrace();
          runOnUiThread(new Runnable() {
            @Override public void run() {
              progressDialog.dismiss();
            }
          });
        }
      }
    }).start();
  }




  @Override protected void onStop() {
    super.onStop();
    videoView.stop();
  }

  @Override protected void onResume() {
    super.onResume();
    // Resumes from the item under the left handle, the same position that scrolling and dragging
    // use.
    videoView.startFrom(getCurrentTime(leftOffset, rightOffset));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Makes any queued extraction job return before touching the video.
    scrolling = true;
    videoView.stop();
    // Cached thumbnails are removed along with their whole folder when the screen goes away.
    CacheFileUtils.deleteFile(new File(AppConfig.THUMBNAIL_DIR));
    if (seekBar != null) seekBar.release();
    if (executor != null) executor.shutdown();
  }

  class ThumbAdapter extends RecyclerView.Adapter {

    @Override public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new ThumbHolder(
          LayoutInflater.from(context).inflate(R.layout.item_edit_video, parent, false));
    }

    /**
     * Sizes each item to one seek-bar cell and loads its cached JPEG by file URI. If the file is
     * missing, it queues one extraction job, unless one was already queued, the pool is shut down
     * or the strip is scrolling. The job saves position_n.jpeg and then calls notifyItemChanged,
     * so the rebind finds the file.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
      ThumbHolder thumbHolder = (ThumbHolder) holder;
      thumbHolder.thumbView.setLayoutParams(
          new LinearLayout.LayoutParams(seekBar.getSingleWidth(), seekBar.getSingleHeight()));
      final VideoImageEntity imageEntity = thumbImages.get(position);
      ImageLoadUtils.loadImage(thumbHolder.thumbView, "file://" + imageEntity.getImagePath(), seekBar.getSingleWidth(), seekBar.getSingleHeight());
      if (!TextUtils.isEmpty(imageEntity.getImagePath()) && new File(imageEntity.getImagePath()).exists()) {
        Log.e("onBindViewHolder", "position=>" + position + "图片存在");
        imageEntity.setAsync(true);
      } else {
        Log.e("onBindViewHolder", "position=>" + position + "图片不存在");
        if (!imageEntity.isAsync() && !executor.isShutdown() && !scrolling) {
          executor.execute(new Runnable() {
            @Override public void run() {
              if (scrolling) return;
              // The flag is set before extraction so that rebinds do not queue duplicates; it
              // stays true even if extraction fails, so that item is never retried.
              imageEntity.setAsync(true);
              MediaMetadataRetriever retriever = null;
              try {
                Log.e("doInBackground", position + "--start==>" + System.currentTimeMillis());
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoFile.getPath());
                // Times are in microseconds: position 3 at 1000 ms per grid asks for 3,000,000 µs,
                // which is the nearest sync frame to 3 s.
                Bitmap bitmap = retriever.getFrameAtTime((long) position * seekBar.getDurationPerGrid() * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bitmap != null) {
                  // Scales the frame to twice the cell width: a 100px cell and a 1920px frame give
                  // a factor of about 0.104.
                  Bitmap smallBitmap = BitmapUtils.scaleBitmap(bitmap, (seekBar.getSingleWidth() * 2f) / bitmap.getWidth(),bitmap.getWidth(),
                      bitmap.getHeight());
                  boolean saveState = BitmapUtils.saveBitmap(smallBitmap, AppConfig.THUMBNAIL_DIR, videoName + "_" + position + ".jpeg");
                  if (smallBitmap != null && !smallBitmap.isRecycled()) smallBitmap.recycle();
                  if (saveState) runOnUiThread(new Runnable() {
                    @Override public void run() {
                      thumbAdapter.notifyItemChanged(position);
                    }
                  });
                }
              } catch (Exception e) {
                e.printStackTrace();
              } finally {
                try {
                  retriever.release();
                } catch (IOException e) {
                  e.printStackTrace();
                }
              }
            }
          });
        }
      }
    }

    /**
     * Same count formula as the list built in setupThumbnails; both must stay in step.
     */
    @Override public int getItemCount() {
      return videoFile.getDuration() > seekBar.getmDefaultTotalDuration() * 1000 ?
          videoFile.getDuration() / seekBar.getDurationPerGrid() + 2 : 12;
    }

    @Override public void onViewRecycled(RecyclerView.ViewHolder holder) {
      super.onViewRecycled(holder);
    }

    class ThumbHolder extends RecyclerView.ViewHolder {
      SimpleDraweeView thumbView;

      public ThumbHolder(View itemView) {
        super(itemView);
        thumbView = itemView.findViewById(R.id.sdv_crop);
      }
    }
  }
}
