/*
 * A RecyclerView adapter that lists MeetRecordListEntity records and adds one footer row after
 * them. Each record row shows its user's avatar, name, VIP mark, a gender-coloured age badge,
 * height and education, plus a coloured header built from the record's visit texts. Rows and
 * footer are bound through onCreateViewHolder and onBindViewHolder. The footer's look follows
 * footerState, which the caller sets with setFooterState, and footer taps go back to the caller as
 * Handler messages. setData must hand over a non-null list before addData can grow it, because
 * addData appends into that same list object.
 */
package com.pelmevex.app63481.fragment.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.DatingHomeActivity
import com.pelmevex.app63481.entity.MeetRecordListEntity
import com.pelmevex.app63481.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app63481.entity.pai.PaiHiEntity
import com.pelmevex.app63481.util.AppNavigator
import com.pelmevex.app63481.util.DatingHiUtil
import com.pelmevex.app63481.wedgit.dialog.PaiGreetDialog
import com.wangjing.utilslibrary.ClickUtils
import com.wangjing.utilslibrary.DensityUtils
import com.wangjing.utilslibrary.ViewUtils

import image.ImageLoader
import image.ImageOptions

import session.UserSession

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * type decides whether each row's numText header is shown (only 1 shows it), and mHandler receives
 * the footer's retry and load-more codes.
 */
