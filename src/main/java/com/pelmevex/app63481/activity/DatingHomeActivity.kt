/*
 * Shows another user's dating profile page and lets the current user chat, send a gift, greet or
 * unlock chat. init builds the RecyclerView with a VirtualLayoutManager and DatingHomeAdapter,
 * then getData loads the profile for the intent's user_id. Each successful load stores the
 * response's ext block in extItem, and that block drives the bottom bar and the gift, chat and
 * unlock targets. The title bar fades in as the list scrolls. Events from the bus registered in
 * init (greetings, rewards, gifts, the "unlock_img" string) trigger a reload or the unlock flow
 * until onDestroy unregisters.
 */
package com.pelmevex.app63481.activity

import callback.ApiCallback
import network.ApiClient
import api.ApiService

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.pelmevex.app63481.MyApplication
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.Chat.ChatActivity
import com.pelmevex.app63481.activity.My.PayMakeFriendsActivity
import com.pelmevex.app63481.activity.adapter.DatingHomeAdapter
import com.pelmevex.app63481.databinding.ActivityDatinghomeBinding
import com.pelmevex.app63481.entity.home.DataEntity
import com.pelmevex.app63481.entity.home.DatingHomeHeaderEntity
import com.pelmevex.app63481.entity.home.ExtItemEntity
import com.pelmevex.app63481.util.AppNavigator
import com.pelmevex.app63481.util.DatingHiUtil
import com.pelmevex.app63481.wedgit.dialog.FriendPayDialog
import com.pelmevex.app63481.wedgit.dialog.PaiGreetDialog
import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.event.gift.GiftResultEvent
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent
import com.qianfanyun.base.entity.event.pai.RewardSuccessEvent
import com.pelmevex.app63481.entity.gift.GiftSourceEntity
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import com.qianfanyun.base.wedgit.dialog.gift.GiftDialog
import com.wangjing.utilslibrary.ColorBlender
import retrofit2.Call
import session.UserSession
import statusbar.StatusBarUtils

