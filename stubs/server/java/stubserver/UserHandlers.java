// Stand-in for the app's server (own code): accounts, sessions, verify codes, third-party login, profiles and follows.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The user/* endpoints (UserAccountService, AccountService, UserCenterService, ProfileService) and init/login. */
final class UserHandlers {

    /** SMS codes stay valid this long. */
    static final long CODE_TTL_MS = 10 * 60 * 1000L;
    /** send-verify-code types: 0 register, 1 bind/change phone, 2 login, 3 find password. */
    static final int TYPE_REGISTER = 0, TYPE_LOGIN = 2, TYPE_FIND_PWD = 3;

    private UserHandlers() {
    }

    static void register(StubServer s) {
        s.on("POST", "user/login", UserHandlers::login);
        s.on("POST", "user/register", UserHandlers::registerUser);
        s.on("POST", "user/send-verify-code", UserHandlers::sendCode);
        s.on("POST", "user/check-verify-code", r -> {
            checkCode(r, r.need("phone"), code(r), false);
            return "";
        });
        s.on("POST", "user/verifycode-login", UserHandlers::codeLogin);
        s.on("POST", "user/image-verify-code", UserHandlers::imageCode);
        s.on("GET", "init/login", UserHandlers::initLogin);
        s.on("POST", "user/find-pwd", UserHandlers::findPwd);
        s.on("POST", "user/third-login", UserHandlers::thirdLogin);
        s.on("POST", "user/change-platform-pre", UserHandlers::bindInfo);
        s.on("POST", "user/bind-platform-account", UserHandlers::bindThird);
        s.on("POST", "user/change-platform-unbind-user", UserHandlers::unbindThird);
        s.on("POST", "user/change-mobile", UserHandlers::changeMobile);
        s.on("POST", "user/umeng-token-decode", UserHandlers::umengDecode);
        s.on("POST", "user/umeng-login", UserHandlers::umengLogin);
        s.on("POST", "user/find-user-by-umeng", r -> umengUser(r).username);
        s.on("GET", "user/verify-my-phone-type", UserHandlers::phoneType);
        s.on("GET", "user/national-mobile", UserHandlers::countries);
        s.on("POST", "user/update", UserHandlers::update);
        s.on("POST", "user/account-del", UserHandlers::deleteAccount);
        s.on("GET", "user/get-token", UserHandlers::tokenStatus);
        // the IM account is the uid as text: chats are kept under the peer's uid
        s.on("POST", "user/im-account", r -> String.valueOf(r.login().id));
        s.on("GET", "user/center", UserHandlers::center);
        s.on("POST", "user/profile", UserHandlers::profile);
        s.on("GET", "user/list", UserHandlers::userThreads);
        s.on("POST", "fenlei/user-infoes", UserHandlers::infoes);
        s.on("POST", "user/follow", UserHandlers::follow);
        // the older requests (SMS/picture codes, quick login, status) and the profile pages
        s.on("GET", "user/verify-code-config", r -> Map.of("open", r.store.captchaOpen ? 1 : 0));
        s.on("GET", "user/pic-code", UserHandlers::picCode);
        s.on("GET", "user/verify-code-image", UserHandlers::picCode);
        s.on("POST", "user/send-sms-code", UserHandlers::sendSmsCode);
        s.on("POST", "user/phone-login", UserHandlers::phoneLogin);
        s.on("POST", "user/reset-password", UserHandlers::resetPassword);
        s.on("POST", "user/update-status", UserHandlers::updateStatus);
        s.on("GET", "user/face-result", r -> Map.of("status", r.login().faceStatus));
        s.on("POST", "user/identify-apply", UserHandlers::identifyApply);
        s.on("GET", "user/private-info", UserHandlers::privateInfo);
        s.on("GET", "user/is-bind-phone", r -> r.store.userData(r.login(), r.token()));
        s.on("GET", "user/institution-auth-info", r -> Map.of("direct", r.store.baseUrl + "wap-view/auth/institution?uid=" + r.login().id));
        s.on("GET", "user/user-info", UserHandlers::userInfo);
        s.on("GET", "user/userinfo", UserHandlers::userHome);
        s.on("GET", "user/jiaoyou-info", UserHandlers::jiaoyouInfo);
        s.on("GET", "user/pay-list", UserHandlers::payList);
        s.on("GET", "user/dynamic", UserHandlers::dynamic);
        s.on("GET", "user/nearby", UserHandlers::nearby);
        s.on("POST", "user/blacklist", UserHandlers::blacklist);
        s.on("POST", "user/bind-third-party", UserHandlers::bindThirdParty);
    }

    // ---- login and register ----

