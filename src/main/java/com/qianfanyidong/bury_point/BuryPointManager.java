package com.qianfanyidong.bury_point;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The maker's bury-point (analytics) manager: it is set up once with the site, user and device, and
 * then records each reported event in process (nothing is sent anywhere).
 */
public class BuryPointManager {

    private static final BuryPointManager INSTANCE = new BuryPointManager();

    private Context context;
    private String hostname;
    private String uid;
    private String deviceId;
    private String versionName;
    private String secretKey;
    private final List<Map<String, String>> events = new ArrayList<>();

    private BuryPointManager() {
    }

    public static BuryPointManager getInstance() {
        return INSTANCE;
    }

    /** Sets the site host, the user, the device, the app version and the signing key of later events. */
    public void init(Context context, String hostname, String uid, String deviceId, String versionName, String secretKey) {
        this.context = context == null ? null : context.getApplicationContext();
        this.hostname = hostname;
        this.uid = uid;
        this.deviceId = deviceId;
        this.versionName = versionName;
        this.secretKey = secretKey;
    }

    /** Records a tap on a headline (toutiao) push message. */
    public void toutiaoClick(String id, String serviceMessageId) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("event", "toutiao_click");
        event.put("id", id);
        event.put("service_message_id", serviceMessageId);
        event.put("host", hostname);
        event.put("uid", uid);
        event.put("device_id", deviceId);
        event.put("version", versionName);
        event.put("time", String.valueOf(System.currentTimeMillis()));
        synchronized (events) {
            events.add(event);
        }
    }

    /** The events recorded so far, oldest first. */
    public List<Map<String, String>> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
