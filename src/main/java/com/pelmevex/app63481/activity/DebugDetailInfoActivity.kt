/*
 * Builds one read-only page of diagnostic rows, chosen by the integer "type" extra: 1 for build
 * and host settings, 2 for device details, 3 for push registration state and 4 for the current
 * location. For types 1 to 3, init fills the shared list synchronously and hands it to
 * DebugDetailInfoAdapter once at the end. Type 4 starts a permission check instead, and its
 * callbacks later append to that same list and call setData again, so the adapter first receives
 * an empty list. The layout binding is created lazily on first use, which also sets the content
 * view.
 */
package com.pelmevex.app63481.activity

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmevex.app63481.MyApplication
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.adapter.DebugDetailInfoAdapter
import com.pelmevex.app63481.databinding.ActivityDebuginfoDetailBinding
import com.pelmevex.app63481.entity.DebugBean
import com.pelmevex.app63481.util.ActivityLauncher
import com.pelmevex.app63481.util.PermissionHelper
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.LocationResultEntity
import com.qianfanyun.base.map.LocationListener
import com.qianfanyun.base.util.DeviceUtils
import com.qianfanyun.base.util.UmengUtils
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.NotificationUtils
import com.wangjing.utilslibrary.ResourceUtils

import host.HostConfig

import kotlin.properties.Delegates

import config.AppConfig

import location.LocationHelper

class DebugDetailInfoActivity : BaseActivity() {
    /**
     * Delegates.notNull makes any read before init assigns it throw IllegalStateException.
     */
    var type: Int by Delegates.notNull()
    var infoAdapter: DebugDetailInfoAdapter? = null
    /**
     * init and the asynchronous location callbacks share this one list instance; rows are only
     * ever appended, and the adapter is handed the same instance each time.
     */
    var list: MutableList<DebugBean> = ArrayList()

