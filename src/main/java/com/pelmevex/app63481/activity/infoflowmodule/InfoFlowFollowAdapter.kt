/*
 * Supplies a single-row module for a vlayout delegate list that shows one follow entity. The
 * entity lives in data. It can be read through getEntity or getFollowEntity and replaced with
 * setFollowEntity, and the next bind reads whatever is stored. Each bind passes it to
 * InfoFlowFollowViewHolder along with the fragment manager, the shared view pool and the delegate
 * adapter. updateLikeCount edits the like flag and the count on that same entity.
 */
package com.pelmevex.app63481.activity.infoflowmodule

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.qianfan.module.R
import com.qianfanyun.base.entity.follow.InfoFollowEntity
import com.qianfanyun.base.module.ProxyAdapterDelegate
import com.pelmevex.app63481.base.module.QfModuleAdapter
import com.qianfanyun.base.wedgit.dialog.PaiItemManagerDialog
import com.wangjing.utilslibrary.StringUtils

class InfoFlowFollowAdapter(
        private val mContext: Context,
        private var data: InfoFollowEntity?,
        private val mFragmentManager: FragmentManager,
        private val recycledViewPool: RecyclerView.RecycledViewPool,
        private val mDelegateAdapter: ProxyAdapterDelegate
) : QfModuleAdapter<InfoFollowEntity?, InfoFlowFollowViewHolder?>() {
    override fun getEntity(): InfoFollowEntity? {
        return data
    }

    fun getFollowEntity(): InfoFollowEntity? {
        return data
    }

    fun setFollowEntity(entity: InfoFollowEntity?) {
        data = entity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowFollowViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_info_flow_follow, parent, false)
        return InfoFlowFollowViewHolder(view)
    }

    override fun onBindViewHolder(
            holder: InfoFlowFollowViewHolder,
            position: Int,
            offsetTotal: Int
    ) {
        // A blacklist action from the item dialog removes that user through the delegate adapter,
        // and delete actions do nothing here.
        holder.bindData(mContext, data, mFragmentManager, this, mDelegateAdapter, recycledViewPool, object : PaiItemManagerDialog.OnUpdateListListener {
            override fun onDelete(id: Int) {}
            override fun onAddBlackList(uid: Int) {
                mDelegateAdapter.deleteUserWithId(uid)
            }
        })
    }

    /**
     * The whole follow block is one row, so position is not used when binding.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getItemViewType(position: Int): Int {
        return 120
    }

    /**
     * Stores the flag, then moves like_num by one, and a missing or non-numeric count is taken as
     * 0. With "5", isLike 1 gives "6" and any other value gives "4". With "0" and isLike 0 the
     * count stays "0", so it never goes below zero.
     */
    fun updateLikeCount(isLike: Int) {
        data?.set_like(isLike)
        val likeNum: CharSequence? = data?.getLike_num()
        var num = 0
        if (!likeNum.isNullOrEmpty() && StringUtils.isNumeric(data?.getLike_num())) {
            num = data!!.getLike_num()!!.toInt()
        }
        when (isLike) {
            1 -> {
                data?.setLike_num("${num + 1}")
            }
            else -> {
                if (num > 0) {
                    data?.setLike_num("${num - 1}")
                }
            }
        }
    }

}
