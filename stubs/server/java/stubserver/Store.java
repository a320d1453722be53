// Stand-in for the app's server (own code): the in-memory store the answers are computed from, with its seed data.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * All the stand-in's data. Rows are plain objects with public fields; the handlers read and change them while holding
 * the store's lock (the server takes it around each request). The JSON helpers at the end render rows with the field
 * names of the app's entities (UserDataEntity, ModuleItemEntity, InfoFlowListEntity...).
 */
public final class Store {

    /** The app's own URL scheme (R.string.app_name_pinyin), used in the {@code direct} links of cards. */
    public static final String SCHEME = "pelmevex";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Integer> seqs = new HashMap<>();
    /** The server's own base URL, e.g. http://127.0.0.1:18763/ (set when it starts). */
    public String baseUrl = "http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/";

    public static final class User {
        public int id;
        public String username, passwordHash, salt, phone = "", faceurl = "", sign = "", email = "";
        public int gender, gold, tribeId, isVip, exp, online;
        /** Real-name (face) verification: -1 never applied, 0 under review, 1 passed, 2 refused. */
        public int faceStatus = -1;
        /** The real name and ID number sent for verification (user/identify-apply). */
        public String realName = "", idNumber = "";
        /** The nickname shown in meet (dating) mode; empty = the username. */
        public String meetName = "";
        public double cash, lat, lng;
        public long lastActive = now();
        public long createdAt = now();
        /** Account deletion requested (user/account-del): the account no longer logs in. */
        public boolean deleted, tbkBound;
        /** Third-party bindings: platform type ("wechat", "qq", "weibo", "1".."3") to openId. */
        public final Map<String, String> third = new LinkedHashMap<>();
    }

    public static final class Code {
        public String code, phone;
        public int type;
        public long at;
    }

    public static final class Forum {
        public int id;
        public String name, desc, logo;
        /** The board's thread types (分类), sortid to sortname; a board with any has is_sort 1. */
        public final Map<Integer, String> sorts = new TreeMap<>();
    }

    public static final class Topic {
        public int id, fid, uid, tribeId, subjectId, views, tagId, sortId;
        public String title, content;
        public long createdAt = now();
        public boolean deleted;
        public final Set<Integer> likes = new HashSet<>();
    }

    public static final class Reply {
        public int id, tid, uid, toReplyId;
        public String content;
        public long createdAt = now();
    }

    /** A report (ReportActivity): who reported, the reported user, what (belong_type, belong_id, extend_id) and why. */
    public static final class Report {
        public int uid, userId, belongType, type, belongId, extendId;
        public String reason;
    }

    public static final class Message {
        public int id, from, to;
        public String text;
        public long at = now();
    }

    public static final class UserCoupon {
        public int id, uid, status; // status 0 unused, 1 used
        public String name, qrKey, expireAt, shopName;
        public double amount, minSpend;
        public long createdAt = now();
    }

    public static final class Order {
        public int id, uid, type, sendType, payTarget, allowPayType, payType;
        public String item, address, number;
        public double amount;
        public boolean paid;
        public long createdAt = now();
    }

    public static final class Reward {
        public int id, from, to, rewardType, targetType, targetId, targetSource;
        public double gold;
        public String desc, link;
        public long at = now();
    }

    public static final class Tribe {
        public int id;
        public String name, cover, desc;
        public final Set<Integer> members = new HashSet<>();
    }

    public static final class Activity {
        public int id, tribeId, cateId, uid;
        public String title;
        public final Set<Integer> joined = new HashSet<>();
    }

    public static final class Folder {
        public int id, uid;
        public String name;
        public final List<Integer> tids = new ArrayList<>();
    }

    /** A short post (pai). */
    public static final class Pai {
        public int id, uid;
        public String content;
        public long createdAt = now();
        public boolean deleted;
        public final Set<Integer> likes = new HashSet<>();
        public final Set<Integer> collectors = new HashSet<>();
        public final List<Reply> replies = new ArrayList<>();
    }

