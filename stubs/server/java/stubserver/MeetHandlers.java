// Stand-in for the app's server (own code): meet records, visitors, gifts, charm and popularity ranks, meet VIP prices.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.GiftSent;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** DatingService: paths chosen here, answered from the users, their likes, visits and gifts. */
final class MeetHandlers {

    private static final long WEEK = 7 * 86_400_000L;

    private MeetHandlers() {
    }

    static void register(StubServer s) {
        s.on("GET", "meet/record-list", MeetHandlers::records);
        s.on("GET", "meet/visitor-list", MeetHandlers::visitors);
        s.on("GET", "meet/vip-price", MeetHandlers::vipPrice);
        s.on("GET", "gift/charm-rank", MeetHandlers::charmRank);
        s.on("GET", "gift/popularity-rank", MeetHandlers::popularityRank);
        s.on("GET", "gift/received", MeetHandlers::received);
        s.on("GET", "gift/sent", MeetHandlers::sent);
        s.on("GET", "gift/target-list", MeetHandlers::targetList);
        s.on("GET", "gift/panel", MeetHandlers::panel);
        s.on("POST", "gift/send", MeetHandlers::send);
    }

    static String ago(long at) {
        long min = (Store.now() - at) / 60_000;
        return min < 1 ? "刚刚" : min < 60 ? min + "分钟前" : min < 1440 ? min / 60 + "小时前" : min / 1440 + "天前";
    }

    static Map<String, Object> card(Req r, User u, User me) {
        Map<String, Object> m = r.store.userCard(u, me);
        m.put("user_id", String.valueOf(u.id));
        m.put("is_online", u.online);
        m.put("last_login", ago(u.lastActive));
        return m;
    }

    static boolean likes(Store st, int a, int b) {
        return Integer.valueOf(1).equals(st.choices.get(a + ">" + b));
    }

    /** Position of "a>b" among the choices (later = more recent), -1 if absent. */
    static int order(Store st, String key) {
        return new ArrayList<>(st.choices.keySet()).indexOf(key);
    }

    /**
     * MeetRecordListUserEntity list: type 0 who like me, 1 whom I like, 2 both ways, 3 whom I like and follow. status 3 =
     * newest like first; status 2 = the most recently active first.
     */
    static Object records(Req r) {
        User me = r.login();
        Store st = r.store;
        int type = r.num("type", 2);
        List<User> out = new ArrayList<>();
        for (User u : st.users.values()) {
            if (u.id == me.id || u.deleted) continue;
            boolean liked = likes(st, me.id, u.id), likedMe = likes(st, u.id, me.id);
            if (type == 0 ? likedMe : type == 1 ? liked : type == 2 ? liked && likedMe : liked && st.isFollowing(me.id, u.id)) out.add(u);
        }
        if (r.num("status", 3) == 2) {
            out.sort(Comparator.comparingLong((User u) -> u.lastActive).reversed());
        } else {
            out.sort(Comparator.comparingInt((User u) -> Math.max(order(st, me.id + ">" + u.id), order(st, u.id + ">" + me.id))).reversed());
        }
        List<Object> rows = new ArrayList<>();
        for (User u : Store.page(out, r.page(), 20)) rows.add(Map.of("data", card(r, u, me)));
        return rows;
    }

    /** MeetRecordListEntity list: type 1 who visited my meet page, else whose pages I visited; the latest first. */
    static Object visitors(Req r) {
        User me = r.login();
        boolean mine = r.num("type", 1) == 1;
        List<Store.Visit> vs = new ArrayList<>();
        for (Store.Visit v : r.store.visits) if ((mine ? v.to : v.from) == me.id) vs.add(v);
        vs.sort(Comparator.comparingLong((Store.Visit v) -> v.at).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.Visit v : Store.page(vs, r.page(), 20)) {
            User u = r.store.users.get(mine ? v.from : v.to);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user", Map.of("data", card(r, u, me)));
            m.put("times_desc", (mine ? "来访" : "看过TA") + v.count + "次");
            m.put("last_access_desc", "最近" + ago(v.at));
            m.put("text", "");
            rows.add(m);
        }
        return rows;
    }