class DatingHomeActivity : BaseActivity() {
    /**
     * The first access inflates the layout, runs initExtraViews and then calls setContentView.
     * init's first use of binding, on the status bar, is what actually attaches the view.
     */
    val binding: ActivityDatinghomeBinding by lazy {
        ActivityDatinghomeBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }
    override fun setAppTheme() {
    }
    lateinit var mVirtualLayoutManager: VirtualLayoutManager
    lateinit var mAdapter: DatingHomeAdapter
    /**
     * Stays null until the first successful getData, so before then unlockOption does nothing and
     * the gift and chat targets fall back to uid 0.
     */
    private var extItem: ExtItemEntity? = null
    private var giftDialog: GiftDialog? = null
    private var avatar: String? = null
    private var username: String? = null
    private var isVip: Boolean = false
    /**
     * The profile owner's uid, taken from ext.chat_info. It is used for greetings and to hide the
     * bottom bar on one's own page.
     */
    private var chatUserId = 0
    /**
     * The profile id from the intent, or empty when the extra is missing. getDatingHomeData and
     * unlockChat are keyed by it.
     */
    private var userId: String = ""
    /**
     * The adapter must be attached before getData, because onSuc feeds the response straight into
     * mAdapter.
     */
    override fun init(savedInstanceState: Bundle?) {
        MyApplication.getBus().register(this@DatingHomeActivity)
        userId = intent.getStringExtra("user_id") ?: ""
        val layoutParams = binding.statusBar.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this@DatingHomeActivity)
        binding.statusBar.layoutParams = layoutParams
        mVirtualLayoutManager = VirtualLayoutManager(this@DatingHomeActivity)
        binding.recyclerView.layoutManager = mVirtualLayoutManager
        val recycledViewPool = binding.recyclerView.recycledViewPool
        mAdapter = DatingHomeAdapter(this@DatingHomeActivity, recycledViewPool, mVirtualLayoutManager)
        binding.recyclerView.adapter = mAdapter
        addListener()
        mLoadingView.showLoading(false)
        getData()
        // Runs right after getData is enqueued, before any response arrives, so extItem is still
        // null and the gift goes to uid 0 unless the data is already present.
        if (intent.getBooleanExtra("isShowGift", false)) {
            sendGift()
        }
    }

    fun addListener() {
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Fades the title bar over the first 450 px. For example, a 225 px scroll gives
                // percent 0.5, so half-transparent white and half-transparent title text. Beyond
                // 450 px the bar is solid white.
                if (scollYDistance <= 0) {
                    binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
                    binding.tvTitle.visibility = View.GONE
                } else if (scollYDistance > 0 && scollYDistance <= 450) {
                    val percent = scollYDistance.toFloat() / 450
                    binding.titleBar.setBackgroundColor(
                        ColorBlender.withAlpha(
                            ContextCompat.getColor(
                                mContext,
                                R.color.white
                            ), percent
                        )
                    )
                    binding.tvTitle.setTextColor(
                        ColorBlender.withAlpha(
                            ContextCompat.getColor(mContext, R.color.color_222222),
                            percent
                        )
                    )
                    binding.tvTitle.visibility = View.VISIBLE
                } else {
                    binding.titleBar.setBackgroundColor(Color.WHITE)
                    binding.tvTitle.visibility = View.VISIBLE
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Type 1 lets a non-VIP user without unlock cards go to the friend-pay dialog.
        binding.btnChat.setOnClickListener { unlockOption(true, 1) }
        binding.btnGift.setOnClickListener { sendGift() }
        binding.btnHi.setOnClickListener {
            if (!UserSession.getInstance().isLogin()) {
                AppNavigator.goToLogin()
                return@setOnClickListener
            }
            // The header is read at click time so the greeting dialog shows the currently loaded
            // profile. If it is missing, isVip becomes false.
            avatar = mAdapter.getHeaderEntity()?.avatar
            username = mAdapter.getHeaderEntity()?.username
            isVip = mAdapter.getHeaderEntity()?.is_vip == 1
            getHiData()
        }
    }

    /**
     * Estimates the scroll offset by assuming every item above has the first visible item's
     * height. For example, position 2 with height 300 and top -100 gives 2*300+100 = 700. It
     * returns 0 when no view is laid out at that position.
     */
    val scollYDistance: Int
        get() {
            val layoutManager = mVirtualLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            val firstVisiableChildView = layoutManager.findViewByPosition(position) ?: return 0
            val itemHeight = firstVisiableChildView.height
            return position * itemHeight - firstVisiableChildView.top
        }

    fun getData() {
        val call =
            ApiClient.getInstance().create(ApiService::class.java).getDatingHomeData("" + userId)
        call?.enqueue(object : ApiCallback<BaseEntity<DataEntity>?>() {
            override fun onAfter() {}
            override fun onFail(
                call: Call<BaseEntity<DataEntity>?>?,
                t: Throwable?,
                code: Int
            ) {
                showFail(code)
            }

            override fun onOtherRet(
                response: BaseEntity<DataEntity>?,
                ret: Int
            ) {
                // A non-success ret shows the server's text when there is any, otherwise the code
                // alone.
                showFail(ret, response?.text)
            }

            override fun onSuc(response: BaseEntity<DataEntity>?) {
                mLoadingView.dismissLoadingView()
                extItem = response?.data?.ext
                mAdapter.setData(response?.data)
                try {
                    // An empty or null top list throws here. The catch leaves the title unchanged
                    // while the rest of onSuc still runs.
                    val baseEntity = response?.data?.top?.get(0)?.data!!
                    val infoFlowEntity = BaseQfDelegateAdapter.parseEntity<DatingHomeHeaderEntity>(
                        baseEntity,
                        DatingHomeHeaderEntity::class.java
                    )
                    val entityName = (infoFlowEntity as DatingHomeHeaderEntity)
                    binding.tvTitle.text = entityName.username
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // A null user id counts as 0, so a bottom bar compared against that id stays
                // visible for any logged-in uid other than 0.
                chatUserId = extItem?.chat_info?.user_id?.toInt() ?: 0
                // The bottom bar is hidden on the current user's own page
                if (UserSession.getInstance().getUid() == chatUserId) {
                    binding.bottomBar.visibility = View.GONE
                } else {
                    binding.bottomBar.visibility = View.VISIBLE
                }
            }
        })
    }

    fun getHiData() {
        // Only ret 0 is handled. A non-empty greeting list opens the dialog, and an empty one
        // toasts the server text.
        DatingHiUtil.loadPaiHi(chatUserId) { response, ret ->
            if (ret == 0) {
                if (response?.data != null && response.data != null && response.data!!.size > 0) {
                    // This tag is what onEvent(PaiGreetEvent) matches, so only greetings picked in
                    // this screen's dialog are sent from here.
                    val getPaiHiDialog = PaiGreetDialog(mContext, "DatingHomeActivity")
                    getPaiHiDialog.showGreetDialog(
                        chatUserId,
                        response.data,
                        avatar,
                        username,
                        isVip
                    )
                } else {
                    Toast.makeText(mContext, "" + response?.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun unlock() {
        val callBack: Call<BaseEntity<Any>>? =
            ApiClient.getInstance().create(ApiService::class.java).unlockChat(userId.toInt())
        callBack?.enqueue(object : ApiCallback<BaseEntity<Any>?>() {
            override fun onAfter() {}
            override fun onFail(
                call: Call<BaseEntity<Any>?>?,
                t: Throwable?,
                code: Int
            ) {
                Toast.makeText(mContext, "解锁失败", Toast.LENGTH_SHORT).show()
            }

            override fun onOtherRet(
                response: BaseEntity<Any>?,
                ret: Int
            ) {
                // Falls back to the fixed failure text when the server sends none.
                val msg = if (TextUtils.isEmpty(response?.text)) "解锁失败" else response?.text
                Toast.makeText(mContext, "" + msg, Toast.LENGTH_SHORT).show()
            }

            override fun onSuc(response: BaseEntity<Any>?) {
                Toast.makeText(mContext, "解锁成功", Toast.LENGTH_SHORT).show()
                getData()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in init so the bus stops delivering events to a destroyed
        // activity.
        MyApplication.getBus().unregister(this)
    }

    fun onEvent(event: PaiGreetEvent) {
        if (event.tag == "DatingHomeActivity") {
            DatingHiUtil.sayHi(event.uid, event.notifytext_id)
        }
    }

    /**
     * Requires login. Type 7 with the profile owner as both receiver and target tells the gift
     * dialog what is being gifted to. A GiftResultEvent with isSuccess 1 later reloads the page.
     */
    fun sendGift() {
        if (UserSession.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = GiftDialog()
            }
            val giftSourceEntity = GiftSourceEntity()
            giftSourceEntity.type = 7
            giftSourceEntity.toUid = extItem?.chat_info?.user_id?.toInt() ?: 0
            giftSourceEntity.targetId = extItem?.chat_info?.user_id?.toInt() ?: 0
            giftDialog?.showGiftDialog(supportFragmentManager, giftSourceEntity)
            giftDialog = null
        } else {
            AppNavigator.goToLogin()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Installs a retry that calls getData again, so failures can be retried without leaving the
     * screen.
     */
    fun showFail(code: Int, txt: String? = null) {
        if (!TextUtils.isEmpty(txt)) {
            mLoadingView.showFailedWithMessage(true, code, txt)
        } else {
            mLoadingView.showFailed(true, code)
        }
        mLoadingView.setOnFailedClickListener { getData() }
    }

    /**
     * Acts only once extItem and its chat_info are loaded, and requires login. Users whose
     * login_vip is anything other than 0, including null, go straight to chat when needChat is
     * set. Otherwise the options are tried in order: already unlocked, spend unlock cards, the
     * friend-pay dialog for type 1, or the open-membership prompt.
     */
    fun unlockOption(needChat: Boolean, type: Int) {
        if (extItem != null && extItem!!.chat_info != null) {
            if (!UserSession.getInstance().isLogin()) {
                AppNavigator.goToLogin()
                return
            }
            if (extItem?.login_vip != null && extItem?.login_vip == 0) {
                if (extItem?.chat_unlock != null && extItem?.chat_unlock == 1) {
                    if (needChat) {
                        goChat()
                    }
                    return
                }
                // With for example 3 cards, the confirm text wraps that count between the two
                // unlock strings, and OK calls unlock().
                if (extItem?.chat_unlock != null && extItem?.chat_unlock == 0 && extItem?.chat_unlock_card != null && extItem?.chat_unlock_card!! > 0) {
                    val dialog =
                        Custom2btnDialog(mContext)
                    dialog.showInfo(
                        (resources.getString(R.string.unlock_desc) + extItem?.chat_unlock_card + resources.getString(
                            R.string.unlock_des
                        )),
                        resources.getString(R.string.unlock),
                        resources.getString(R.string.cancel)
                    )
                    dialog.getOkButton().setOnClickListener {
                        unlock()
                        dialog.dismiss()
                    }
                    dialog.getCancelButton().setOnClickListener { v -> dialog.dismiss() }
                    return
                }
                if (type == 1) {
                    FriendPayDialog(mContext, 1) { v ->
                        val intent = Intent(mContext, PayMakeFriendsActivity::class.java)
                        mContext.startActivity(intent)
                    }.show()
                    return
                }
                // With the shown callers only type 2 reaches this prompt, and that caller passes
                // needChat false, so no chat opens after it.
                val dialog =
                    Custom2btnDialog(mContext)
                dialog.showInfo(
                    resources.getString(R.string.view_info_tips),
                    resources.getString(R.string.go_open),
                    resources.getString(R.string.cancel)
                )
                dialog.getOkButton().setOnClickListener {
                    val intent = Intent(mContext, PayMakeFriendsActivity::class.java)
                    mContext.startActivity(intent)
                    dialog.dismiss()
                }
                dialog.getCancelButton().setOnClickListener { v -> dialog.dismiss() }
            }
            if (needChat) {
                goChat()
            }
        }
    }

    fun onEvent(event: RewardSuccessEvent?) {
        getData()
    }

    /**
     * The "unlock_img" string runs the unlock flow without opening chat.
     */
    fun onEvent(event: String?) {
        if ("unlock_img" == event) {
            unlockOption(false, 2)
        }
    }

    fun onEvent(event: GiftResultEvent?) {
        if (event != null && event.isSuccess == 1) {
            getData()
        }
    }

    /**
     * Passes the owner's uid, nickname and avatar from ext.chat_info and asks ChatActivity to show
     * its meeting tips.
     */
    fun goChat() {
        val intent = Intent(mContext, ChatActivity::class.java)
        intent.putExtra("isShowMeetTips", true)
        intent.putExtra("uid", extItem?.chat_info?.user_id.toString() + "")
        intent.putExtra("nickname", extItem?.chat_info?.username)
        intent.putExtra("headimagename", extItem?.chat_info?.avatar)
        mContext.startActivity(intent)
    }
}
