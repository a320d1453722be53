// Stand-in for the app's server (own code): publishing and showing pai posts, pai topics, the short video feed,
// the paid video list and the live viewer.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** PaiService (publish, view, topics, video feed), VideoApiService (paid video list) and LiveService (viewer). */
final class PaiVideoHandlers {

    private PaiVideoHandlers() {
    }

    static void register(StubServer s) {
        s.on("POST", "pai/publish", PaiVideoHandlers::publish);
        s.on("GET", "pai/view", PaiVideoHandlers::view);
        s.on("GET", "pai/topics", PaiVideoHandlers::topics);
        s.on("GET", "pai/my-topics", PaiVideoHandlers::myTopics);
        s.on("GET", "pai/video-feed", PaiVideoHandlers::videoFeed);
        s.on("GET", "video/list", PaiVideoHandlers::videoList);
        s.on("GET", "live/view", PaiVideoHandlers::liveView);
    }

    /** Stores the caller's post: content, topic_id (0 none), media[] (paths); data {id}. */
    static Object publish(Req r) {
        User me = r.login();
        String content = r.str("content").trim();
        List<String> media = r.list("media");
        if (content.isEmpty() && media.isEmpty()) throw new Fail(1, "说点什么吧");
        int topic = r.num("topic_id", 0);
        if (topic != 0 && !r.store.paiTopics.containsKey(topic)) throw new Fail(1, "话题不存在");
        Store.Pai p = r.store.addPai(me.id, content);
        if (topic != 0) r.store.paiTopicOf.put(p.id, topic);
        if (!media.isEmpty()) r.store.paiMedia.put(p.id, new ArrayList<>(media));
        return StubServer.ok("发布成功", Map.of("id", p.id));
    }

    /** PaiRecommendEntity.DataEntity.ListEntity: the post, its author, its topic and its replies. */
    static Object view(Req r) {
        Store.Pai p = MediaHandlers.pai(r);
        Map<String, Object> m = MediaHandlers.paiJson(r.store, p, r.user());
        User author = r.store.users.get(p.uid);
        m.put("user_id", author.id);
        m.put("nickname", author.username);
        m.put("avatar", r.store.abs(author.faceurl));
        m.put("created_at", String.valueOf(p.createdAt / 1000));
        List<Object> replies = new ArrayList<>();
        for (Store.Reply x : p.replies) {
            Map<String, Object> rm = new LinkedHashMap<>();
            rm.put("id", x.id);
            rm.put("content", x.content);
            rm.put("user_id", x.uid);
            rm.put("nickname", r.store.users.get(x.uid).username);
            Store.Reply to = p.replies.stream().filter(y -> y.id == x.toReplyId).findFirst().orElse(null);
            rm.put("reply_user_id", to == null ? 0 : to.uid);
            rm.put("reply_nickname", to == null ? "" : r.store.users.get(to.uid).username);
            replies.add(rm);
        }
        m.put("replies", replies);
        return m;
    }

