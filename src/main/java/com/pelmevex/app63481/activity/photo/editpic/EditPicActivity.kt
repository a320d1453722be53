/*
 * Edits a picture whose file path arrives in the "path" extra. The picture is decoded with
 * MAX_WIDTH and MAX_HEIGHT as bounds, shown in a view offering doodle, mosaic and clip modes, then
 * exported to a .jpg file. Mode buttons go through onModeClick, which toggles the view's mode and
 * calls updateModeState to sync buttons and panels; clip mode also swaps the bottom bar for the
 * clip panel. After a successful save, the screen closes and the saved path goes to the listener
 * in CutPicCallBackListener.Holder, which onDestroy clears.
 */
package com.pelmevex.app63481.activity.photo.editpic

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.photo.editpic.core.IMGMode
import com.pelmevex.app63481.activity.photo.editpic.core.MskStyleMode
import com.pelmevex.app63481.activity.photo.editpic.core.DoodleMask
import com.pelmevex.app63481.databinding.ActivityEditPicBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.SaveImageUtils
import com.wangjing.utilslibrary.LogUtils
import config.AppConstants
import callback.CutPicCallBackListener
import bitmap.BitmapLoader
import image.ImageFileUtils
import java.io.File

/**
 * 图片编辑
 */
class EditPicActivity : BaseActivity(), View.OnClickListener {
    /**
     * The first read of binding also runs initExtraViews and sets the content view, so the layout
     * is attached on first access, which happens in init.
     */
    val binding: ActivityEditPicBinding by lazy {
        val inflated = ActivityEditPicBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, layoutInflater) as ActivityEditPicBinding
        initExtraViews()
        setContentView(inflated.root)
        inflated
    }

    /**
     * Null when the launching intent has no "path" extra.
     */
    var originPath: String? = null


    override fun init(savedInstanceState: Bundle?) {
        originPath = intent.getStringExtra("path")
        binding.tuya.setOnClickListener(this)
        binding.tvClub.setOnClickListener(this)
        binding.tvMask.setOnClickListener(this)
        binding.btnUndo.setOnClickListener(this)
        // The first mosaic style starts marked as selected; after that the two style buttons are
        // only toggled in onClick.
        binding.tvMskStyleOne.isSelected = true
        // The view reports undo availability separately for mosaic and doodle, and each callback
        // swaps its own undo button between the disabled and enabled icons.
        binding.imgView.setDoodleMaskListener(object : DoodleMask.OnUndoStateListener {
            override fun onMosaicUndoStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back)
                } else {
                    binding.tvMskBack.setImageResource(R.mipmap.msk_back_enable)
                }
            }

            override fun onDoodleUndoStateChanged(canCancel: Boolean) {
                if (!canCancel) {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel)
                } else {
                    binding.btnUndo.setImageResource(R.mipmap.edip_pic_cancel_enable)
                }
            }
        })
        //取上限图片
        val bitmap = BitmapLoader.decodeFile(
            originPath,
            MAX_WIDTH,
            MAX_HEIGHT
        )
        binding.imgView.setImageBitmap(bitmap)
        // The pen starts white; each change in the color group then replaces it with the group's
        // checked color.
        binding.imgView.setPenColor(Color.WHITE)
        binding.colorGroup.setOnCheckedChangeListener { group, checkedId ->
            binding.imgView.setPenColor(binding.colorGroup.checkColor)
            LogUtils.d(binding.colorGroup.checkColor.toString() + "颜色")
        }
    }

    /**
     * 更新状态
     */
    fun updateModeState() {
        // Everything is reset first, so only the current mode's button and panel end up selected
        // and visible; CLIP and NONE leave all of them off.
        binding.tvMask.isSelected = false
        binding.tuya.isSelected = false
        binding.doodlePanel.visibility = View.GONE
        binding.mosaicPanel.visibility = View.GONE
        when (binding.imgView.mode) {
            IMGMode.DOODLE -> {
                binding.tuya.isSelected = true
                binding.doodlePanel.visibility = View.VISIBLE
            }
            IMGMode.MOSAIC -> {
                binding.tvMask.isSelected = true
                binding.mosaicPanel.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.tuya) {
            onModeClick(IMGMode.DOODLE)
        }
        if (id == R.id.tv_club) {
            // Passing through NONE makes the clip button always enter clip mode rather than toggle
            // it. onModeClick(NONE) always yields NONE, and then CLIP differs from NONE, so the
            // mode becomes CLIP.
            onModeClick(IMGMode.NONE)
            onModeClick(IMGMode.CLIP)
        }
        if (id == R.id.tv_mask) {
            onModeClick(IMGMode.MOSAIC)
        }
        // The shared undo button acts on whichever of doodle or mosaic is active and does nothing
        // in other modes.
        if (id == R.id.btn_undo) {
            val mode = binding.imgView.mode
            if (mode == IMGMode.DOODLE) {
                binding.imgView.undoDoodle()
            } else if (mode == IMGMode.MOSAIC) {
                binding.imgView.undoMosaic()
            }
        }
        // Cancel and finish both restore the bottom bar and call onModeClick(NONE), which lands on
        // NONE whatever the current mode.
        if (id == R.id.iv_club_cancel) {
            binding.imgView.cancelClip()
            binding.clipPanel.visibility = View.GONE
            binding.bottomBar.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.iv_club_finish) {
            binding.imgView.finishClip()
            binding.clipPanel.visibility = View.GONE
            binding.bottomBar.visibility = View.VISIBLE
            onModeClick(IMGMode.NONE)
        }
        if (id == R.id.tv_original) {
            binding.imgView.resetClip()
        }
        if (id == R.id.iv_rotate) {
            binding.imgView.rotate()
        }
        // Unlike btn_undo, this mosaic undo does not check the current mode.
        if (id == R.id.tv_msk_back) {
            binding.imgView.undoMosaic()
        }
        // The two style buttons are kept mutually exclusive here, and each also tells the view
        // which mosaic style to apply.
        if (id == R.id.tv_msk_style_one) {
            binding.tvMskStyleOne.isSelected = true
            binding.tvMskStyleTwo.isSelected = false
            binding.imgView.changeMosaicStyle(IMGMode.MOSAIC, MskStyleMode.COMMONMSK)
        }
        if (id == R.id.tv_msk_style_two) {
            binding.tvMskStyleOne.isSelected = false
            binding.tvMskStyleTwo.isSelected = true
            binding.imgView.changeMosaicStyle(IMGMode.MOSAIC, MskStyleMode.BLUR)
        }
        if (id == R.id.iv_finish_activty) {
            onBackPressed()
        }
        // The file is named from the current time in milliseconds under
        // AppConstants.SAVE_IMAGE_DIR, so repeated saves produce separate files.
        if (id == R.id.tv_last_finish) {
            //图片保存到本地
            val file: File = File(
                AppConstants.SAVE_IMAGE_DIR + System.currentTimeMillis() + ".jpg"
            )
            SaveImageUtils.saveImage(
                ImageFileUtils.saveBitmap(
                    binding.imgView.exportBitmap(),
                    file,
                    100,
                    true
                ), object : SaveImageUtils.SaveImageListenerCallBack {
                    override fun onError(errorMessage: String) {
                        Toast.makeText(mContext, "保存编辑图片失败", Toast.LENGTH_SHORT)
                            .show()
                    }

                    // The screen starts closing before the path is handed on.
                    override fun onSuccess(paths: String) {
                        onBackPressed()
                        val listener = CutPicCallBackListener.Holder
                            .listener
                        // The holder's listener must be non-null here, since !! throws otherwise.
                        listener!!.getData(paths)
                    }
                })

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static holder so it does not keep the listener after this screen is gone.
        CutPicCallBackListener.Holder.listener = null
    }

    /**
     * Choosing the current mode again switches to NONE. For example, DOODLE then DOODLE gives
     * NONE, and DOODLE then MOSAIC gives MOSAIC.
     */
    fun onModeClick(it: IMGMode) {
        var mode = binding.imgView.mode
        mode = if (mode == it) IMGMode.NONE else it
        binding.imgView.mode = mode
        updateModeState()
        // Only entering clip mode swaps the panels here; the clip cancel and finish handlers swap
        // them back.
        if (mode == IMGMode.CLIP) {
            binding.clipPanel.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.GONE
        }
    }

    override fun setAppTheme() {
        setStatusBarIconDark(false)
    }

    /**
     * Both bounds are passed to BitmapLoader.decodeFile in init when the picture is loaded.
     */
    companion object {
        /* 图片上限设置 */
        const val MAX_WIDTH = 1024
        const val MAX_HEIGHT = 1024
    }
}
