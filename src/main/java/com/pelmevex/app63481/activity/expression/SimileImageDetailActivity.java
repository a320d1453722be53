/*
 * Shows one expression image full screen. naveToActivity puts the URL under the "url" extra, and
 * init reads that extra, loads it into the zoomable PhotoImageView and saves the image on a long
 * press.
 */
package com.pelmevex.app63481.activity.expression;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.photoview.PhotoImageView.PhotoImageView;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.TopicSearchResult;
import com.wangjing.utilslibrary.ActivityUtils;

import saver.ImageSaver;

public class SimileImageDetailActivity extends BaseActivity {


    public PhotoImageView photoView;
    public String imageUrl;
    public static GetDataListener<TopicSearchResult> callBack;// 通用回调接口

    /**
     * 跳转到表情大图详情页
     *
     * @param activity 上下文
     * @param imageUrl 图片地址
     */
    public static  void naveToActivity(Context activity, String imageUrl) {
        Intent i = new Intent(activity, SimileImageDetailActivity.class);
        i.putExtra("url", imageUrl);
        activity.startActivity(i);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_simile_image_detail);
        photoView = findViewById(R.id.image);
        imageUrl = getIntent().getStringExtra("url");
        photoView.loadImage(imageUrl);
        photoView.setOnImageLongClickListener(new PhotoImageView.OnImageLongClickListener() {
            @Override
            public void onImageLongClick() {
                // The saver is given the activity at the top of the stack and reads imageUrl from
                // the field set in init.
                new ImageSaver(ActivityUtils.getTopActivity()).saveImage(imageUrl);

            }
        });
    }

}
