/*
 * Builds the home-screen fragment for one configured layout module. It reads the module at the
 * given index from the app's config, switches on the module's type string to pick and construct a
 * fragment, and attaches the module to whatever fragment results. Callers must expect null, which
 * comes back for types that build no fragment.
 */
package com.pelmevex.app63481.wedgit;

import android.content.Context;
import android.os.Bundle;

import com.pelmevex.app63481.fragment.ChatFragment;
import com.pelmevex.app63481.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app63481.fragment.ShortVideoFragment;
import com.pelmevex.app63481.fragment.channel.ChannelFragment;
import com.pelmevex.app63481.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app63481.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app63481.fragment.forum.ForumPlateFragment;
import com.pelmevex.app63481.fragment.home.HomeAllForumFragment;
import com.pelmevex.app63481.fragment.pai.PaiFriendFragment;
import com.pelmevex.app63481.fragment.pangolin.BottomNovelOrVideoFragment;
import com.pelmevex.app63481.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app63481.util.StaticUtil;
import com.pelmevex.app63481.webviewlibrary.SystemWebViewFragment;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;
import session.UserSession;

public class HomeModuleFragmentFactory {

    public static BaseHomeFragment createFragment(Context context, int index) {
        Module module = ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules().get(index);
        String type = module.getType();
        BaseHomeFragment baseHomeFragment = null;
        String tab_name = module.getTab_name();
        // These four extras are added for every type, but only the branches that hand the bundle
        // to a factory pass them on: the cid-based ChannelFragment cases and cloud.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isInMaintab", true);
        bundle.putString("top_tab_name", tab_name);
        bundle.putString("top_tab_type", type);
        bundle.putBoolean("isFromModule", true);
        // A switch on a null String throws NullPointerException, so every module needs a type.
        switch (type) {
            case "quanzi"://栏目1
                // The cid extra distinguishes the bundle-built ChannelFragment cases: quanzi 1,
                // find 2, my 4, dynamic 0 and community 5, all sharing the common extras.
                bundle.putString("cid", "1");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "find"://栏目2
                bundle.putString("cid", "2");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "channel"://栏目
                // Built from the module's channel id rather than the bundle, so the common extras
                // are not passed.
                baseHomeFragment = ChannelFragment.newInstanceWithChannelId(module.getChannel_id(), true, "", false);
                break;
            case "paihot":
                baseHomeFragment = Pai_WeekorMonthHotWithChooseFragment.newInstance(2, StaticUtil.Pai_WeekorMonthHotWithChooseFragment.TYPE.HOME_TAB);
                break;
            case "message"://聊天
                baseHomeFragment = ChatFragment.newInstance(1, "");
                break;
            case "my":
                bundle.putString("cid", "4");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "shop"://商城
            // shop falls through to define. Only define_direct_type 1 builds a web fragment from
            // the module's URL; any other value leaves the result null.
            case "define":
                if (module.getDefine_direct_type() == 1) {//直接加载H5
                    baseHomeFragment = SystemWebViewFragment.newInstance(module.getDefine_direct_url(), "", true,false);
                }
                break;
            case "cloud":
                // getCloud() is dereferenced twice, so a cloud module without cloud settings
                // throws here.
                bundle.putInt("target_id", module.getCloud().getTarget_id());
                bundle.putInt("content_type", module.getCloud().getContent_type());
                bundle.putInt("show_nav", module.getShow_nav());
                baseHomeFragment = BottomNovelOrVideoFragment.newInstance(bundle);
                break;
            case "forum":
                baseHomeFragment = ForumPlateFragment.newInstance(module.getForum_id(), true, "");
                break;
            case "tribe"://分社
                // The session's mode decides between the two list fragments, and both are created
                // with true.
                if (!UserSession.getInstance().isDangZhiBuMode()) {
                    baseHomeFragment = ZhiBuListFragment.newInstance(true);
                } else {
                    baseHomeFragment = DangZhiBuFragment.newInstance(true);
                }
                break;
            case "publish"://发布
                // publish builds nothing, so null is returned and no module is attached.
                break;
            case "category_message_native"://分类信息：原生实现
                baseHomeFragment = new ClassifyHomeFragment();
                // Clears the float entrance on the module object before it is attached below.
                module.setFloat_entrance(null);//不显示悬浮入口
                break;
            case "all_forum"://全部版块
                baseHomeFragment = new HomeAllForumFragment();
                break;
            case "make_friend"://约会
                baseHomeFragment = new PaiFriendFragment();
                break;
            case "tiny_video"://短视频
                baseHomeFragment = ShortVideoFragment.newInstance(StaticUtil.ShortVideoFragment.TYPE.HOME_TAB);
                break;
            case "video":
                baseHomeFragment = new HomeContentPayVideoListOutFragment();
                break;
            case "dynamic"://动态
                bundle.putString("cid", "0");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            case "community"://原生的社区
                bundle.putString("cid", "5");
                baseHomeFragment = ChannelFragment.newInstance(bundle, false);
                break;
            default:
                // Unrecognized types get a web fragment with an empty URL instead of null.
                baseHomeFragment = SystemWebViewFragment.newInstance("", "", true,false);
                break;
        }
        // The null check covers publish and the shop or define modules that are not direct.
        if (baseHomeFragment != null) {
            baseHomeFragment.setModule(module);//为fragment设置模块信息
        }
        return baseHomeFragment;
    }
}
