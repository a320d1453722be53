package com.qianfanyun.base.util.basesetting;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import network.ApiClient;
import preferences.AppPreferences;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;

/**
 * The site's base settings (search, publish, login, wallet, chat and dating switches ...), fetched
 * from the server and cached in the preferences, so the last known values are there at start.
 * Observers are told once when a request ends. Also holds the privacy consent flags and the
 * contacts chosen for the post being written.
 */
public class BaseSettingUtils {

    /** Preference key of the privacy consent. */
    private static final String PREF_PRIVACY = "checkIsAgreePrivacyPolicy";
    /** Preference key of the cached settings (JSON). */
    private static final String PREF_CACHE = "base_setting_cache";

    /** Whether the user agreed to the privacy policy (kept in the preferences by whoever sets it). */
    public static boolean privacyAgreed = AppPreferences.getInstance().getBoolean(PREF_PRIVACY, false);
    /** The consent as read by MyApplication at start; gates the SDK initialisation. */
    public static boolean isAgreePrivacyPolicy = privacyAgreed;
    /** Contacts chosen to be mentioned in the post being written. */
    public static List<ContactsDetailEntity> selectedContacts = new ArrayList<>();
    /** Ids of {@link #selectedContacts}. */
    public static List<Integer> selectedContactIds = new ArrayList<>();

    private static BaseSettingUtils instance;

    private JSONObject data;
    private boolean loaded;
    private boolean requesting;
    private final List<BaseSettingObserver> observers = new ArrayList<>();

    /** The base-setting endpoint. */
    public interface BaseSettingService {
        @GET("init/base-setting")
        Call<BaseEntity<JSONObject>> getBaseSetting();
    }

    private BaseSettingUtils() {
        String cached = AppPreferences.getInstance().getString(PREF_CACHE, null);
        if (!TextUtils.isEmpty(cached)) {
            try {
                data = JSON.parseObject(cached);
            } catch (RuntimeException e) {
                data = null;
            }
        }
    }

    public static synchronized BaseSettingUtils getInstance() {
        if (instance == null) {
            instance = new BaseSettingUtils();
        }
        return instance;
    }

    // ---- requests and observers ----

    /** Fetches the settings again; the observer is told when it ends. */
    public void requestBaseSetting(BaseSettingObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
        fetch();
    }

    /**
     * Tells the observer about the settings: at once if they were loaded already, otherwise when the
     * (started if need be) request ends.
     */
    public void addObserver(BaseSettingObserver observer) {
        if (loaded) {
            observer.onBaseSettingReceived(true);
            return;
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
        fetch();
    }

    /** Same as {@link #addObserver(BaseSettingObserver)}. */
    public void addSettingObserver(BaseSettingObserver observer) {
        addObserver(observer);
    }

    /** Fetches the settings again (e.g. after a login, as some are per user). */
    public void refreshSetting() {
        fetch();
    }

    /** Forgets the settings of the current user (after the account is removed); they are fetched again. */
    public void clearUserData() {
        data = null;
        loaded = false;
        AppPreferences.getInstance().putString(PREF_CACHE, null);
        selectedContacts.clear();
        selectedContactIds.clear();
    }

    /** True once the settings were fetched in this run of the app. */
    public boolean isLoaded() {
        return loaded;
    }

    public boolean isSettingLoaded() {
        return loaded;
    }

    public boolean isBaseSettingLoaded() {
        return loaded;
    }

    /** True when there are settings, fetched now or cached from an earlier run. */
    public boolean hasBaseSettingData() {
        return data != null;
    }

    private void fetch() {
        if (requesting) {
            return;
        }
        requesting = true;
        ApiClient.getInstance().getService(BaseSettingService.class).getBaseSetting()
                .enqueue(new Callback<BaseEntity<JSONObject>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<JSONObject>> call, Response<BaseEntity<JSONObject>> response) {
                        BaseEntity<JSONObject> body = response.body();
                        if (body != null && body.getRet() == 0 && body.getData() != null) {
                            data = body.getData();
                            loaded = true;
                            AppPreferences.getInstance().putString(PREF_CACHE, data.toJSONString());
                            finish(true);
                        } else {
                            finish(false);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<JSONObject>> call, Throwable t) {
                        finish(false);
                    }
                });
    }

    private void finish(boolean success) {
        requesting = false;
        List<BaseSettingObserver> toNotify = new ArrayList<>(observers);
        observers.clear();
        for (BaseSettingObserver observer : toNotify) {
            observer.onBaseSettingReceived(success);
        }
    }