    /** A password parameter; with encode=1 the app sends it Base64-encoded (Base64.DEFAULT adds a newline). */
    static String password(Req r, String name) {
        String p = r.need(name);
        if (r.num("encode", 0) == 1) {
            try {
                p = new String(Base64.getMimeDecoder().decode(p.trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw new Fail(1, "密码格式错误");
            }
        }
        return p;
    }

    /** Real-name application: keeps the name and ID number; the state becomes 0 (under review). */
    static Object identifyApply(Req r) {
        User me = r.login();
        String name = r.str("name").trim(), number = r.str("id_number").trim();
        if (name.isEmpty() || number.isEmpty()) throw new Fail(1, "请填写姓名和身份证号");
        if (me.faceStatus == 0 || me.faceStatus == 1) throw new Fail(1, "已提交过实名认证");
        me.realName = name;
        me.idNumber = number;
        me.faceStatus = 0;
        return null;
    }

    static Object session(Req r, User u) {
        return r.store.userData(u, r.store.newToken(u));
    }

    static Object login(Req r) {
        String name = r.need("username").trim();
        String pw = password(r, "password");
        User u = r.store.userByName(name);
        if (u == null) u = r.store.userByPhone(name);
        if (u == null || !r.store.checkPassword(u, pw)) throw new Fail(1, "用户名或密码错误");
        if (u.deleted) throw new Fail(1, "该账号已注销");
        return session(r, u);
    }

    static Object registerUser(Req r) {
        Store st = r.store;
        String name = r.has("username") ? r.str("username").trim() : r.str("nickname").trim();
        if (name.isEmpty()) throw new Fail(1, "请填写用户名");
        if (name.length() > 20) throw new Fail(1, "用户名不能超过20个字");
        if (st.userByName(name) != null) throw new Fail(1, "用户名已存在");
        String phone = Store.normPhone(r.str("phone"));
        if (!phone.isEmpty() && st.userByPhone(phone) != null) throw new Fail(705, "该手机已被注册");
        boolean third = r.num("needBindThird", 0) == 1;
        String pw = r.has("password") ? password(r, "password") : "";
        if (!third && pw.length() < 6) throw new Fail(1, "密码至少6位");
        String type = r.str("thirdPartyType"), openId = r.str("openId");
        if (third) {
            if (openId.isEmpty()) throw new Fail(1, "缺少参数 openId");
            if (st.userByThird(type, openId) != null) throw new Fail(1, "该三方账号已绑定了其他用户");
        }
        User u = st.addUser(name, pw.isEmpty() ? st.newCode() + st.newCode() : pw, phone, r.num("gender", 0));
        if (third) u.third.put(type, openId);
        return session(r, u);
    }

    static String code(Req r) {
        return r.has("verifyCode") ? r.str("verifyCode") : r.need("code");
    }

    static Object sendCode(Req r) {
        Store st = r.store;
        String phone = Store.normPhone(r.need("phone"));
        if (!phone.matches("\\+?\\d{5,15}")) throw new Fail(1, "手机号格式不正确");
        int type = r.num("type", TYPE_REGISTER);
        if (st.captchaOpen) {
            String want = st.captchas.remove(r.str("sessKey"));
            if (want == null || !want.equalsIgnoreCase(r.str("code"))) throw new Fail(1, "图片验证码错误");
        }
        User owner = st.userByPhone(phone);
        if (type == TYPE_REGISTER && owner != null) throw new Fail(705, "该手机已被注册");
        if ((type == TYPE_LOGIN || type == TYPE_FIND_PWD) && owner == null) throw new Fail(709, "该手机号尚未注册");
        Store.Code c = new Store.Code();
        c.phone = phone;
        c.type = type;
        c.code = st.newCode();
        c.at = Store.now();
        st.codes.put(phone, c);
        return c.code;
    }

    /** Checks the code last sent to the phone; {@code consume} uses it up. */
    static void checkCode(Req r, String phone, String code, boolean consume) {
        Store.Code c = r.store.codes.get(Store.normPhone(phone));
        if (c == null || !c.code.equals(code.trim())) throw new Fail(1, "验证码错误");
        if (Store.now() - c.at > CODE_TTL_MS) throw new Fail(1, "验证码已过期，请重新获取");
        if (consume) r.store.codes.remove(c.phone);
    }

    static Object codeLogin(Req r) {
        String phone = r.need("phone");
        checkCode(r, phone, code(r), true);
        User u = r.store.userByPhone(phone);
        if (u == null) throw new Fail(709, "该手机号尚未注册");
        if (u.deleted) throw new Fail(1, "该账号已注销");
        return session(r, u);
    }

    /** ImgVerifyCodeEntity: {captcha (a data:image/jpeg;base64 URI), open, sessKey}. */
    static Object imageCode(Req r) {
        Map<String, Object> m = new LinkedHashMap<>();
        String sessKey = r.has("sessKey") ? r.str("sessKey") : r.store.newCode() + r.store.newCode();
        String answer = r.store.newCode().substring(0, 4);
        r.store.captchas.put(sessKey, answer);
        m.put("captcha", "data:image/jpeg;base64," + captchaJpeg(answer));
        m.put("open", r.store.captchaOpen ? 1 : 0);
        m.put("sessKey", sessKey);
        return m;
    }

    static String captchaJpeg(String text) {
        return Base64.getEncoder().encodeToString(codeImage(text, "jpg"));
    }

    /** The code drawn dark on a white 100x40 picture, in the given image format. */
    static byte[] codeImage(String text, String format) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 14, 29);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, bo);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bo.toByteArray();
    }

    /** FindPwdEntity: the login screen's init (tip, captcha state and a fresh captcha session). */
    static Object initLogin(Req r) {
        @SuppressWarnings("unchecked")
        Map<String, Object> m = (Map<String, Object>) imageCode(r);
        m.put("login_tip", "登录即表示同意《用户协议》和《隐私政策》");
        return m;
    }

    static Object findPwd(Req r) {
        String phone = r.need("phone");
        User u = r.store.userByPhone(phone);
        if (u == null) throw new Fail(709, "该手机号尚未注册");
        checkCode(r, phone, code(r), true);
        String pw = password(r, "password");
        if (pw.length() < 6) throw new Fail(1, "密码至少6位");
        r.store.setPassword(u, pw);
        r.store.tokens.values().removeIf(v -> v == u.id);
        return "";
    }

    /** The login password: old_password must match; new_password (6+ chars) replaces it. */
    static Object changePassword(Req r) {
        User u = r.login();
        if (!r.store.checkPassword(u, r.need("old_password"))) throw new Fail(1, "原密码错误");
        String neu = r.need("new_password");
        if (neu.length() < 6) throw new Fail(1, "新密码至少6位");
        r.store.setPassword(u, neu);
        return "修改成功";
    }

    /** The picture code as a PNG; the code drawn is kept for the next SMS request. */
    static Object picCode(Req r) {
        String code = r.store.newCode().substring(0, 4);
        r.store.picCode = code;
        return new StubServer.Bytes("image/png", codeImage(code, "png"));
    }

    /** While picture codes are on (verify-code-config open 1), pic_code must be the last one drawn; it is used up. */
    static void checkPicCode(Req r) {
        if (!r.store.captchaOpen) return;
        String want = r.store.picCode;
        r.store.picCode = null;
        if (want == null || !want.equalsIgnoreCase(r.str("pic_code").trim())) throw new Fail(1, "图片验证码错误");
    }

    /**
     * An SMS code: with phone, a login code for that (registered) phone; without, a code of type 3 (change the password)
     * to the caller's bound phone. Data {id}: a real SMS can't be sent, so tests read it with lastCode(phone).
     */
    static Object sendSmsCode(Req r) {
        checkPicCode(r);
        String phone;
        int type;
        if (r.has("phone")) {
            phone = Store.normPhone(r.str("phone"));
            if (!phone.matches("\\d{5,15}")) throw new Fail(1, "手机号格式不正确");
            if (r.store.userByPhone(phone) == null) throw new Fail(709, "该手机号尚未注册");
            type = TYPE_LOGIN;
        } else {
            User me = r.login();
            if (me.phone.isEmpty()) throw new Fail(1, "请先绑定手机号");
            phone = me.phone;
            type = r.num("type", TYPE_FIND_PWD);
        }
        Store.Code c = new Store.Code();
        c.phone = phone;
        c.type = type;
        c.code = r.store.newCode();
        c.at = Store.now();
        r.store.codes.put(phone, c);
        return StubServer.ok("验证码已发送", Map.of("id", r.store.nextId("sms")));
    }

    /** UsersEntity: a session for the phone whose SMS code is right. */
    static Object phoneLogin(Req r) {
        String phone = r.need("phone");
        checkCode(r, phone, r.need("code"), true);
        User u = r.store.userByPhone(phone);
        if (u == null || u.deleted) throw new Fail(709, "该手机号尚未注册");
        return session(r, u);
    }

    /** The caller's new password, with the SMS code sent to the bound phone; every session of the user ends. */
    static Object resetPassword(Req r) {
        User me = r.login();
        if (me.phone.isEmpty()) throw new Fail(1, "请先绑定手机号");
        checkCode(r, me.phone, r.need("sms_code"), true);
        String pw = r.need("new_password");
        if (pw.length() < 6) throw new Fail(1, "密码至少6位");
        r.store.setPassword(me, pw);
        r.store.tokens.values().removeIf(v -> v == me.id);
        return StubServer.ok("修改成功", null);
    }

    /** UserStatusEntity: records the app in the foreground (1) or background (0); login_status 1 while logged in. */
    static Object updateStatus(Req r) {
        User u = r.user();
        if (u != null) {
            u.online = r.num("status", 0);
            u.lastActive = Store.now();
        }
        return Map.of("login_status", u == null ? 0 : 1);
    }

    /** PrivateStatusEntity.Data: the account deletion agreement. */
    static Object privateInfo(Req r) {
        User me = r.login();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("delete_user_agreement", "注销后，账号" + me.username + "的资料、帖子和余额将无法找回。");
        m.put("delete_user_agreement_link", r.store.baseUrl + "wap-view/agreement/delete-user");
        return m;
    }

    // ---- third-party accounts ----

    static Object thirdLogin(Req r) {
        String type = r.need("thirdPartyType"), openId = r.need("openId");
        User u = r.store.userByThird(type, openId);
        if (u == null || u.deleted) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("nickname", r.str("nickname"));
            d.put("openId", openId);
            d.put("thirdPartyType", type);
            throw new Fail(1008, "请先绑定手机号或完善资料", d);
        }
        return session(r, u);
    }

    /** BindInfoEntity: who the third-party account is bound to (user_id 0 = nobody) and the caller's bindings. */
    static Object bindInfo(Req r) {
        User me = r.login();
        String type = r.need("thirdPartyType");
        User owner = r.store.userByThird(type, r.need("openId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", owner == null ? 0 : owner.id);
        m.put("username", owner == null ? "" : owner.username);
        m.put("is_wx", me.third.containsKey("wechat") ? 1 : 0);
        m.put("is_ali", me.third.containsKey("alipay") ? 1 : 0);
        m.put("account", me.third.getOrDefault(type, ""));
        m.put("ali_nickname", me.third.containsKey("alipay") ? me.username : "");
        return m;
    }

    static Object bindThird(Req r) {
        bindToCaller(r, "thirdPartyType", "openId");
        return "";
    }

    /** ThirdPartyBinder: third_type/open_id bound to the caller; type 2 moves a binding from its owner. */
    static Object bindThirdParty(Req r) {
        return StubServer.ok("绑定成功", bindToCaller(r, "third_type", "open_id"));
    }

    /** Binds the third-party account named by the two parameters to the caller (type 2 moves it from its owner); its type. */
    private static String bindToCaller(Req r, String typeParam, String openIdParam) {
        User me = r.login();
        String type = r.need(typeParam), openId = r.need(openIdParam);
        User owner = r.store.userByThird(type, openId);
        if (owner != null && owner.id != me.id) {
            if (r.num("type", 0) != 2) throw new Fail(1, "该三方账号已绑定了其他用户");
            owner.third.remove(type);
        }
        me.third.put(type, openId);
        return type;
    }

    static Object unbindThird(Req r) {
        User me = r.login();
        String type = r.has("thirdPartyType") ? r.str("thirdPartyType") : r.need("type");
        if (me.third.remove(type) == null) throw new Fail(1, "未绑定该三方账号");
        return "";
    }

    static Object changeMobile(Req r) {
        User me = r.login();
        String phone = Store.normPhone(r.need("phone"));
        User owner = r.store.userByPhone(phone);
        if (owner != null && owner.id != me.id) throw new Fail(705, "该手机已被注册");
        checkCode(r, phone, code(r), true);
        me.phone = phone;
        return "";
    }

    /** One-click login: the SDK stand-in's token is "phone:<number>" (or the number itself). */
    static String umengPhone(Req r) {
        String t = r.has("token") ? r.str("token") : r.need("umeng_token");
        String phone = Store.normPhone(t.startsWith("phone:") ? t.substring(6) : t);
        if (!phone.matches("\\d{5,15}")) throw new Fail(1, "一键登录凭证无效");
        return phone;
    }

    static User umengUser(Req r) {
        User u = r.store.userByPhone(r.has("umeng_record_id") ? r.str("umeng_record_id") : umengPhone(r));
        if (u == null || u.deleted) throw new Fail(709, "该手机号尚未注册");
        return u;
    }

    static Object umengDecode(Req r) {
        String phone = umengPhone(r);
        User u = r.store.userByPhone(phone);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("username", u == null ? "" : u.username);
        m.put("has_account", u == null ? 0 : 1);
        m.put("mobile", phone);
        m.put("umeng_record_id", phone);
        return m;
    }

    static Object umengLogin(Req r) {
        return session(r, umengUser(r));
    }

    /** VerifyMyPhoneTypeData: 2 = one-click (umeng=1), 1 = SMS to the bound phone, 0 = no phone bound yet. */
    static Object phoneType(Req r) {
        User me = r.login();
        int type = r.num("umeng", 0) == 1 ? 2 : me.phone.isEmpty() ? 0 : 1;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("phone", me.phone.isEmpty() ? "" : me.phone.replaceAll("(\\d{3})\\d+(\\d{4})", "$1****$2"));
        return m;
    }

    static Object countries(Req r) {
        List<Object> out = new ArrayList<>();
        r.store.countries.forEach((letter, rows) -> {
            List<Object> list = new ArrayList<>();
            for (String[] row : rows) list.add(Map.of("country", row[0], "mobile_prefix", row[1]));
            out.add(Map.of("letter", letter, "list", list));
        });
        return out;
    }

    // ---- account ----

    /** NewUserInfoEntity: the user after the change. */
    static Object update(Req r) {
        User me = r.login();
        if (r.has("username")) {
            String n = r.str("username").trim();
            User other = r.store.userByName(n);
            if (other != null && other.id != me.id) throw new Fail(1, "用户名已存在");
            if (n.isEmpty() || n.length() > 20) throw new Fail(1, "用户名需为1-20个字");
            me.username = n;
        }
        if (r.has("sign")) me.sign = r.str("sign");
        if (r.has("gender")) me.gender = r.num("gender", me.gender);
        if (r.has("avatar")) me.faceurl = r.str("avatar");
        if (r.has("faceurl")) me.faceurl = r.str("faceurl");
        if (r.has("email")) me.email = r.str("email");
        return r.store.userData(me, r.token());
    }

    static Object deleteAccount(Req r) {
        User me = r.login();
        me.deleted = true;
        r.store.tokens.values().removeIf(v -> v == me.id);
        return StubServer.ok("注销申请已提交，审核中", "");
    }

    /** UserInfoEntity: login_status 1 while the caller's session is valid, else 0. */
    static Object tokenStatus(Req r) {
        User u = r.user();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("login_status", u == null ? 0 : 1);
        return m;
    }

    // ---- profile and follows ----

    static User target(Req r, String name) {
        User u = r.store.users.get(r.num(name, 0));
        if (u == null) throw new Fail(1, "用户不存在");
        return u;
    }

    /** PersonHeadItemEntity. */
    static Map<String, Object> personHead(Store st, User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("fans", String.valueOf(st.followers(u.id)));
        m.put("user", st.userCard(u, viewer));
        m.put("avatar", st.abs(u.faceurl));
        m.put("gender", u.gender);
        m.put("is_vip", u.isVip);
        m.put("is_followed", viewer != null && st.isFollowing(viewer.id, u.id) ? 1 : 0);
        return m;
    }

    static Map<String, Object> counts(Store st, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        long threads = st.threads.values().stream().filter(t -> t.uid == u.id && !t.deleted).count();
        m.put("thread_num", threads);
        m.put("follow_num", st.following(u.id));
        m.put("fans_num", st.followers(u.id));
        m.put("gold", u.gold);
        m.put("cash", String.format("%.2f", u.cash));
        return m;
    }

    static Object center(Req r) {
        User me = r.login();
        Map<String, Object> ext = counts(r.store, me);
        ext.put("is_user", 1);
        return Store.moduleData(List.of(Store.item(134, personHead(r.store, me, me)), Store.item(2106, centerEntries())), null, null, ext, "");
    }

    /** InfoFlowTextGridEntity: the personal pages that have link hosts, one entry each. */
    static Map<String, Object> centerEntries() {
        String[][] rows = {{"金币充值", "gold_recharge"}, {"我的优惠券", "mycoupon"}, {"黑名单", "blackList"},
                {"我的遇见", "myencounter?type=1"}, {"我的礼物", "mymeetgift"}, {"访客", "meet_visitor?type=1"},
                {"实名认证", "user_face_authentication"}, {"我的群聊", "chatgrouplist"}, {"视频收藏", "collect_video"}};
        List<Object> items = new ArrayList<>();
        for (String[] row : rows) {
            items.add(Map.of("id", String.valueOf(items.size() + 1), "title", row[0], "desc", "", "need_login", "1",
                    "direct", Store.SCHEME + "://" + row[1]));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", "我的服务");
        m.put("show_title", 1);
        m.put("item_per_row", 4);
        m.put("desc_status", 0);
        m.put("desc_content", "");
        m.put("desc_direct", "");
        m.put("items", items);
        return m;
    }

    static Object profile(Req r) {
        User viewer = r.user();
        User u = target(r, "uid");
        Map<String, Object> ext = counts(r.store, u);
        ext.put("is_user", viewer != null && viewer.id == u.id ? 1 : 0);
        ext.put("is_logoff", u.deleted ? 1 : 0);
        List<Object> feed = new ArrayList<>();
        for (Store.Topic t : r.store.threads.values()) if (t.uid == u.id && !t.deleted) feed.add(0, r.store.threadItem(t));
        return Store.moduleData(null, List.of(Store.item(0, personHead(r.store, u, viewer))), Store.page(feed, 1, 10), ext, "");
    }

    /** The classified ads user_id posted, newest first, 10 a page from the cursor (a count of rows shown). */
    static Object infoes(Req r) {
        User u = target(r, "user_id");
        int from = r.num("cursor", 0);
        List<Object> feed = new ArrayList<>();
        for (Store.Classified c : r.store.classifieds.values()) if (c.uid == u.id) feed.add(0, MediaHandlers.classifiedItem(r.store, c));
        List<Object> part = feed.subList(Math.min(from, feed.size()), Math.min(from + 10, feed.size()));
        return Store.moduleData(null, null, new ArrayList<>(part), Map.of("user_id", u.id), String.valueOf(from + part.size()));
    }

    /**
     * The user's album (ProfileService.getUserList): threads (side 1) and pai posts (side 2), newest first, 10 after
     * the row last_side_id / last_post_id (0 = from the newest); a row's content, side_id, direct and attaches (a pai
     * post's media). ext marks the page's last row, with its year.
     */
    static Object userThreads(Req r) {
        User u = target(r, "uid");
        Store st = r.store;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Topic t : st.threads.values()) {
            if (t.uid == u.id && !t.deleted) rows.add(albumRow(t.createdAt, 1, t.id, t.title, Store.SCHEME + "://thread?tid=" + t.id, List.of()));
        }
        for (Store.Pai p : st.pais.values()) {
            List<Object> media = new ArrayList<>();
            for (String m : st.paiMedia.getOrDefault(p.id, List.of())) media.add(Map.of("url", st.abs(m), "video_url", m.endsWith(".mp4") ? st.abs(m) : ""));
            if (p.uid == u.id && !p.deleted) rows.add(albumRow(p.createdAt, 2, p.id, p.content, st.baseUrl + "wap-view/pai?id=" + p.id, media));
        }
        Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> m) -> (Long) m.get("created_at"))
                .thenComparing(m -> (Integer) m.get("side_id")).thenComparing(m -> (Integer) m.get("post_id"));
        rows.sort(newest.reversed());
        int from = 0;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).get("side_id").equals(r.num("last_side_id", 0)) && rows.get(i).get("post_id").equals(r.num("last_post_id", 0))) from = i + 1;
        }
        List<Object> feed = new ArrayList<>();
        Map<String, Object> ext = new LinkedHashMap<>(Map.of("last_year", r.str("last_year"), "last_side_id", 0, "last_post_id", 0));
        for (Map<String, Object> row : rows.subList(from, Math.min(rows.size(), from + 10))) {
            feed.add(Store.item(0, row));
            ext.put("last_year", String.valueOf(java.time.Instant.ofEpochMilli((Long) row.get("created_at")).atZone(java.time.ZoneId.systemDefault()).getYear()));
            ext.put("last_side_id", row.get("side_id"));
            ext.put("last_post_id", row.get("post_id"));
        }
        return Store.moduleData(null, null, feed, ext, "");
    }

    static Map<String, Object> albumRow(long createdAt, int side, int id, String content, String direct, List<Object> attaches) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("created_at", createdAt);
        m.put("side_id", side);
        m.put("post_id", id);
        m.put("content", content);
        m.put("direct", direct);
        m.put("attaches", attaches);
        return m;
    }

    /** Follow (type 1) or unfollow (type 0) uid; type 2: the caller (uid) removes fans_uid from its fans. */
    static Object follow(Req r) {
        User me = r.login();
        int type = r.num("type", 1);
        if (type == 2) {
            if (r.num("uid", me.id) != me.id) throw new Fail(1, "只能移除自己的粉丝");
            if (!r.store.follows.remove(r.num("fans_uid", 0) + ">" + me.id)) throw new Fail(1, "TA不是你的粉丝");
            return Map.of("id", r.num("fans_uid", 0));
        }
        User u = r.store.users.get(r.num(r.has("user_id") ? "user_id" : "uid", 0));
        if (u == null) throw new Fail(1, "用户不存在");
        if (u.id == me.id) throw new Fail(1, "不能关注自己");
        String key = me.id + ">" + u.id;
        if (type == 1) {
            if (r.store.blocked(u.id, me.id)) throw new Fail(1, "对方已将你拉黑");
            if (!r.store.follows.add(key)) throw new Fail(1, "已经关注过了");
        } else if (!r.store.follows.remove(key)) {
            throw new Fail(1, "尚未关注");
        }
        return Map.of("id", u.id);
    }

    /** Adds uid to the caller's blacklist (type "0", which also ends both follows) or takes it off (type "1"). */
    static Object blacklist(Req r) {
        User me = r.login();
        User u = target(r, "uid");
        if (u.id == me.id) throw new Fail(1, "不能拉黑自己");
        String key = me.id + ">" + u.id;
        if ("0".equals(r.need("type"))) {
            if (!r.store.blacklist.add(key)) throw new Fail(1, "已在黑名单中");
            r.store.follows.remove(key);
            r.store.follows.remove(u.id + ">" + me.id);
        } else if (!r.store.blacklist.remove(key)) {
            throw new Fail(1, "不在黑名单中");
        }
        return null;
    }

    /** chat UserInfoEntity.DataEntity: {username, avatar} of uid. */
    static Object userInfo(Req r) {
        User u = target(r, "uid");
        return Map.of("username", u.username, "avatar", r.store.abs(u.faceurl));
    }

    /** CompanyActivityEntity.DataEntity: uid's home head with the relations between the caller and uid. */
    static Object userHome(Req r) {
        User me = r.user();
        User u = target(r, "uid");
        Store st = r.store;
        int follow = me != null && st.isFollowing(me.id, u.id) ? 1 : 0, followed = me != null && st.isFollowing(u.id, me.id) ? 1 : 0;
        int inBlack = me != null && st.blocked(me.id, u.id) ? 1 : 0, inHers = me != null && st.blocked(u.id, me.id) ? 1 : 0;
        Map<String, Object> ext = new LinkedHashMap<>();
        ext.put("is_logoff", u.deleted ? 1 : 0);
        ext.put("in_blacklist", inBlack);
        ext.put("in_her_blacklist", inHers);
        ext.put("is_follow", follow);
        ext.put("is_be_followed", followed);
        // 1 = a person's page (header and tabs); every user of the store is a person.
        ext.put("is_user", 1);
        ext.put("is_service_account", 0);
        ext.put("home_page_privacy", Map.of("user_list_who", 0, "user_list_how_long", 0));
        ext.put("is_join_meet", u.meetName.isEmpty() ? 0 : 1);
        ext.put("remark_name", "");
        ext.put("user", Map.of("username", u.username, "user_id", u.id, "avatar", st.abs(u.faceurl), "hx_id", "im_" + u.id));
        String home = st.baseUrl + "wap-view/homepage/profile/" + u.id;
        ext.put("share", Map.of("title", u.username + "的主页", "content", u.sign, "pic", st.abs(u.faceurl), "url", home, "direct", home));
        List<Object> tabs = new ArrayList<>(List.of(Map.of("name", "动态", "type", 1, "url", ""), Map.of("name", "相册", "type", 2, "url", "")));
        // 信息 (type 4) when the user posted classified ads
        if (st.classifieds.values().stream().anyMatch(c -> c.uid == u.id)) tabs.add(Map.of("name", "信息", "type", 4, "url", ""));
        ext.put("tabs", tabs);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("username", u.username);
        m.put("is_follow", follow);
        m.put("is_be_followed", followed);
        m.put("in_blacklist", inBlack);
        // The person head (type 134) is the top item; PersonHomeActivity reads it from top[0].
        m.put("head", new ArrayList<>());
        m.put("top", List.of(Store.item(134, personHead(st, u, me))));
        m.put("ext", ext);
        return m;
    }

    /** MakeFriendsData: uid's dating profile as the caller sees it. */
    static Object jiaoyouInfo(Req r) {
        User me = r.user();
        User u = target(r, "uid");
        Store st = r.store;
        boolean friends = me != null && st.isFollowing(me.id, u.id) && st.isFollowing(u.id, me.id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("gender", u.gender == 1 ? "男" : u.gender == 2 ? "女" : "保密");
        for (String k : new String[]{"age", "height", "weight", "job", "income", "education", "house", "car", "constellation", "marital_status"}) {
            info.put(k, "");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("declaration", u.sign);
        m.put("distance", me == null || (me.lat == 0 && me.lng == 0) ? "" : km(me, u));
        m.put("is_friend", friends ? 1 : 0);
        m.put("join_status", u.meetName.isEmpty() ? 0 : 1);
        m.put("join_status_me", me != null && !me.meetName.isEmpty() ? 1 : 0);
        m.put("is_meet_vip", u.isVip);
        m.put("admin_need_vip", 0);
        m.put("privacy_status", 0);
        m.put("review_status_me", 1);
        m.put("list", info);
        // every info row visible (UserInfoStatus: 1 shown); no voice intro is stored, so its url is empty
        Map<String, Object> visible = new LinkedHashMap<>();
        for (String k : new String[]{"car", "constellation", "education", "house", "income", "job", "marital_status", "weight"}) {
            visible.put(k, 1);
        }
        m.put("list_visible", visible);
        m.put("audio", Map.of("url", "", "attach_time", 0));
        m.put("photos", new ArrayList<>());
        m.put("photos_num", 0);
        m.put("tags", new ArrayList<>());
        return m;
    }

    /** Order type of a paid video bought: item {price, num, target_id (the video)}. */
    static final int ORDER_VIDEO = 12;

    /**
     * PayListEntity.DataEntity: the paid videos uid bought (paid orders of type ORDER_VIDEO), newest first, 10 at a
     * time from cursor, as one-image rows (title, price, cover) that open the video; ext {username, icon}.
     */
    static Object payList(Req r) {
        User u = target(r, "uid");
        List<Object> feed = new ArrayList<>();
        for (Store.Order o : r.store.orders.values()) {
            if (o.uid != u.id || !o.paid || o.type != ORDER_VIDEO || !o.item.trim().startsWith("{")) continue;
            Store.Video v = r.store.videos.get(com.alibaba.fastjson.JSONObject.parseObject(o.item).getIntValue("target_id"));
            if (v == null) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", v.id);
            d.put("title", v.title);
            d.put("desc_tag_text", String.format("%.2f元", o.amount));
            d.put("attaches", List.of(r.store.abs("/static/video/" + v.id + ".png")));
            d.put("direct", "pelmevex://videoDetail?videoId=" + v.id);
            feed.add(0, Store.item(112, d));
        }
        int from = Math.max(0, r.num("cursor", 0));
        List<Object> part = from >= feed.size() ? new ArrayList<>() : feed.subList(from, Math.min(feed.size(), from + 10));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("feed", part);
        m.put("ext", Map.of("username", u.username, "icon", r.store.abs(u.faceurl)));
        m.put("cursor", from + part.size() < feed.size() ? from + part.size() : 0);
        return m;
    }

    /**
     * ResultUserDynamicEntity: uid's threads (source 0, with their title) and pai posts (source 1, with their text),
     * newest first, 20 a page; ids below last_original_tid (threads) and last_repost_tid (pai) when those are given.
     */
    static Object dynamic(Req r) {
        User u = target(r, "uid");
        long lastT = r.num("last_original_tid", 0), lastP = r.num("last_repost_tid", 0);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Topic t : r.store.threads.values()) {
            if (t.uid == u.id && !t.deleted && (lastT <= 0 || t.id < lastT)) rows.add(dynamicRow(0, t.id, "title", t.title, t.createdAt));
        }
        for (Store.Pai p : r.store.pais.values()) {
            if (p.uid == u.id && !p.deleted && (lastP <= 0 || p.id < lastP)) rows.add(dynamicRow(1, p.id, "content", p.content, p.createdAt));
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> (Long) m.get("at")).thenComparing(m -> (Integer) m.get("tid")).reversed());
        rows.forEach(m -> m.remove("at"));
        return rows.subList(0, Math.min(20, rows.size()));
    }

    static Map<String, Object> dynamicRow(int source, int id, String textKey, String text, long at) {
        Map<String, Object> m = new LinkedHashMap<>(Map.of("source", source, "tid", id, "at", at));
        m.put(textKey, text);
        m.put("time", ContentHandlers.date(at));
        return m;
    }

    static String km(User a, User b) {
        double p1 = Math.toRadians(a.lat), p2 = Math.toRadians(b.lat), dp = p2 - p1, dl = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return String.format("%.2fkm", 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
    }

    /**
     * NearbyEntity: other users with a known position, nearest first (sort 1: most recently active first), 20 a
     * page; type 1/2 keeps one gender. The caller's own position becomes longitude/latitude.
     */
    static Object nearby(Req r) {
        User me = r.login();
        me.lat = r.dbl("latitude", me.lat);
        me.lng = r.dbl("longitude", me.lng);
        me.lastActive = Store.now();
        int gender = r.num("type", 0);
        List<User> ps = new ArrayList<>();
        for (User u : r.store.users.values()) {
            if (u.id == me.id || u.deleted || (u.lat == 0 && u.lng == 0) || (gender != 0 && u.gender != gender)) continue;
            if (r.store.blocked(u.id, me.id) || r.store.blocked(me.id, u.id)) continue;
            ps.add(u);
        }
        if (r.num("sort", 0) == 1) ps.sort(Comparator.comparingLong((User u) -> u.lastActive).reversed());
        else ps.sort(Comparator.comparingDouble(u -> Double.parseDouble(km(me, u).replace("km", ""))));
        List<Object> out = new ArrayList<>();
        for (User u : Store.page(ps, r.page(), 20)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", String.valueOf(u.id));
            m.put("user_name", u.username);
            m.put("user_icon", r.store.abs(u.faceurl));
            m.put("user_gender", u.gender);
            m.put("user_vip", u.isVip);
            m.put("user_sign_message", u.sign);
            m.put("near_distance", km(me, u));
            m.put("near_last_time", ContentHandlers.date(u.lastActive));
            m.put("is_join_meet", u.meetName.isEmpty() ? "0" : "1");
            m.put("lv", String.valueOf(1 + u.exp / 100));
            out.add(m);
        }
        return out;
    }
}