    /** A paid video with its comments (Reply.tid = the video id). */
    public static final class Video {
        public int id, uid, views;
        public String title;
        public final Set<Integer> likes = new HashSet<>();
        public final Set<Integer> watchedFull = new HashSet<>();
        public final List<Reply> comments = new ArrayList<>();
    }

    /** A custom expression (sticker) in a user's list; code identifies the picture across users. */
    public static final class Expression {
        public int id, uid, sort, width, height;
        public String categoryId, key, code;
    }

    /** A classified ad (classify) of a category. */
    public static final class Classified {
        public int id, uid, categoryId;
        public String title;
        public final Set<Integer> collectors = new HashSet<>();
    }

    public static final class Goods {
        public int id;
        public String name;
        public double price;
    }

    /** A share red packet: from shared it, to received amount. */
    public static final class RedPacket {
        public int id, from, to;
        public double amount;
        public long at = now();
    }

    /** One line of a user's wallet detail: amount (+ in, - out) and what it was. */
    public static final class WalletRecord {
        public int id, uid;
        public double amount;
        public String desc;
        public long at = now();
    }

    /** A host's live: open from live/info until live/end (endedAt 0 while open). */
    public static final class Live {
        public int id, uid;
        public long startedAt = now(), endedAt;
    }

    public static final class Site {
        public int id, clicks;
        public String name, url, icon;
    }

    // ---- tables ----
    public final Map<Integer, User> users = new TreeMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    public final Map<String, Code> codes = new HashMap<>();
    /** Image captchas by sessKey; {@link #captchaOpen} says whether the send-code step asks for one. */
    public final Map<String, String> captchas = new HashMap<>();
    public boolean captchaOpen;
    public final Map<Integer, Forum> forums = new TreeMap<>();
    public final Map<Integer, Topic> threads = new TreeMap<>();

    // ---- home channels (HomeHandlers) ----
    /** A home channel: its title, the cid of the home module that shows it, and its column tabs. */
    public static final class Channel {
        public int id;
        public String cid, title;
        public final List<Column> tabs = new ArrayList<>();
    }

    /** A column tab of a channel: id, name and the view show type that picks its page. */
    public static final class Column {
        public int id, viewShowType;
        public String name;
    }

    public final Map<Integer, Channel> channels = new TreeMap<>();

