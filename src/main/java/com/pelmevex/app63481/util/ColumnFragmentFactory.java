/*
 * Turns a numeric view show type from column configuration into the fragment that displays that
 * column. createColumnFragment switches on the type and hands the column id, page id, channel flag
 * and channel auth entity to the chosen fragment's static factory. Type 13 first builds its
 * arguments with newColumnBundle and then passes that Bundle to ChannelFragment. Both methods are
 * static and keep no state, so calls can come in any order.
 */
package com.pelmevex.app63481.util;

import android.os.Bundle;

import com.pelmevex.app63481.fragment.DefaultFragment;
import com.pelmevex.app63481.fragment.TopJiaoYouFragment;
import com.pelmevex.app63481.fragment.channel.ChannelFragment;
import com.pelmevex.app63481.fragment.home.CommonChannelChildFragment;
import com.pelmevex.app63481.fragment.home.FollowInfoFlowFragment;
import com.pelmevex.app63481.fragment.home.HomeForumFragment;
import com.pelmevex.app63481.fragment.home.HomeForumHotFragment;
import com.pelmevex.app63481.fragment.home.HomeInfoFlowFragment;
import com.pelmevex.app63481.fragment.home.HomeMainFragment;
import com.pelmevex.app63481.fragment.home.HomePaiFragment;
import com.pelmevex.app63481.fragment.home.HomeSpecialTopicFragment;
import com.pelmevex.app63481.fragment.home.HomeTopicFragment;
import com.pelmevex.app63481.fragment.home.MultiHomeActivityFragment;
import com.pelmevex.app63481.fragment.pangolin.TopNovelOrVideoFragment;
import com.pelmevex.app63481.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

public class ColumnFragmentFactory {

    /**
     * Creates the column fragment matching the given view show type; unknown types get a default fragment.
     */
    public static BaseColumnFragment createColumnFragment(int viewShowType, int colId, String title, String path, int pageId,boolean isInChannel, ChannelAuthEntity channelAuthEntity,String subscribeUid) {
        BaseColumnFragment f;
        switch (viewShowType) {
            case 2:
                // Types 2 and 17 build the same HomeInfoFlowFragment with identical arguments.
                f = HomeInfoFlowFragment.newInstance(colId, pageId, isInChannel, channelAuthEntity);
                break;
            case 17:
                f = HomeInfoFlowFragment.newInstance(colId, pageId, isInChannel, channelAuthEntity);
                break;
            case 1:
                f = HomeMainFragment.newInstance(colId, pageId, isInChannel, channelAuthEntity);
                break;
            case 4:
                f = HomeTopicFragment.newInstance(colId, pageId, isInChannel, channelAuthEntity);
                break;
            case 3:
                f = HomeForumFragment.newInstance(colId, pageId, isInChannel, channelAuthEntity);
                break;
            case 5:
                f = HomePaiFragment.newInstance(colId,pageId, isInChannel, channelAuthEntity);
                break;
            case 9:
                // Unlike its neighbours, this factory also takes the fixed extra values "", 1 and
                // "0" ahead of the auth entity.
                f = MultiHomeActivityFragment.newInstance(colId, pageId, isInChannel, "", 1, "0",channelAuthEntity);
                break;
            case 6:
                f = HomeForumHotFragment.newInstance(colId, pageId, isInChannel, channelAuthEntity);
                break;
            case 7:
                // The literal 0 sits between pageId and isInChannel, so only this case passes an
                // extra number.
                f = HomeSpecialTopicFragment.newInstance(colId, pageId,0, isInChannel, channelAuthEntity);
                break;
            case 8:
                // Type 8 is the only case that reads title. Inside a channel it is built from
                // colId and pageId, and outside a channel from path instead.
                if (isInChannel) {
                    f = SystemWebViewFragment.newChannelInstance(colId, title, pageId,isInChannel, false, false, true,channelAuthEntity);
                } else {
                    f = SystemWebViewFragment.newInstance(path, title, colId,false,true);
                }
                break;
            case 14:
                f = FollowInfoFlowFragment.newInstance(colId, pageId, isInChannel, channelAuthEntity);
                break;
            case 15:
                f = CommonChannelChildFragment.newInstance(colId, pageId, isInChannel, channelAuthEntity);
                break;
            case 21:
                // subscribeUid is passed only here; every other type ignores it.
                f = TopJiaoYouFragment.newInstance(colId, pageId, isInChannel, channelAuthEntity, subscribeUid);
                break;
            case 16:
                f = TopNovelOrVideoFragment.newInstance(colId, pageId, isInChannel, channelAuthEntity);
                break;
            case 13:
                // The two branches give newColumnBundle opposite flags. Inside a channel it gets
                // isColumn false, is_in_channel true and the auth entity. Outside it gets isColumn
                // true, is_in_channel false and a null auth entity.
                if (isInChannel) {
                    Bundle bundle = ColumnFragmentFactory.newColumnBundle(colId, false, true,channelAuthEntity);
                    f = ChannelFragment.newInstance(bundle, true);
                } else {
                    Bundle bundle = ColumnFragmentFactory.newColumnBundle(colId, true, false,null);
                    f = ChannelFragment.newInstance(bundle, true);
                }
                break;
            default:
                // Any type with no case, such as 10 or 0, lands here; all caller arguments are
                // dropped in favour of two empty strings.
                f = DefaultFragment.newInstance("", "");
                break;
        }
        // Every branch assigns f, and default covers any other value, so the returned fragment
        // never depends on a missing case.
        return f;
    }

    /**
     * Builds the argument Bundle read by ChannelFragment, mixing fixed values with the caller's
     * id, flags and auth entity.
     */
    public static Bundle newColumnBundle(int colId, boolean isColumn, boolean isInChannel, ChannelAuthEntity channelAuthEntity) {
        Bundle bundle = new Bundle();
        // cid is stored as the string "0" while col_id is stored as an int, so readers must use
        // the matching getter for each key.
        bundle.putString("cid", "0");
        bundle.putInt("col_id", colId);
        bundle.putBoolean("isFromModule", false);
        bundle.putString("pagettitle", "");
        bundle.putBoolean("isColumn", isColumn);
        bundle.putBoolean("is_in_channel", isInChannel);
        // When createColumnFragment builds type 13 outside a channel, this stores a null auth
        // entity under channel_auth.
        bundle.putSerializable("channel_auth", channelAuthEntity);
        return bundle;
    }
}
