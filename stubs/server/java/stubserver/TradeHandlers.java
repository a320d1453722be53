// Stand-in for the app's server (own code): meet, coupons, payment, wallet, reward, taobao-ke, qiniu and log uploads.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** MeetService, CouponService, PaymentService, the wallet, RewardService, TaobaoAuthService and the upload calls. */
final class TradeHandlers {

    /** pay_type values: 1 Alipay, 2 WeChat (both need the provider, so the order stays unpaid), 8 wallet balance. */
    static final int PAY_ALIPAY = 1, PAY_WECHAT = 2, PAY_BALANCE = 8;

    private TradeHandlers() {
    }

    static void register(StubServer s) {
        s.on("GET", "meet/hi-list", TradeHandlers::hiList);
        s.on("POST", "meet/say-hi", TradeHandlers::sayHi);
        s.on("POST", "meet/choice", TradeHandlers::choice);
        s.on("GET", "meet/list", TradeHandlers::meetList);
        s.on("GET", "meet/view", r -> meetView(r, false));
        s.on("GET", "meet/view-again", r -> meetView(r, true));
        s.on("GET", "meet/recommend-ad", r -> new ArrayList<>(r.store.meetAds));
        s.on("GET", "meet/notice", TradeHandlers::meetNotice);
        s.on("POST", "meet/delete-record", TradeHandlers::deleteMeetRecord);
        s.on("GET", "meet/home", TradeHandlers::meetHome);
        s.on("POST", "meet/unlock-chat", TradeHandlers::unlockChat);
        s.on("GET", "meet/name-info", TradeHandlers::nameInfo);
        s.on("POST", "meet/update-name", TradeHandlers::updateMeetName);
        s.on("GET", "meet/like-stranger", r -> likes(r, target(r).id, 1));
        s.on("GET", "meet/like-list", r -> likes(r, r.login().id, r.num("type", 0)));

        s.on("POST", "coupon/confirm", TradeHandlers::confirmCoupon);
        s.on("POST", "coupon/confirm-info", r -> {
            r.login();
            return couponJson(byQr(r), true);
        });
        s.on("POST", "coupon/delete", TradeHandlers::deleteCoupons);
        s.on("GET", "coupon/user-view", r -> couponJson(myCoupon(r, r.login()), r.num("is_show", 0) == 1));
        s.on("GET", "coupon/user-record", TradeHandlers::couponRecord);
        s.on("GET", "coupon/user-list", TradeHandlers::couponList);

        s.on("POST", "payment/create-for-js-v22", TradeHandlers::createOrder);
        s.on("POST", "payment/order-read", TradeHandlers::readOrder);
        s.on("POST", "payment/pay", TradeHandlers::pay);
        s.on("POST", "payment/query-is-pay", r -> {
            Store.Order o = myOrder(r, r.login());
            return StubServer.ok(o.paid ? "已支付" : "未支付", o.paid ? "1" : "0");
        });
        s.on("GET", "payment/info-for-pay", TradeHandlers::payInfo);
        s.on("GET", "wallet/detail", TradeHandlers::walletDetail);
        s.on("GET", "wallet/withdrawal-info", TradeHandlers::withdrawInfo);
        s.on("POST", "wallet/withdraw", TradeHandlers::withdraw);
        s.on("GET", "wallet/detail-list", TradeHandlers::walletRecords);
        s.on("GET", "wallet/bind-third", TradeHandlers::bindThird);
        s.on("POST", "wallet/change-password", UserHandlers::changePassword);
        s.on("GET", "chatgroup/can-create", TradeHandlers::groupCanCreate);

        s.on("POST", "reward/reward", TradeHandlers::reward);
        s.on("GET", "reward/reward-list", TradeHandlers::rewardList);
        s.on("GET", "reward/user-info", TradeHandlers::rewardUserInfo);

        s.on("POST", "tbk/check-auth", TradeHandlers::tbkAuth);
        s.on("GET", "tbk/authorize", TradeHandlers::tbkAuthorize);
        s.on("POST", "tbk/tbk-link", TradeHandlers::tbkLink);

        s.on("POST", "tool/download-token", TradeHandlers::downloadToken);
        s.on("POST", "upload/private-urls", TradeHandlers::downloadToken);
    }