    /** Adds a channel with the given columns, each given as {view show type, name}. */
    public Channel addChannel(String cid, String title, Object[]... columns) {
        Channel c = new Channel();
        c.id = nextId("channel");
        c.cid = cid;
        c.title = title;
        for (Object[] col : columns) {
            Column column = new Column();
            column.id = nextId("column");
            column.viewShowType = (Integer) col[0];
            column.name = (String) col[1];
            c.tabs.add(column);
        }
        channels.put(c.id, c);
        return c;
    }
    public final Map<Integer, Reply> replies = new TreeMap<>();
    public final List<Report> reports = new ArrayList<>();
    /** "a>b": user a follows user b. */
    public final Set<String> follows = new HashSet<>();
    public final List<Message> messages = new ArrayList<>();
    /** Greeting texts of meet/hi-list (id to text). */
    public final Map<Integer, String> hiTexts = new TreeMap<>();
    /** Meet choices "a>b" to type (1 like, 0 pass). */
    public final Map<String, Integer> choices = new LinkedHashMap<>();
    public final Map<Integer, UserCoupon> coupons = new TreeMap<>();
    public final Map<Integer, Order> orders = new TreeMap<>();
    public final List<Reward> rewards = new ArrayList<>();
    public final Map<Integer, Tribe> tribes = new TreeMap<>();
    public final Map<Integer, Activity> activities = new TreeMap<>();
    public final Map<Integer, Folder> folders = new TreeMap<>();
    public final Map<Integer, Site> sites = new TreeMap<>();
    /** Start-screen ads as ModuleItemEntity maps {type, line, data}; empty means the app shows its logo. */
    public final List<Map<String, Object>> startAds = new ArrayList<>();
    public final List<Map<String, Object>> meetAds = new ArrayList<>();
    public final List<String> shareWords = new ArrayList<>();
    /** Init configuration sent by init/start; "skin_time"/"skin_url" become its dispatch. */
    public final Map<String, Object> config = new LinkedHashMap<>();
    public final Map<String, List<String[]>> countries = new LinkedHashMap<>();
    public final List<Map<String, Object>> uploadedLogs = new ArrayList<>();
    /** "a>b": user a has user b on the blacklist; a has unlocked the chat with b; user a follows forum b. */
    public final Set<String> blacklist = new HashSet<>(), unlockedChats = new HashSet<>(), forumFavors = new HashSet<>();
    public final Map<Integer, Pai> pais = new TreeMap<>();
    public final Map<Integer, Video> videos = new TreeMap<>();
    public final Map<Integer, Expression> expressions = new TreeMap<>();
    public final Map<Integer, Classified> classifieds = new TreeMap<>();
    /** Classify categories: id to name. */
    public final Map<Integer, String> categories = new TreeMap<>();
    /** A child category's parent (top categories have none). */
    public final Map<Integer, Integer> categoryParent = new TreeMap<>();
    public final Map<Integer, Goods> goods = new TreeMap<>();
    public final List<RedPacket> redPackets = new ArrayList<>();
    public final List<WalletRecord> ledger = new ArrayList<>();
    // wallet pages (WalletHandlers): the gold's price in money and the most a purchase may buy, the recharge bounds,
    // and the gold lines of each user (as the ledger is the money's)
    public double goldPrice = 0.1, rechargeMin = 1, rechargeMax = 5000;
    public int goldMax = 10000;
    public final List<WalletRecord> goldLedger = new ArrayList<>();
    public final Map<Integer, Live> lives = new TreeMap<>();
    /** Thread tags: tag id to name; a thread's tag is Topic.tagId. */
    public final Map<Integer, String> tags = new TreeMap<>();
    /** The picture code last drawn by user/pic-code or user/verify-code-image. */
    public String picCode;
    /** Chat groups: the app's group id to the uid of its creator; a user may create at most GROUP_MAX. */
    public final Map<Integer, Integer> groupOwners = new TreeMap<>();
    public static final int GROUP_MAX = 5, GROUP_MEMBER_LIMIT = 500;
    /** IM (Easemob) group ids to the app's group ids. */
    public final Map<String, Integer> imGroups = new LinkedHashMap<>();
    // chat: group names and members (beside the owner), service accounts (ChatHandlers)
    /** Chat groups' names, by the app's group id (group 1 is seeded, owned by alice). */
    public final Map<Integer, String> groupNames = new TreeMap<>(Map.of(1, "城东摄影群"));
    /** Members of each chat group other than its owner ("gid>uid"). */
    public final Set<String> groupMembers = new HashSet<>();
    /** Users that are service accounts: uid to service id; "serviceId>uid" for the users who mute a service's notices. */
    public final Map<Integer, Integer> serviceAccounts = new TreeMap<>();
    public final Set<String> mutedServices = new HashSet<>();
    // publishing and the map address search (PublishHandlers)
    /** Pictures of published threads: thread id to the pictures' urls. */
    public final Map<Integer, List<String>> threadPictures = new TreeMap<>();
    /** Places of the map address search: {name, address, city, "lon,lat"}. */
    public final List<String[]> places = new ArrayList<>(List.of(
            new String[]{"人民广场", "人民大道120号", "上海市", "121.4737,31.2304"},
            new String[]{"人民公园", "南京西路231号", "上海市", "121.4707,31.2330"},
            new String[]{"人民英雄纪念碑", "天安门广场", "北京市", "116.3913,39.9030"}));
    /** Weather now by city: {weather, temperature, wind, wind force, ray, air index}. */
    public final Map<String, String[]> weather = new LinkedHashMap<>(Map.of(
            "上海市", new String[]{"多云", "18", "东南风", "3级", "弱", "良"},
            "北京市", new String[]{"晴", "12", "北风", "4级", "强", "优"},
            "广州市", new String[]{"小雨", "24", "南风", "2级", "弱", "优"}));

