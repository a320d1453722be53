package schemes

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app63481.MainTabActivity
import com.pelmevex.app63481.R
import com.pelmevex.app63481.activity.Chat.ChatActivity
import com.pelmevex.app63481.activity.Forum.ForumPublishActivity
import com.pelmevex.app63481.activity.Forum.ForumSearchActivity
import com.pelmevex.app63481.activity.My.MyMeetActivity
import com.pelmevex.app63481.activity.Pai.PaiFriendActivity
import com.pelmevex.app63481.activity.Pai.PaiFriendMeetActivity
import com.pelmevex.app63481.powerfusearch.activity.PowerfulSearchActivity
import app.route.AllForumHandler
import app.route.BlackListHandler
import app.route.CcbHandler
import app.route.CcbRouteHandler
import app.route.EchuzhouCcbHandler
import app.route.ChannelHandler
import app.route.ChatGroupListHandler
import app.route.ChatHandler
import app.route.ClearChatRecordsRouteHandler
import app.route.CollectVideoRouteHandler
import app.route.CouponDetailRouteHandler
import app.route.CreateLiveRouteHandler
import app.route.DatingFootprintHandler
import app.route.DatingGiftHandler
import app.route.DatingProfileRouteHandler
import app.route.DatingRadarHandler
import app.route.EncounterLinkHandler
import app.route.FaceAuthRouteHandler
import app.route.ForumPublishHandler
import app.route.ForumSearchHandler
import app.route.GoldRechargeHandler
import app.route.HotGamesHandler
import app.route.JoinForumHandler
import app.route.LiveHandler
import app.route.MatchmakerRouteHandler
import app.route.MeetCharmRankRouteHandler
import app.route.MiniProgramHandler
import app.route.MyCouponRouteHandler
import app.route.MyMeetHandler
import app.route.MyTopicRouteHandler
import app.route.NewGroupHandler
import app.route.NovelHandler
import app.route.NovelReadRecordHandler
import app.route.PaiPublishRouteHandler
import app.route.PaiPublishVideoRouteHandler
import app.route.PangolinFullVideoHandler
import app.route.PangolinGridVideoHandler
import app.route.PersonArticleRouteHandler
import app.route.PlayedGamesRouteHandler
import app.route.PowerfulSearchRouteHandler
import app.route.PrivacyUserRouteHandler
import app.route.RegisterHandler
import app.route.SidePageHandler
import app.route.SmallVideoHandler
import app.route.TabsInfoHandler
import app.route.TagFeedHandler
import app.route.TakeoutRouteHandler
import app.route.ThreadRouteHandler
import app.route.VideoDetailHandler
import app.route.VideoListRouteHandler
import app.route.WebViewHandler
import app.route.YunInfoHandler
import route.SchemeHandler
import route.UrlHostHandler

/**
 * Handler of the app's own scheme (R.string.app_name_pinyin, e.g. `<pinyin>://chat?uid=5`). It
 * hands the URL to the first host handler whose canHandle accepts the URL's host; for a host no
 * handler takes, and for the handlers that come back to it after their own checks, it builds the
 * plain Intent of [Companion.createIntent].
 *
 * Kotlin, because the host handlers call `ChatIntentBuilder.buildIntent(...)` on the class while
 * UrlRouter calls buildIntent on an instance.
 */
class ChatIntentBuilder : SchemeHandler() {

    override fun canHandle(context: Context, scheme: String): Boolean {
        return scheme == context.getString(R.string.app_name_pinyin)
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val host = Uri.parse(url).host ?: return null
        for (handler in hostHandlers) {
            if (handler.canHandle(context, host)) {
                return handler.buildIntent(context, url, extras)
            }
        }
        return createIntent(context, url, extras)
    }

    companion object {

        /** The host handlers in the order they are asked; the first that accepts a host wins. */
        @JvmField
        val hostHandlers: List<UrlHostHandler> = listOf(
            AllForumHandler(),
            BlackListHandler(),
            CcbHandler(),
            CcbRouteHandler(),
            EchuzhouCcbHandler(),
            ChannelHandler(),
            ChatGroupListHandler(),
            ChatHandler(),
            ClearChatRecordsRouteHandler(),
            CollectVideoRouteHandler(),
            CouponDetailRouteHandler(),
            CreateLiveRouteHandler(),
            DatingFootprintHandler(),
            DatingGiftHandler(),
            DatingProfileRouteHandler(),
            DatingRadarHandler(),
            EncounterLinkHandler(),
            FaceAuthRouteHandler(),
            ForumPublishHandler(),
            ForumSearchHandler(),
            GoldRechargeHandler(),
            HotGamesHandler(),
            JoinForumHandler(),
            LiveHandler(),
            MatchmakerRouteHandler(),
            MeetCharmRankRouteHandler(),
            MiniProgramHandler(),
            MyCouponRouteHandler(),
            MyMeetHandler(),
            MyTopicRouteHandler(),
            NewGroupHandler(),
            NovelHandler(),
            NovelReadRecordHandler(),
            PaiPublishRouteHandler(),
            PaiPublishVideoRouteHandler(),
            PangolinFullVideoHandler(),
            PangolinGridVideoHandler(),
            PersonArticleRouteHandler(),
            PlayedGamesRouteHandler(),
            PowerfulSearchRouteHandler(),
            PrivacyUserRouteHandler(),
            RegisterHandler(),
            SidePageHandler(),
            SmallVideoHandler(),
            TabsInfoHandler(),
            TagFeedHandler(),
            TakeoutRouteHandler(),
            ThreadRouteHandler(),
            VideoDetailHandler(),
            VideoListRouteHandler(),
            WebViewHandler(),
            YunInfoHandler()
        )

        /** The screens the plain Intent opens, by host. */
        private val screens: Map<String, Class<*>> = mapOf(
            "chat" to ChatActivity::class.java,
            "channel" to MainTabActivity::class.java,
            "ccb" to ChatActivity::class.java,
            "encounter" to PaiFriendMeetActivity::class.java,
            "friend" to PaiFriendActivity::class.java,
            "myencounter" to MyMeetActivity::class.java,
            "forumpublish" to ForumPublishActivity::class.java,
            "forumsearch" to ForumSearchActivity::class.java,
            "powerfulsearch" to PowerfulSearchActivity::class.java
        )

        /**
         * The plain Intent of a URL: the screen of its host, with each query parameter as a
         * string extra and then the given extras. Null for a host with no screen. It never asks
         * the host handlers, so they may call it.
         */
        @JvmStatic
        fun createIntent(context: Context, url: String, extras: Bundle?): Intent? {
            val uri = Uri.parse(url)
            val screen = screens[uri.host ?: return null] ?: return null
            val intent = Intent(context, screen)
            if (uri.isHierarchical) {
                for (name in uri.queryParameterNames) {
                    intent.putExtra(name, uri.getQueryParameter(name))
                }
            }
            if (extras != null) {
                intent.putExtras(extras)
            }
            return intent
        }

        /** The same Intent as [createIntent], for the host handlers that finished their checks. */
        fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
            return createIntent(context, url, extras)
        }
    }
}