class DatingFootprintAdapter(context: Context, type: Int, mHandler: Handler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var mContext: Context = context
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var handler: Handler = mHandler
    /**
     * Null until setData is called; addData appends into this reference, so the caller's list
     * object is changed too.
     */
    private var entities: MutableList<MeetRecordListEntity>? = null
    /**
     * View type codes: 1 marks the footer row and 0 marks a record row.
     */
    private val footerType = 1
    private var itemType = 0
    // 1103: 加载中, 1104: 加载更多, 1105: 没有更多, 1106: 加载失败重试
    private var footerState = 1104
    /**
     * 15dp converted to pixels once, then passed to every setRoundBackground call in this adapter.
     */
    private var padding: Int
    var type: Int = type;

    init {
        padding = DensityUtils.dp2px(context, 15f)
    }

    /**
     * Row count is the records plus one footer, and an empty or null list gives 0 so no footer
     * shows. For example, 10 records give 11 rows, with positions 0 to 9 for records and 10 for
     * the footer.
     */
    override fun getItemCount(): Int {
        var num = if (entities != null) entities!!.size else 0
        return if (num == 0) {
            0
        } else {
            num + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position is the footer, so every other position indexes straight into
        // entities.
        if (position + 1 == itemCount) return footerType
        return itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemHolder) {
            val entity = if (entities != null) entities!![position] else null
            // With type 1 the header line is visible; any other type hides it, although it is
            // still filled in below.
            if (type == 1) {
                holder.numText.visibility = View.VISIBLE
            } else {
                holder.numText.visibility = View.GONE
            }
            // Any exception here is only printed, and the remaining steps for this row are
            // skipped.
            try {
                val userData = entity?.user?.data
                // When the record has no user data, only the header text below is set.
                if (userData != null) {
                    ImageLoader.INSTANCE.loadImage(holder.avatar, userData.avatar
                            ?: "", ImageOptions.newBuilder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build())
                    holder.nameText.text = userData.username
                    val isVip = userData.is_vip
                    // Only is_vip equal to 1 shows the VIP icon, and null or any other value hides
                    // it.
                    if (isVip != null && isVip == 1) {
                        holder.vipIcon.visibility = View.VISIBLE
                    } else {
                        holder.vipIcon.visibility = View.GONE
                    }
                    val sex = userData.gender
                    // gender 1 gets the blue badge and the boy icon. Every other value, null
                    // included, gets the pink badge and the girl icon.
                    if (sex != null && sex == 1) {
                        ViewUtils.setRoundBackground(holder.ageLayout, Color.parseColor("#3BC9FF"), padding)
                        holder.sexIcon.setImageResource(R.mipmap.icon_boy)
                    } else {
                        ViewUtils.setRoundBackground(holder.ageLayout, Color.parseColor("#FF6596"), padding)
                        holder.sexIcon.setImageResource(R.mipmap.icon_gril)
                    }

                    holder.ageText.text = userData.age
                    // Null or empty height hides the view, so no blank badge is left in the row.
                    if (TextUtils.isEmpty(userData.height)) {
                        holder.heightText.visibility = View.GONE
                    } else {
                        holder.heightText.visibility = View.VISIBLE
                        holder.heightText.text = userData.height
                    }

                    if (TextUtils.isEmpty(userData.education)) {
                        holder.educationText.visibility = View.GONE
                    } else {
                        holder.educationText.visibility = View.VISIBLE
                        holder.educationText.text = userData.education
                    }
                    holder.optionText.text = mContext.getString(R.string.sayhi)
                    holder.closeIcon.setOnClickListener {
                    }

                    holder.optionText.setOnClickListener {
                        // A tap that ClickUtils.isFastClick reports as fast is dropped, so
                        // repeated taps do not start several greetings.
                        if (ClickUtils.isFastClick()) {
                            return@setOnClickListener
                        }
                        // A logged-in user goes through sayHi, and anyone else is sent to the
                        // login screen.
                        if (UserSession.getInstance().isLogin()) {
                            sayHi(userData)
                        } else {
                            AppNavigator.goToLogin()
                        }
                    }

                    holder.itemView.setOnClickListener {
                        if (ClickUtils.isFastClick()) {
                            return@setOnClickListener
                        }
                        val intent = Intent(mContext, DatingHomeActivity::class.java)
                        // The id is passed as a String extra under "user_id", whatever type
                        // user_id has.
                        intent.putExtra("user_id", "" + userData.user_id)
                        mContext.startActivity(intent)
                    }
                }
                // The header joins the two texts with " · ", which is three characters long. The
                // span offsets below rely on that length.
                var headerStr = "${entity?.times_desc} · ${entity?.last_access_desc}"
                var spannableStringBuilder = SpannableStringBuilder(headerStr)
                var redSpan = ForegroundColorSpan(Color.parseColor("#757BF7"))
                val regex = "[0-9]+"
                var pattern: Pattern = Pattern.compile(regex)
                // Pattern.matcher throws on a null input, so a null times_desc ends in the catch
                // below and numText is not set.
                val matcher: Matcher = pattern.matcher(entity?.times_desc)
                // Only the first run of digits is coloured. For example, in "visited 12 times ·
                // today" the digits "12" at indices 8 to 10 get #757BF7.
                if (matcher.find()) {
                    spannableStringBuilder.setSpan(redSpan, matcher.start(), matcher.start() + matcher.group().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                var blackSpan = ForegroundColorSpan(Color.parseColor("#999999"))
                // Greys everything after the separator. In the same example, times_desc has length
                // 16, so the grey runs from index 19 to the end, which covers "today".
                spannableStringBuilder.setSpan(blackSpan, (entity?.times_desc?.length ?: 0) + 3, headerStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                holder.numText.text = spannableStringBuilder
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Any holder that is not an ItemHolder can only be the footer, given how
            // onCreateViewHolder creates holders.
            bindFooter(holder as FooterHolder)
        }
    }

    /**
     * An unknown view type falls back to a record row instead of failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            itemType -> {
                val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
                ItemHolder(view)
            }
            footerType -> {
                val view = inflater.inflate(R.layout.item_footer, parent, false)
                FooterHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.item_dating_footprint, parent, false)
                ItemHolder(view)
            }
        }
    }


    /**
     * Each known state shows exactly one of the four footer views. Only the retry and load-more
     * states attach click listeners, and these send the same state code to the caller's handler
     * for it to react to.
     */
    fun bindFooter(viewHolder: FooterHolder) {
        when (footerState) {
            1106 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.VISIBLE
                // 处理加载更多失败后重试点击事件
                viewHolder.retryText.setOnClickListener {
                    handler.sendEmptyMessage(1106)
                }
            }
            1104 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.VISIBLE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.GONE
                // 处理加载更多触发点击事件
                viewHolder.loadMoreText.setOnClickListener {
                    handler.sendEmptyMessage(1104)
                }
            }
            1105 -> {
                viewHolder.progressBar.visibility = View.GONE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.VISIBLE
                viewHolder.retryText.visibility = View.GONE
            }
            1103 -> {
                viewHolder.progressBar.visibility = View.VISIBLE
                viewHolder.loadMoreText.visibility = View.GONE
                viewHolder.noMoreText.visibility = View.GONE
                viewHolder.retryText.visibility = View.GONE
            }
        }
    }

    /**
     * The state is stored even while the list is empty, and it takes effect the next time the
     * footer is bound.
     */
    fun setFooterState(state: Int) {
        footerState = state
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Replaces the list reference and redraws every row, the footer included.
     */
    fun setData(list: MutableList<MeetRecordListEntity>?) {
        this.entities = list
        notifyDataSetChanged()
    }

    /**
     * lastSize is where the footer sat, so the new records are inserted there and push the footer
     * down. For example, with 10 records, adding 5 inserts rows 10 to 14 and the footer moves to
     * 15.
     */
    fun addData(data: MutableList<MeetRecordListEntity>) {
        val lastSize = entities?.size ?: 0
        entities?.addAll(data)
        notifyItemRangeInserted(lastSize, data.size)
    }

    /**
     * Fetches greeting choices for the user through DatingHiUtil. A null user_id is sent as 0.
     * When the result code is 0 and the list is non-empty, a PaiGreetDialog opens with the user's
     * id, avatar, name and VIP flag. Code 0 with no choices shows entity.text as a toast instead.
     * Other codes do nothing here.
     */
    fun sayHi(bean: DatingHomeHeaderEntity) {
        DatingHiUtil.loadPaiHi(bean.user_id?.toInt() ?: 0) { entity, code ->
            if (code == 0) {
                if (entity?.data != null && entity.data?.size!! > 0) {
                    // The second argument is a fixed string tag handed to PaiGreetDialog.
                    val dialog = PaiGreetDialog(mContext, "DatingFootprintActivity")
                    val userId = bean.user_id?.toInt() ?: 0
                    val iconUrl = bean.avatar
                    val name = bean.username
                    val isVip = bean.is_vip
                    dialog.showGreetDialog(userId, entity.data as MutableList<PaiHiEntity.PaiHiData>?, iconUrl, name, isVip != null && isVip == 1)
                } else {
                    Toast.makeText(mContext, "" + entity?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    /**
     * Holds the footer views that bindFooter switches between.
     */
    class FooterHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.pro_footer)!!
        var noMoreText: TextView = itemView.findViewById(R.id.tv_footer_nomore)!!
        var retryText: TextView = itemView.findViewById(R.id.tv_footer_again)!!
        var loadMoreText: TextView = itemView.findViewById(R.id.tv_footer_loadmore)!!
        var linearLayout: LinearLayout = itemView.findViewById(R.id.ll_footer)!!

    }

    /**
     * An inner class so its init can read the adapter's padding.
     */
    inner class ItemHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        var closeIcon: ImageView = itemView.findViewById(R.id.iv_close_dating_footprint)!!
        var optionText: TextView = itemView.findViewById(R.id.tv_option_dating_footprint)!!
        var avatar: ImageView = itemView.findViewById(R.id.avatar_item_dating_footprint)!!
        var nameText: TextView = itemView.findViewById(R.id.name_item_dating_footprint)!!
        var vipIcon: ImageView = itemView.findViewById(R.id.vip_item_dating_footprint)!!
        var ageLayout: LinearLayout = itemView.findViewById(R.id.ll_age_dating_footprint)!!
        var sexIcon: ImageView = itemView.findViewById(R.id.iv_sex_dating_footprint)!!
        var ageText: TextView = itemView.findViewById(R.id.age_item_dating_footprint)!!
        var heightText: TextView = itemView.findViewById(R.id.height_item_dating_footprint)!!
        var educationText: TextView = itemView.findViewById(R.id.education_item_dating_footprint)!!
        var numText: TextView = itemView.findViewById(R.id.num_item_dating_footprint)!!

        /**
         * These fixed badge backgrounds are set once when the holder is created, not on every
         * bind.
         */
        init {
            ViewUtils.setRoundBackground(heightText, Color.parseColor("#7C92FC"), padding)

            ViewUtils.setRoundBackground(educationText, Color.parseColor("#469BFC"), padding)
        }
    }
}