    // ---- meet visits, gifts and meet VIP (MeetHandlers) ----
    /** A visit of one user's meet page by another: how often, and when last. */
    public static final class Visit {
        public int from, to, count;
        public long at = now();
    }

    /** A gift of the catalogue; gold is its price. */
    public static final class Gift {
        public int id, gold;
        public String name, cover;
    }

    /** One sending of num gifts gid from one user to another, on a target (a pai, a profile...). */
    public static final class GiftSent {
        public int id, from, to, gid, num, type, targetId;
        public long at = now();
    }

    public final List<Visit> visits = new ArrayList<>();
    public final Map<Integer, Gift> gifts = new TreeMap<>();
    public final List<GiftSent> giftLog = new ArrayList<>();
    /** Meet VIP prices by card ("month", "quarter", "year"). */
    public final Map<String, Double> vipPrices = new LinkedHashMap<>();

    /** Records that from opened to's meet page. */
    public Visit visit(int from, int to) {
        for (Visit v : visits) {
            if (v.from == from && v.to == to) {
                v.count++;
                v.at = now();
                return v;
            }
        }
        Visit v = new Visit();
        v.from = from;
        v.to = to;
        v.count = 1;
        visits.add(v);
        return v;
    }

    public GiftSent sendGift(int from, int to, int gid, int num) {
        GiftSent g = new GiftSent();
        g.id = nextId("giftsent");
        g.from = from;
        g.to = to;
        g.gid = gid;
        g.num = num;
        giftLog.add(g);
        return g;
    }

    private void seedMeet() {
        String[][] rows = {{"玫瑰", "1"}, {"跑车", "100"}};
        for (String[] row : rows) {
            Gift g = new Gift();
            g.id = nextId("gift");
            g.name = row[0];
            g.gold = Integer.parseInt(row[1]);
            g.cover = image("gift", g.id);
            gifts.put(g.id, g);
        }
        vipPrices.put("month", 30.0);
        vipPrices.put("quarter", 80.0);
        vipPrices.put("year", 298.0);
        // the matchmaker that pelmevex://meetmatchmaker opens a chat with (base settings matchmaker_*)
        User matchmaker = addUser("红娘", "123456", "13800000010", 2);
        config.put("matchmaker_uid", matchmaker.id);
        config.put("matchmaker_nickname", matchmaker.username);
        config.put("matchmaker_head_image", abs(matchmaker.faceurl));
    }

    public Store() {
        seed();
    }

    public synchronized int nextId(String kind) {
        int n = seqs.getOrDefault(kind, 0) + 1;
        seqs.put(kind, n);
        return n;
    }

    private Forum addForum(String name, String desc) {
        Forum f = new Forum();
        f.id = nextId("forum");
        f.name = name;
        f.desc = desc;
        f.logo = image("forum", f.id);
        forums.put(f.id, f);
        return f;
    }