    /** PrivilegesPayPriceEntity.PriceData: the card prices and the caller's meet VIP state. */
    static Object vipPrice(Req r) {
        User me = r.login();
        Map<String, Double> p = r.store.vipPrices;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("is_meet_vip", me.isVip);
        m.put("vip_month_price", p.get("month"));
        m.put("vip_quarter_price", p.get("quarter"));
        m.put("vip_quarter_price_per_month", Math.round(p.get("quarter") / 3 * 100) / 100.0);
        m.put("vip_year_price", p.get("year"));
        m.put("vip_year_price_per_month", Math.round(p.get("year") / 12 * 100) / 100.0);
        m.put("join_status_me", me.meetName.isEmpty() ? 0 : 1);
        return m;
    }

    static int gold(Store st, GiftSent g) {
        Store.Gift gift = st.gifts.get(g.gid);
        return gift == null ? 0 : gift.gold * g.num;
    }

    /** GiftHotListEntity rows of the users chosen by key, ranked by the gold of the matching gifts. */
    static List<Map<String, Object>> rank(Req r, Predicate<GiftSent> which, boolean bySender) {
        long since = r.num("type", 0) == 0 ? Store.now() - WEEK : 0;
        Map<Integer, Integer> sums = new LinkedHashMap<>();
        for (GiftSent g : r.store.giftLog) {
            if (g.at >= since && which.test(g)) sums.merge(bySender ? g.from : g.to, gold(r.store, g), Integer::sum);
        }
        List<Map.Entry<Integer, Integer>> es = new ArrayList<>(sums.entrySet());
        es.sort(Map.Entry.<Integer, Integer>comparingByValue().reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : es) {
            User u = r.store.users.get(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sender_id", u.id);
            m.put("sender_name", u.username);
            m.put("avatar", r.store.abs(u.faceurl));
            m.put("rank", String.valueOf(rows.size() + 1));
            m.put("hot", String.valueOf(e.getValue()));
            m.put("gold_cost", String.valueOf(e.getValue()));
            m.put("cash_cost", "0");
            rows.add(m);
        }
        return rows;
    }

    /** The caller's row of a rank, or one with rank "0" when the caller is not in it. */
    static Map<String, Object> own(Req r, List<Map<String, Object>> rank) {
        User me = r.user();
        for (Map<String, Object> m : rank) if (me != null && m.get("sender_id").equals(me.id)) return m;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sender_id", me == null ? 0 : me.id);
        m.put("sender_name", me == null ? "" : me.username);
        m.put("avatar", me == null ? "" : r.store.abs(me.faceurl));
        m.put("rank", "0");
        m.put("hot", "0");
        return m;
    }

    /** GiftHotListEntity list: the receivers of gifts ranked by gold (type 0 this week, 1 in total). */
    static Object charmRank(Req r) {
        return Store.page(rank(r, g -> true, false), r.page(), 20);
    }

    /** HotListEntity.DataEntity: who sent uid gifts, ranked; user_send = the caller's row; hot_king = the first. */
    static Object popularityRank(Req r) {
        int uid = r.num("uid", 0);
        List<Map<String, Object>> rank = rank(r, g -> g.to == uid, true);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hot_king", rank.isEmpty() ? "" : rank.get(0).get("sender_name"));
        m.put("user_send", own(r, rank));
        m.put("rank", Store.page(rank, r.page(), 20));
        return m;
    }

    /** GiftRecordEntity: one gift sending, seen from the side of other (the sender for received, else the receiver). */
    static Map<String, Object> record(Req r, GiftSent g, User other) {
        Store.Gift gift = r.store.gifts.get(g.gid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", other.id);
        m.put("user_name", other.username);
        m.put("avatar", r.store.abs(other.faceurl));
        m.put("is_vip", other.isVip);
        m.put("gift_info", gift.name + " x" + g.num);
        m.put("cost", gold(r.store, g) + "金币");
        m.put("type", g.type);
        m.put("type_name", g.type == 7 ? "相亲" : "礼物");
        m.put("target_id", g.targetId);
        return m;
    }

    static List<Object> log(Req r, boolean receivedByMe, User me) {
        List<Object> rows = new ArrayList<>();
        for (GiftSent g : r.store.giftLog) {
            if ((receivedByMe ? g.to : g.from) == me.id) rows.add(0, record(r, g, r.store.users.get(receivedByMe ? g.from : g.to)));
        }
        return Store.page(rows, r.page(), 20);
    }

    /** GiftReceiveEntity.DataEntity: the caller's gold, how many gifts they received, and the records. */
    static Object received(Req r) {
        User me = r.login();
        int num = 0;
        for (GiftSent g : r.store.giftLog) if (g.to == me.id) num += g.num;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gold", String.valueOf(me.gold));
        m.put("gifts_num", String.valueOf(num));
        m.put("cash", String.format("%.2f", me.cash));
        m.put("pay_enable", 1);
        m.put("log", log(r, true, me));
        return m;
    }

    /** GiftDataEntity rows: the gifts of the sendings that match, counted per gift. */
    static List<Object> items(Req r, Predicate<GiftSent> which) {
        Map<Integer, Integer> nums = new LinkedHashMap<>();
        for (GiftSent g : r.store.giftLog) if (which.test(g)) nums.merge(g.gid, g.num, Integer::sum);
        List<Object> out = new ArrayList<>();
        nums.forEach((gid, num) -> out.add(Map.of("gid", gid, "num", String.valueOf(num), "cover", r.store.abs(r.store.gifts.get(gid).cover))));
        return out;
    }

    /** GiftSendEntity.DataEntity: the gifts the caller sent, counted per gift, and the records. */
    static Object sent(Req r) {
        User me = r.login();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", items(r, g -> g.from == me.id));
        m.put("log", log(r, false, me));
        return m;
    }

    /** GiftListEntity.DataEntity: the gifts sent on target_id (of type), their senders ranked, the caller's row. */
    static Object targetList(Req r) {
        int target = r.num("target_id", 0), type = r.num("type", 0);
        Predicate<GiftSent> on = g -> g.targetId == target && (type == 0 || g.type == type);
        List<Map<String, Object>> rank = rank(r, on, true);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("items", items(r, on));
        m.put("rank", rank);
        m.put("user_send", own(r, rank));
        return m;
    }

    /** GiftDialogApiEntity.DataEntity: the gift catalogue and the caller's gold. */
    static Object panel(Req r) {
        User me = r.login();
        List<Object> gifts = new ArrayList<>();
        for (Store.Gift g : r.store.gifts.values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gid", g.id);
            m.put("name", g.name);
            m.put("gold", g.gold);
            m.put("cover", r.store.abs(g.cover));
            m.put("type", 1);
            gifts.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gifts", gifts);
        m.put("gold", String.valueOf(me.gold));
        return m;
    }

    /** GiftSendApiEntity.DataEntity: num gifts gid to to_uid, paid with the caller's gold. */
    static Object send(Req r) {
        User me = r.login();
        User to = TradeHandlers.other(r, "to_uid", me);
        Store.Gift gift = r.store.gifts.get(r.num("gid", 0));
        if (gift == null) throw new Fail(1, "礼物不存在");
        int num = Math.max(1, r.num("num", 1));
        if (me.gold < gift.gold * num) throw new Fail(1, "金币不足");
        me.gold -= gift.gold * num;
        GiftSent g = r.store.sendGift(me.id, to.id, gift.id, num);
        g.type = r.num("type", 0);
        g.targetId = r.num("target_id", 0);
        return Map.of("order_id", g.id, "gold", me.gold);
    }
}