    /**
     * The first access, at the top of init, inflates the layout, runs initExtraViews and only then
     * calls setContentView; later accesses reuse the same binding.
     */
    private val binding: ActivityDebuginfoDetailBinding by lazy {
        ActivityDebuginfoDetailBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setSlideBack()
        binding.d.setContentInsetsAbsolute(0, 0)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.c.layoutManager = layoutManager
        infoAdapter = DebugDetailInfoAdapter(this)
        binding.c.adapter = infoAdapter
        // A missing extra falls back to 1; values outside 1 to 4 match no branch and leave the
        // page empty.
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.e.text = "基础信息"
                list.add(
                    DebugBean(
                        "内部版本号:",
                        ResourceUtils.getString(R.string.inner_version)
                    )
                )
                list.add(DebugBean("外部版本号:", ResourceUtils.getString(R.string.versionName)))
                list.add(DebugBean("渠道号:", ActivityLauncher.getChannel()))
                list.add(DebugBean("当前host地址:", HostConfig.getHost()))
                val im = "千信"
                list.add(DebugBean("当前聊天服务:", im))

                val cloudOpen = resources.getInteger(R.integer.cloud_content_open)
                // Maps the integer resource to a label: 2 gives the video label, while 3 or any
                // negative value falls into else and shows All.
                val cloudOpenStr = when (cloudOpen) {
                    0 -> "无"//无
                    1 -> "云小说"//只显示云小说
                    2 -> {
                        "云视频-云内容"//只显示云视频
                    }
                    else -> {
                        "All"
                    }
                }
                list.add(DebugBean("当前穿山甲集成:", cloudOpenStr))
            }
            2 -> {
                binding.e.text = "设备信息"
                list.add(DebugBean("安卓版本:", Build.VERSION.SDK_INT.toString()))
                list.add(DebugBean("操作系统:", DeviceUtils.getOsName()))
                list.add(DebugBean("手机厂商名称:", DeviceUtils.getManufacturer()))
                list.add(DebugBean("是否支持64位：", DensityUtils.is64Bit().toString()))
                list.add(DebugBean("设备号：", AppConfig.getDeviceId()))
                list.add(
                    DebugBean(
                        "UMID：",
                        UmengUtils.getUmid()
                    )
                )
            }
            3 -> {
                binding.e.text = "友盟信息"
                list.add(
                    DebugBean(
                        "友盟的DeviceToken:",
                        UmengUtils.getDeviceToken(), true
                    )
                )
                // A second row with an empty label and value carries the token only in
                // copyContent, with isCopy false; DebugDetailInfoAdapter decides how it is
                // rendered.
                list.add(
                    DebugBean(
                        "", "",
                        isCopy = false,
                        copyContent = UmengUtils.getDeviceToken()
                    )
                )
                // Push counts as on only when the app-level flag is set and system notifications
                // are allowed, so pushStatus true with notifications off still reports off.
                val pushOpen =
                    MyApplication.pushStatus &&
                            NotificationUtils.isNotificationEnabled(
                                mContext
                            )
                var msg = MyApplication.pushErrStr
                // When notifications are disabled, the stored error text gets a leading notice so
                // the off message names both causes.
                if (!NotificationUtils.isNotificationEnabled(mContext)) {
                    msg = "手机系统通知权限未开启  " + MyApplication.pushErrStr
                }
                list.add(
                    DebugBean(
                        "设备推送开启状态:",
                        if (pushOpen) "开启" else "关闭 ==>$msg"
                    )
                )
                // TextUtils.isEmpty treats both a null and an empty token as unsupported.
                if (!TextUtils.isEmpty(MyApplication.thirdPushToken)) {
                    list.add(DebugBean("设备对厂商推送的支持情况:", "支持"))
                    list.add(
                        DebugBean(
                            "厂商推送平台的token:",
                            MyApplication.thirdPushToken, true
                        )
                    )
                    list.add(
                        DebugBean(
                            "", "",
                            isCopy = false,
                            copyContent = MyApplication.thirdPushToken
                        )
                    )
                } else {
                    // Concatenating with an empty string turns a null error into the text null
                    // instead of passing null to DebugBean.
                    list.add(
                        DebugBean(
                            "设备对厂商推送的支持情况:",
                            "" + MyApplication.thirdPushTokenErr
                        )
                    )
                }
            }
            4 -> {
                // Adds nothing now; rows arrive later from the permission or location callbacks.
                requestLocation()
            }
        }
        infoAdapter?.setData(list)
    }


    override fun setAppTheme() {
    }

    private fun requestLocation() {
        PermissionHelper.checkLocationPermission(this, "", object :
            PermissionHelper.PermissionCallback {
            override fun hasPermission() {
                showBaiduLocation()
            }

            override fun noPermission() {
                showNoLocationPermission()
            }
        })
    }

    private fun showBaiduLocation() {
        binding.e.text = "百度定位"
        LocationHelper.getInstance().getLocation(mContext, object : LocationListener {
            // A null result makes the safe calls yield null, so both rows then show the literal
            // text null.
            override fun locationSuccess(locationResultEntity: LocationResultEntity?) {
                if (list != null) {
                    list.add(
                        DebugBean(
                            "经纬度:",
                            "经度Longitude=>" + locationResultEntity?.longitude + "\n纬度Latitude=>" + locationResultEntity?.latitude,
                            true
                        )
                    )
                    list.add(
                        DebugBean(
                            "地址Address",
                            "" + locationResultEntity?.address, true
                        )
                    )
                }
                if (infoAdapter != null) {
                    infoAdapter?.setData(list)
                }

            }

            override fun locationError(errorMessage: String?) {
            }

        }, true)
    }

    private fun showNoLocationPermission() {
        binding.e.text = "百度定位"
        // A single row with an empty value, shown in place of coordinates when permission is
        // denied.
        list.add(DebugBean("没有定位权限，请先打开定位权限~~", ""))
        infoAdapter?.setData(list)
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    fun viewClick(view: View?) {
        when (view?.id) {
            R.id.rl_finish_debuginfo_detail -> {
                finish()
            }
        }
    }

}