    private void seed() {
        User demo = addUser("demo", "123456", "13800000000", 1);
        demo.gold = 100;
        demo.cash = 12.5;
        demo.sign = "演示账号";
        User alice = addUser("alice", "123456", "13800000001", 2);
        alice.gold = 50;
        alice.sign = "喜欢摄影";
        User bob = addUser("bob", "123456", "13800000002", 1);
        follows.add(demo.id + ">" + alice.id);
        follows.add(bob.id + ">" + demo.id);
        Live live = new Live();
        live.id = nextId("live");
        live.uid = demo.id;
        live.endedAt = live.startedAt;
        lives.put(live.id, live);

        Forum f = addForum("综合讨论", "聊聊身边的新鲜事");
        Forum f2 = addForum("摄影", "晒晒你拍的照片");
        f2.sorts.put(1, "风光");
        f2.sorts.put(2, "人像");

        Tribe tribe = new Tribe();
        tribe.id = nextId("tribe");
        tribe.name = "城东部落";
        tribe.desc = "城东的朋友们";
        tribe.cover = image("tribe", tribe.id);
        tribe.members.add(alice.id);
        tribes.put(tribe.id, tribe);
        alice.tribeId = tribe.id;

        Topic t = addThread(f.id, alice.id, "欢迎来到社区", "大家好，这里是综合讨论区，欢迎发帖交流。");
        t.tribeId = tribe.id;
        t.views = 12;
        addReply(t.id, demo.id, "你好，第一次来报到！", 0);
        Topic t2 = addThread(f2.id, demo.id, "周末拍的晚霞", "周末在江边拍的晚霞，大家看看怎么样。");
        t2.views = 5;

        Activity act = new Activity();
        act.id = nextId("activity");
        act.tribeId = tribe.id;
        act.cateId = 1;
        act.uid = alice.id;
        act.title = "周六城东徒步";
        act.joined.add(alice.id);
        activities.put(act.id, act);

        Folder folder = new Folder();
        folder.id = nextId("folder");
        folder.uid = demo.id;
        folder.name = "默认收藏夹";
        folder.tids.add(t.id);
        folders.put(folder.id, folder);

        addCoupon(demo.id, "满50减10元券", 10, 50, "城东咖啡馆");
        addCoupon(demo.id, "5元无门槛券", 5, 0, "城东书店");

        addChannel("1", "首页", new Object[]{3, "论坛"}, new Object[]{2, "资讯"}, new Object[]{15, "推荐"}, new Object[]{21, "交友"});
        addChannel("5", "社区", new Object[]{3, "社区"}, new Object[]{14, "关注"}, new Object[]{6, "热帖"});

        hiTexts.put(1, "你好，很高兴认识你！");
        hiTexts.put(2, "看了你的资料，想和你交个朋友");
        hiTexts.put(3, "嗨，在吗？");

        String[][] siteRows = {{"本地新闻", "https://news.example.org/"}, {"天气", "https://weather.example.org/"}};
        for (String[] row : siteRows) {
            Site s = new Site();
            s.id = nextId("site");
            s.name = row[0];
            s.url = row[1];
            s.icon = image("site", s.id);
            sites.put(s.id, s);
        }

        imGroups.put("hx1001", 1);
        groupOwners.put(1, alice.id);

        demo.lat = 31.2304;
        demo.lng = 121.4737;
        alice.lat = 31.2397;
        alice.lng = 121.4998;
        bob.lat = 31.1443;
        bob.lng = 121.8083;
        blacklist.add(bob.id + ">" + alice.id);
        forumFavors.add(demo.id + ">" + f.id);
        tags.put(1, "社区公告");
        t.tagId = 1;

        Pai p = addPai(alice.id, "今天天气真好，出来走走");
        p.likes.add(demo.id);
        addPai(bob.id, "新买的相机到了");
        Reply pr = new Reply();
        pr.id = nextId("reply");
        pr.tid = p.id;
        pr.uid = demo.id;
        pr.content = "确实不错";
        p.replies.add(pr);

        Video v = new Video();
        v.id = nextId("video");
        v.uid = alice.id;
        v.title = "城东徒步回顾";
        v.views = 3;
        Reply vc = new Reply();
        vc.id = nextId("reply");
        vc.tid = v.id;
        vc.uid = bob.id;
        vc.content = "风景很美";
        v.comments.add(vc);
        videos.put(v.id, v);

        addExpression(alice.id, "0", "expression/" + alice.id + "/smile.png", 120, 120);

        categories.put(1, "二手闲置");
        categories.put(2, "房屋租售");
        categories.put(3, "数码产品");
        categories.put(4, "家具家电");
        categoryParent.put(3, 1);
        categoryParent.put(4, 1);
        Classified c = new Classified();
        c.id = nextId("classified");
        c.uid = alice.id;
        c.categoryId = 1;
        c.title = "九成新自行车转让";
        c.collectors.add(demo.id);
        classifieds.put(c.id, c);

        for (Object[] row : new Object[][]{{"城东咖啡豆 500g", 68.0}, {"户外徒步鞋", 299.0}}) {
            Goods g = new Goods();
            g.id = nextId("goods");
            g.name = (String) row[0];
            g.price = (Double) row[1];
            goods.put(g.id, g);
        }

        RedPacket rp = new RedPacket();
        rp.id = nextId("redpacket");
        rp.from = alice.id;
        rp.to = demo.id;
        rp.amount = 1.88;
        redPackets.add(rp);
        addLedger(demo.id, 1.88, "领取分享红包");

        shareWords.add("我在社区发现了好内容，快来看看");
        shareWords.add("这里有好多有趣的朋友，一起来玩吧");

        config.put("skin_time", "0");
        config.put("skin_url", "");
        config.put("site_name", "城东社区");
        config.put("open_international_phone", 0);
        config.put("font_size_flag", 0);
        config.put("reopen_ad_switch", 0);
        config.put("reopen_ad_interval", 300);

        countries.put("C", List.of(new String[][]{{"中国", "+86"}}));
        countries.put("M", List.of(new String[][]{{"美国", "+1"}}));
        countries.put("R", List.of(new String[][]{{"日本", "+81"}}));
        seedPaiMedia(alice.id, bob.id);
        seedMeet();
    }

