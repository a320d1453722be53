/*
 * Takes the first entry of PictureSelector's selected file list, decodes it and shows it under a
 * commit button. Committing cuts the largest centred square and writes it as a JPEG in the app
 * cache. It then points the same FileEntity at that file with the square's size and asks
 * PictureSelector to complete the selection.
 */
package com.pelmevex.app63481.activity.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.business.photo.PictureSelector;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the one image of the edit list: "完成" cuts its centred square into a new file, which
 * takes the image's place, and hands the selection back through PictureSelector.
 */
public class NewCropImageActivity extends AppCompatActivity {

    private FileEntity file;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list must hold at least one file; get(0) throws otherwise.
        file = PictureSelector.getInstance().selectedFileList.get(0);
        // A null bitmap from an unreadable file is not handled here but in crop, which shows a
        // toast.
        bitmap = BitmapFactory.decodeFile(file.getPath());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button commit = new Button(this);
        commit.setText("完成");
        commit.setOnClickListener(v -> crop());
        root.addView(commit);
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        root.addView(image);
        setContentView(root);
    }

    private void crop() {
        if (bitmap == null) {
            Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // A 4000 by 3000 image gives side 3000 and offsets 500 and 0, keeping the middle.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after a successful write, so a failed save leaves the entry untouched.
        file.setPath(out.getPath());
        file.setWidth(side);
        file.setHeight(side);
        file.setHasEdited(true);
        PictureSelector.getInstance().completeSelection();
    }
}
