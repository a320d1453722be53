// Stand-in for the app's server (own code): publishing threads, the boards to post to, the map address search and the weather.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import stubserver.StubServer.Fail;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;
import stubserver.Store.Topic;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** forum/publish-thread, forum/publish-forums, the map search v2/search (LocationResult), weather/detail and weather/cities. */
final class PublishHandlers {

    private PublishHandlers() {
    }

    static void register(StubServer s) {
        s.on("POST", "forum/publish-thread", PublishHandlers::publishThread);
        s.on("GET", "forum/publish-forums", PublishHandlers::publishForums);
        s.on("GET", "v2/search", PublishHandlers::mapSearch);
        s.on("GET", "weather/detail", PublishHandlers::weather);
        s.on("GET", "weather/cities", r -> {
            List<String> out = new ArrayList<>();
            for (String city : r.store.weather.keySet()) if (city.contains(r.str("keyword").trim())) out.add(city);
            return out;
        });
    }

    /**
     * A new thread from the editor's post (PublishForumPageData as JSON): in target_fid of type target_sid, with the title,
     * the text of its items as content and their attachments' urls as pictures. ForumPreviewResultData.
     */
    static Object publishThread(Req r) {
        User me = r.login();
        Store.Forum f = r.store.forums.get(r.num("target_fid", 0));
        if (f == null) throw new Fail(1, "版块不存在");
        StringBuilder content = new StringBuilder();
        List<String> pictures = new ArrayList<>();
        Object items = r.params.get("items_data");
        for (Object o : items instanceof JSONArray ? (JSONArray) items : new JSONArray()) {
            JSONObject item = (JSONObject) o;
            if (item.getString("content") != null && !item.getString("content").isEmpty()) {
                content.append(content.length() == 0 ? "" : "\n").append(item.getString("content"));
            }
            JSONArray attaches = item.getJSONArray("attaches");
            for (int i = 0; attaches != null && i < attaches.size(); i++) {
                pictures.add(attaches.getJSONObject(i).getString("url"));
            }
        }
        String title = r.str("title").trim();
        if (title.isEmpty() && content.length() == 0 && pictures.isEmpty()) throw new Fail(1, "请先输入标题或内容再发布");
        Topic t = r.store.addThread(f.id, me.id, title, content.toString());
        t.sortId = r.num("target_sid", 0);
        r.store.threadPictures.put(t.id, pictures);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(t.id));
        m.put("order_id", "");
        m.put("share_url", r.store.baseUrl + "wap-view/thread?tid=" + t.id);
        return m;
    }

    /** Every board as InfoFlowForumExtEntity (fid, name, logo). */
    static Object publishForums(Req r) {
        r.login();
        List<Object> out = new ArrayList<>();
        for (Store.Forum f : r.store.forums.values()) out.add(ContentHandlers.forumExt(r, f));
        return out;
    }

    /** LocationResult {pois: [{name, address, lonlat}]}: places of postStr.specify whose name holds postStr.keyWord. */
    static Object mapSearch(Req r) {
        JSONObject post = JSON.parseObject(r.need("postStr"));
        String keyword = post.getString("keyWord") == null ? "" : post.getString("keyWord").trim();
        String city = post.getString("specify") == null ? "" : post.getString("specify");
        int start = post.getIntValue("start");
        int count = post.containsKey("count") ? post.getIntValue("count") : 10;
        List<Object> pois = new ArrayList<>();
        for (String[] p : r.store.places) {
            if (keyword.isEmpty() || !p[0].contains(keyword) || (!city.isEmpty() && !p[2].equals(city))) continue;
            pois.add(Map.of("name", p[0], "address", p[1], "lonlat", p[3]));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", String.valueOf(pois.size()));
        m.put("pois", pois.subList(Math.min(start, pois.size()), Math.min(pois.size(), start + count)));
        return new Raw(m);
    }

    /** WeatherDetailEntity.Data of a stored city: now, three days from today (lows and highs around now) and advice by temperature. */
    static Object weather(Req r) {
        String[] w = r.store.weather.get(r.need("city"));
        if (w == null) throw new Fail(1, "暂无该城市的天气");
        int t = Integer.parseInt(w[1]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("city", r.str("city"));
        m.put("weather", w[0]);
        m.put("temperature", t);
        m.put("wind", w[2]);
        m.put("wind_value", w[3]);
        m.put("ray", w[4]);
        m.put("index", w[5]);
        List<Object> days = new ArrayList<>();
        java.time.LocalDate today = java.time.LocalDate.now();
        for (int i = 0; i < 3; i++) {
            days.add(Map.of("date", i == 0 ? "今天" : today.plusDays(i).getMonthValue() + "/" + today.plusDays(i).getDayOfMonth(),
                    "weather", w[0], "index", w[5], "low", t - 4 + i, "high", t + 3 + i));
        }
        m.put("days", days);
        m.put("advise", List.of(
                Map.of("title", "温度", "detail", t < 15 ? "气温较低，注意保暖" : t < 25 ? "气温适宜" : "天气炎热，注意防暑"),
                Map.of("title", "紫外线", "detail", "强".equals(w[4]) ? "紫外线较强，外出请防晒" : "紫外线较弱"),
                Map.of("title", "空气", "detail", "空气质量" + w[5]),
                Map.of("title", "穿衣", "detail", t < 15 ? "建议穿外套" : t < 25 ? "建议穿长袖" : "建议穿短袖")));
        return m;
    }
}
