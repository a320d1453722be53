/*
 * Shows a group's avatar, name, description and QR code, all passed in the launching Intent, and
 * lets the user save or share a snapshot of the QR card. init inflates the layout, binds views,
 * reads the four extras, then calls initView, which loads the images. The Glide listener sets
 * qrReady once the QR drawable arrives, and both buttons only show a loading Snackbar until then.
 * Save and share both render qrCodeLayout to a JPEG through saveQrCode and pass it to
 * SaveImageUtils.saveToGallery; a successful save records savedPath, and a later share reuses that
 * file instead of rendering again.
 */
package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.util.AppNavigator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.base.BaseActivity;
import image.ImageLoader;
import com.qianfanyun.base.util.SaveImageUtils;
import com.wangjing.utilslibrary.StringUtils;

import java.io.File;

import config.AppConstants;
import files.FileUtils;
import images.BitmapUtils;

public class GroupQrCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_finish)
    ImageView imvFinish;

    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;

    @BindView(R.id.tv_group_desc)
    TextView tvGroupDesc;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.rl_button)
    RelativeLayout rlButton;

    @BindView(R.id.tv_hello)
    TextView tvHello;
    /**
     * These two views are looked up in initView rather than bound, so they stay null until init
     * has run.
     */
    public RelativeLayout qrCodeLayout;
    public ImageView qrCodeView;
    /**
     * Set to true only by the Glide success callback and never reset, so once the QR image has
     * loaded, save and share stay enabled.
     */
    public boolean qrReady = false;
    /**
     * An empty string means no snapshot has been written yet; the share branch tests this to
     * decide whether to render a new file.
     */
    public String savedPath = "";
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    //群头像 URL
    public String groupAvatar;
    //群名称
    public String groupName;
    //群描述
    public String groupDesc;
    //二维码 URL
    public String qrCodeUrl;

    /**
     * Must run after ButterKnife.bind and after the extras are read, because it uses both the
     * bound views and the four string fields.
     */
    private void initView() {
        qrCodeView = findViewById(R.id.sdv_qrcode);
        qrCodeLayout = findViewById(R.id.rl_qr_code);

        // A missing extra skips the load, so the view keeps whatever the layout gives it.
        if (groupAvatar != null) {
            ImageLoader.INSTANCE.display(ivGroup, Uri.parse(groupAvatar));
        }

        if (qrCodeUrl != null) {
            Glide.with(qrCodeView)
                    .load(Uri.parse(qrCodeUrl))
                    .placeholder(R.color.color_grey_no_image)
                    .error(R.color.color_grey_no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error colour itself; qrReady
                            // stays false, so save and share keep showing the loading message.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            qrReady = true;
                            // Returning false lets Glide still put the drawable into qrCodeView;
                            // the flag is only a side effect.
                            return false;
                        }
                    })
                    .into(qrCodeView);
        }

        tvGroupName.setText(groupName);
        tvGroupDesc.setText(groupDesc);
        tvSave.setOnClickListener(this);
        tvShare.setOnClickListener(this);
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * back and onBackPressed both route here, so leaving by either path deletes the temporary
     * share images.
     */
    @Override
    public void finish() {
        //清除缓存
        FileUtils.delete(new File(AppConstants.TEMP_IMAGE_DIR));
        super.finish();

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters: the layout must exist before bind, and the extras must be read before
        // initView uses them.
        setContentView(R.layout.activity_group_qrcode);
        ButterKnife.bind(this);
        setSlideBack();
        ((Toolbar) findViewById(R.id.tool_bar)).setContentInsetsAbsolute(0, 0);
        groupAvatar = getIntent().getStringExtra("group_avatar");
        groupName = getIntent().getStringExtra("group_name");
        groupDesc = getIntent().getStringExtra("group_desc");
        qrCodeUrl = getIntent().getStringExtra("qrcode_url");
        initView();
    }


    /**
     * Shows tvHello and hides the button row so the snapshot includes the greeting but not the
     * buttons, saves the drawing cache at quality 100, then restores both views. It returns the
     * path it was given unchanged.
     */
    public final String saveQrCode(String path) {
        tvHello.setVisibility(View.VISIBLE);
        rlButton.setVisibility(View.INVISIBLE);
        qrCodeLayout.buildDrawingCache();
        BitmapUtils.saveBitmap(qrCodeLayout.getDrawingCache(), new File(path), 100, false);
        tvHello.setVisibility(View.INVISIBLE);
        rlButton.setVisibility(View.VISIBLE);
        return path;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // qrCodeLayout is assigned in initView during init, so it is non-null here; the cached
        // bitmap exists only if saveQrCode ran.
        if (qrCodeLayout.getDrawingCache() != null) {
            qrCodeLayout.getDrawingCache().recycle();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                if (qrReady) {
                    // For example, a clock reading of 123 gives SAVE_IMAGE_DIR + "QR_CODE123.jpg".
                    // The directory is created before the bitmap is written into it.
                    String filePath = AppConstants.SAVE_IMAGE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                    FileUtils.createDir(AppConstants.SAVE_IMAGE_DIR);
                    saveQrCode(filePath);
                    SaveImageUtils.saveToGallery(filePath, new SaveImageUtils.SaveImageListenerCallBack() {
                        @Override
                        public void onSuccess(String filePath) {
                            // Recording the path lets a later share send this file instead of
                            // writing another one.
                            savedPath = filePath;
                            Snackbar.make(qrCodeLayout, "保存成功", Snackbar.LENGTH_LONG).setAction("查看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AppNavigator.openImage(mContext, filePath);
                                }
                            }).show();
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }
                    });
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                if (qrReady) {
                    // With nothing saved yet, the snapshot goes into TEMP_IMAGE_DIR, which finish
                    // deletes on exit.
                    if (StringUtils.isEmpty(savedPath)) {
                        FileUtils.createDir(AppConstants.TEMP_IMAGE_DIR);
                        String filePath = AppConstants.TEMP_IMAGE_DIR + "QR_CODE" + System.currentTimeMillis() + ".jpg";
                        saveQrCode(filePath);
                        SaveImageUtils.saveToGallery(filePath, new SaveImageUtils.SaveImageListenerCallBack() {
                            @Override
                            public void onSuccess(String filePath) {
                                savedPath = filePath;
                                Uri imageUri = Uri.fromFile(new File(filePath));
                                Intent shareIntent = new Intent();
                                shareIntent.setAction(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                                startActivity(shareIntent);
                            }

                            @Override
                            public void onError(String msg) {
                                showToast(msg);
                            }
                        });
                    } else {
                        // This branch reuses the earlier saved or shared file, so the card is not
                        // rendered again.
                        Uri imageUri = Uri.fromFile(new File(savedPath));
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        shareIntent = Intent.createChooser(shareIntent, "分享群二维码");
                        startActivity(shareIntent);
                    }
                } else {
                    Snackbar.make(qrCodeLayout, "二维码加载中~", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
