/*
 * Holds one user's make-friends profile as the server returns it, with no logic beyond the
 * accessors. Status flags are plain ints, and the profile details sit in a nested UserInfo made of
 * strings. A parallel UserInfoStatus holds one int for eight of those same field names; age,
 * gender and height have no entry there. Photos, tags, an audio clip and auth groups hang off the
 * top level as nested objects or lists. Each getter returns the stored reference, so any object or
 * list the server omits stays null and any int it omits stays 0.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of make friends, parsed by fastjson.
 */
public class MakeFriendsData implements Serializable {
    /**
     * Like the other int flags below, this keeps the server's number as it is. No code here maps
     * values to meanings, and because an int defaults to 0, a 0 can be either a real 0 or a key
     * the server left out.
     */
    private int admin_need_vip;
    /**
     * Filled as a nested object. It stays null when the data has no audio key, so check it before
     * reading from it.
     */
    private AudioInfoEntity audio;
    /**
     * Wraps a list of UserTagEntity.GroupsBean. The wrapper and its list can each be null on their
     * own, so check both before iterating.
     */
    private AuthsEntity auths;
    private String declaration;
    /**
     * Kept as text, not a number, so any sorting or comparing by distance has to parse it first.
     */
    private String distance;
    private int is_friend;
    private int is_meet_vip;
    /**
     * join_status and join_status_me are two independent values, and nothing here derives one from
     * the other.
     */
    private int join_status;
    private int join_status_me;
    /**
     * Despite its name this holds a single UserInfo object, not a collection. fastjson fills it
     * through setList, so renaming the accessors changes which key lands here.
     */
    private UserInfo list;
    /**
     * Pairs with list: each int here shares a field name with a UserInfo string, for example car
     * with car, across the eight fields both types carry.
     */
    private UserInfoStatus list_visible;
    /**
     * Can be null or empty when the user has no photos. Nothing here enforces a size.
     */
    private List<PhotoInfoEntity> photos;
    /**
     * This count is stored separately and is not computed from photos.size(), so the two can
     * disagree, for example photos_num 5 while only three photos are sent.
     */
    private int photos_num;
    /**
     * An int flag like the others, 0 when the key is absent.
     */
    private int privacy_status;
    private int review_status_me;
    /**
     * Each element is a TagsData, which carries its name together with background and text colors
     * as ints.
     */
    private List<TagsData> tags;

    public int getAdmin_need_vip() {
        return admin_need_vip;
    }

    public void setAdmin_need_vip(int admin_need_vip) {
        this.admin_need_vip = admin_need_vip;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public AuthsEntity getAuths() {
        return auths;
    }

    public void setAuths(AuthsEntity auths) {
        this.auths = auths;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_meet_vip() {
        return is_meet_vip;
    }

    public void setIs_meet_vip(int is_meet_vip) {
        this.is_meet_vip = is_meet_vip;
    }

    public int getJoin_status() {
        return join_status;
    }

    public void setJoin_status(int join_status) {
        this.join_status = join_status;
    }

    public int getJoin_status_me() {
        return join_status_me;
    }

    public void setJoin_status_me(int join_status_me) {
        this.join_status_me = join_status_me;
    }

    public UserInfo getList() {
        return list;
    }

    public void setList(UserInfo list) {
        this.list = list;
    }

    public UserInfoStatus getList_visible() {
        return list_visible;
    }

    public void setList_visible(UserInfoStatus list_visible) {
        this.list_visible = list_visible;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public int getPhotos_num() {
        return photos_num;
    }

    public void setPhotos_num(int photos_num) {
        this.photos_num = photos_num;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public int getReview_status_me() {
        return review_status_me;
    }

    public void setReview_status_me(int review_status_me) {
        this.review_status_me = review_status_me;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    /**
     * Part of the server data: auths.
     */
    public static class AuthsEntity implements Serializable {
        /**
         * The element type GroupsBean declares no fields, so each parsed entry carries no data of
         * its own.
         */
        private List<UserTagEntity.GroupsBean> groups;

        public List<UserTagEntity.GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<UserTagEntity.GroupsBean> groups) {
            this.groups = groups;
        }
    }

    /**
     * Part of the server data: liker.
     */
    public static class Liker implements Serializable {
        private String avatar;
        /**
         * Held as a String rather than an int, so any arithmetic on the count needs parsing first.
         */
        private String liked_times;
        private String user_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLiked_times() {
            return liked_times;
        }

        public void setLiked_times(String liked_times) {
            this.liked_times = liked_times;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }

    /**
     * Part of the server data: options.
     */
    public static class OptionsEntity implements Serializable {
        /**
         * A name/val pair of strings. It serves as the element type of ListOptionsEntity.options.
         */
        private String name;
        private String val;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    /**
     * Part of the server data: one filter of the meet screen, its key (name), its label (desc)
     * and the options to pick from.
     */
    public static class ListOptionsEntity implements Serializable {
        private String name;
        private String desc;
        /**
         * If this list is null or empty, the filter has nothing to pick.
         */
        private List<OptionsEntity> options;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<OptionsEntity> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsEntity> options) {
            this.options = options;
        }
    }

    /**
     * Part of the server data: user.
     */
    public static class UserInfo implements Serializable {
        /**
         * Every detail here is a String, including age, height and weight. Numeric use needs
         * parsing, and a null means the key was absent.
         */
        private String age;
        private String car;
        private String constellation;
        private String education;
        private String gender;
        private String height;
        private String house;
        private String income;
        private String job;
        private String marital_status;
        private String weight;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }

    /**
     * Part of the server data: user info status.
     */
    public static class UserInfoStatus implements Serializable {
        /**
         * Each flag defaults to 0 when its key is missing. No code here ties a value to how the
         * matching UserInfo field is shown.
         */
        private int car;
        private int constellation;
        private int education;
        private int house;
        private int income;
        private int job;
        private int marital_status;
        private int weight;

        public int getCar() {
            return car;
        }

        public void setCar(int car) {
            this.car = car;
        }

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public int getEducation() {
            return education;
        }

        public void setEducation(int education) {
            this.education = education;
        }

        public int getHouse() {
            return house;
        }

        public void setHouse(int house) {
            this.house = house;
        }

        public int getIncome() {
            return income;
        }

        public void setIncome(int income) {
            this.income = income;
        }

        public int getJob() {
            return job;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public int getMarital_status() {
            return marital_status;
        }

        public void setMarital_status(int marital_status) {
            this.marital_status = marital_status;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
