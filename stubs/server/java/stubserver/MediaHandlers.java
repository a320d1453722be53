// Stand-in for the app's server (own code): pai posts, videos, expressions, classified ads, red packets, the host's live and web pages.
package stubserver;

import stubserver.StubServer.Bytes;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** PaiService and DataRequester (pai/*), VideoApiService, SmileDataApi, ClassifyService, PackageService, LiveService and the web pages. */
final class MediaHandlers {

    private MediaHandlers() {
    }

    static void register(StubServer s) {
        s.on("GET", "pai/square", MediaHandlers::square);
        s.on("GET", "pai/hot-list", MediaHandlers::hotList);
        s.on("GET", "pai/hot-user-list", MediaHandlers::hotUsers);
        s.on("POST", "pai/like", MediaHandlers::paiLike);
        s.on("POST", "pai/collect", MediaHandlers::paiCollect);
        s.on("POST", "pai/delete", MediaHandlers::paiDelete);
        s.on("POST", "pai/reply", MediaHandlers::paiReply);

        s.on("GET", "video/view", MediaHandlers::videoView);
        s.on("POST", "video/ping", MediaHandlers::videoPing);
        s.on("POST", "video/add-exp", MediaHandlers::videoExp);

        s.on("GET", "expression/face-list", MediaHandlers::faceList);
        s.on("POST", "expression/sort", MediaHandlers::sortFaces);
        s.on("POST", "expression/delete", MediaHandlers::deleteFaces);
        s.on("POST", "expression/create", MediaHandlers::createFace);
        s.on("GET", "expression/collect-status", r -> Map.of("is_collect", myFace(r, r.login(), r.need("code")) == null ? 0 : 1));
        s.on("POST", "expression/collect", MediaHandlers::collectFace);

        s.on("GET", "classify/my-collections", MediaHandlers::classifyCollections);
        s.on("GET", "classify/category", MediaHandlers::classifyCategory);
        s.on("GET", "classify/categories", MediaHandlers::classifyCategories);
        s.on("POST", "classify/cancel-collection", MediaHandlers::classifyCancel);

        s.on("GET", "package/share-record", MediaHandlers::shareRecord);

        s.on("GET", "live/info", MediaHandlers::liveInfo);
        s.on("POST", "live/end", MediaHandlers::liveEnd);

        // web pages the app opens under the host (host.HostConfig and the screens that build such links)
        for (String prefix : new String[]{"wap-view/", "audit-view/", "store-view/", "wap/"}) s.onPrefix(prefix, MediaHandlers::page);
    }

    // ---- pai ----

    static Store.Pai pai(Req r) {
        Store.Pai p = r.store.pais.get(r.num("id", 0));
        if (p == null || p.deleted) throw new Fail(1, "动态不存在或已被删除");
        return p;
    }

    static Map<String, Object> paiJson(Store st, Store.Pai p, User viewer) {
        User u = st.users.get(p.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("content", p.content);
        m.put("user", u == null ? null : st.userCard(u, viewer));
        m.put("like_num", p.likes.size());
        m.put("reply_num", p.replies.size());
        m.put("is_liked", viewer != null && p.likes.contains(viewer.id) ? 1 : 0);
        m.put("is_collect", viewer != null && p.collectors.contains(viewer.id) ? 1 : 0);
        m.put("created_at", p.createdAt / 1000);
        return m;
    }

    static List<Store.Pai> livePais(Store st) {
        List<Store.Pai> out = new ArrayList<>();
        for (Store.Pai p : st.pais.values()) if (!p.deleted) out.add(0, p);
        return out;
    }

    /** Pai_NewForumSquareEntity data: pai posts newest first, 10 below last_id (0 = from the newest). */
    static Object square(Req r) {
        int last = r.num("last_id", 0);
        List<Object> out = new ArrayList<>();
        for (Store.Pai p : livePais(r.store)) {
            if (last > 0 && p.id >= last) continue;
            if (out.size() == 10) break;
            out.add(paiJson(r.store, p, r.user()));
        }
        return out;
    }

    /** Pai_WeekorMonthHotEntity data: the most liked pai posts of the day (type 0), the week (1) or the month (else). */
    static Object hotList(Req r) {
        int type = r.num("type", 1);
        long since = Store.now() - (type == 0 ? 1L : type == 1 ? 7L : 30L) * 86_400_000L;
        List<Store.Pai> ps = livePais(r.store);
        ps.removeIf(p -> p.createdAt < since);
        ps.sort(Comparator.comparingInt((Store.Pai p) -> p.likes.size()).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Pai p : Store.page(ps, r.page(), 10)) out.add(paiJson(r.store, p, r.user()));
        return out;
    }

    /** ModuleDataEntity.DataEntity: users ranked by the likes their pai posts got, 20 a page; ext.tab_id. */
    static Object hotUsers(Req r) {
        Map<Integer, Integer> score = new LinkedHashMap<>();
        for (Store.Pai p : livePais(r.store)) score.merge(p.uid, p.likes.size(), Integer::sum);
        List<Map.Entry<Integer, Integer>> rows = new ArrayList<>(score.entrySet());
        rows.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
        List<Object> feed = new ArrayList<>();
        int rank = (r.page() - 1) * 20;
        for (Map.Entry<Integer, Integer> e : Store.page(rows, r.page(), 20)) {
            Map<String, Object> card = r.store.userCard(r.store.users.get(e.getKey()), r.user());
            card.put("rank", ++rank);
            card.put("like_num", e.getValue());
            feed.add(Store.item(0, card));
        }
        return Store.moduleData(null, null, feed, Map.of("tab_id", r.num("tab_id", 0)), r.page() * 20 < rows.size() ? String.valueOf(r.page() + 1) : "");
    }

    /** is_like 1 likes the post, 0 takes the like back. */
    static Object paiLike(Req r) {
        User me = r.login();
        Store.Pai p = pai(r);
        if (r.num("is_like", 1) == 1) {
            if (!p.likes.add(me.id)) throw new Fail(1, "已经赞过了");
        } else if (!p.likes.remove(me.id)) {
            throw new Fail(1, "尚未点赞");
        }
        return null;
    }

    /** CollectResponse: toggles the caller's collection of the post; favorite names the folder, "" when removed. */
    static Object paiCollect(Req r) {
        User me = r.login();
        Store.Pai p = pai(r);
        if (p.collectors.remove(me.id)) return StubServer.ok("已取消收藏", Map.of("favorite", ""));
        p.collectors.add(me.id);
        return StubServer.ok("收藏成功", Map.of("favorite", "默认收藏夹"));
    }

    static Object paiDelete(Req r) {
        User me = r.login();
        Store.Pai p = pai(r);
        if (p.uid != me.id) throw new Fail(1, "只能删除自己的动态");
        p.deleted = true;
        return null;
    }

    /** SimpleReplyEntity: a reply to the post (reply_id 0) or to one of its replies; data {id} of the new reply. */
    static Object paiReply(Req r) {
        User me = r.login();
        Store.Pai p = pai(r);
        String content = r.str("content").trim();
        if (content.isEmpty()) throw new Fail(1, "回复内容不能为空");
        int to = r.num("reply_id", 0);
        if (to != 0 && p.replies.stream().noneMatch(x -> x.id == to)) throw new Fail(1, "回复的评论不存在");
        Store.Reply rp = new Store.Reply();
        rp.id = r.store.nextId("reply");
        rp.tid = p.id;
        rp.uid = me.id;
        rp.content = content;
        rp.toReplyId = to;
        p.replies.add(rp);
        return StubServer.ok("回复成功", Map.of("id", rp.id));
    }

    // ---- videos ----

    static Store.Video video(Req r) {
        Store.Video v = r.store.videos.get(r.num("id", 0));
        if (v == null) throw new Fail(1, "视频不存在");
        return v;
    }

    /**
     * ModuleDataEntity.DataEntity: the video (head, first page only; each first page counts a view) as InfoFlowVideoEntity
     * {items: [ContentPayVideoInfo]} and 10 comments from cursor as type 1200 (PaiReplyEntity with the replies to it).
     */
    static Object videoView(Req r) {
        Store.Video v = video(r);
        User me = r.user();
        int from = Math.max(0, r.num("cursor", 0));
        List<Store.Reply> comments = new ArrayList<>();
        for (Store.Reply c : v.comments) if (c.toReplyId == 0) comments.add(c);
        List<Object> head = new ArrayList<>();
        if (from == 0) {
            v.views++;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", v.id);
            d.put("title", v.title);
            d.put("description", r.store.users.get(v.uid).username);
            d.put("url", "");
            d.put("video_url", r.store.abs("/static/video/" + v.id + ".mp4"));
            d.put("view_num", String.valueOf(v.views));
            d.put("like_num", String.valueOf(v.likes.size()));
            d.put("reply_num", String.valueOf(v.comments.size()));
            d.put("is_like", me != null && v.likes.contains(me.id));
            head.add(Store.item(0, Map.of("items", List.of(d))));
        }
        List<Object> feed = new ArrayList<>();
        for (int i = from; i < comments.size() && feed.size() < 10; i++) {
            Store.Reply c = comments.get(i);
            List<Object> replies = new ArrayList<>();
            for (Store.Reply rp : v.comments) if (rp.toReplyId == c.id) replies.add(Map.of("id", rp.id, "content", rp.content));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("content", c.content);
            m.put("reply_num", String.valueOf(replies.size()));
            m.put("items", replies.subList(0, Math.min(3, replies.size())));
            feed.add(Store.item(1200, m));
        }
        int next = from + feed.size();
        return Store.moduleData(head, null, feed, null, String.valueOf(next));
    }

    /** PraiseResult: toggles the caller's like of the video; like_num after it. */
    static Object videoPing(Req r) {
        User me = r.login();
        Store.Video v = video(r);
        if (!v.likes.remove(me.id)) v.likes.add(me.id);
        return Map.of("like_num", String.valueOf(v.likes.size()));
    }

    /** Watching a video to the end gives 10 experience, once per video. */
    static Object videoExp(Req r) {
        User me = r.login();
        Store.Video v = video(r);
        if (v.watchedFull.add(me.id)) me.exp += 10;
        return null;
    }

    // ---- expressions ----

    static Map<String, Object> faceJson(Store st, Store.Expression e) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("face_id", e.id);
        m.put("category_id", e.categoryId);
        m.put("url", st.baseUrl + "static/" + e.key);
        m.put("width", e.width);
        m.put("height", e.height);
        m.put("code", e.code);
        return m;
    }

    static List<Store.Expression> myFaces(Store st, int uid, String category) {
        List<Store.Expression> out = new ArrayList<>();
        for (Store.Expression e : st.expressions.values()) if (e.uid == uid && (category == null || category.equals(e.categoryId))) out.add(e);
        out.sort(Comparator.comparingInt(e -> e.sort));
        return out;
    }

    static Store.Expression myFace(Req r, User me, String code) {
        for (Store.Expression e : r.store.expressions.values()) if (e.uid == me.id && e.code.equals(code)) return e;
        return null;
    }

    static Object faceList(Req r) {
        User me = r.login();
        int size = Math.max(1, r.num("page_size", 30));
        List<Object> out = new ArrayList<>();
        for (Store.Expression e : Store.page(myFaces(r.store, me.id, r.str("category_id", "0")), r.page(), size)) out.add(faceJson(r.store, e));
        return out;
    }

    /** The caller's expressions named in ids (comma-separated); an unknown or foreign id refuses the whole request. */
    static List<Store.Expression> owned(Req r, User me) {
        List<Store.Expression> out = new ArrayList<>();
        for (String id : r.list("ids")) {
            Store.Expression e = r.store.expressions.get(Integer.parseInt(id.trim()));
            if (e == null || e.uid != me.id) throw new Fail(1, "表情不存在: " + id);
            out.add(e);
        }
        if (out.isEmpty()) throw new Fail(1, "缺少参数 ids");
        return out;
    }

    /** The given expressions take the first places in the given order; the rest follow in their old order. */
    static Object sortFaces(Req r) {
        User me = r.login();
        List<Store.Expression> first = owned(r, me);
        int n = 0;
        for (Store.Expression e : first) e.sort = ++n;
        for (Store.Expression e : myFaces(r.store, me.id, null)) if (!first.contains(e)) e.sort = ++n;
        return null;
    }

    static Object deleteFaces(Req r) {
        User me = r.login();
        for (Store.Expression e : owned(r, me)) r.store.expressions.remove(e.id);
        return null;
    }

    static Object createFace(Req r) {
        User me = r.login();
        String key = r.need("key");
        Store.Expression e = r.store.addExpression(me.id, r.str("category_id", "0"), key, r.num("width", 0), r.num("height", 0));
        return faceJson(r.store, e);
    }

    /** Copies the expression with this code into the caller's list. */
    static Object collectFace(Req r) {
        User me = r.login();
        String code = r.need("code");
        if (myFace(r, me, code) != null) throw new Fail(1, "已经添加过该表情");
        for (Store.Expression e : r.store.expressions.values()) {
            if (e.code.equals(code)) return faceJson(r.store, r.store.addExpression(me.id, "0", e.key, e.width, e.height));
        }
        throw new Fail(1, "表情不存在");
    }

    // ---- classified ads: ClassifyService parses data into a whole entity ({ret, text, data}) ----

    static Map<String, Object> inner(Object data) {
        Map<String, Object> m = StubServer.entity(0, "", data);
        return m;
    }

    /** ModuleDataEntity (whole): the classifieds the caller collected, 10 a page from page 0; cursor = the next page. */
    static Object classifyCollections(Req r) {
        User me = r.login();
        int page = Math.max(0, r.num("page", 0));
        List<Object> feed = new ArrayList<>();
        for (Store.Classified c : r.store.classifieds.values()) {
            if (c.collectors.contains(me.id)) feed.add(0, classifiedItem(r.store, c));
        }
        List<Object> part = Store.page(feed, page + 1, 10);
        boolean more = (page + 1) * 10 < feed.size();
        return inner(Store.moduleData(null, null, part, null, String.valueOf(more ? page + 1 : page)));
    }

    /** A classified ad as a ModuleItemEntity of type 111 (InfoFlowListEntity). */
    static Map<String, Object> classifiedItem(Store store, Store.Classified c) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", c.id);
        d.put("title", c.title);
        d.put("desc_tag_text", store.categories.get(c.categoryId));
        d.put("direct", store.baseUrl + "wap-view/classify/detail?id=" + c.id);
        d.put("user_name", store.users.get(c.uid).username);
        return Store.item(111, d);
    }

    /** The category's page: {fid, name, direct}. */
    static Object classifyCategory(Req r) {
        int fid = r.num("fid", 0);
        String name = r.store.categories.get(fid);
        if (name == null) throw new Fail(1, "分类不存在");
        return Map.of("fid", fid, "name", name, "direct", r.store.baseUrl + "wap-view/classify/category?fid=" + fid);
    }

    /** CategoryDetailEntity list: the top categories, each with its children ({id, name}). */
    static Object classifyCategories(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, String> top : r.store.categories.entrySet()) {
            if (r.store.categoryParent.containsKey(top.getKey())) continue;
            List<Object> children = new ArrayList<>();
            r.store.categoryParent.forEach((child, parent) -> {
                if (parent.equals(top.getKey())) children.add(Map.of("id", String.valueOf(child), "name", r.store.categories.get(child)));
            });
            out.add(Map.of("id", String.valueOf(top.getKey()), "name", top.getValue(), "children", children));
        }
        return out;
    }

    /** MyClassifyResultEntity (whole): the caller's collection of classified id ends. */
    static Object classifyCancel(Req r) {
        User me = r.login();
        Store.Classified c = r.store.classifieds.get(r.num("id", 0));
        if (c == null) throw new Fail(1, "信息不存在");
        if (!c.collectors.remove(me.id)) throw new Fail(1, "尚未收藏");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("is_collected", false);
        d.put("done", 1);
        d.put("addLog", String.valueOf(c.collectors.size()));
        return inner(d);
    }

    // ---- red packets ----

    /** RedPacketShareEntity.DataBean: lines of the caller's received (type 1) or shared (type 2) red packets, 20 a page. */
    static Object shareRecord(Req r) {
        User me = r.login();
        boolean received = r.num("type", 1) == 1;
        List<String> lines = new ArrayList<>();
        for (int i = r.store.redPackets.size() - 1; i >= 0; i--) {
            Store.RedPacket p = r.store.redPackets.get(i);
            if ((received ? p.to : p.from) != me.id) continue;
            User other = r.store.users.get(received ? p.from : p.to);
            lines.add(ContentHandlers.date(p.at) + " " + (received ? "领取 " : "分享给 ") + (other == null ? "" : other.username)
                    + " " + String.format("%.2f元", p.amount));
        }
        return Map.of("list", Store.page(lines, r.page(), 20));
    }

    // ---- the host's live (LiveEntity) ----

    /** The host's open live, opened now if there is none: the host's avatar, the lives ended so far, the gifts since the start. */
    static Object liveInfo(Req r) {
        User me = r.login();
        Store.Live live = r.store.lives.values().stream().filter(l -> l.uid == me.id && l.endedAt == 0).findFirst().orElse(null);
        if (live == null) {
            live = new Store.Live();
            live.id = r.store.nextId("live");
            live.uid = me.id;
            r.store.lives.put(live.id, live);
        }
        return liveJson(r.store, me, live);
    }

    /** Ends the host's open live; live_num counts it among the host's lives. */
    static Object liveEnd(Req r) {
        User me = r.login();
        Store.Live live = r.store.lives.values().stream().filter(l -> l.uid == me.id && l.endedAt == 0).findFirst()
                .orElseThrow(() -> new Fail(1, "没有进行中的直播"));
        live.endedAt = Store.now();
        return liveJson(r.store, me, live);
    }

    static Map<String, Object> liveJson(Store st, User host, Store.Live live) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", Map.of("avatar", st.abs(host.faceurl)));
        m.put("live_num", st.lives.values().stream().filter(l -> l.uid == host.id && l.endedAt != 0).count());
        m.put("gift_num", String.valueOf(st.rewards.stream().filter(x -> x.to == host.id && x.at >= live.startedAt).count()));
        return m;
    }

    // ---- web pages ----

    /**
     * A small HTML page for the links under wap-view/, audit-view/, store-view/ and wap/: a thread (tid), a user (a
     * trailing number or uid/user_id), the live list (the users) or, otherwise, the page's name with its parameters.
     */
    static Object page(Req r) {
        Store st = r.store;
        String path = r.path;
        String last = path.substring(path.lastIndexOf('/') + 1);
        int tid = r.num("tid", 0), uid = last.matches("\\d+") ? Integer.parseInt(last) : r.num(r.has("uid") ? "uid" : "user_id", 0);
        StringBuilder body = new StringBuilder();
        String title = path;
        if (tid > 0 && st.threads.containsKey(tid)) {
            Store.Topic t = st.threads.get(tid);
            title = t.title;
            body.append("<p>").append(Bytes.esc(t.content)).append("</p><p>").append(st.repliesOf(t.id).size()).append(" 条回复</p>");
        } else if (uid > 0 && st.users.containsKey(uid)) {
            User u = st.users.get(uid);
            title = u.username;
            body.append("<img src=\"").append(st.abs(u.faceurl)).append("\" width=\"64\"><p>").append(Bytes.esc(u.sign))
                    .append("</p><p>粉丝 ").append(st.followers(u.id)).append(" · 关注 ").append(st.following(u.id)).append("</p>");
        } else if (path.startsWith("wap-view/classify/category") && st.categories.containsKey(r.num("fid", 0))) {
            // a category's page: its ads and those of its children
            Integer fid = r.num("fid", 0);
            title = st.categories.get(fid);
            body.append("<ul>");
            for (Store.Classified c : st.classifieds.values()) {
                if (fid.equals(c.categoryId) || fid.equals(st.categoryParent.get(c.categoryId))) body.append("<li>").append(Bytes.esc(c.title)).append("</li>");
            }
            body.append("</ul>");
        } else if (path.startsWith("store-view/live")) {
            title = "直播列表";
            body.append("<ul>");
            for (User u : st.users.values()) if (!u.deleted) body.append("<li>").append(Bytes.esc(u.username)).append("</li>");
            body.append("</ul>");
        }
        body.append("<dl>");
        r.params.forEach((k, v) -> body.append("<dt>").append(Bytes.esc(k)).append("</dt><dd>").append(Bytes.esc(String.valueOf(v))).append("</dd>"));
        body.append("</dl>");
        return Bytes.html(title, body.toString());
    }
}
