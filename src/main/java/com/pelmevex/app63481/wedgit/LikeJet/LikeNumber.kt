/*
 * Draws an integer as a row of digit images. The ten digit bitmaps are decoded once at
 * construction from image resources. setNumber stores the value and requests both a redraw and a
 * new layout. onMeasure sizes the view to the sum of the digit widths and the tallest digit
 * height. onDraw places each digit at the top edge, shifted right by the widths of the digits
 * before it.
 */
package com.pelmevex.app63481.wedgit.LikeJet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.pelmevex.app63481.R
import kotlin.math.max

class LikeNumber @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var number = 0
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Holds one bitmap per digit value 0–9, in the same order as digitResIds, so a character's
     * numeric value indexes straight into it.
     */
    private var digitBitmaps = arrayOfNulls<Bitmap?>(10)
    private var digitResIds = arrayOf(
        R.mipmap.icon_like_num_0,
        R.mipmap.icon_like_num_1,
        R.mipmap.icon_like_num_2,
        R.mipmap.icon_like_num_3,
        R.mipmap.icon_like_num_4,
        R.mipmap.icon_like_num_5,
        R.mipmap.icon_like_num_6,
        R.mipmap.icon_like_num_7,
        R.mipmap.icon_like_num_8,
        R.mipmap.icon_like_num_9
    )

    init {

        for ((index,value) in digitResIds.withIndex()) {
            digitBitmaps[index] = BitmapFactory.decodeResource(context.resources, value)
        }
    }

    fun setNumber(num: Int) {
        this.number = num
        invalidate()
        // A change in digit count changes the view's size, so a new layout is requested as well as
        // a redraw.
        requestLayout()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var posY = 0f
        val str = number.toString()
        for ((index, value) in str.withIndex()) {
            var preSum = 0f
            // Sums the widths of all digits to the left of this one. For "42", the "2" is drawn at
            // x equal to the width of the "4" bitmap, and the "4" at x = 0.
            for (i in 1..index) {
                val digit = str[i - 1].toString().toInt()
                val bitmap = digitBitmaps[digit]
                preSum += bitmap!!.width
            }

            val digit = value.toString().toInt()
            val bitmap = digitBitmaps[digit]
            if (bitmap != null){
                canvas.drawBitmap(bitmap,preSum,posY,paint)
            }
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size set by super is replaced by setMeasuredDimension below, so the measure specs do
        // not limit the result. For the number 7, the view is exactly as wide and as tall as the
        // digit-7 bitmap.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = 0
        var height = 0
        var str = number.toString()
        for ((index, value) in str.withIndex()) {
            val digit = value.toString().toInt()
            val bitmap = digitBitmaps[digit]
            width = bitmap?.let { width + it.width } ?: width
            height = bitmap?.let { max(height, it.height) } ?: height
        }

        setMeasuredDimension(width, height)
    }
}
