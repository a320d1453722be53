/*
 * Lets the user edit a dating nickname, prefilled from the intent's "name" extra, with suggestions
 * from its "list" extra shown in a wrapping list. A text watcher checks each edit against a 2 to
 * 12 character range and updates nameValid and the save button together. Saving, from the button
 * or from the dialog that back navigation shows while nameValid is true, goes through updateName,
 * which sends the field's text and hands the reply to SaveNameCallback, which closes this screen
 * on success.
 */
package com.pelmevex.app63481.activity.My

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.adapter.EditDatingNameAdapter
import com.pelmevex.app63481.databinding.ActivityEditDatingnameBinding
import com.pelmevex.app63481.wedgit.AutoLineFeedLayoutManager
import com.qianfanyun.base.base.BaseActivity
import com.wangjing.utilslibrary.DoubleClickChecker
import api.UserService
import network.ApiClient
import dialog.BaseConfirmDialog

class EditDatingNameActivity : BaseActivity() {

    /**
     * Set true only by an in-range edit or a picked suggestion; onBackPressed reads it to choose
     * between a save prompt and finishing.
     */
    private var nameValid = false //名称是否有效

    // Inflates the layout and sets it as content on first access
    private val binding by lazy {
        val viewBinding = ActivityEditDatingnameBinding.inflate(layoutInflater)
        initExtraViews()
        setContentView(viewBinding.root)
        viewBinding
    }
    lateinit var mAdapter: EditDatingNameAdapter

    /**
     * Both states use the same grey; the disabled one adds a 0x80 alpha prefix so the button looks
     * faded.
     */
    fun canEnabled(canClick: Boolean) {
        binding.run {
            if (canClick) {
                saveButton.isEnabled = true
                saveButton.setTextColor(Color.parseColor("#666666"))
            } else {
                saveButton.isEnabled = false
                saveButton.setTextColor(Color.parseColor("#80666666"))
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // This first use of binding runs the lazy block and sets the layout; the watcher is not
        // attached yet, so this prefill is not validated.
        binding.nameInput.setText(intent?.getStringExtra("name") ?: "")
        binding.nameRecyclerView.layoutManager = AutoLineFeedLayoutManager()
        // Picking a suggestion sets nameValid and then the text, but the watcher re-runs on that
        // text and overwrites nameValid from its length check.
        mAdapter = EditDatingNameAdapter(this) {
            nameValid = true
            binding.nameInput.setText(it)
        }
        binding.nameRecyclerView.adapter = mAdapter
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs on every edit, so each out-of-range keystroke shows a toast: "a" gives
            // low_limit, "ab" enables saving, and a 13th character disables it again.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    nameValid = false
                    binding.nameInput.hint = resources.getString(R.string.set_dating_nickname)
                    canEnabled(false)
                } else if (s.length < 2) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.low_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else if (s.length > 12) {
                    nameValid = false
                    Toast.makeText(mContext, resources.getString(R.string.most_limit), Toast.LENGTH_SHORT).show()
                    canEnabled(false)
                } else {
                    nameValid = true
                    canEnabled(true)
                }
            }

        })
        binding.backButton.setOnClickListener {
            onBackClick(it)
        }
        binding.saveButton.setOnClickListener {
            onSaveClick(it)
        }
        binding.copyButton.setOnClickListener {
            onCopyClick(it)
        }
        intent?.getStringArrayListExtra("list")?.let {
            mAdapter.setData(it)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // With no in-range name the screen just finishes and the base back handling is never
        // called.
        if (nameValid) {
            val confirmDialog = BaseConfirmDialog(this@EditDatingNameActivity)
            confirmDialog.showInfo(
                resources.getString(R.string.dialog_nearby_hint_hint),
                resources.getString(R.string.dating_nickname_save),
                resources.getString(R.string.save),
                resources.getString(R.string.cancel)
            )
            confirmDialog.getConfirmButton().setOnClickListener {
                onSaveDialogConfirm(confirmDialog, it)
            }
            confirmDialog.getCancelButton().setOnClickListener {
                onSaveDialogCancel(confirmDialog, it)
            }
        } else {
            this.finish()
        }
    }

    fun onBackClick(view: View) {
        onBackPressed()
    }

    fun onSaveClick(view: View) {
        updateName()
    }

    fun onCopyClick(view: View) {
        val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("username", "${binding.nameInput.text}")
        clipboard.setPrimaryClip(clipData)
        Toast.makeText(mContext, resources.getString(R.string.dating_nickname_copy), Toast.LENGTH_SHORT).show()
    }

    fun onSaveDialogConfirm(dialog: BaseConfirmDialog, view: View) {
        dialog.dismiss()
        updateName()
    }

    fun onSaveDialogCancel(dialog: BaseConfirmDialog, view: View) {
        dialog.dismiss()
        this@EditDatingNameActivity.finish()
    }

    /**
     * Rapid repeat calls are dropped by DoubleClickChecker; the text is sent as is, and a null
     * call sends nothing and leaves the screen open.
     */
    fun updateName() {
        if (DoubleClickChecker.isDoubleClick()) return
        val name = binding.nameInput.text.toString()
        val module = ApiClient.getInstance().create(UserService::class.java)
        val call = module.updateDatingNickname(name)
        call?.enqueue(SaveNameCallback(name, this))
    }

    override fun setAppTheme() {

    }
}
