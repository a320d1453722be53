/*
 * Shows the images selected in the PictureSelector singleton as swipeable editor pages and commits
 * them. Commit has the adapter save every edited page; on success a lone image that needs cropping
 * goes to the crop screen, otherwise the selection is completed, and a failed save shows a toast.
 * The back area calls onBackPressed.
 */
package com.pelmevex.app63481.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.photo.NewCropImageActivity;
import com.pelmevex.app63481.wedgit.EditPicViewPager;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * 编辑图片列表
 */
public class NewEditPicListActivity extends BaseActivity {

    public EditPicViewPager viewPager;
    public EditPicListViewPageAdapter adapter;

    public Button commitButton;
    public RelativeLayout finishLayout;

    /**
     * Passes no extras; the screen reads PictureSelector's selectedFileList, which has to be
     * filled beforehand.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, NewEditPicListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Left empty, so no theme is set here.
     */
    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {

        setContentView(R.layout.activity_new_edit_pic_list);

        viewPager = findViewById(R.id.viewpager);
        commitButton = findViewById(R.id.btn_commit);
        finishLayout = findViewById(R.id.rl_finish);

        // The same list object is handed to the adapter, so the pages and the crop check below see
        // the same selection.
        List<FileEntity> collageList = PictureSelector.getInstance().selectedFileList;
        // Keeps every page alive, so the adapter's cache gets a view for each position, which
        // saveEdits depends on.
        viewPager.setOffscreenPageLimit(collageList.size());
        viewPager.setAdapter(adapter = new EditPicListViewPageAdapter(this, collageList, viewPager));

        commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.saveEdits(new GetDataListener<Boolean>() {
                    @Override
                    public void getData(Boolean isSuccess) {
                        if (isSuccess) {
                            // a single image that needs cropping goes to the crop screen
                            if (PictureSelector.getInstance().needCrop && PictureSelector.getInstance().selectedFileList.size() == 1) {
                                Intent intent = new Intent(mContext, NewCropImageActivity.class);
                                startActivity(intent);
                            } else {
                                // Reached for several images, or for one that needs no crop.
                                PictureSelector.getInstance().completeSelection();
                            }
                        } else {
                            showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });
        finishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish area behaves exactly like the system back action.
                onBackPressed();
            }
        });
    }
}
