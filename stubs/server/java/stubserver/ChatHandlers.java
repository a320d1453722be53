// Stand-in for the app's server (own code): chat groups, contacts and service accounts.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The chat calls whose paths were chosen here: the user's groups, contacts, service account detail. */
final class ChatHandlers {

    private ChatHandlers() {
    }

    static void register(StubServer s) {
        s.on("GET", "chatgroup/my-groups", ChatHandlers::myGroups);
        s.on("POST", "chatgroup/create", ChatHandlers::createGroup);
        s.on("GET", "user/contacts", ChatHandlers::contacts);
        s.on("GET", "message/service-detail", ChatHandlers::serviceDetail);
        s.on("POST", "message/service-notice", ChatHandlers::serviceNotice);
    }

    /** MyGroupEntity.MyGroupList: the groups the caller owns or belongs to. */
    static Object myGroups(Req r) {
        User me = r.login();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> g : r.store.groupOwners.entrySet()) {
            int gid = g.getKey();
            if (g.getValue() != me.id && !r.store.groupMembers.contains(gid + ">" + me.id)) continue;
            list.add(groupJson(r.store, gid, g.getValue() == me.id));
        }
        return Map.of("list", list);
    }

    /** MyGroupEntity.MyGroupList.MyGroupData: one group as its owner (mine) or a member sees it. */
    static Map<String, Object> groupJson(Store st, int gid, boolean mine) {
        String imId = "";
        for (Map.Entry<String, Integer> im : st.imGroups.entrySet()) {
            if (im.getValue() == gid) imId = im.getKey();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gid", gid);
        m.put("eid", imId);
        m.put("im_group_id", imId);
        m.put("name", st.groupNames.getOrDefault(gid, "群" + gid));
        m.put("desc", mine ? "我创建的群" : "我加入的群");
        m.put("cover", st.image("group", gid));
        m.put("status", 1);
        return m;
    }

    /** MyGroupData of a new group named name, owned by the caller (within GROUP_MAX), with its IM group id. */
    static Object createGroup(Req r) {
        User me = r.login();
        String name = r.str("name", "").trim();
        if (name.isEmpty()) throw new Fail(1, "请输入群名称");
        if (r.store.groupOwners.values().stream().filter(uid -> uid == me.id).count() >= Store.GROUP_MAX) {
            throw new Fail(1, "最多只能创建" + Store.GROUP_MAX + "个群");
        }
        int gid = r.store.groupOwners.keySet().stream().max(Integer::compare).orElse(0) + 1;
        r.store.groupOwners.put(gid, me.id);
        r.store.groupNames.put(gid, name);
        r.store.imGroups.put("hx" + (1000 + gid), gid);
        return groupJson(r.store, gid, true);
    }

    /** ResultContactsEntity.ContactsDataEntity: the users the caller follows, by the first letter of their name. */
    static Object contacts(Req r) {
        User me = r.login();
        Map<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
        for (User u : r.store.users.values()) {
            if (u.deleted || !r.store.isFollowing(me.id, u.id)) continue;
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("uid", u.id);
            c.put("user_id", u.id);
            c.put("nickname", u.username);
            c.put("show_name", u.username);
            c.put("avatar", r.store.abs(u.faceurl));
            c.put("sign", u.sign);
            c.put("is_friend", r.store.isFollowing(u.id, me.id) ? 1 : 0);
            c.put("is_vip", u.isVip);
            String letter = u.username.isEmpty() ? "#" : u.username.substring(0, 1).toUpperCase();
            byLetter.computeIfAbsent(letter.matches("[A-Z]") ? letter : "#", k -> new ArrayList<>()).add(c);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        byLetter.forEach((letter, users) -> list.add(Map.of("letter", letter, "list", users)));
        return Map.of("fixed", new ArrayList<>(), "list", list);
    }

    /** ServiceDetailEntity.DataEntity of service_id: the account's user, its followers and the caller's notice switch. */
    static Object serviceDetail(Req r) {
        User me = r.login();
        User account = service(r);
        int serviceId = r.num("service_id", 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("serviceId", serviceId);
        m.put("uid", account.id);
        m.put("username", account.username);
        m.put("avatar", r.store.abs(account.faceurl));
        m.put("desc", account.sign);
        m.put("followers", r.store.followers(account.id));
        m.put("isFollow", r.store.isFollowing(me.id, account.id) ? 1 : 0);
        m.put("ignoreNotice", r.store.mutedServices.contains(serviceId + ">" + me.id) ? 1 : 0);
        m.put("pushCount", 0);
        m.put("message", new ArrayList<>());
        m.put("menu", new ArrayList<>());
        return m;
    }

    /** ServiceNoticeStatusEntity.DataEntity: ignore 1 mutes the service's notices for the caller, 0 turns them on. */
    static Object serviceNotice(Req r) {
        User me = r.login();
        service(r);
        String key = r.num("service_id", 0) + ">" + me.id;
        if (r.num("ignore", 0) == 1) {
            r.store.mutedServices.add(key);
        } else {
            r.store.mutedServices.remove(key);
        }
        return Map.of("ignoreNotice", r.store.mutedServices.contains(key) ? 1 : 0);
    }

    /** The user that is the service account service_id. */
    private static User service(Req r) {
        int serviceId = r.num("service_id", 0);
        for (Map.Entry<Integer, Integer> e : r.store.serviceAccounts.entrySet()) {
            if (e.getValue() == serviceId) return r.store.users.get(e.getKey());
        }
        throw new Fail(1, "服务号不存在");
    }
}
