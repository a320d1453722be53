// Stand-in for the app's server (own code): the home screen's channels, their dating columns and the all-boards list.
package stubserver;

import stubserver.StubServer.Req;
import stubserver.Store.Channel;
import stubserver.Store.Column;
import stubserver.Store.Topic;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** home/channel-data (ChannelModuleEntity), the dating columns of home/column-data, forum/all-forum. */
final class HomeHandlers {

    private HomeHandlers() {
    }

    static void register(StubServer s) {
        s.on("GET", "home/channel-data", HomeHandlers::channelData);
        s.on("GET", "forum/all-forum", HomeHandlers::allForum);
    }

    /**
     * ChannelModuleEntity of the channel named by channel_id, else by cid: its title and column tabs in ext
     * (each with its auth tag); a channel without columns (or none stored) sends the threads as feed, PAGE
     * at a time from cursor.
     */
    static Object channelData(Req r) {
        int id = r.num("channel_id", 0);
        String cid = r.str("cid");
        Channel channel = r.store.channels.get(id);
        for (Channel c : r.store.channels.values()) {
            if (channel == null && id == 0 && c.cid.equals(cid)) channel = c;
        }
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("title", channel == null ? "" : channel.title);
        List<Object> tabs = new ArrayList<>();
        if (channel != null) {
            for (Column col : channel.tabs) {
                Map<String, Object> tab = new LinkedHashMap<>();
                tab.put("col_id", col.id);
                tab.put("col_name", col.name);
                tab.put("col_url", "");
                tab.put("view_show_type", col.viewShowType);
                tab.put("auth", Map.of("tag", "channel" + channel.id + "_" + col.id));
                tab.put("subscribe_uid", "");
                tabs.add(tab);
            }
        }
        ext.put("tabs", tabs);
        if (!tabs.isEmpty()) return Store.moduleData(null, null, null, ext, "");
        List<Topic> all = ContentHandlers.threadsWhere(r.store, t -> true);
        int from = r.num("cursor", 0) > 0 ? r.num("cursor", 0) : (r.page() - 1) * ContentHandlers.PAGE;
        List<Topic> part = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + ContentHandlers.PAGE));
        int next = from + part.size();
        return Store.moduleData(null, null, ContentHandlers.items(r.store, part), ext, next < all.size() ? String.valueOf(next) : "");
    }

    /** True when tab_id names a dating column (view show type 21) of a stored channel. */
    static boolean isDatingColumn(Req r) {
        int tabId = r.num("tab_id", 0);
        for (Channel c : r.store.channels.values()) {
            for (Column col : c.tabs) if (col.id == tabId && col.viewShowType == 21) return true;
        }
        return false;
    }

    /** A dating column's page: the users other than the caller as DatingHomeHeaderEntity cards, PAGE a page. */
    static Object datingColumn(Req r) {
        User me = r.user();
        List<Object> feed = new ArrayList<>();
        for (User u : r.store.users.values()) {
            if (u.deleted || (me != null && me.id == u.id)) continue;
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("user_id", String.valueOf(u.id));
            card.put("username", u.meetName.isEmpty() ? u.username : u.meetName);
            card.put("avatar", r.store.abs(u.faceurl));
            card.put("age", "");
            card.put("height", "");
            card.put("job", "");
            card.put("gender", u.gender);
            card.put("is_vip", u.isVip);
            card.put("is_online", u.online);
            card.put("hot_tag", 0);
            feed.add(Store.item(0, card));
        }
        return Store.moduleData(null, null, Store.page(feed, r.page(), ContentHandlers.PAGE), new LinkedHashMap<>(), "");
    }

    /** ResultAllForumEntity's board groups: one group holding every board, with the caller's follow state. */
    static Object allForum(Req r) {
        User me = r.user();
        List<Object> boards = new ArrayList<>();
        for (Store.Forum f : r.store.forums.values()) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("fid", String.valueOf(f.id));
            b.put("name", f.name);
            b.put("isfavor", me != null && r.store.forumFavors.contains(me.id + ">" + f.id) ? 1 : 0);
            boards.add(b);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("name", "全部版块");
        group.put("subforum", boards);
        return List.of(group);
    }
}
