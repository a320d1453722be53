/*
 * Shows the device's local songs in a vertical list and, when one is picked, returns it to
 * ChooseMusicActivity's callback. If the forum publish config exists, it first uploads the file to
 * Qiniu and sets the song's file URL from the response. Otherwise it returns the song with its
 * local path. Either way, on success the song is cached, ChooseMusicActivity is closed and this
 * screen finishes. The upload token request reads the companion's `position`, which
 * `navToActivity` stores and which stays set for later launches.
 */
package com.pelmevex.app63481.newforum.activity

import session.UserSession
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmevex.app63481.databinding.ActivityLocalMusicsBinding
import com.pelmevex.app63481.newforum.adapter.ChooseMusicAdapter
import com.pelmevex.app63481.newforum.utils.ForumPublishDataManager
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfan.qfim.qiniu.uploadtoken.QiNiuTokenProvider
import com.qianfan.qfim.qiniu.uploadtoken.SpaceType
import com.qianfan.qfim.qiniu.uploadtoken.TokenMineType
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.util.UploadErrorHandler
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.wangjing.dbhelper.model.SongEntity
import com.wangjing.utilslibrary.ActivityUtils
import com.wangjing.utilslibrary.ThreadHelper
import db.SongCacheHelper
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class LocalMusicsActivity : BaseActivity() {
    // inflates the binding on first use and sets it as the content view
    private val viewBinding: ActivityLocalMusicsBinding by lazy {
        // The generated static `inflate(LayoutInflater)` is called through reflection.
        // `initExtraViews` runs before `setContentView`, and both run only once, on the first
        // access from `initView`.
        val binding = ActivityLocalMusicsBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLocalMusicsBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }
    /**
     * Assigned in `initView`; reading it before `init` has run throws.
     */
    private lateinit var adapter: ChooseMusicAdapter

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    private fun initListeners() {
        viewBinding.backButton.setOnClickListener {
            onBackPressed()
        }
    }   

    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(
            mContext, LinearLayoutManager.VERTICAL, false
        )
        adapter = ChooseMusicAdapter(mContext)
        viewBinding.recyclerView.adapter = adapter
        // Songs are loaded before the pick listener is attached.
        adapter.updateLocalSongs()
        adapter.setMusicLisener(object : ChooseMusicAdapter.MusicChoosedListener {
            override fun musicChoose(song: SongEntity) {
                // With no publish config, no upload happens and the callback receives the song as
                // it is, with only its local file path.
                if (ForumPublishDataManager.getInstance().publishInitConfig == null) {
                    //如果不存在，交给回调自己去处理
                    ChooseMusicActivity.Instance.callBack?.getData(song)
                    SongCacheHelper.cacheSong(song)
                    ActivityUtils.finishActivity(ChooseMusicActivity::class.java)
                    finish()
                } else {
                    //如果存在直接上传
                    uploadMusic(song)
                }
            }
        })


    }

    private fun uploadMusic(musicEntity: SongEntity) {
        val progressDialog = ProgressDialog(mContext)
        progressDialog.setMessage("正在加载...")
        progressDialog.setCancelable(true)
        progressDialog.show()
        val config = Configuration.Builder()
            .connectTimeout(30)
            .responseTimeout(120).build()
        val uploadManager = UploadManager(config)
        // The token is requested for the companion's `position`. The last lambda is the failure
        // path, which only dismisses the dialog, so the user stays on this screen without a
        // message.
        QiNiuTokenProvider.Companion
            .fetchToken(SpaceType.PUBLIC, position, arrayOf(TokenMineType.IMG), { qiNiuTokenRequest ->
                val token: String = "" + qiNiuTokenRequest.getToken()
                val df: DateFormat = SimpleDateFormat("yyyyMMdd")
                val file = File(musicEntity.getFilePath())
                // The object key has the form `<yyyyMMdd>_<uid>_<currentTimeMillis>.mp3`. Two
                // uploads by the same user get different keys unless they start in the same
                // millisecond.
                val server_path =
                    df.format(Date()) + "_" + UserSession.getInstance().getUid() + "_" + System.currentTimeMillis() + ".mp3"
                uploadManager.put(musicEntity.getFilePath(), server_path, token, { key, info, json ->
                    ThreadHelper.getInstance().runOnMainThread {
                        progressDialog.dismiss()
                        if (info.isOK) {
                            try {
                                // The URL is `publishInitConfig.qiniu_prefix` plus the `name`
                                // field of the response JSON. If reading them throws, the
                                // exception is only printed: the dialog is already gone, and the
                                // screen stays open with no callback.
                                musicEntity.setFileUrl(
                                    ForumPublishDataManager.getInstance()
                                        .publishInitConfig.qiniu_prefix + info.response.get("name")
                                )
                                ChooseMusicActivity.Instance.callBack?.getData(musicEntity)
                                SongCacheHelper.cacheSong(musicEntity)
                                ActivityUtils.finishActivity(ChooseMusicActivity::class.java)
                                finish()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            // On a failed upload the user sees a toast, and the response info is
                            // passed to the shared error handler.
                            showToast("文件上传失败")
                            UploadErrorHandler.getInstance().handleError(info)
                        }
                    }
                }, null)
            }, {
                progressDialog.dismiss()
            })
    }


    override fun onResume() {
        // The external storage root is handed to the media scanner on every resume, before
        // `super.onResume`, so files added elsewhere can be picked up by the scanner.
        val file: Array<String> = arrayOf(Environment.getExternalStorageDirectory().absolutePath)
        MediaScannerConnection.scanFile(
            mContext, file, null, null
        )
        super.onResume()
    }


    companion object Instance {
        /**
         * Defaults to FORUM, and keeps the last value passed to `navToActivity` because the
         * companion outlives each activity instance.
         */
        var position: Position = Position.FORUM

        @JvmStatic
        fun navToActivity(context: Context, position: Position) {
            val intent = Intent(context, LocalMusicsActivity::class.java)
            context.startActivity(intent)
            this.position = position
        }
    }
}
