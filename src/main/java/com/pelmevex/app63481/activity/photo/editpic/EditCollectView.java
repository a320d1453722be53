package com.pelmevex.app63481.activity.photo.editpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pelmevex.app63481.activity.photo.editpic.core.IMGMode;
import com.pelmevex.app63481.activity.photo.editpic.view.IMGView;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import config.AppConstants;

/**
 * One page of the multi-picture editor: the picture (an IMGView) over a row of tools (pen,
 * mosaic, turn, undo). A tool switches its mode on or off and the page's listener hears the mode;
 * any change marks the file as edited. saveEditedImage writes the edited picture to a new JPEG and
 * points the file at it.
 */
public class EditCollectView extends LinearLayout {

    private static final int MAX_SIDE = 1024;

    private final IMGView imgView;
    private FileEntity file;
    private GetDataListener<IMGMode> modeListener;

    public EditCollectView(Context context) {
        this(context, null);
    }

    public EditCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imgView = new IMGView(context);
        addView(imgView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout tools = new LinearLayout(context);
        tools.setOrientation(HORIZONTAL);
        addTool(tools, "涂鸦", () -> toggle(IMGMode.DOODLE));
        addTool(tools, "马赛克", () -> toggle(IMGMode.MOSAIC));
        addTool(tools, "旋转", imgView::rotate);
        addTool(tools, "撤销", () -> {
            if (imgView.getMode() == IMGMode.MOSAIC) {
                imgView.undoMosaic();
            } else {
                imgView.undoDoodle();
            }
        });
        addView(tools, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        imgView.setOnEditListener(() -> {
            if (file != null) {
                file.setHasEdited(true);
            }
        });
    }

    private void addTool(LinearLayout tools, String label, Runnable action) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(v -> action.run());
        tools.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Shows the file's picture (at most 1024 px a side) and reports mode changes to the listener. */
    public void bindData(Context context, FileEntity file, GetDataListener<IMGMode> modeListener) {
        this.file = file;
        this.modeListener = modeListener;
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        imgView.setImageBitmap(BitmapFactory.decodeFile(file.getPath(), options));
    }

    /** Leaves any tool (keeping a clip's turns). */
    public void finishEditing() {
        if (imgView.getMode() == IMGMode.CLIP) {
            imgView.finishClip();
        }
        setMode(IMGMode.NONE);
    }

    /** Writes the edited picture to a new JPEG, points the file at it and reports success. */
    public void saveEditedImage(GetDataListener<Boolean> listener) {
        Bitmap bitmap = imgView.exportBitmap();
        File out = new File(AppConstants.SAVE_IMAGE_DIR + System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        if (bitmap != null) {
            File dir = out.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try (FileOutputStream stream = new FileOutputStream(out)) {
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (IOException e) {
                saved = false;
            }
        }
        if (saved) {
            file.setPath(out.getAbsolutePath());
        }
        listener.getData(saved);
    }

    private void toggle(IMGMode mode) {
        setMode(imgView.getMode() == mode ? IMGMode.NONE : mode);
    }

    private void setMode(IMGMode mode) {
        imgView.setMode(mode);
        if (modeListener != null) {
            modeListener.getData(mode);
        }
    }
}