    // ---- changes ----

    public User addUser(String username, String password, String phone, int gender) {
        User u = new User();
        u.id = nextId("user");
        u.username = username;
        setPassword(u, password);
        u.phone = normPhone(phone);
        u.gender = gender;
        u.faceurl = image("avatar", u.id);
        users.put(u.id, u);
        return u;
    }

    public void setPassword(User u, String password) {
        u.salt = Long.toHexString(random.nextLong());
        u.passwordHash = hash(u.salt + ":" + password);
    }

    public boolean checkPassword(User u, String password) {
        return u.passwordHash.equals(hash(u.salt + ":" + password));
    }

    /** A fresh session token for the user; older tokens stay valid until the user logs out or is expired. */
    public String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), u.id);
        return sb.toString();
    }

    public String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    public Topic addThread(int fid, int uid, String title, String content) {
        Topic t = new Topic();
        t.id = nextId("thread");
        t.fid = fid;
        t.uid = uid;
        t.title = title;
        t.content = content;
        threads.put(t.id, t);
        return t;
    }

    public Reply addReply(int tid, int uid, String content, int toReplyId) {
        Reply r = new Reply();
        r.id = nextId("reply");
        r.tid = tid;
        r.uid = uid;
        r.content = content;
        r.toReplyId = toReplyId;
        replies.put(r.id, r);
        return r;
    }

    public Pai addPai(int uid, String content) {
        Pai p = new Pai();
        p.id = nextId("pai");
        p.uid = uid;
        p.content = content;
        pais.put(p.id, p);
        return p;
    }

    /** Adds an expression at the end of the user's list; its code is the hash of the picture's key. */
    public Expression addExpression(int uid, String categoryId, String key, int width, int height) {
        Expression e = new Expression();
        e.id = nextId("expression");
        e.uid = uid;
        e.categoryId = categoryId;
        e.key = key;
        e.width = width;
        e.height = height;
        e.code = hash(key).substring(0, 12);
        int max = 0;
        for (Expression x : expressions.values()) if (x.uid == uid) max = Math.max(max, x.sort);
        e.sort = max + 1;
        expressions.put(e.id, e);
        return e;
    }

    public WalletRecord addLedger(int uid, double amount, String desc) {
        WalletRecord w = new WalletRecord();
        w.id = nextId("ledger");
        w.uid = uid;
        w.amount = amount;
        w.desc = desc;
        ledger.add(w);
        return w;
    }

    public boolean blocked(int a, int b) {
        return blacklist.contains(a + ">" + b);
    }

    public UserCoupon addCoupon(int uid, String name, double amount, double minSpend, String shop) {
        UserCoupon c = new UserCoupon();
        c.id = nextId("coupon");
        c.uid = uid;
        c.name = name;
        c.amount = amount;
        c.minSpend = minSpend;
        c.shopName = shop;
        c.qrKey = "QR" + c.id + "-" + Integer.toHexString(random.nextInt(0xffff));
        c.expireAt = "2099-12-31 23:59:59";
        coupons.put(c.id, c);
        return c;
    }

    /** Adds a start-screen image ad (ModuleItemEntity type 500 holding a QfAdEntity); returns its ad_id. */
    public synchronized int addStartImageAd(String name, String imageUrl, String direct, int seconds) {
        Map<String, Object> ad = new LinkedHashMap<>();
        int id = nextId("ad");
        ad.put("ad_id", id);
        ad.put("name", name);
        ad.put("ad_type", "1");
        ad.put("type", 1);
        ad.put("direct", direct);
        ad.put("url", direct);
        ad.put("time", seconds * 1000);
        // ms the app waits for the image before it leaves the ad
        ad.put("time_skip", seconds * 1000);
        ad.put("start_at", "2000-01-01 00:00:00");
        ad.put("expire_at", "2099-12-31 23:59:59");
        ad.put("button_tip", "点击查看详情");
        ad.put("tag_text", "广告");
        ad.put("show_ad", 1);
        ad.put("full_screen", 0);
        ad.put("is_mute", 1);
        ad.put("show_pass_type", 0);
        ad.put("start_ad_click_area", 0);
        ad.put("adContentType", 0);
        ad.put("attach", List.of(Map.of("type", 1, "url", imageUrl)));
        startAds.add(item(500, ad));
        return id;
    }

    public boolean isFollowing(int a, int b) {
        return follows.contains(a + ">" + b);
    }

    public int followers(int uid) {
        int n = 0;
        for (String f : follows) if (f.endsWith(">" + uid)) n++;
        return n;
    }

    public int following(int uid) {
        int n = 0;
        for (String f : follows) if (f.startsWith(uid + ">")) n++;
        return n;
    }

    public List<Reply> repliesOf(int tid) {
        List<Reply> out = new ArrayList<>();
        for (Reply r : replies.values()) if (r.tid == tid) out.add(r);
        return out;
    }

    public User userByName(String name) {
        for (User u : users.values()) if (u.username.equalsIgnoreCase(name)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        String p = normPhone(phone);
        if (p.isEmpty()) return null;
        for (User u : users.values()) if (p.equals(u.phone)) return u;
        return null;
    }

    public User userByThird(String type, String openId) {
        if (openId == null || openId.isEmpty()) return null;
        for (User u : users.values()) if (openId.equals(u.third.get(type))) return u;
        return null;
    }

    /** Phone numbers arrive as "13800000000", "+86 13800000000" or "86-138..."; a +86 prefix is dropped. */
    public static String normPhone(String phone) {
        if (phone == null) return "";
        String p = phone.replaceAll("[\\s-]", "");
        if (p.startsWith("+86")) p = p.substring(3);
        else if (p.startsWith("86") && p.length() == 13) p = p.substring(2);
        return p;
    }

    // ---- rendering with the app's entity field names ----

    public String image(String kind, int id) {
        return "/static/" + kind + "/" + id + ".png";
    }

    public String abs(String url) {
        return url != null && url.startsWith("/") ? baseUrl + url.substring(1) : url;
    }

    /** UserDataEntity (login, register and the other session answers). */
    public Map<String, Object> userData(User u, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("uid", u.id);
        m.put("username", u.username);
        m.put("nickname", u.username);
        m.put("faceurl", abs(u.faceurl));
        m.put("avatar", abs(u.faceurl));
        m.put("phone", u.phone);
        m.put("gender", u.gender);
        m.put("sign", u.sign);
        m.put("email", u.email);
        m.put("gold", u.gold);
        m.put("is_vip", u.isVip);
        m.put("token", token);
        m.put("login_token", token);
        m.put("secret", token);
        m.put("im_username", "im_" + u.id);
        m.put("bbscookiename", "bbs_auth");
        m.put("bbscookievalue", token);
        m.put("mobile_prefix", "+86");
        m.put("country", "中国");
        m.put("created_at", u.createdAt / 1000);
        return m;
    }

    /** A short public user card (CommonUserEntity-like). */
    public Map<String, Object> userCard(User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("uid", u.id);
        m.put("username", u.username);
        m.put("user_name", u.username);
        m.put("avatar", abs(u.faceurl));
        m.put("faceurl", abs(u.faceurl));
        m.put("gender", u.gender);
        m.put("sign", u.sign);
        m.put("is_vip", u.isVip);
        m.put("is_followed", viewer != null && isFollowing(viewer.id, u.id) ? 1 : 0);
        m.put("fans", followers(u.id));
        m.put("direct", SCHEME + "://meetprofile?uid=" + u.id);
        return m;
    }

    public static Map<String, Object> item(int type, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("line", 1);
        m.put("data", data);
        return m;
    }

    /** A thread as a ModuleItemEntity of type 111 (InfoFlowListEntity, no image). */
    public Map<String, Object> threadItem(Topic t) {
        User author = users.get(t.uid);
        Forum f = forums.get(t.fid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", t.id);
        d.put("tid", t.id);
        d.put("title", t.title);
        d.put("summary", t.content.length() > 60 ? t.content.substring(0, 60) : t.content);
        d.put("direct", SCHEME + "://thread?tid=" + t.id);
        d.put("need_login", 0);
        d.put("advert_id", 0);
        d.put("desc_tag_text", f == null ? "" : f.name);
        d.put("user_id", t.uid);
        d.put("user_name", author == null ? "" : author.username);
        d.put("user_avatar", author == null ? "" : abs(author.faceurl));
        d.put("reply_num", repliesOf(t.id).size());
        d.put("hits", t.views);
        d.put("like_num", t.likes.size());
        d.put("created_at", t.createdAt / 1000);
        return item(111, d);
    }

    /** ModuleDataEntity.DataEntity: {head, top, feed, ext, cursor}; cursor is the next page's cursor, 0 at the end. */
    public static Map<String, Object> moduleData(List<?> head, List<?> top, List<?> feed, Object ext, String cursor) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("head", head == null ? new ArrayList<>() : head);
        m.put("top", top == null ? new ArrayList<>() : top);
        m.put("feed", feed == null ? new ArrayList<>() : feed);
        m.put("ext", ext == null ? new LinkedHashMap<>() : ext);
        m.put("cursor", cursor != null && cursor.matches("\\d{1,9}") ? Integer.parseInt(cursor) : 0);
        m.put("cursors", cursor == null ? "" : cursor); // the same cursor as text (DataEntity.cursors)
        return m;
    }

    /** Rows {@code (page-1)*size .. page*size} of {@code rows}; an empty list past the end. */
    public static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    public static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- pai topics and media, paid videos' covers, live viewers (pai / video / live pages) ----

    /** Pai topics: id to name; tags too (home/tag-detail), their ids apart from those of the thread tags. */
    public final Map<Integer, String> paiTopics = new TreeMap<>();
    /** Pai id to the id of its topic. */
    public final Map<Integer, Integer> paiTopicOf = new HashMap<>();
    /** Pai id to its media paths (a video pai has one "*.mp4"). */
    public final Map<Integer, List<String>> paiMedia = new HashMap<>();
    /** Live id to the uids that watched it. */
    public final Map<Integer, Set<Integer>> liveViewers = new HashMap<>();

    private void seedPaiMedia(int uid, int likerId) {
        paiTopics.put(3, "城东生活");
        paiTopics.put(2, "随手拍");
        Pai p = addPai(uid, "江边的日落");
        paiTopicOf.put(p.id, 2);
        paiMedia.put(p.id, new ArrayList<>(List.of("/static/pai/" + p.id + ".mp4")));
        p.likes.add(likerId);
    }
}