    /** Topics newest first: {id, name, num} (num = its live posts). */
    static Object topics(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, String> t : r.store.paiTopics.entrySet()) {
            long num = MediaHandlers.livePais(r.store).stream().filter(p -> t.getKey().equals(r.store.paiTopicOf.get(p.id))).count();
            out.add(0, Map.of("id", t.getKey(), "name", t.getValue(), "num", num));
        }
        return Store.page(out, r.page(), 20);
    }

    /** InfoFlowTopicEntity rows: the topics uid posted in, num = uid's live posts in each. */
    static Object myTopics(Req r) {
        int uid = r.num("uid", 0);
        Map<Integer, Integer> num = new java.util.TreeMap<>();
        for (Store.Pai p : MediaHandlers.livePais(r.store)) {
            Integer topic = r.store.paiTopicOf.get(p.id);
            if (p.uid == uid && topic != null) num.merge(topic, 1, Integer::sum);
        }
        List<Object> out = new ArrayList<>();
        num.forEach((id, n) -> out.add(Map.of("id", id, "name", r.store.paiTopics.get(id), "num", n)));
        return out;
    }

    /** Video pai posts as PaiNewDetailEntity rows (type 127): target_id first when given, then 10 older than cursor (0 = newest). */
    static Object videoFeed(Req r) {
        int cursor = r.num("cursor", 0), first = r.num("target_id", 0);
        List<Object> out = new ArrayList<>();
        for (Store.Pai p : MediaHandlers.livePais(r.store)) {
            List<String> media = r.store.paiMedia.get(p.id);
            if (media == null || media.stream().noneMatch(x -> x.endsWith(".mp4"))) continue;
            if (p.id == first) {
                out.add(0, videoRow(r, p, media));
            } else if ((cursor == 0 || p.id < cursor) && out.size() < 10) {
                out.add(videoRow(r, p, media));
            }
        }
        return out;
    }

    static Map<String, Object> videoRow(Req r, Store.Pai p, List<String> media) {
        User viewer = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", 127);
        m.put("target_id", p.id);
        m.put("target_type", 2);
        m.put("status", 1);
        m.put("content", p.content);
        m.put("author", r.store.userCard(r.store.users.get(p.uid), viewer));
        m.put("like_num", p.likes.size());
        m.put("is_liked", viewer != null && p.likes.contains(viewer.id) ? 1 : 0);
        m.put("reply_num", p.replies.size());
        m.put("reward_mode", 1);
        List<Object> rewarders = new ArrayList<>();
        r.store.rewards.stream().filter(x -> x.targetType == 2 && x.targetId == p.id).map(x -> x.from).distinct()
                .forEach(uid -> rewarders.add(r.store.userCard(r.store.users.get(uid), viewer)));
        m.put("reward_list", rewarders);
        m.put("reward_str", String.valueOf(rewarders.size()));
        String video = media.stream().filter(x -> x.endsWith(".mp4")).findFirst().orElse("");
        Map<String, Object> attach = new LinkedHashMap<>();
        attach.put("type", 2);
        attach.put("url", r.store.abs(video));
        attach.put("play_url", r.store.abs(video));
        attach.put("thumb_url", r.store.abs(r.store.image("pai", p.id)));
        attach.put("width", 720);
        attach.put("height", 1280);
        m.put("attaches", List.of(attach));
        Integer topic = r.store.paiTopicOf.get(p.id);
        m.put("tags", topic == null ? List.of() : List.of(Map.of("id", topic, "name", r.store.paiTopics.get(topic))));
        return m;
    }

    /** Paid videos, 10 a page, as ContentPayVideoInfo: {id, title, url (the cover), view_num, like_num, description (the author)}. */
    static Object videoList(Req r) {
        List<Object> out = new ArrayList<>();
        for (Store.Video v : Store.page(new ArrayList<>(r.store.videos.values()), r.page(), 10)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", v.id);
            m.put("title", v.title);
            m.put("url", r.store.abs("/static/video/" + v.id + ".png"));
            m.put("view_num", String.valueOf(v.views));
            m.put("like_num", String.valueOf(v.likes.size()));
            m.put("description", r.store.users.get(v.uid).username);
            out.add(m);
        }
        return out;
    }

    /** A live as a viewer sees it; watching counts the caller once: {id, is_end, look_num, is_follow, user}. */
    static Object liveView(Req r) {
        Store.Live live = r.store.lives.get(r.num("id", 0));
        if (live == null) throw new Fail(1, "直播不存在");
        User me = r.user();
        Set<Integer> viewers = r.store.liveViewers.computeIfAbsent(live.id, k -> new HashSet<>());
        if (me != null && me.id != live.uid && live.endedAt == 0) viewers.add(me.id);
        User host = r.store.users.get(live.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", live.id);
        m.put("is_end", live.endedAt != 0 ? 1 : 0);
        m.put("look_num", viewers.size());
        m.put("is_follow", me != null && r.store.isFollowing(me.id, host.id) ? 1 : 0);
        m.put("user", r.store.userCard(host, me));
        return m;
    }
}