    private int getInt(String key, int def) {
        if (data == null || !data.containsKey(key)) {
            return def;
        }
        try {
            return data.getIntValue(key);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private String getString(String key) {
        if (data == null) {
            return "";
        }
        String value = data.getString(key);
        return value == null ? "" : value;
    }

    // ---- search ----

    /** 1 forum search, 2 powerful search, 3 a web page ({@link #getSearchUrl()}). */
    public int getSearchMode() {
        return getInt("search_mode", 1);
    }

    /** Which search the powerful-search entry opens: 1 forum search, 2 powerful search, 3 the web page. */
    public int getSearchType() {
        return getInt("search_type", 2);
    }

    public String getSearchUrl() {
        return getString("search_url");
    }

    /** 2 shows the search icon on the forum plate page. */
    public int getSearchStyle() {
        return getInt("search_style", 1);
    }

    /** The tabs of the powerful search (may be null). */
    public JSONObject getPowerfulSearchConfig() {
        return data == null ? null : data.getJSONObject("powerful_search");
    }

    // ---- publish ----

    /** 0 the classic forum publisher, 1 the new one. */
    public int getPublishMode() {
        return getInt("publish_mode", 0);
    }

    /** 0 the classic forum publisher, 1 the new one (from the forum plate page). */
    public int getForumPublishStyle() {
        return getInt("forum_publish_style", 0);
    }

    public int getDefaultFid() {
        return getInt("default_fid", 0);
    }

    public int getMaxImageCount() {
        return getInt("max_image_count", 9);
    }

    /** Most images one forum post may carry (bbs_upload_num), by default the general limit. */
    public int getBbs_upload_num() {
        return getInt("bbs_upload_num", getMaxImageCount());
    }

    /** Largest upload image size, in MB. */
    public double getUploadImageMaxSize() {
        if (data == null || !data.containsKey("upload_image_max_size")) {
            return 2;
        }
        return data.getDoubleValue("upload_image_max_size");
    }

    /** 1 uses the special forum title hint. */
    public int getForumTitleHintType() {
        return getInt("forum_title_hint_type", 0);
    }

    public String getCommentHint() {
        return getString("comment_hint");
    }

    public int getAuthorSwitch() {
        return getInt("author_switch", 0);
    }

    // ---- account and login ----

    /** 1 for an enterprise site (dating functions closed). */
    public int getEnterpriseStatus() {
        return getInt("enterprise_status", 0);
    }

    public int getEnterpriseType() {
        return getInt("enterprise_type", 0);
    }

    /** 1 when phone numbers are international (a country code is chosen). */
    public int getAccountType() {
        return getInt("account_type", 0);
    }

    public int getOpenInternationalPhone() {
        return getInt("open_international_phone", 0);
    }

    public String getCountryName() {
        return getString("country_name");
    }

    public String getCountryCode() {
        return getString("country_code");
    }

    public String getDefaultCountry() {
        return getString("default_country");
    }

    public String getDefaultMobilePrefix() {
        return getString("default_mobile_prefix");
    }

    public String getMobilePrefix() {
        return getString("mobile_prefix");
    }

    public int getPhoneMode() {
        return getInt("phone_mode", 0);
    }

    /** 1 and 2 allow the one-click register. */
    public int getRegisterMode() {
        return getInt("register_mode", 0);
    }

    /** 0 the plain account hint on the login page. */
    public int getAccountHintType() {
        return getInt("account_hint_type", 0);
    }

    /** 1 asks a third-party login to bind a phone. */
    public int getThirdLoginBindType() {
        return getInt("third_login_bind_type", 0);
    }

    public List<String> getCredentialImages() {
        List<String> images = new ArrayList<>();
        JSONArray array = data == null ? null : data.getJSONArray("credential_images");
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                images.add(array.getString(i));
            }
        }
        return images;
    }

    // ---- the site's admin account ----

    public int getUid() {
        return getInt("uid", 0);
    }

    public String getNickname() {
        return getString("nickname");
    }

    public String getHeadImageName() {
        return getString("head_image_name");
    }

    /** The account whose chat messages are handled specially. */
    public String getSpecialAccount() {
        return getString("special_account");
    }

    // ---- wallet and pay ----

    public int getPayEnabled() {
        return getInt("pay_enabled", 0);
    }

    public int getPayMode() {
        return getInt("pay_mode", 0);
    }

    /** "1" hides the mall. */
    public String getHideMall() {
        return getString("hide_mall");
    }

    public String getGoldName() {
        String name = getString("gold_name");
        return name.isEmpty() ? "金币" : name;
    }

    public int getRedPacketSwitch() {
        return getInt("red_packet_switch", 0);
    }

    public int getShareRedPacketStatus() {
        return getInt("share_red_packet_status", 0);
    }

    public int getGiftClosed() {
        return getInt("gift_closed", 0);
    }

    // ---- chat and dating ----

    public int getReadReceiptSwitch() {
        return getInt("read_receipt_switch", 0);
    }

    public int getChatBubbleStyle() {
        return getInt("chat_bubble_style", 0);
    }

    /** 1 the dating mode of the meet pages. */
    public int getMeetMode() {
        return getInt("meet_mode", 0);
    }

    public int getMeetStatusSwitch() {
        return getInt("meet_status_switch", 0);
    }

    public int getDatingHomeSwitch() {
        return getInt("dating_home_switch", 0);
    }

    /** 1 opens the matchmaker page, otherwise a chat with the matchmaker account. */
    public int getMatchmakerType() {
        return getInt("matchmaker_type", 0);
    }

    public int getMatchmakerUid() {
        return getInt("matchmaker_uid", 0);
    }

    public String getMatchmakerNickname() {
        return getString("matchmaker_nickname");
    }

    public String getMatchmakerHeadImage() {
        return getString("matchmaker_head_image");
    }

    public String getMatchmakerWxAccount() {
        return getString("matchmaker_wx_account");
    }

    public String getMatchmakerQrCode() {
        return getString("matchmaker_qr_code");
    }

    // ---- app ----

    /** 1 shows the start ad again after {@link #getReopenAdInterval()} seconds in the background. */
    public int getReopenAdSwitch() {
        return getInt("reopen_ad_switch", 0);
    }

    /** Seconds. */
    public int getReopenAdInterval() {
        return getInt("reopen_ad_interval", 0);
    }

    /** Whether web pages use the X5 web view. */
    public boolean isX5Enabled() {
        return getInt("x5_enabled", 0) == 1;
    }
}
