/*
 * Lets the user search a paged goods list, pick items and hand the picks back to whoever opened
 * the screen. The caller passes a listener and the goods already chosen through the companion's
 * static fields, not the Intent. init keeps its own copy of that listener, so onDestroy clears the
 * fields only if no later launch has replaced them. getData asks for the current keyword and page;
 * typing starts again at page one, and the pull-refresh list calls getData again to load more.
 * Confirm rewrites each selected entity and passes the list to the listener.
 */
package com.pelmevex.app63481.newforum.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.pelmevex.app63481.R
import com.pelmevex.app63481.databinding.ActivityAddGoodsBinding
import com.pelmevex.app63481.entity.live.LiveGoodsEntity
import com.pelmevex.app63481.newforum.adapter.AddGoodsAdapter
import com.qianfanyun.base.apiservice.ForumService
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.business.newforum.GetDataListener
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity

import callback.ApiCallback

import java.net.URLEncoder

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import network.ApiClient

/**
 * description :选择商品页面
 **/
class AddGoodsActivity : BaseActivity(), View.OnClickListener {
    /**
     * These fields outlive any one screen and stay set until onDestroy clears them, because the
     * Intent carries no extras.
     */
    companion object Instance {
        @JvmField
        var callBack: GetDataListener<List<ForumItemEntity>>? = null

        @JvmField
        var hasChooseList: List<LiveGoodsEntity>? = null

        /**
         * Both fields are set before startActivity because init and initView read them when the
         * new screen is created.
         */
        @JvmStatic
        fun navToActivity(context: Context, hasChooseList: List<LiveGoodsEntity>?, callBack: GetDataListener<List<ForumItemEntity>>?) {
            val intent = Intent(context, AddGoodsActivity::class.java)
            AddGoodsActivity.callBack = callBack
            AddGoodsActivity.hasChooseList = hasChooseList
            context.startActivity(intent)
        }
    }

    /**
     * The first access inflates the layout, runs initExtraViews and calls setContentView. That
     * first access happens in initView, so the view is attached there.
     */
    private val viewBinding by lazy {
        ActivityAddGoodsBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }

    private var keyWord: String = ""
    private lateinit var addGoodsAdapter: AddGoodsAdapter
    private var ownCallBack: GetDataListener<List<ForumItemEntity>>? = null
    override fun init(savedInstanceState: Bundle?) {
        // Remembers which listener this instance took, so onDestroy can tell whether a later
        // launch overwrote the shared field.
        ownCallBack = callBack
        setSlideBack()
        initView()
        initListeners()
        mLoadingView.showLoading()
        getData()
    }

    private fun getData() {
        // The keyword is URL-encoded as UTF-8, and the page number comes from the recycler's own
        // counter, which resetPage moves back.
        ApiClient.getInstance().createService(ForumService::class.java).getGoodsList(URLEncoder.encode(keyWord, "utf-8"), viewBinding.pullRefreshRecycleView.getmPage())
                .enqueue(object : ApiCallback<BaseEntity<List<ForumItemEntity>?>>() {
                    override fun onSuc(response: BaseEntity<List<ForumItemEntity>?>?) {
                        try {
                            // Only a null data field shows the empty view; a non-null list, even
                            // an empty one, goes to loadData.
                            if (response?.data != null) {
                                viewBinding.pullRefreshRecycleView.loadData(response.data)
                                mLoadingView.dismissLoadingView()
                            } else {
                                mLoadingView.showEmpty("")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFail(call: retrofit2.Call<BaseEntity<List<ForumItemEntity>?>>?,
                                        t: Throwable?, httpCode: Int) {
                        mLoadingView.showFailed(httpCode)
                    }

                    override fun onOtherRet(response: BaseEntity<List<ForumItemEntity>?>?, ret: Int) {
                        mLoadingView.showFailed(ret)
                    }

                    override fun onAfter() {
                    }
                })
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.tvConfirm.setOnClickListener(this)
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //edit text之间变化之前
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit fires a new request for page 1. Clearing the field sets keyWord back
                // to "", which reloads the list without a filter.
                keyWord = if (s == null || s.isEmpty()) "" else s.toString()
                viewBinding.pullRefreshRecycleView.resetPage()
                getData()
            }

        })
    }

    private fun initView() {
        addGoodsAdapter = AddGoodsAdapter(hasChooseList,
                R.layout.item_newforum_goods, arrayListOf(), object : AddGoodsAdapter.GoodsSelectListener {
            @SuppressLint("SetTextI18n")
            override fun goodsSelect(goodsEntitities: List<ForumItemEntity>) {
                // Reads the count from the adapter rather than the argument, so three selected
                // goods show "3/10".
                viewBinding.tvChooseGoodsNum.text = "${addGoodsAdapter.getSelectedGoods().size}/10"
            }

        })
        // The load-more callback runs getData again with whatever page the view has reached.
        viewBinding.pullRefreshRecycleView.bindAdapter(addGoodsAdapter) { _, _ ->
            getData()
        }.setLoadMoreEnabled(true).setmPageSize(1)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_finish -> {
                onBackPressed()
            }
            R.id.tv_confirm -> {
                val selectedGoods = addGoodsAdapter.getSelectedGoods()
                for (entity in selectedGoods) {
                    // Each selected item is marked type 4, and its id moves to target_id before id
                    // becomes "0". For example, id "57" ends as target_id "57" with id "0". This
                    // changes the adapter's own entities.
                    entity.type = 4
                    entity.target_id = entity.id
                    entity.id = "0"
                }
                callBack?.getData(selectedGoods)
                finish()
            }
        }
    }

    override fun setAppTheme() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing only when finishing keeps the fields through a recreation. The identity check
        // leaves a newer screen's listener and list alone.
        if (isFinishing && callBack === ownCallBack) {
            callBack = null
            hasChooseList = null
        }
    }
}
