// Stand-in for the app's server (own code): gold and recharge info, asset and reward detail, what a paid order gives, the black list.
package stubserver;

import com.alibaba.fastjson.JSONObject;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The wallet's purchase, recharge and detail pages and the black list page (paths chosen here). */
final class WalletHandlers {

    /** Order types of the wallet's own orders: gold bought with money, money put into the balance. */
    static final int ORDER_GOLD = 10, ORDER_RECHARGE = 11;

    private WalletHandlers() {
    }

    static void register(StubServer s) {
        s.on("GET", "wallet/gold-info", r -> {
            r.login();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gold_name", "金币");
            m.put("price", String.format("%.2f", r.store.goldPrice));
            m.put("max", r.store.goldMax);
            m.put("is_open", 1);
            return m;
        });
        s.on("GET", "wallet/recharge-info", r -> {
            r.login();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("is_open", 1);
            m.put("min", String.format("%.2f", r.store.rechargeMin));
            m.put("max", String.format("%.2f", r.store.rechargeMax));
            m.put("order_id", 0);
            return m;
        });
        s.on("GET", "wallet/asset-detail", WalletHandlers::assetDetail);
        s.on("GET", "wallet/reward-income", WalletHandlers::rewardIncome);
        s.on("GET", "user/blacklist-list", r -> {
            User me = r.login();
            List<Object> out = new ArrayList<>();
            for (User u : r.store.users.values()) if (r.store.blocked(me.id, u.id)) out.add(r.store.userCard(u, me));
            return Store.page(out, r.page(), 20);
        });
    }

    /** What a paid order gives its buyer: the gold of a gold order, the money of a recharge. */
    static void onPaid(Store store, Store.Order o) {
        User u = store.users.get(o.uid);
        if (o.type == ORDER_GOLD) {
            int num = JSONObject.parseObject(o.item).getIntValue("num");
            u.gold += num;
            Store.WalletRecord w = store.addLedger(u.id, num, "购买金币 " + o.number);
            store.ledger.remove(w);
            store.goldLedger.add(w);
        } else if (o.type == ORDER_RECHARGE) {
            u.cash += o.amount;
            store.addLedger(u.id, o.amount, "充值 " + o.number);
        }
    }

    /** MyAssetBalanceData rows, newest first, 20 a page: type 0 the balance, 1 rewards received, 2 the gold; balance = after the row. */
    static Object assetDetail(Req r) {
        User me = r.login();
        int type = r.num("type", 0);
        List<Object> out = new ArrayList<>();
        if (type == 1) {
            for (Store.Reward rw : r.store.rewards) {
                if (rw.to != me.id) continue;
                out.add(0, asset(rw.id, "来自 " + r.store.users.get(rw.from).username + " 的打赏", rw.gold, "", rw.at, rw.desc));
            }
        } else {
            double after = type == 2 ? me.gold : me.cash;
            List<Store.WalletRecord> rows = type == 2 ? r.store.goldLedger : r.store.ledger;
            for (int i = rows.size() - 1; i >= 0; i--) {
                Store.WalletRecord w = rows.get(i);
                if (w.uid != me.id) continue;
                out.add(asset(w.id, w.desc, w.amount, String.format(type == 2 ? "%.0f" : "%.2f", after), w.at, ""));
                after -= w.amount;
            }
        }
        return Store.page(out, r.page(), 20);
    }

    static Map<String, Object> asset(int id, String title, double amount, String balance, long at, String tips) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("title", title);
        m.put("amount", String.format("%+.2f", amount));
        m.put("balance", balance);
        m.put("date", ContentHandlers.date(at));
        m.put("tips", tips);
        return m;
    }

    /** MyRewardBalanceData rows of rewards to the caller, newest first: sourcetype 2 a pai (target type 2), 3 a link, else 1. */
    static Object rewardIncome(Req r) {
        User me = r.login();
        List<Object> out = new ArrayList<>();
        for (Store.Reward rw : r.store.rewards) {
            if (rw.to != me.id) continue;
            User from = r.store.users.get(rw.from);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", String.format("+%.2f", rw.gold));
            m.put("date", ContentHandlers.date(rw.at));
            m.put("desc", rw.desc);
            m.put("sourceid", String.valueOf(rw.targetId));
            m.put("sourcelink", rw.link);
            m.put("sourcetype", rw.targetType == 2 ? 2 : rw.link != null && !rw.link.isEmpty() ? 3 : 1);
            m.put("user", Map.of("username", from.username, "avatar", r.store.abs(from.faceurl), "is_vip", from.isVip));
            out.add(0, m);
        }
        return Store.page(out, r.page(), 20);
    }
}
