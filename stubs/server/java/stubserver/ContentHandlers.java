// Stand-in for the app's server (own code): app start, forums, threads, replies, collections, feeds, tribes and chat.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.Topic;
import stubserver.Store.User;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The start requests (HomeService), forum/*, favorites, feeds, tribe/*, cloud and message/chat endpoints. */
final class ContentHandlers {

    /**
     * Most feeds here are paged PAGE items at a time; the reply list in threadHtml and the member
     * lists in tribeMembers and activityUsers use 20 instead.
     */
    static final int PAGE = 10;

    private ContentHandlers() {
    }

    /**
     * Binds each method and path to a handler. The start-ad, base-setting and share-words lambdas
     * answer with new copies of the store's collections, not the store's own lists and map.
     */
    static void register(StubServer s) {
        // the app's start
        s.on("GET", "home/start-ad", r -> new ArrayList<>(r.store.startAds));
        s.on("GET", "init/start", ContentHandlers::initStart);
        // BaseSettingUtils: the site's settings, the stored configuration as it is
        s.on("GET", "init/base-setting", r -> new LinkedHashMap<>(r.store.config));
        s.on("GET", "home/share-words", r -> new ArrayList<>(r.store.shareWords));
        s.on("GET", "home/tag-detail", ContentHandlers::tagDetail);
        s.on("GET", "home/column-data", ContentHandlers::columnData);
        s.on("GET", "home/hot", ContentHandlers::homeHot);
        // forums, threads, replies
        s.on("GET", "forum/thread-list", ContentHandlers::threadList);
        s.on("GET", "forum/forum-detail", ContentHandlers::forumDetail);
        s.on("GET", "forum/plate-index", ContentHandlers::plateIndex);
        s.on("GET", "forum/thread-html", ContentHandlers::threadHtml);
        s.on("POST", "forum/reply-thread", ContentHandlers::reply);
        s.on("POST", "forum/ping-thread", ContentHandlers::like);
        s.on("POST", "forum/delete-thread", ContentHandlers::deleteThread);
        s.on("POST", "forum/collect-thread", ContentHandlers::collect);
        s.on("POST", "user/report", ContentHandlers::report);
        s.on("POST", "forum/favor-forum", ContentHandlers::favorForum);
        s.on("GET", "forum/goods-list", ContentHandlers::goodsList);
        s.on("GET", "forum/publish-info", ContentHandlers::publishInfo);
        s.on("GET", "forum/publish-init", ContentHandlers::publishInit);
        // collections
        s.on("GET", "user/my-collections", ContentHandlers::myCollections);
        s.on("GET", "favorite/index", ContentHandlers::folders);
        s.on("GET", "favorite/post-list", ContentHandlers::folderPosts);
        s.on("GET", "user/delete-collection", ContentHandlers::deleteCollection);
        // feeds
        s.on("GET", "message/daily-recommend", ContentHandlers::dailyRecommend);
        s.on("GET", "site/discover", ContentHandlers::discover);
        s.on("GET", "log/discover", ContentHandlers::logDiscover);
        s.on("GET", "third-part/thunder-game-index-link", ContentHandlers::gameLink);
        s.on("GET", "search/cloud-content", ContentHandlers::cloudContent);
        // tribes
        s.on("GET", "tribe/view", ContentHandlers::tribeView);
        s.on("GET", "tribe/index", ContentHandlers::tribeIndex);
        s.on("GET", "tribe/activity-user-list", ContentHandlers::activityUsers);
        s.on("GET", "tribe/member-list", ContentHandlers::tribeMembers);
        s.on("GET", "tribe/rank", ContentHandlers::tribeRank);
        s.on("GET", "tribe/my-tribe-status", ContentHandlers::myTribeStatus);
        s.on("GET", "home/activities", ContentHandlers::homeActivities);
        // chat
        s.on("POST", "message/chat-init", ContentHandlers::chatInit);
        s.on("GET", "chatgroup/im-group-ids", ContentHandlers::groupIds);
    }

    // ---- start ----

    /** InitStartEntity: {dispatch: {time, url}} and the stored configuration. */
    static Object initStart(Req r) {
        // cfg is the store's own configuration map, read directly; only the "config" entry below
        // is a copy.
        Map<String, Object> cfg = r.store.config;
        Map<String, Object> m = new LinkedHashMap<>();
        // String.valueOf turns a missing skin_time or skin_url into the text "null", not into a
        // JSON null.
        m.put("dispatch", Map.of("time", String.valueOf(cfg.get("skin_time")), "url", String.valueOf(cfg.get("skin_url"))));
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("site_name", cfg.get("site_name"));
        base.put("open_international_phone", cfg.get("open_international_phone"));
        base.put("app_guide_img", new ArrayList<>());
        base.put("app_start_ad_logo_bottom", "");
        base.put("reopen_ad_switch", cfg.get("reopen_ad_switch"));
        base.put("reopen_ad_interval", cfg.get("reopen_ad_interval"));
        m.put("base_setting", base);
        // Map.of throws NullPointerException on a null value, so the configuration must hold
        // font_size_flag for this call to succeed.
        m.put("other_setting", Map.of("font_size_flag", cfg.get("font_size_flag")));
        m.put("config", new LinkedHashMap<>(cfg));
        // Integer division by 1000, as for created_at in replyJson, gives whole seconds.
        m.put("server_time", Store.now() / 1000);
        return m;
    }

