/*
 * Takes a four-digit numeric code through four boxes in a horizontal row. Each box's watcher
 * writes the first character of the new text into digits at the inputCount slot, whichever box was
 * typed in. Every box is then rewritten from digits, with its own watcher detached during setText.
 * Once four digits are held, emitPassword joins them and hands the result to
 * onInputPasswordSuccess. The delete key and clear() undo entries through the same detach, setText
 * and re-attach pattern.
 */
package com.pelmevex.app63481.wedgit

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout
import com.pelmevex.app63481.R
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.KeyboardUtils

/**
 * Description:自己实现的密码输入
 */
class PasswordGroupView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    private val passwordLength = 4
    private var inputCount = 0
    /**
     * One string per box, "" when empty. Box i always displays digits[i] after any rewrite.
     */
    private var digits = Array(passwordLength) { "" }
    private val inputViews = mutableListOf<EditText>()
    /**
     * watchers[i] belongs to inputViews[i]. Every rewrite detaches and re-attaches by shared
     * index, so both lists must stay in the same order.
     */
    private val watchers = mutableListOf<TextWatcher>()


    init {
        orientation = LinearLayout.HORIZONTAL
        for (index in 0 until passwordLength) {
            val editText = EditText(context)
            editText.setBackgroundResource(R.drawable.bg_corner_4_ededed)
            val size = DensityUtils.DpToPx(context, 43f)
            val layoutParams = LayoutParams(size,size)
            if (index < passwordLength -1) {
                layoutParams.rightMargin = DensityUtils.DpToPx(context, 8f)
            }
            editText.layoutParams = layoutParams
            editText.isCursorVisible = false
            editText.setTextIsSelectable(false)
            editText.isLongClickable = false
            editText.textSize = 17f
            editText.gravity = Gravity.CENTER
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            val textWatcher = object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Typed text goes to the next free slot, not to the box it was typed in. With
                    // inputCount = 1, typing "5" into the third box stores it at digits[1], and
                    // the rewrite below moves it into the second box and empties the third.
                    if (inputCount < passwordLength && !s.isNullOrEmpty()) {
                        digits[inputCount++] = s!!.toString().substring(0, 1)
                    }
                    // 删除所有的输入控件的输入监听
                    inputViews.forEachIndexed { index, view ->
                        view.removeTextChangedListener(watchers[index])
                        // Detaching the watcher first keeps this setText from calling
                        // onTextChanged again and storing the rewritten digit a second time.
                        view.setText(digits[index])
                        view.addTextChangedListener(watchers[index])
                    }
                    // This check also runs on text changes after the fourth digit, when the new
                    // character is dropped, so the same four-digit code is emitted again.
                    if (inputCount >= passwordLength) {
                        emitPassword()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            }
            watchers.add(textWatcher)
            editText.addTextChangedListener(textWatcher)
            inputViews.add(editText)
            addView(editText)
        }

        // 自动获取输入焦点
        postDelayed({ focusFirstInput() }, 200)
    }



    private fun focusFirstInput(){
        KeyboardUtils.showSoftInput(inputViews[0])
    }

    /**
     * Receives the joined digits. The default does nothing, so it must be set before the fourth
     * digit arrives.
     */
    var onInputPasswordSuccess: (String) -> Unit = { _ -> }


    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Every delete key-down is consumed, even with nothing entered, so the boxes never delete
        // text themselves. Key-up events fall through to super.
        if(event?.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN){
            // 拦截删除键
            if(inputCount >= 1){
                // Only the last filled slot is cleared, whichever box has focus. The watcher is
                // detached so emptying the box is not read as new input.
                inputViews[inputCount-1].removeTextChangedListener(watchers[inputCount-1])
                inputViews[inputCount-1].setText("")
                digits[inputCount-1] = ""
                inputViews[inputCount-1].addTextChangedListener(watchers[inputCount-1])
                inputCount--
            }
            return true
        }
       return super.dispatchKeyEvent(event)
    }

    fun clear(){
        inputCount = 0
        // A fresh array replaces the old one. The watchers read digits through the property, so
        // they see the new array.
        digits = Array(passwordLength){""}
        inputViews.forEachIndexed { index, view ->
            view.removeTextChangedListener(watchers[index])
            view.setText("")
            view.addTextChangedListener(watchers[index])
        }
    }


    /**
     * Empty slots add nothing, so calling this before four digits are entered yields a shorter
     * string.
     */
    fun emitPassword(){
        var password = ""
        digits.forEach {
            password += it
        }
        onInputPasswordSuccess.invoke(password)
    }

}
