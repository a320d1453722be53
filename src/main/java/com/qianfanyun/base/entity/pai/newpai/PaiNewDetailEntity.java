/*
 * Describes one pai post in full: content, author, attachments, location, topic tags, like and
 * reply counts, reward data and link fields, plus a GdtAdEntity and two boolean flags. Apart from
 * the accessors, only likeEnable adds logic, and it derives its answer from status. Nested
 * Ai_markEntity and LocationEntity hold a mark with its id and a position given as text. Any
 * object or list the server omits stays null, and any int stays 0.
 */
package com.qianfanyun.base.entity.pai.newpai;

import com.pelmevex.app63481.entity.common.CommonAttachEntity;
import com.pelmevex.app63481.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.gdt.GdtAdEntity;
import com.qianfanyun.base.entity.pai.TopicEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of pai new detail, parsed by fastjson.
 */
public class PaiNewDetailEntity implements Serializable {
    private Ai_markEntity ai_mark;
    /**
     * Null or empty when the post has no attachments, so check before indexing.
     */
    private List<CommonAttachEntity> attaches;
    private CommonUserEntity author;
    private String content;
    /**
     * forum_id is a String while target_id below is an int, so comparing ids across fields needs a
     * conversion.
     */
    private String forum_id;
    private String from;
    /**
     * Unlike most fields this one is camelCase. It stays null unless the data carries it or
     * setGdtAdEntity is called.
     */
    private GdtAdEntity gdtAdEntity;
    private int has_package;
    private String ip_location;
    /**
     * is_liked is an int flag, and like_num is a separate count. Nothing here updates one when the
     * other changes, so a caller that changes one has to update the other.
     */
    private int is_liked;
    private int like_num;
    private String link_icon;
    private String link_text;
    private String link_url;
    private LocationEntity location;
    private String reply_anonymous_type;
    /**
     * An int here, while PaiReplyCallBackEntity and PaiReplyEntity carry reply_num as a String.
     * Copying between them needs a conversion.
     */
    private int reply_num;
    private String reply_url;
    /**
     * A list of CommonUserEntity, which can be null or empty. reward_mode and reward_str come
     * alongside it unchanged.
     */
    private List<CommonUserEntity> reward_list;
    private int reward_mode;
    private String reward_str;
    /**
     * likeEnable reads this value, so changing it through setStatus also changes what likeEnable
     * returns.
     */
    private int status;
    /**
     * Topic tags reuse TopicEntity.DataEntity, so each entry has an id, a direct string and a
     * name.
     */
    private List<TopicEntity.DataEntity> tags;
    private int target_id;
    private int target_type;
    private int type;
    /**
     * Both booleans default to false and are read through isExpand and isFullVideo rather than
     * get-style accessors.
     */
    private boolean expand;
    private boolean fullVideo;

    public Ai_markEntity getAi_mark() {
        return ai_mark;
    }

    public void setAi_mark(Ai_markEntity ai_mark) {
        this.ai_mark = ai_mark;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public CommonUserEntity getAuthor() {
        return author;
    }

    public void setAuthor(CommonUserEntity author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getForum_id() {
        return forum_id;
    }

    public void setForum_id(String forum_id) {
        this.forum_id = forum_id;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public GdtAdEntity getGdtAdEntity() {
        return gdtAdEntity;
    }

    public void setGdtAdEntity(GdtAdEntity gdtAdEntity) {
        this.gdtAdEntity = gdtAdEntity;
    }

    public int getHas_package() {
        return has_package;
    }

    public void setHas_package(int has_package) {
        this.has_package = has_package;
    }

    public String getIp_location() {
        return ip_location;
    }

    public void setIp_location(String ip_location) {
        this.ip_location = ip_location;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getLink_icon() {
        return link_icon;
    }

    public void setLink_icon(String link_icon) {
        this.link_icon = link_icon;
    }

    public String getLink_text() {
        return link_text;
    }

    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public LocationEntity getLocation() {
        return location;
    }

    public void setLocation(LocationEntity location) {
        this.location = location;
    }

    public String getReply_anonymous_type() {
        return reply_anonymous_type;
    }

    public void setReply_anonymous_type(String reply_anonymous_type) {
        this.reply_anonymous_type = reply_anonymous_type;
    }

    public int getReply_num() {
        return reply_num;
    }

    public void setReply_num(int reply_num) {
        this.reply_num = reply_num;
    }

    public String getReply_url() {
        return reply_url;
    }

    public void setReply_url(String reply_url) {
        this.reply_url = reply_url;
    }

    public List<CommonUserEntity> getReward_list() {
        return reward_list;
    }

    public void setReward_list(List<CommonUserEntity> reward_list) {
        this.reward_list = reward_list;
    }

    public int getReward_mode() {
        return reward_mode;
    }

    public void setReward_mode(int reward_mode) {
        this.reward_mode = reward_mode;
    }

    public String getReward_str() {
        return reward_str;
    }

    public void setReward_str(String reward_str) {
        this.reward_str = reward_str;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<TopicEntity.DataEntity> getTags() {
        return tags;
    }

    public void setTags(List<TopicEntity.DataEntity> tags) {
        this.tags = tags;
    }

    public int getTarget_id() {
        return target_id;
    }

    public void setTarget_id(int target_id) {
        this.target_id = target_id;
    }

    public int getTarget_type() {
        return target_type;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public boolean isFullVideo() {
        return fullVideo;
    }

    public void setFullVideo(boolean fullVideo) {
        this.fullVideo = fullVideo;
    }

    /** Only a published pai (status 1) can be liked or replied to, as only it can be shared. */
    public boolean likeEnable() {
        // Compares status with 1 and nothing else. For example, status 1 gives true, while 0 or 2
        // gives false, and so does a post whose status key was missing, since an int defaults to
        // 0.
        return status == 1;
    }

    /**
     * Part of the server data: ai mark.
     */
    public static class Ai_markEntity implements Serializable {
        private String mark;
        /**
         * Defaults to 0 when the key is absent.
         */
        private int mark_id;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getMark_id() {
            return mark_id;
        }

        public void setMark_id(int mark_id) {
            this.mark_id = mark_id;
        }
    }

    /**
     * Part of the server data: location.
     */
    public static class LocationEntity implements Serializable {
        /**
         * lat and lng are strings, so they must be parsed to numbers before any map or distance
         * use.
         */
        private String lat;
        private String lng;
        private String string;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }
    }
}