    // ---- meet ----

    static User other(Req r, String name, User me) {
        User u = r.store.users.get(r.num(name, 0));
        if (u == null || u.deleted) throw new Fail(1, "用户不存在");
        if (me != null && u.id == me.id) throw new Fail(1, "不能对自己操作");
        return u;
    }

    static boolean greetedToday(Store st, int from, int to) {
        long dayStart = Store.now() - Store.now() % 86_400_000L;
        for (Store.Message m : st.messages) if (m.from == from && m.to == to && m.at >= dayStart && m.text.startsWith("[招呼]")) return true;
        return false;
    }

    /** PaiHiData list: the greeting texts, each marked if the caller already sent a greeting to uid today. */
    static Object hiList(Req r) {
        User me = r.user();
        User to = other(r, "uid", null);
        boolean sent = me != null && greetedToday(r.store, me.id, to.id);
        List<Object> out = new ArrayList<>();
        r.store.hiTexts.forEach((id, text) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("text", text);
            m.put("content", text);
            m.put("is_sent", sent ? 1 : 0);
            out.add(m);
        });
        return out;
    }

    /** PaiChatData: the greeting is stored as a message from the caller to uid; once a day per person. */
    static Object sayHi(Req r) {
        User me = r.login();
        User to = other(r, "uid", me);
        int textId = r.num("notifytext_id", 0);
        String text = r.store.hiTexts.get(textId == 0 ? r.store.hiTexts.keySet().iterator().next() : textId);
        if (text == null) throw new Fail(1, "招呼语不存在");
        if (greetedToday(r.store, me.id, to.id)) throw new Fail(1, "今天已经和TA打过招呼了");
        Store.Message msg = new Store.Message();
        msg.id = r.store.nextId("message");
        msg.from = me.id;
        msg.to = to.id;
        msg.text = "[招呼]" + text;
        r.store.messages.add(msg);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", msg.id);
        // the IM message the app sends on (ImMessageSender): id, from, to and the text
        m.put("message", JSON.toJSONString(Map.of("msgId", "hi" + msg.id, "from", String.valueOf(me.id),
                "to", String.valueOf(to.id), "content", text)));
        m.put("say_hi_alert", ""); // a text here is a pay prompt (DatingHiUtil opens FriendPayDialog); greetings are free
        m.put("to_uid", to.id);
        m.put("type", r.num("type", 0));
        m.put("user", r.store.userCard(to, me));
        return m;
    }

    /** PaiFriendChooseData: records like (type 1) or pass (0); is_match when the other already liked the caller. */
    static Object choice(Req r) {
        User me = r.login();
        User to = other(r, "user_id", me);
        int type = r.num("type", 1);
        r.store.choices.put(me.id + ">" + to.id, type);
        Integer back = r.store.choices.get(to.id + ">" + me.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", to.id);
        m.put("is_match", type == 1 && back != null && back == 1 ? 1 : 0);
        m.put("times", r.num("times", 0) + 1);
        m.put("position", r.num("position", 0));
        return m;
    }

    static List<User> people(Req r, User me) {
        List<User> out = new ArrayList<>();
        for (User u : r.store.users.values()) if (!u.deleted && (me == null || u.id != me.id)) out.add(u);
        return out;
    }

    /** PaiFriendRecommendData list: people of gender (0 = all); is_recommend=1 puts the most followed first. */
    static Object meetList(Req r) {
        User me = r.user();
        int gender = r.num("gender", 0);
        List<User> ps = people(r, me);
        ps.removeIf(u -> gender != 0 && u.gender != gender);
        if (r.num("is_recommend", 0) == 1) ps.sort(Comparator.comparingInt((User u) -> r.store.followers(u.id)).reversed());
        List<Object> out = new ArrayList<>();
        for (User u : Store.page(ps, r.page(), 20)) out.add(r.store.userCard(u, me));
        return out;
    }

    /** PaiFriendMeetData: people the caller has not chosen yet (after last_user_id), or, again=true, those passed. */
    static Object meetView(Req r, boolean again) {
        User me = r.login();
        int last = r.num("last_user_id", 0);
        List<User> ps = people(r, me);
        ps.removeIf(u -> {
            Integer c = r.store.choices.get(me.id + ">" + u.id);
            return again ? c == null || c != 0 : c != null || u.id <= last;
        });
        List<Object> list = new ArrayList<>();
        for (User u : Store.page(ps, again ? r.page() : 1, 10)) list.add(r.store.userCard(u, me));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("last_user_id", list.isEmpty() ? last : ((Map<?, ?>) list.get(list.size() - 1)).get("user_id"));
        m.put("has_more", ps.size() > list.size() ? 1 : 0);
        return m;
    }

    /** NoticeEntityData: how many people liked the caller without an answer yet. */
    static Object meetNotice(Req r) {
        User me = r.login();
        int n = 0;
        for (Map.Entry<String, Integer> e : r.store.choices.entrySet()) {
            String[] ab = e.getKey().split(">");
            if (ab[1].equals(String.valueOf(me.id)) && e.getValue() == 1 && !r.store.choices.containsKey(me.id + ">" + ab[0])) n++;
        }
        return Map.of("number", n, "txt", n == 0 ? "" : "有" + n + "个人喜欢了你");
    }

    static Object deleteMeetRecord(Req r) {
        User me = r.login();
        if (r.store.choices.remove(me.id + ">" + r.num("id", 0)) == null) throw new Fail(1, "记录不存在");
        return null;
    }

    static User target(Req r) {
        User u = r.store.users.get(r.num("uid", 0));
        if (u == null || u.deleted) throw new Fail(1, "用户不存在");
        return u;
    }

    /**
     * DataEntity (home) of uid's meet page: top = the header card, feed = their threads; ext = whether the caller's chat
     * with uid is unlocked (friends are always).
     */
    static Object meetHome(Req r) {
        User me = r.user();
        User u = target(r);
        Store st = r.store;
        if (me != null && me.id != u.id) st.visit(me.id, u.id);
        List<Object> feed = new ArrayList<>();
        for (Store.Topic t : st.threads.values()) if (t.uid == u.id && !t.deleted) feed.add(0, st.threadItem(t));
        boolean friends = me != null && st.isFollowing(me.id, u.id) && st.isFollowing(u.id, me.id);
        // the header (DatingHomeHeaderEntity); the store keeps no age, height, job or education
        String name = u.meetName.isEmpty() ? u.username : u.meetName;
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("user_id", String.valueOf(u.id));
        card.put("username", name);
        card.put("avatar", st.abs(u.faceurl));
        for (String k : new String[]{"age", "height", "job", "education"}) card.put(k, "");
        card.put("gender", u.gender);
        card.put("is_vip", u.isVip);
        card.put("is_online", u.online);
        card.put("hot_tag", 0);
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("chat_info", Map.of("user_id", String.valueOf(u.id), "username", name, "avatar", st.abs(u.faceurl)));
        ext.put("login_vip", me == null ? 0 : me.isVip);
        ext.put("chat_unlock", me != null && (me.id == u.id || friends || st.unlockedChats.contains(me.id + ">" + u.id)) ? 1 : 0);
        ext.put("chat_unlock_card", me == null ? 0 : me.gold / UNLOCK_GOLD);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("head", new ArrayList<>());
        m.put("top", List.of(Store.item(0, card)));
        m.put("feed", Store.page(feed, 1, 10));
        m.put("ext", ext);
        return m;
    }

    /** Gold one chat unlock costs. */
    static final int UNLOCK_GOLD = 10;

    /** Unlocks the caller's chat with uid for UNLOCK_GOLD gold (free for VIPs). */
    static Object unlockChat(Req r) {
        User me = r.login();
        User u = other(r, "uid", me);
        String key = me.id + ">" + u.id;
        if (r.store.unlockedChats.contains(key)) throw new Fail(1, "已经解锁过了");
        if (r.store.blocked(u.id, me.id)) throw new Fail(1, "对方已将你拉黑");
        if (me.isVip == 0) {
            if (me.gold < UNLOCK_GOLD) throw new Fail(1, "金币不足");
            me.gold -= UNLOCK_GOLD;
        }
        r.store.unlockedChats.add(key);
        return Map.of("uid", u.id, "gold", me.gold);
    }

    /** NameInfoEntity: the caller's meet nickname, need_change 1 while it is unset or taken by another, and suggestions. */
    static Object nameInfo(Req r) {
        User me = r.login();
        String name = me.meetName.isEmpty() ? me.username : me.meetName;
        boolean taken = false;
        for (User u : r.store.users.values()) if (u.id != me.id && name.equals(u.meetName)) taken = true;
        List<String> list = new ArrayList<>();
        for (String suffix : new String[]{"", "_" + me.id, "小" + me.id % 100}) {
            String c = me.username + suffix;
            boolean used = false;
            for (User u : r.store.users.values()) if (u.id != me.id && (c.equals(u.meetName) || c.equals(u.username))) used = true;
            if (!used) list.add(c);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", name);
        m.put("need_change", me.meetName.isEmpty() || taken ? 1 : 0);
        m.put("list", list);
        return m;
    }

    static Object updateMeetName(Req r) {
        User me = r.login();
        String name = r.need("name").trim();
        if (name.length() > 16) throw new Fail(1, "昵称不能超过16个字");
        for (User u : r.store.users.values()) if (u.id != me.id && name.equals(u.meetName)) throw new Fail(1, "该昵称已被使用");
        me.meetName = name;
        return Map.of("name", name);
    }

    /** MyLikeEntity data: type 0 who liked uid, 1 whom uid liked, 2 both ways; 20 a page. */
    static Object likes(Req r, int uid, int type) {
        List<Object> out = new ArrayList<>();
        for (User u : r.store.users.values()) {
            if (u.id == uid || u.deleted) continue;
            boolean liked = Integer.valueOf(1).equals(r.store.choices.get(uid + ">" + u.id));
            boolean likedMe = Integer.valueOf(1).equals(r.store.choices.get(u.id + ">" + uid));
            if (type == 0 ? likedMe : type == 1 ? liked : liked && likedMe) out.add(r.store.userCard(u, r.user()));
        }
        return Store.page(out, r.page(), 20);
    }

    // ---- coupons ----

    static Map<String, Object> couponJson(Store.UserCoupon c, boolean withQr) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_coupon_id", c.id);
        m.put("id", c.id);
        m.put("name", c.name);
        m.put("amount", String.format("%.2f", c.amount));
        m.put("min_spend", String.format("%.2f", c.minSpend));
        m.put("shop_name", c.shopName);
        m.put("status", c.status);
        m.put("status_text", c.status == 0 ? "未使用" : "已使用");
        m.put("expire_at", c.expireAt);
        m.put("qr_key", withQr ? c.qrKey : "");
        return m;
    }

    static Store.UserCoupon myCoupon(Req r, User me) {
        Store.UserCoupon c = r.store.coupons.get(r.num("user_coupon_id", 0));
        if (c == null || c.uid != me.id) throw new Fail(1, "优惠券不存在");
        return c;
    }

    static Store.UserCoupon byQr(Req r) {
        String qr = r.need("qr_key");
        for (Store.UserCoupon c : r.store.coupons.values()) if (c.qrKey.equals(qr)) return c;
        throw new Fail(1, "二维码无效");
    }

    /** The shop confirms the use of the coupon shown as qr_key. */
    static Object confirmCoupon(Req r) {
        r.login();
        Store.UserCoupon c = byQr(r);
        if (r.has("user_coupon_id") && r.num("user_coupon_id", 0) != c.id) throw new Fail(1, "二维码与优惠券不符");
        if (c.status != 0) throw new Fail(1, "优惠券已使用");
        c.status = 1;
        return StubServer.ok("核销成功", "");
    }

    static Object deleteCoupons(Req r) {
        User me = r.login();
        List<String> ids = r.list("user_coupon_ids");
        if (ids.isEmpty()) throw new Fail(1, "请选择要删除的优惠券");
        for (String id : ids) {
            Store.UserCoupon c = r.store.coupons.get(Integer.parseInt(id.trim()));
            if (c == null || c.uid != me.id) throw new Fail(1, "优惠券不存在: " + id);
        }
        for (String id : ids) r.store.coupons.remove(Integer.parseInt(id.trim()));
        return "";
    }

    static List<Store.UserCoupon> mine(Req r, User me, int status) {
        List<Store.UserCoupon> out = new ArrayList<>();
        for (Store.UserCoupon c : r.store.coupons.values()) if (c.uid == me.id && (status < 0 || c.status == status)) out.add(0, c);
        return out;
    }

    /** The history: status 2 the used coupons, 4 the unused ones past expire_at, 3 (deleted by the admin) none here. */
    static Object couponRecord(Req r) {
        User me = r.login();
        int status = r.num("status", -1);
        List<Store.UserCoupon> cs = mine(r, me, status == 2 ? 1 : status == 4 ? 0 : status == 3 ? 99 : status);
        if (status == 4) cs.removeIf(c -> c.expireAt.compareTo(ContentHandlers.date(Store.now())) > 0);
        List<Object> out = new ArrayList<>();
        for (Store.UserCoupon c : Store.page(cs, r.page(), 10)) out.add(couponJson(c, false));
        return out;
    }

    /** CouponEntity: type 0 unused, 1 used; order_type 1 = biggest amount first, else newest first. */
    static Object couponList(Req r) {
        User me = r.login();
        List<Store.UserCoupon> cs = mine(r, me, r.num("type", 0));
        if (r.num("order_type", 0) == 1) cs.sort(Comparator.comparingDouble((Store.UserCoupon c) -> c.amount).reversed());
        List<Object> list = new ArrayList<>();
        for (Store.UserCoupon c : Store.page(cs, r.page(), 10)) list.add(couponJson(c, false));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("total", cs.size());
        m.put("unused_num", mine(r, me, 0).size());
        return m;
    }

    // ---- payment and wallet ----

    static Map<String, Object> orderJson(Store.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", o.id);
        m.put("id", o.id);
        m.put("number", o.number);
        m.put("amount", String.format("%.2f", o.amount));
        m.put("type", o.type);
        m.put("item", o.item);
        m.put("is_pay", o.paid ? 1 : 0);
        m.put("allow_pay_type", o.allowPayType);
        m.put("created_at", o.createdAt / 1000);
        return m;
    }

    /** The amount of an order item: JSON {price, num} (or a list of them), or a plain number. */
    static double amountOf(String item) {
        String s = item.trim();
        try {
            if (s.startsWith("[")) {
                double sum = 0;
                for (Object o : com.alibaba.fastjson.JSON.parseArray(s)) sum += amountOf(String.valueOf(o));
                return sum;
            }
            if (s.startsWith("{")) {
                JSONObject j = JSONObject.parseObject(s);
                double price = j.getDoubleValue(j.containsKey("price") ? "price" : j.containsKey("amount") ? "amount" : "gold");
                return price * (j.containsKey("num") ? j.getIntValue("num") : 1);
            }
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new Fail(1, "订单内容无效");
        }
    }

    static Object createOrder(Req r) {
        User me = r.login();
        Store.Order o = new Store.Order();
        o.item = r.need("item");
        o.amount = amountOf(o.item);
        if (o.amount <= 0) throw new Fail(1, "订单金额无效");
        o.id = r.store.nextId("order");
        o.uid = me.id;
        o.type = r.num("type", 0);
        o.sendType = r.num("send_type", 0);
        o.address = r.str("address");
        o.payTarget = r.num("pay_target", 0);
        o.allowPayType = r.num("allow_pay_type", 0);
        o.number = String.format("SO%tY%<tm%<td%06d", new java.util.Date(), o.id);
        r.store.orders.put(o.id, o);
        return orderJson(o);
    }

    static Store.Order myOrder(Req r, User me) {
        Store.Order o = r.store.orders.get(r.num("order_id", 0));
        if (o == null || o.uid != me.id) throw new Fail(1, "订单不存在");
        return o;
    }

    /** The caller's newest order of type whose item names target_id. */
    static Object readOrder(Req r) {
        User me = r.login();
        int type = r.num("type", 0);
        String target = r.need("target_id");
        List<Store.Order> os = new ArrayList<>(r.store.orders.values());
        for (int i = os.size() - 1; i >= 0; i--) {
            Store.Order o = os.get(i);
            if (o.uid != me.id || o.type != type) continue;
            JSONObject j = o.item.trim().startsWith("{") ? JSONObject.parseObject(o.item) : null;
            if (j != null && target.equals(j.getString("target_id")) || String.valueOf(o.id).equals(target)) return orderJson(o);
        }
        throw new Fail(1, "订单不存在");
    }

    /** PayResultData: the balance pays at once; Alipay/WeChat get a pay string and stay unpaid until markPaid. */
    static Object pay(Req r) {
        User me = r.login();
        Store.Order o = myOrder(r, me);
        if (o.paid) throw new Fail(1, "订单已支付");
        int payType = r.num("pay_type", 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", o.id);
        m.put("pay_type", payType);
        if (payType == PAY_BALANCE) {
            if (me.cash + 1e-9 < o.amount) throw new Fail(1, "余额不足");
            me.cash -= o.amount;
            o.paid = true;
            r.store.addLedger(me.id, -o.amount, "余额支付订单 " + o.number);
            WalletHandlers.onPaid(r.store, o);
        } else if (payType == PAY_ALIPAY || payType == PAY_WECHAT) {
            // The Alipay pay string here holds only the order id, the amount and a 16-character
            // hash as sign. Alipay's app payment string differs: it carries app_id, method,
            // charset, sign_type, timestamp, version and biz_content, signed with the merchant's
            // private key.
            m.put("pay_str", "order_id=" + o.id + "&amount=" + String.format("%.2f", o.amount) + "&sign="
                    + Store.hash(o.number + payType).substring(0, 16));
        } else {
            throw new Fail(1, "不支持的支付方式");
        }
        o.payType = payType;
        m.put("is_pay", o.paid ? 1 : 0);
        return m;
    }

    static Object payInfo(Req r) {
        User me = r.login();
        Store.Order o = myOrder(r, me);
        Map<String, Object> m = orderJson(o);
        m.put("balance", String.format("%.2f", me.cash));
        m.put("balance_enough", me.cash + 1e-9 >= o.amount ? 1 : 0);
        m.put("pay_types", List.of(PAY_ALIPAY, PAY_WECHAT, PAY_BALANCE));
        m.put("position", r.num("position", 0));
        return m;
    }

    /** MyWalletDetailEntity. */
    static Object walletDetail(Req r) {
        User me = r.login();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", String.format("%.2f", me.cash));
        m.put("gold", String.valueOf(me.gold));
        m.put("gold_name", "金币");
        m.put("cash", 1);
        m.put("charge", 1);
        m.put("buy_gold", 1);
        m.put("open_tbk", 1);
        m.put("record", r.store.baseUrl + "wap-view/wallet/record?uid=" + me.id);
        // tips type 1: an account without a phone is asked to bind one
        m.put("tips", me.phone.isEmpty() ? "提现前请先绑定手机号" : "");
        m.put("tips_type", me.phone.isEmpty() ? 1 : 0);
        m.put("show_store_entry", 0);
        return m;
    }

    /** MyWithdrawalEntity. */
    static Object withdrawInfo(Req r) {
        User me = r.login();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("balance", String.format("%.2f", me.cash));
        m.put("min", 1.0);
        m.put("max", String.format("%.2f", me.cash));
        m.put("fee", 0.0);
        m.put("fee_min", 0.0);
        m.put("fee_max", 0.0);
        m.put("is_wx", me.third.containsKey("wechat") ? 1 : 0);
        m.put("is_ali", me.third.containsKey("alipay") ? 1 : 0);
        m.put("account", me.third.getOrDefault("alipay", ""));
        m.put("ali_nickname", me.third.containsKey("alipay") ? me.username : "");
        m.put("nickname", me.username);
        m.put("phone", me.phone.isEmpty() ? 0 : 1);
        m.put("pwd", 1);
        m.put("tips", "提现将在1-3个工作日内到账");
        return m;
    }

    /** Withdraws amount (at least 1) to WeChat or Alipay (type; account and name for Alipay); pay_password is required. */
    static Object withdraw(Req r) {
        User me = r.login();
        double amount = r.dbl("amount", 0);
        r.need("pay_password");
        if (amount < 1.0) throw new Fail(1, "最低提现1元");
        if (amount > me.cash + 1e-9) throw new Fail(1, "余额不足");
        String to = r.has("account") ? "支付宝 " + r.str("account") : "微信";
        if (to.startsWith("微信") && !me.third.containsKey("wechat")) throw new Fail(1, "请先绑定微信");
        me.cash -= amount;
        r.store.addLedger(me.id, -amount, "提现到" + to);
        return StubServer.ok("提现申请已提交", String.format("%.2f", me.cash));
    }

    /** WalletEntity.DataEntity: the caller's wallet lines, newest first, 20 below last_id; detail_url its web page. */
    static Object walletRecords(Req r) {
        User me = r.login();
        int last = r.num("last_id", 0);
        List<Object> list = new ArrayList<>();
        for (int i = r.store.ledger.size() - 1; i >= 0 && list.size() < 20; i--) {
            Store.WalletRecord w = r.store.ledger.get(i);
            if (w.uid != me.id || (last > 0 && w.id >= last)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", w.id);
            m.put("amount", String.format("%+.2f", w.amount));
            m.put("desc", w.desc);
            m.put("created_at", ContentHandlers.date(w.at));
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("detail_url", r.store.baseUrl + "wap-view/wallet/record?uid=" + me.id);
        return m;
    }

    /** BindThirdEntity.BindThirdData: 1 for each platform bound to the caller. */
    static Object bindThird(Req r) {
        User me = r.login();
        Map<String, Object> m = new LinkedHashMap<>();
        for (String p : new String[]{"qq", "wechat", "weibo"}) m.put(p, me.third.containsKey(p) ? 1 : 0);
        return m;
    }

    /** GroupCanCreateData: groups the caller created (now), how many one may create (max), members per group (limit). */
    static Object groupCanCreate(Req r) {
        User me = r.login();
        int now = (int) r.store.groupOwners.values().stream().filter(uid -> uid == me.id).count();
        if (now >= Store.GROUP_MAX) throw new Fail(1, "最多只能创建" + Store.GROUP_MAX + "个群");
        return Map.of("now", now, "max", Store.GROUP_MAX, "limit", Store.GROUP_MEMBER_LIMIT);
    }

    // ---- reward ----

    /** rewardtype 1 gives gold, 2 gives cash, from the caller to touid; recorded against the target. */
    static Object reward(Req r) {
        User me = r.login();
        User to = other(r, "touid", me);
        int type = r.num("rewardtype", 1);
        double amount = r.dbl("gold", 0);
        if (amount <= 0) throw new Fail(1, "打赏数额无效");
        if (type == 1) {
            if (amount != Math.floor(amount)) throw new Fail(1, "金币须为整数");
            if (me.gold < amount) throw new Fail(1, "金币不足");
            me.gold -= (int) amount;
            to.gold += (int) amount;
        } else {
            if (me.cash + 1e-9 < amount) throw new Fail(1, "余额不足");
            me.cash -= amount;
            to.cash += amount;
            r.store.addLedger(me.id, -amount, "打赏 " + to.username);
            r.store.addLedger(to.id, amount, "收到 " + me.username + " 的打赏");
        }
        Store.Reward rw = new Store.Reward();
        rw.id = r.store.nextId("reward");
        rw.from = me.id;
        rw.to = to.id;
        rw.rewardType = type;
        rw.gold = amount;
        rw.targetType = r.num("targettype", 0);
        rw.targetId = r.num("targetid", 0);
        rw.targetSource = r.num("targetsource", 0);
        rw.link = r.str("targetlink");
        rw.desc = r.str("desc");
        r.store.rewards.add(rw);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reward_id", rw.id);
        m.put("gold", me.gold);
        m.put("cash", String.format("%.2f", me.cash));
        m.put("text", "打赏成功");
        return m;
    }

    /** RankInfoEntity: givers to target (type = targettype, id = targetid) by total, 20 a page. */
    static Object rewardList(Req r) {
        int type = r.num("type", 0), id = r.num("id", 0);
        Map<Integer, Double> byUser = new LinkedHashMap<>();
        for (Store.Reward rw : r.store.rewards) if (rw.targetType == type && rw.targetId == id) byUser.merge(rw.from, rw.gold, Double::sum);
        List<Map.Entry<Integer, Double>> rows = new ArrayList<>(byUser.entrySet());
        rows.sort(Map.Entry.<Integer, Double>comparingByValue().reversed());
        List<Object> list = new ArrayList<>();
        int rank = (r.page() - 1) * 20;
        for (Map.Entry<Integer, Double> e : Store.page(rows, r.page(), 20)) {
            Map<String, Object> m = new LinkedHashMap<>(r.store.userCard(r.store.users.get(e.getKey()), null));
            m.put("gold", e.getValue());
            m.put("rank", ++rank);
            list.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        m.put("total_num", byUser.size());
        m.put("total_gold", byUser.values().stream().mapToDouble(Double::doubleValue).sum());
        return m;
    }

    /** RewardInfoEntity: the user to reward and what the caller can give. */
    static Object rewardUserInfo(Req r) {
        User me = r.login();
        User to = other(r, "uid", null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user", r.store.userCard(to, me));
        m.put("gold", me.gold);
        m.put("cash", String.format("%.2f", me.cash));
        m.put("gold_step", "1,5,10,20");
        m.put("cash_step", "1,2,5,10");
        m.put("received", r.store.rewards.stream().filter(x -> x.to == to.id).mapToDouble(x -> x.gold).sum());
        return m;
    }

    // ---- taobao-ke ----

    /** WaiMaiAuthorizationEntity: bind 1 once the caller opened the authorize link. */
    static Object tbkAuth(Req r) {
        User me = r.login();
        String url = r.store.baseUrl + "tbk/authorize?uid=" + me.id + "&platform=" + r.num("platform", 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bind", me.tbkBound ? 1 : 0);
        m.put("auth_url", Map.of("mobile_url", url, "url", url));
        m.put("elm_url", r.store.baseUrl + "static/tbk/elm.html?uid=" + me.id);
        return m;
    }

    /** What the provider's authorization page does: records the user's authorization. */
    static Object tbkAuthorize(Req r) {
        User u = r.store.users.get(r.num("uid", 0));
        if (u == null) throw new Fail(1, "用户不存在");
        u.tbkBound = true;
        return StubServer.ok("授权成功", "");
    }

    /** WaiMaiLinkEntity: the caller's link for the platform. */
    static Object tbkLink(Req r) {
        User me = r.login();
        if (!me.tbkBound) throw new Fail(1, "请先完成淘宝授权");
        int platform = r.num("platform", 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("h5", r.store.baseUrl + "static/tbk/" + platform + ".html?uid=" + me.id);
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("gid", "gh_" + platform);
        w.put("appid", "wx_stub_" + platform);
        w.put("page", "pages/index?uid=" + me.id);
        w.put("mini_direct", Store.SCHEME + "://gominiprogram?page=pages/index");
        w.put("qrcode", r.store.abs(r.store.image("qrcode", me.id)));
        m.put("wechat", w);
        return m;
    }

    // ---- qiniu and uploads ----

    /** PrivateUrlsEntity {urls}: each of urls (or the uploaded keys of upload/private-urls) signed with an expiry an hour ahead. */
    static Object downloadToken(Req r) {
        r.login();
        List<String> in = r.list(r.has("urls") ? "urls" : "keys");
        if (in.isEmpty()) throw new Fail(1, "缺少参数 urls");
        long e = Store.now() / 1000 + 3600;
        List<String> out = new ArrayList<>();
        for (String u : in) {
            String url = u.startsWith("http") ? u : r.store.baseUrl + "static/" + u;
            // Here the token is the first 20 characters of a hash of the URL plus the expiry, and
            // keys are resolved under this server's static path. Qiniu differs: its private
            // download token is the access key, a colon, and a URL-safe Base64 HMAC-SHA1 signature
            // of the full URL (including e) made with the secret key, and keys are resolved
            // against the bucket's domain.
            out.add(url + (url.contains("?") ? "&" : "?") + "e=" + e + "&token=" + Store.hash(url + e).substring(0, 20));
        }
        return Map.of("urls", out);
    }
}
