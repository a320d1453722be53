/*
 * Lets the user enter, keep or remove a post summary and sends the result back through a
 * `GetDataListener` held in the companion. `navToActivity` fills the companion fields before
 * starting the screen, and `init` reads them to prefill the input and decide whether the delete
 * button shows. Confirm passes the trimmed text, and delete passes an empty string; both then
 * finish the screen. `onDestroy` clears the shared callback only when it is still the one this
 * instance captured, so a callback set by a newer launch is kept.
 */
package com.pelmevex.app63481.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.pelmevex.app63481.databinding.ActivitySummaryBinding
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.business.newforum.GetDataListener
import com.wangjing.utilslibrary.StringUtils
import com.wangjing.utilslibrary.KeyboardUtils

class SummaryActivity : BaseActivity() {
    // inflates the binding on first use and sets it as the content view
    private val viewBinding: ActivitySummaryBinding by lazy {
        val binding = ActivitySummaryBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySummaryBinding
        initExtraViews()
        setContentView(binding.root)
        binding
    }

    override fun setAppTheme() {
    }

    /**
     * Snapshot of the companion callback taken in `init`, compared by identity in `onDestroy`.
     */
    private var ownCallBack: GetDataListener<String>? = null

    override fun init(savedInstanceState: Bundle?) {
        ownCallBack = callBack
        initView()
        initListeners()
    }

    private fun initListeners() {
        viewBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        viewBinding.confirmButton.setOnClickListener {
            // Trimming makes whitespace-only input count as empty.
            val summary: String = ("" + viewBinding.summaryInput.text).trim()
            // A 3-character summary is rejected with the toast and the screen stays open. A
            // 16-character one is accepted. Empty input is accepted and returned as an empty
            // string, the same result as delete.
            if (summary.isNotEmpty() && summary.length < 16) {
                val toast: Toast =
                    Toast.makeText(mContext, "摘要不得少于16个字", Toast.LENGTH_SHORT)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
                return@setOnClickListener
            }
            KeyboardUtils.hideKeyboard(this@SummaryActivity)
            callBack?.getData(summary)
            finish()
        }
        viewBinding.deleteButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(this@SummaryActivity)
            callBack?.getData("")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing only on finish keeps the callback across configuration changes. The identity
        // check leaves a callback from a later `navToActivity` call in place.
        if (isFinishing && callBack === ownCallBack) {
            callBack = null
        }
    }

    private fun initView() {
        // The input is prefilled only in edit mode, but the delete button's visibility follows
        // `summary` even when not editing.
        if (isEdit) {
            viewBinding.summaryInput.setText(summary)
        }
        if (StringUtils.isEmpty(summary)) {
            //没有摘要
            viewBinding.deleteButton.visibility = View.GONE
        } else {
            //有摘要
            viewBinding.deleteButton.visibility = View.VISIBLE
        }
    }

    /**
     * These are set before startActivity so init can read them; they stay set after finish,
     * except the callback, which is cleared when this screen is finished and destroyed.
     */
    companion object Instance {
        var isEdit = false

        var summary = ""

        var callBack: GetDataListener<String>? = null

        @JvmStatic
        fun navToActivity(
            context: Context,
            isEdit: Boolean,
            summary: String,
            callback: GetDataListener<String>?
        ) {
            val intent = Intent(context, SummaryActivity::class.java)
            // The fields are set before `startActivity`, so they are in place when the new
            // screen's `init` runs.
            this.callBack = callback
            this.isEdit = isEdit
            this.summary = summary
            context.startActivity(intent)
        }
    }
}