    /** GET /static/{kind}/{id}.png: a small generated PNG; with ?imageInfo its QiNiuImageInfo. */
    static void serveStatic(HttpExchange ex, String path, String query) throws IOException {
        // The colour comes from the path's hash, so every request for the same path gets the same
        // image.
        int seed = path.hashCode();
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        var g = img.createGraphics();
        // OR-ing 0x808080 sets the top bit of each of red, green and blue, so each channel lies in
        // 128..255 and the tile is light; a seed whose low bits are all zero gives 0x808080, a mid
        // grey.
        g.setColor(new Color(0x808080 | (seed & 0x7f7f7f)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bo);
        byte[] bytes = bo.toByteArray();
        String type = "image/png";
        // A query beginning with imageInfo answers with JSON metadata in place of the picture; its
        // size is the byte count of the PNG that was just drawn, and width and height are the
        // fixed 64.
        if (query != null && query.startsWith("imageInfo")) {
            bytes = ("{\"size\":" + bytes.length + ",\"format\":\"png\",\"width\":64,\"height\":64,"
                    + "\"colorModel\":\"rgb\",\"orientation\":\"\"}").getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        // The length given here is the exact body length, so the body written below must be
        // exactly these bytes; closing the stream ends the exchange.
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    // ---- forums ----

    static Topic topic(Req r, String name) {
        // The id comes from the parameter named by name; an unknown id and a thread flagged
        // deleted fail alike, with code 1.
        Topic t = r.store.threads.get(r.num(name, 0));
        if (t == null || t.deleted) throw new Fail(1, "帖子不存在或已被删除");
        return t;
    }

    /** Threads newest first; fid 0 = all forums. */
    static List<Topic> threadsWhere(Store st, java.util.function.Predicate<Topic> p) {
        List<Topic> out = new ArrayList<>();
        // Inserting each match at index 0 reverses the store's iteration order, so threads held
        // oldest first come out newest first.
        for (Topic t : st.threads.values()) if (!t.deleted && p.test(t)) out.add(0, t);
        return out;
    }

    /**
     * Turns threads into feed items in the given order, through Store.threadItem.
     */
    static List<Object> items(Store st, List<Topic> ts) {
        List<Object> out = new ArrayList<>();
        for (Topic t : ts) out.add(st.threadItem(t));
        return out;
    }

    /**
     * One reply as JSON: id and pid both carry the reply id, author is null when the replier is
     * not in users, and created_at is in seconds.
     */
    static Map<String, Object> replyJson(Store st, Store.Reply rp) {
        User u = st.users.get(rp.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", rp.id);
        m.put("pid", rp.id);
        m.put("tid", rp.tid);
        m.put("content", rp.content);
        m.put("to_reply_id", rp.toReplyId);
        m.put("author", u == null ? null : st.userCard(u, null));
        m.put("created_at", rp.createdAt / 1000);
        return m;
    }

    /**
     * ResultPublishForumEntity: a reply to tid. content is the JSON list of the reply's items ({type, text|content|inputContent})
     * or plain text; pid names the reply answered (0: the thread), as PostPublicActivity sends it.
     */
    static Object reply(Req r) {
        User me = r.login();
        Topic t = topic(r, "tid");
        // The text is taken out of the item list before the emptiness check, so a list holding no
        // text items counts as empty and is refused.
        String content = itemsText(r.str("content")).trim();
        if (content.isEmpty()) throw new Fail(1, "回复内容不能为空");
        int to = r.num("pid", 0);
        // A nonzero pid must name a stored reply of this same thread; a reply of another thread is
        // refused like an unknown one.
        if (to != 0 && (!r.store.replies.containsKey(to) || r.store.replies.get(to).tid != t.id)) throw new Fail(1, "回复的楼层不存在");
        Store.Reply rp = r.store.addReply(t.id, me.id, content, to);
        Map<String, Object> m = replyJson(r.store, rp);
        // Counted after addReply, so reply_num includes the reply just added.
        m.put("reply_num", r.store.repliesOf(t.id).size());
        return StubServer.ok("回复成功", m);
    }

    /** The text of a JSON item list [{type, text|content|inputContent}, ...]; anything else is taken as it is. */
    static String itemsText(String content) {
        // Only text starting with "[" after trimming is parsed; anything else comes back trimmed.
        String c = content.trim();
        if (!c.startsWith("[")) return c;
        try {
            StringBuilder sb = new StringBuilder();
            // For each object in the array, text is preferred, then content, then inputContent,
            // and the found texts are joined by newlines: [{"text":"a"},{"content":"b"},5] gives
            // "a\nb", with the 5 skipped as it is not an object.
            for (Object o : com.alibaba.fastjson.JSON.parseArray(c)) {
                if (!(o instanceof Map)) continue;
                Object text = ((Map<?, ?>) o).get("text");
                if (text == null) text = ((Map<?, ?>) o).get("content");
                if (text == null) text = ((Map<?, ?>) o).get("inputContent");
                if (text != null) sb.append(sb.length() == 0 ? "" : "\n").append(text);
            }
            return sb.toString();
        } catch (RuntimeException e) {
            // Text that starts with "[" but does not parse as a JSON array is kept as it came,
            // trimmed.
            return c;
        }
    }

    /** Toggles the caller's like of tid (is_liked, when sent, is the state the app showed); answers the new like_num. */
    static Object like(Req r) {
        User me = r.login();
        Topic t = topic(r, "tid");
        // When is_liked is sent, the toggle follows the state the app showed, not the store:
        // is_liked 1 removes the like even if the store had none, and the answer then says 0.
        boolean liked = r.has("is_liked") ? r.num("is_liked", 0) == 1 : t.likes.contains(me.id);
        if (liked) t.likes.remove(me.id);
        else t.likes.add(me.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        // The answered state is the opposite of the state assumed above, so it matches the change
        // just made.
        m.put("is_liked", liked ? 0 : 1);
        // like_num is sent as text.
        m.put("like_num", String.valueOf(t.likes.size()));
        return m;
    }

    /** Stores the caller's report (the thread page and the person page both send belong_type 1); a reason must be given. */
    static Object report(Req r) {
        User me = r.login();
        Store.Report rep = new Store.Report();
        // The reason is trimmed first, so a reason of only spaces is refused.
        rep.reason = r.str("reason").trim();
        if (rep.reason.isEmpty()) throw new Fail(1, "请选择举报理由");
        // The numeric fields are recorded as sent, with 0 as the fallback for any that are absent.
        rep.belongType = r.num("belong_type", 0);
        rep.uid = me.id;
        rep.userId = r.num("user_id", 0);
        rep.type = r.num("type", 0);
        rep.belongId = r.num("belong_id", 0);
        rep.extendId = r.num("extend_id", 0);
        r.store.reports.add(rep);
        return StubServer.ok("举报成功", "");
    }

    // ---- forum lists and pages ----

    static Store.Forum forum(Req r) {
        // Looks up fid; an unknown id, 0 included unless a forum has that id, fails with code 1.
        Store.Forum f = r.store.forums.get(r.num("fid", 0));
        if (f == null) throw new Fail(1, "版块不存在");
        return f;
    }

    /** Threads of fid (all forums when absent), filtered by keyword and, when above 0, by sort_id (the type); order 1 = most replied first. */
    static List<Topic> forumThreads(Req r) {
        int fid = r.num("fid", 0);
        // fid 0 lists all forums without a lookup; any other fid must name a forum, or forum(r)
        // throws.
        if (fid != 0) forum(r);
        String kw = r.str("keyword").trim();
        int sort = r.num("sort_id", 0);
        // Each filter is skipped when empty: sort_id 0 or below, an empty keyword, fid 0; the
        // keyword may match the title or the content.
        List<Topic> all = threadsWhere(r.store, t -> (fid == 0 || t.fid == fid) && (sort <= 0 || t.sortId == sort)
                && (kw.isEmpty() || t.title.contains(kw) || t.content.contains(kw)));
        // List.sort is stable, so threads with the same reply count keep their newest-first order.
        if (r.num("order", 0) == 1) all.sort(Comparator.comparingInt((Topic t) -> r.store.repliesOf(t.id).size()).reversed());
        return all;
    }

    /** ForumListActivityEntity.Data: {thread: [ThreadEntity], topped, is_sort, type, sort}. */
    static Object threadList(Req r) {
        List<Object> rows = new ArrayList<>();
        // Only the requested page of the filtered threads is turned into rows.
        for (Topic t : Store.page(forumThreads(r), r.page(), PAGE)) {
            Store.Forum f = r.store.forums.get(t.fid);
            User a = r.store.users.get(t.uid);
            List<Store.Reply> reps = r.store.repliesOf(t.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tid", t.id);
            m.put("fid", t.fid);
            m.put("fname", f == null ? "" : f.name);
            m.put("subject", t.title);
            m.put("icon", a == null ? "" : r.store.abs(a.faceurl));
            m.put("author", a == null ? "" : a.username);
            // replies is sent as text, while hits stays a number.
            m.put("replies", String.valueOf(reps.size()));
            m.put("hits", t.views);
            m.put("postdate", date(t.createdAt));
            // lastdate is the time of the last entry of repliesOf, or the thread's own time when
            // it has no replies.
            m.put("lastdate", date(reps.isEmpty() ? t.createdAt : reps.get(reps.size() - 1).createdAt));
            m.put("threadtype", 0);
            m.put("attnum", "0");
            m.put("imgs", new ArrayList<>());
            m.put("state", 0);
            rows.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("thread", rows);
        d.put("topped", new ArrayList<>());
        d.put("is_sort", 0);
        d.put("type", new ArrayList<>());
        d.put("sort", new ArrayList<>());
        return d;
    }

    static String date(long ms) {
        // Formats in the JVM's default time zone, to the minute.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(ms));
    }

    /** ForumResultEntity.DataEntity: the forum's name, its master (most threads) and its active users, as text. */
    static Object forumDetail(Req r) {
        Store.Forum f = forum(r);
        Map<Integer, Integer> byUser = new LinkedHashMap<>();
        // Counts threads per author; the LinkedHashMap keeps authors in first-seen order, which
        // follows the newest-first thread list.
        for (Topic t : threadsWhere(r.store, t -> t.fid == f.id)) byUser.merge(t.uid, 1, Integer::sum);
        List<String> active = new ArrayList<>();
        int master = 0, most = 0;
        for (Map.Entry<Integer, Integer> e : byUser.entrySet()) {
            // Every thread's author must be in users, or reading username throws
            // NullPointerException.
            active.add(r.store.users.get(e.getKey()).username);
            // The strict comparison keeps the first-seen author on a tie: with A and B at two
            // threads each and A seen first, A is master.
            if (e.getValue() > most) {
                most = e.getValue();
                master = e.getKey();
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("forum", f.name);
        // master stays 0 when the forum has no threads, and the name is then empty.
        m.put("master", master == 0 ? "" : r.store.users.get(master).username);
        m.put("activeuser", String.join(",", active));
        return m;
    }

    /** InfoFlowForumExtEntity of a forum for the caller. */
    static Map<String, Object> forumExt(Req r, Store.Forum f) {
        // r.user() may give null for a caller who is not signed in; isfavor is then 0.
        User me = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fid", f.id);
        m.put("name", f.name);
        m.put("logo", r.store.abs(f.logo));
        m.put("is_sort", f.sorts.isEmpty() ? 0 : 1);
        // Forum favourites are kept as "uid>fid" keys, the same keys favorForum adds and removes.
        m.put("isfavor", me != null && r.store.forumFavors.contains(me.id + ">" + f.id) ? 1 : 0);
        List<Object> sorts = new ArrayList<>();
        f.sorts.forEach((id, name) -> sorts.add(Map.of("sortid", id, "sortname", name)));
        m.put("sort", sorts);
        return m;
    }

    /** ModuleDataEntity.DataEntity of a forum's home: its threads PAGE at a time from cursor, ext.forum. */
    static Object plateIndex(Req r) {
        Store.Forum f = forum(r);
        List<Topic> all = forumThreads(r);
        // cursor is an offset into the thread list; without it, the offset is worked out from the
        // page number.
        int from = r.has("cursor") ? r.num("cursor", 0) : (r.page() - 1) * PAGE;
        // from at or past the end gives an empty page; otherwise subList takes at most PAGE
        // threads.
        List<Topic> part = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
        int next = from + part.size();
        // the plate's tabs: their tab_id is the thread list's order (0 newest, 1 most replied)
        // the board's share (ForumPlateShareEntity): its web page, logo and text; the favourite state is ext.forum's isfavor
        Map<String, Object> share = Map.of("title", f.name, "url", r.store.baseUrl + "wap-view/forum?fid=" + f.id, "image", r.store.abs(f.logo),
                "desc", f.desc, "direct", Store.SCHEME + "://side?sid=" + f.id);
        Map<String, Object> ext = Map.of("forum", forumExt(r, f), "tabid", 0, "share", share,
                "tabs", List.of(Map.of("tab_id", 0, "tab_name", "最新"), Map.of("tab_id", 1, "tab_name", "热门")));
        // The next cursor is the offset after this page, or empty when nothing is left: with 23
        // threads and cursor 20, three are sent, next is 23 and the cursor comes back empty.
        return Store.moduleData(null, null, items(r.store, part), ext, next < all.size() ? String.valueOf(next) : "");
    }

    /** PostStringEntity.DataEntity: {data: the thread page as HTML}, with a page of replies (20 a page); each view counts. */
    static Object threadHtml(Req r) {
        Topic t = topic(r, "tid");
        // The view is counted before the page is built, so the page shows the count including this
        // view.
        t.views++;
        User a = r.store.users.get(t.uid);
        StringBuilder sb = new StringBuilder();
        // The title, author name and content pass through Bytes.esc before going into the HTML.
        sb.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><h3>").append(StubServer.Bytes.esc(t.title))
                .append("</h3><p class=\"author\">").append(StubServer.Bytes.esc(a == null ? "" : a.username)).append(" · ")
                .append(date(t.createdAt)).append(" · ").append(t.views).append("阅读 · ").append("<span id=\"likes\">").append(t.likes.size()).append("</span>赞</p><div class=\"content\">")
                .append(StubServer.Bytes.esc(t.content)).append("</div><ul class=\"replies\">");
        // Replies are paged 20 at a time; a page below 1 is raised to 1.
        for (Store.Reply rp : Store.page(r.store.repliesOf(t.id), Math.max(1, r.num("page", 1)), 20)) {
            User u = r.store.users.get(rp.uid);
            sb.append("<li data-pid=\"").append(rp.id).append("\"><b>").append(StubServer.Bytes.esc(u == null ? "" : u.username))
                    .append("</b>: ").append(StubServer.Bytes.esc(rp.content)).append("</li>");
        }
        sb.append("</ul><a href=\"javascript:report_thread()\">举报</a> <a href=\"javascript:reward_list()\">打赏榜</a>");
        // The script comes last, after the report and reward links whose javascript: hrefs call
        // its functions.
        sb.append(threadScript(r, t, a)).append("</body></html>");
        return Map.of("data", sb.toString());
    }

    /**
     * The page's script, as a real thread page has: it tells the app the thread's parameters through the QFWap bridge
     * (QfWapJsScope.client_get_params) when the app asks (tell_client_params), its report and reward-list links call
     * client_report_userping and rewardTopList, and it shows the app's like (client_ping_thread).
     */
    static String threadScript(Req r, Topic t, User a) {
        // r.user() may be null; the liked and collected flags are then 0.
        User me = r.user();
        int replies = r.store.repliesOf(t.id).size();
        // The share text is the first 50 characters of the content.
        String text = t.content.length() > 50 ? t.content.substring(0, 50) : t.content;
        // A missing author is sent as id "0".
        String author = a == null ? "0" : String.valueOf(a.id);
        // client_get_params takes, in order: fid, tid, author id, title, liked flag, collected
        // flag, web URL, image, text, reply count as a string, and the page count.
        return "<script>function tell_client_params(){QFWap.client_get_params(" + t.fid + "," + t.id + "," + author + "," + js(t.title)
                + "," + (me != null && t.likes.contains(me.id) ? 1 : 0) + "," + (me != null && collected(r.store, me.id, t.id) ? 1 : 0)
                + "," + js(r.store.baseUrl + "wap-view/thread?tid=" + t.id) + "," + js(r.store.abs(r.store.image("thread", t.id)))
                + "," + js(text) + "," + js(String.valueOf(replies)) + "," + Math.max(1, (replies + 19) / 20) + ");}"
                + "function report_thread(){QFWap.client_report_userping(\"0\"," + js(author) + ");}"
                + "function reward_list(){QFWap.rewardTopList(0," + js(a == null ? "" : a.username) + "," + js(author) + ");}"
                + "function client_ping_thread(uid,name,face){var n=document.getElementById('likes');n.textContent=+n.textContent+1;}"
                + "</script>";
    }

    /** A JavaScript string literal that is safe inside a script element. */
    static String js(String s) {
        // JSON encoding yields a quoted and escaped literal; turning "</" into "<\/" keeps text
        // such as "</script>" from ending the script element. null becomes the empty string.
        return com.alibaba.fastjson.JSON.toJSONString(s == null ? "" : s).replace("</", "<\\/");
    }

    /** Follow (type 1) or unfollow (type 0) a forum. */
    static Object favorForum(Req r) {
        User me = r.login();
        Store.Forum f = forum(r);
        String key = me.id + ">" + f.id;
        // type defaults to 1, a follow; Set.add and Set.remove return false when nothing changes,
        // which is what tells a repeat from a change.
        if (r.num("type", 1) == 1) {
            if (!r.store.forumFavors.add(key)) throw new Fail(1, "已经关注过该版块");
        } else if (!r.store.forumFavors.remove(key)) {
            throw new Fail(1, "尚未关注该版块");
        }
        // null becomes the response's data, read there as BaseEntity<Void>.
        return null; // ForumService.getFAVER_FORUM reads BaseEntity<Void>
    }

    /** ForumItemEntity list: goods whose name holds the keyword, as goods items of a post (type 4). */
    static Object goodsList(Req r) {
        String kw = r.str("keyword").trim();
        List<Object> out = new ArrayList<>();
        for (Store.Goods g : r.store.goods.values()) {
            // An empty keyword lists every goods entry.
            if (!kw.isEmpty() && !g.name.contains(kw)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", 4);
            m.put("itemType", 4);
            // Two decimals in the default locale: a price of 9.5 reads "9.50".
            m.put("content", g.name + " ¥" + String.format("%.2f", g.price));
            m.put("contentWithOutHtml", g.name);
            m.put("attach_type", "goods");
            m.put("attaches", List.of(Map.of("type", 1, "aid", g.id, "url", r.store.abs(r.store.image("goods", g.id)), "width", 64, "height", 64)));
            out.add(m);
        }
        return Store.page(out, r.page(), PAGE);
    }

    /** PublishForumPageData: an empty draft for the forum (target_type 0). */
    static Object publishInfo(Req r) {
        // Called only to require a signed-in caller; the user is not used.
        r.login();
        Store.Forum f = forum(r);
        Map<String, Object> m = new LinkedHashMap<>();
        // target_type is echoed back as the request sent it, 0 when absent.
        m.put("target_type", r.num("target_type", 0));
        m.put("target_fid", f.id);
        m.put("target_id", String.valueOf(f.id));
        m.put("forum_name", f.name);
        m.put("title", "");
        m.put("items_data", new ArrayList<>());
        m.put("show_type", 0);
        m.put("show_range", "0");
        return m;
    }

    /** PublishInitConfig of a forum: its name, the upload prefix and the visibility choices. */
    static Object publishInit(Req r) {
        User me = r.login();
        Store.Forum f = forum(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("forum_name", f.name);
        // Uploads go under forum/{fid}/{uid}/.
        m.put("qiniu_prefix", "forum/" + f.id + "/" + me.id + "/");
        m.put("show_range", List.of(Map.of("type", "0", "need_cash", "0"), Map.of("type", "1", "need_cash", "1")));
        m.put("forum_type", Map.of("types", new ArrayList<>()));
        return m;
    }

    static Object deleteThread(Req r) {
        User me = r.login();
        Topic t = topic(r, "tid");
        // Only the author may delete.
        if (t.uid != me.id) throw new Fail(1, "只能删除自己的帖子");
        // Only flagged: topic() and threadsWhere skip the thread from now on, and the collection
        // lists skip it too.
        t.deleted = true;
        return "";
    }

    // ---- collections ----

    static boolean collected(Store st, int uid, int tid) {
        // True when any folder of uid holds the thread, not only the default one.
        for (Store.Folder f : st.folders.values()) if (f.uid == uid && f.tids.contains(tid)) return true;
        return false;
    }

    static Store.Folder defaultFolder(Store st, User me) {
        // The default folder is the user's first folder in the store's iteration order; one named
        // 默认收藏夹 is made when the user has none yet.
        for (Store.Folder f : st.folders.values()) if (f.uid == me.id) return f;
        Store.Folder f = new Store.Folder();
        f.id = st.nextId("folder");
        f.uid = me.id;
        f.name = "默认收藏夹";
        st.folders.put(f.id, f);
        return f;
    }

    /** CollectResponse: is_collect 1 adds the thread to the default folder (named in favorite), 0 removes it. */
    static Object collect(Req r) {
        User me = r.login();
        Topic t = topic(r, "tid");
        // is_collect defaults to 1, which adds.
        if (r.num("is_collect", 1) == 1) {
            // A thread already in any of the caller's folders is refused, even when it is not in
            // the default folder.
            if (collected(r.store, me.id, t.id)) throw new Fail(1, "已经收藏过了");
            Store.Folder f = defaultFolder(r.store, me);
            f.tids.add(t.id);
            return Map.of("favorite", f.name, "id", t.id);
        }
        // Removing takes the thread out of every folder of the caller.
        if (!uncollect(r.store, me, t.id)) throw new Fail(1, "尚未收藏");
        return Map.of("favorite", "", "id", t.id);
    }

    static boolean uncollect(Store st, User me, int tid) {
        boolean any = false;
        // The cast makes List.remove take the value tid rather than an index; |= keeps the loop
        // from stopping at the first folder that held it.
        for (Store.Folder f : st.folders.values()) if (f.uid == me.id) any |= f.tids.remove((Integer) tid);
        return any;
    }

    static Object myCollections(Req r) {
        User me = r.login();
        int last = r.num("last_post_id", 0);
        List<Integer> tids = new ArrayList<>();
        // All the caller's folders are merged in folder order, each thread id kept once.
        for (Store.Folder f : r.store.folders.values()) if (f.uid == me.id) for (Integer tid : f.tids) if (!tids.contains(tid)) tids.add(tid);
        // last_post_id is the cursor; indexOf gives -1 for an id that is not listed, so the list
        // then starts over from the start.
        int start = last == 0 ? 0 : tids.indexOf(last) + 1;
        List<Object> feed = new ArrayList<>();
        int lastId = 0;
        for (int i = start; i < tids.size() && feed.size() < PAGE; i++) {
            Topic t = r.store.threads.get(tids.get(i));
            // Deleted or missing threads are skipped and do not count toward the page.
            if (t == null || t.deleted) continue;
            feed.add(r.store.threadItem(t));
            lastId = t.id;
        }
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("last_post_id", lastId);
        ext.put("last_side_id", 0);
        // The next cursor is the id of the last thread shown, "0" when none was shown.
        return Store.moduleData(null, null, feed, ext, String.valueOf(lastId));
    }

    static Object folders(Req r) {
        User me = r.login();
        List<Object> out = new ArrayList<>();
        for (Store.Folder f : r.store.folders.values()) {
            if (f.uid != me.id) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", f.id);
            m.put("name", f.name);
            m.put("num", f.tids.size());
            // The cover is the image of the folder's first thread id, deleted or not.
            m.put("cover", f.tids.isEmpty() ? "" : r.store.abs(r.store.image("thread", f.tids.get(0))));
            out.add(m);
        }
        return out;
    }

    static Object folderPosts(Req r) {
        User me = r.login();
        Store.Folder f = r.store.folders.get(r.num("favorite_id", 0));
        // A folder of another user is refused as if it did not exist.
        if (f == null || f.uid != me.id) throw new Fail(1, "收藏夹不存在");
        int from = r.num("cursor", 0);
        List<Object> feed = new ArrayList<>();
        // Skipped threads still use a slot of the index range, so a page may hold fewer than PAGE
        // items.
        for (int i = from; i < f.tids.size() && feed.size() < PAGE; i++) {
            Topic t = r.store.threads.get(f.tids.get(i));
            if (t != null && !t.deleted) feed.add(r.store.threadItem(t));
        }
        // The next cursor advances over the raw index range, skipped threads included.
        int next = Math.min(f.tids.size(), from + PAGE);
        return Store.moduleData(null, null, feed, Map.of("name", f.name), next < f.tids.size() ? String.valueOf(next) : "");
    }

    /** Takes tid out of the caller's collections; source 2 means a pai post, else a thread. */
    static Object deleteCollection(Req r) {
        User me = r.login();
        int id = r.num("tid", 0);
        // source 2 removes the caller from the pai post's collectors; any other source goes
        // through the thread folders.
        if (r.num("source", 0) == 2) {
            Store.Pai p = r.store.pais.get(id);
            if (p == null || !p.collectors.remove(me.id)) throw new Fail(1, "尚未收藏");
        } else if (!uncollect(r.store, me, id)) {
            throw new Fail(1, "尚未收藏");
        }
        return Map.of("id", id);
    }

    // ---- home feeds ----

    /**
     * ModuleDataEntity.DataEntity: the threads of tag_id, then the posts of the pai topic tag_id as type 121 (a pai topic is a
     * tag: thread tags and pai topics share one id space), PAGE a page; ext.tag_name.
     */
    static Object tagDetail(Req r) {
        int tag = r.num("tag_id", 0);
        // A thread tag name wins; otherwise the pai topic with the same id gives the name.
        String name = r.store.tags.getOrDefault(tag, r.store.paiTopics.get(tag));
        if (name == null) throw new Fail(1, "标签不存在");
        // The tag's threads, newest first, come before its pai posts.
        List<Object> all = items(r.store, threadsWhere(r.store, t -> t.tagId == tag));
        for (Store.Pai p : MediaHandlers.livePais(r.store)) {
            // Comparing boxed values lets a pai with no topic, a null, never match.
            if (Integer.valueOf(tag).equals(r.store.paiTopicOf.get(p.id))) {
                all.add(Store.item(121, Map.of("id", p.id, "user_id", p.uid, "content", p.content)));
            }
        }
        // More pages remain while page * PAGE is below the total: with 25 items, page 2 gives 20 <
        // 25 and the next page "3"; page 3 gives an empty cursor.
        boolean more = r.page() * PAGE < all.size();
        return Store.moduleData(null, null, Store.page(all, r.page(), PAGE), Map.of("tag_name", name),
                more ? String.valueOf(r.page() + 1) : "");
    }

    /**
     * ModuleDataEntity.DataEntity of a home column: the newest threads (of forum channel_id when it names one),
     * PAGE at a time from cursor (else page); ext.tab_id, and ext.forumInfo (the forum's header) when it lists one forum.
     */
    static Object columnData(Req r) {
        // Dating columns are answered wholly by HomeHandlers.
        if (HomeHandlers.isDatingColumn(r)) return HomeHandlers.datingColumn(r);
        int channel = r.num("channel_id", 0);
        // channel_id acts as a forum filter only when a forum has that id; any other channel lists
        // all forums.
        int fid = r.store.forums.containsKey(channel) ? channel : 0;
        List<Topic> all = threadsWhere(r.store, t -> fid == 0 || t.fid == fid);
        // A cursor of 0 or below falls back to the page number.
        int from = r.has("cursor") && r.num("cursor", 0) > 0 ? r.num("cursor", 0) : (r.page() - 1) * PAGE;
        List<Topic> part = from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
        int next = from + part.size();
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("tab_id", r.num("tab_id", 0));
        // The tab id is sent under both spellings.
        ext.put("tabid", r.num("tab_id", 0));
        Store.Forum f = r.store.forums.get(fid);
        // forumInfo is added only when the column lists a single known forum.
        if (f != null) ext.put("forumInfo", Map.of("fid", f.id, "fname", f.name, "descrip", f.desc, "logo", r.store.abs(f.logo), "show_entrance", 1));
        return Store.moduleData(null, null, items(r.store, part), ext, next < all.size() ? String.valueOf(next) : "");
    }

    /** HomeHotEntity: the hottest threads (likes*3 + replies*2 + views) as thread rows, PAGE a page, as the daily recommend. */
    static Object homeHot(Req r) {
        // Same answer as the daily recommend.
        return dailyRecommend(r);
    }

    static List<Topic> hottest(Store st) {
        List<Topic> all = threadsWhere(st, t -> true);
        // Score is likes*3 + replies*2 + views: 2 likes, 3 replies and 10 views give 6 + 6 + 10 =
        // 22. The stable sort keeps ties newest first.
        all.sort(Comparator.comparingInt((Topic t) -> t.likes.size() * 3 + st.repliesOf(t.id).size() * 2 + t.views).reversed());
        return all;
    }

    // ---- feeds ----

    /** HomeHotEntity list: threads ranked by likes*3 + replies*2 + views. */
    static Object dailyRecommend(Req r) {
        Store st = r.store;
        List<Object> out = new ArrayList<>();
        for (Topic t : Store.page(hottest(st), r.page(), PAGE)) {
            // Works on a copy of the item's data map, so adding cover leaves the map threadItem
            // gave unchanged.
            Map<String, Object> m = new LinkedHashMap<>(castData(st.threadItem(t)));
            m.put("cover", st.abs(st.image("thread", t.id)));
            out.add(m);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castData(Map<String, Object> item) {
        // Takes the payload that Store items keep under "data".
        return (Map<String, Object>) item.get("data");
    }

    static Object discover(Req r) {
        List<Object> feed = new ArrayList<>();
        for (Store.Site s : r.store.sites.values()) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", s.id);
            d.put("title", s.name);
            d.put("icon", r.store.abs(s.icon));
            d.put("direct", s.url);
            d.put("need_login", 0);
            d.put("clicks", s.clicks);
            // Each site becomes a feed item of type 111, all in one page.
            feed.add(Store.item(111, d));
        }
        return Store.moduleData(null, null, feed, null, "");
    }

    static Object logDiscover(Req r) {
        Store.Site s = r.store.sites.get(r.num("id", 0));
        if (s == null) throw new Fail(1, "网站不存在");
        // action defaults to 1, which counts a click; any other action counts nothing.
        if (r.num("action", 1) == 1) s.clicks++;
        return null;
    }

    /** CloudDataEntity.DataEntity: the game page link for this user and these options. */
    static Object gameLink(Req r) {
        User u = r.user();
        // uid is 0 when the caller is not signed in.
        return Map.of("link", r.store.baseUrl + "static/game/index.html?show_type=" + r.num("show_type", 0)
                + "&history=" + r.num("history", 0) + "&uid=" + (u == null ? 0 : u.id));
    }

    /** CloudConCardEntity: the newest threads as cloud content of the module. */
    static Object cloudContent(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("module", r.num("module", 0));
        m.put("title", "为你推荐");
        List<Object> list = new ArrayList<>();
        // The five newest threads, as plain data maps.
        for (Topic t : Store.page(threadsWhere(r.store, t -> true), 1, 5)) list.add(castData(r.store.threadItem(t)));
        m.put("list", list);
        return m;
    }

    // ---- tribes ----

    static Store.Tribe tribe(Req r, String name) {
        // The tribe id is read from the parameter named by name, since callers send side_id or
        // tribe_id.
        Store.Tribe t = r.store.tribes.get(r.num(name, 0));
        if (t == null) throw new Fail(1, "部落不存在");
        return t;
    }

    static Map<String, Object> tribeJson(Store st, Store.Tribe t, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("tribe_id", t.id);
        m.put("name", t.name);
        m.put("desc", t.desc);
        m.put("cover", st.abs(t.cover));
        m.put("member_num", t.members.size());
        // is_member is 0 for a caller who is not signed in.
        m.put("is_member", viewer != null && t.members.contains(viewer.id) ? 1 : 0);
        m.put("direct", Store.SCHEME + "://tribe?tribe_id=" + t.id);
        return m;
    }

    static Object tribeView(Req r) {
        Store.Tribe t = tribe(r, "side_id");
        Map<String, Object> info = tribeJson(r.store, t, r.user());
        List<Topic> ts = threadsWhere(r.store, x -> x.tribeId == t.id);
        // ext repeats the tribe's fields and adds a single tab.
        Map<String, Object> ext = new LinkedHashMap<>(info);
        ext.put("tabs", List.of(Map.of("tab_id", 0, "tab_name", "全部")));
        // Only the first page; the next cursor, PAGE, is an offset as tribeIndex reads it.
        return Store.moduleData(List.of(Store.item(0, info)), null, items(r.store, Store.page(ts, 1, PAGE)), ext,
                ts.size() > PAGE ? String.valueOf(PAGE) : "");
    }

    /** The tribe's threads (of subject_id when given), PAGE at a time from the offset in cursor. */
    static Object tribeIndex(Req r) {
        Store.Tribe t = tribe(r, "tribe_id");
        int subject = r.num("subject_id", 0);
        List<Topic> ts = threadsWhere(r.store, x -> x.tribeId == t.id && (subject == 0 || x.subjectId == subject));
        // cursor is an offset; without it, the offset is worked out from the page number.
        int from = r.has("cursor") ? r.num("cursor", 0) : (r.page() - 1) * PAGE;
        List<Topic> part = from >= ts.size() ? new ArrayList<>() : ts.subList(from, Math.min(ts.size(), from + PAGE));
        int next = from + part.size();
        return Store.moduleData(null, null, items(r.store, part), tribeJson(r.store, t, r.user()),
                next < ts.size() ? String.valueOf(next) : "");
    }

    static Object activityUsers(Req r) {
        Store.Activity a = r.store.activities.get(r.num("activity_id", 0));
        if (a == null) throw new Fail(1, "活动不存在");
        List<Object> feed = new ArrayList<>();
        // Each user who joined becomes a user card, as seen by the caller.
        for (Integer uid : a.joined) feed.add(Store.item(0, r.store.userCard(r.store.users.get(uid), r.user())));
        // 20 a page; no next cursor is sent.
        return Store.moduleData(null, null, Store.page(feed, r.page(), 20), Map.of("title", a.title, "num", a.joined.size()), "");
    }

    /** UserDataEntity rows: the members of tribe_id, 20 a page. */
    static Object tribeMembers(Req r) {
        Store.Tribe t = r.store.tribes.get(r.num("tribe_id", 0));
        if (t == null) throw new Fail(1, "部落不存在");
        List<Object> out = new ArrayList<>();
        // The TreeSet orders member ids ascending and drops duplicates.
        for (Integer uid : new java.util.TreeSet<>(t.members)) out.add(r.store.userCard(r.store.users.get(uid), r.user()));
        return Store.page(out, r.page(), 20);
    }

    /** ZhiBuResponseEntity: tribes ranked by members, filtered by name. */
    static Object tribeRank(Req r) {
        // An empty name lists every tribe.
        String name = r.str("name");
        List<Store.Tribe> ts = new ArrayList<>();
        for (Store.Tribe t : r.store.tribes.values()) if (name.isEmpty() || t.name.contains(name)) ts.add(t);
        ts.sort(Comparator.comparingInt((Store.Tribe t) -> t.members.size()).reversed());
        // perPage below 1 is raised to 1.
        int per = Math.max(1, r.num("perPage", 20));
        List<Object> list = new ArrayList<>();
        // Ranks continue across pages: on page 2 with 20 a page, the first tribe is number 21.
        int index = (r.page() - 1) * per;
        for (Store.Tribe t : Store.page(ts, r.page(), per)) {
            Map<String, Object> z = new LinkedHashMap<>();
            z.put("name", t.name);
            z.put("cover", r.store.abs(t.cover));
            z.put("unit", "人");
            z.put("score", String.valueOf(t.members.size()));
            z.put("direct", Store.SCHEME + "://tribe?tid=" + t.id);
            z.put("badge", "");
            z.put("index", ++index);
            list.add(z);
        }
        return Map.of("title", "部落排行", "list", list);
    }

    /** MyTribeStatusEntity: the caller's tribe, or an alert inviting them to join one. */
    static Object myTribeStatus(Req r) {
        User me = r.login();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tribe_id", me.tribeId);
        if (me.tribeId == 0) {
            // no host of the app lists tribes, so the alert has no link button (the dialog shows 确定)
            m.put("alert_obj", Map.of("message", "你还没有加入部落", "buttons", List.of()));
        } else {
            // LinkedHashMap accepts a null value, which Map.of would reject.
            m.put("alert_obj", null);
        }
        return m;
    }

    /** Activities of tribe_id (0 = all) and cate_id (0 = all); me=1 only those the caller joined. */
    static Object homeActivities(Req r) {
        int tribeId = r.num("tribe_id", 0), cate = r.num("cate_id", 0);
        boolean mine = r.num("me", 0) == 1;
        // me=1 requires sign-in; otherwise the caller may be anonymous and me may be null.
        User me = mine ? r.login() : r.user();
        List<Object> feed = new ArrayList<>();
        for (Store.Activity a : r.store.activities.values()) {
            if ((tribeId != 0 && a.tribeId != tribeId) || (cate != 0 && a.cateId != cate)) continue;
            // me is not null here, since mine means r.login() gave the user.
            if (mine && !a.joined.contains(me.id)) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", a.id);
            d.put("title", a.title);
            d.put("tribe_id", a.tribeId);
            d.put("cate_id", a.cateId);
            d.put("join_num", a.joined.size());
            d.put("is_join", me != null && a.joined.contains(me.id) ? 1 : 0);
            d.put("direct", Store.SCHEME + "://activity?id=" + a.id);
            feed.add(Store.item(111, d));
        }
        // One page of PAGE; no next cursor is sent.
        return Store.moduleData(null, null, Store.page(feed, r.page(), PAGE), null, "");
    }

    // ---- chat ----

    static User peer(Req r) {
        // The user id is taken from uid, else to_uid, else user_id.
        String key = r.has("uid") ? "uid" : r.has("to_uid") ? "to_uid" : "user_id";
        User u = r.store.users.get(r.num(key, 0));
        if (u == null) throw new Fail(1, "用户不存在");
        return u;
    }

    /** ChatInitEntity.DataEntity: what the caller may do in a chat with uid. */
    static Object chatInit(Req r) {
        User me = r.login();
        User other = peer(r);
        Map<String, Object> perm = new LinkedHashMap<>();
        perm.put("me_relative", r.store.isFollowing(me.id, other.id) ? 1 : 0);
        perm.put("users_relative", r.store.isFollowing(other.id, me.id) ? 1 : 0);
        // A deleted user is shown as forbidden, with the reason 该用户已注销.
        perm.put("is_forbid", other.deleted ? 1 : 0);
        perm.put("user_forbid", other.deleted ? "该用户已注销" : "");
        perm.put("forbid_reason", other.deleted ? "该用户已注销" : "");
        perm.put("show_name", other.username);
        perm.put("user_num", 2);
        perm.put("gid", 0);
        perm.put("support_media", 1);
        perm.put("is_close", 0);
        perm.put("ignore_notice", 0);
        Map<String, Object> m = new LinkedHashMap<>();
        // serviceAccounts maps a user id to its service id; a missing entry means an ordinary
        // user.
        Integer serviceId = r.store.serviceAccounts.get(other.id);
        m.put("isServiceAccount", serviceId == null ? 0 : 1);
        m.put("permission", perm);
        m.put("serviceId", serviceId == null ? 0 : serviceId);
        m.put("serviceMenus", new ArrayList<>());
        return m;
    }

    /** GroupIdsEntity: {ids: {huanxin id: app group id}} for the known ids among huanxin_group_ids[]. */
    static Object groupIds(Req r) {
        Map<String, String> ids = new LinkedHashMap<>();
        // Unknown IM ids are left out; the LinkedHashMap keeps the request order, and a repeated
        // id is kept once.
        for (String hx : r.list("huanxin_group_ids")) {
            Integer gid = r.store.imGroups.get(hx);
            if (gid != null) ids.put(hx, String.valueOf(gid));
        }
        return Map.of("ids", ids);
    }
}
