/*
 * Describes one recommended pai as three nested bean classes: DataEntity only groups the names,
 * ListEntity holds a post with its author, media, counts, share data and replies, and
 * RepliesEntity holds one reply. Pai_NewForumSquareEntity uses ListEntity as the element type of
 * its list, so both responses share this shape. Every value is reached through a getter and setter
 * pair, and each setter simply assigns what it is given.
 */
package com.pelmevex.app63481.entity.pai;

import com.qianfanyun.base.entity.AttachesEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Server data of pai recommend, parsed by fastjson.
 */
public class PaiRecommendEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        /**
         * Part of the server data: ListEntity.
         */
        public static class ListEntity implements Serializable {
            /**
             * Part of the server data: RepliesEntity.
             */
            public static class RepliesEntity implements Serializable {
                /**
                 * The text and ids of one reply, kept apart from the fields of the same names in
                 * the enclosing ListEntity.
                 */
                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                private int reply_user_id;

                public int getReply_user_id() {
                    return reply_user_id;
                }

                public void setReply_user_id(int reply_user_id) {
                    this.reply_user_id = reply_user_id;
                }

                /**
                 * reply_nickname pairs with reply_user_id, as nickname pairs with user_id below;
                 * each field is set on its own, and nothing here keeps a name matched to its id.
                 */
                private String reply_nickname;

                public String getReply_nickname() {
                    return reply_nickname;
                }

                public void setReply_nickname(String reply_nickname) {
                    this.reply_nickname = reply_nickname;
                }

                private String nickname;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                private int user_id;

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }
            }

            /**
             * attaches is typed as List, while replies and likes below are ArrayList, so their
             * setters take only ArrayList instances and a caller holding another List has to copy
             * it into one first.
             */
            private List<AttachesEntity> attaches;

            public List<AttachesEntity> getAttaches() {
                return attaches;
            }

            public void setAttaches(List<AttachesEntity> attaches) {
                this.attaches = attaches;
            }

            /**
             * The nested path DataEntity.ListEntity.RepliesEntity names the same class as
             * RepliesEntity declared above.
             */
            private ArrayList<DataEntity.ListEntity.RepliesEntity> replies;

            public ArrayList<DataEntity.ListEntity.RepliesEntity> getReplies() {
                return replies;
            }

            public void setReplies(ArrayList<DataEntity.ListEntity.RepliesEntity> replies) {
                this.replies = replies;
            }

            /**
             * likes holds plain strings rather than user objects.
             */
            private ArrayList<String> likes;

            public ArrayList<String> getLikes() {
                return likes;
            }

            public void setLikes(ArrayList<String> likes) {
                this.likes = likes;
            }

            /**
             * reply_num and like_num are separate counts; nothing here keeps them equal to the
             * sizes of replies or likes.
             */
            private int reply_num;

            public int getReply_num() {
                return reply_num;
            }

            public void setReply_num(int reply_num) {
                this.reply_num = reply_num;
            }

            private int like_num;

            public int getLike_num() {
                return like_num;
            }

            public void setLike_num(int like_num) {
                this.like_num = like_num;
            }

            private String created_at;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            /**
             * is_liked is an int flag rather than a boolean, so an unset value reads 0.
             */
            private int is_liked;

            public int getIs_liked() {
                return is_liked;
            }

            public void setIs_liked(int is_liked) {
                this.is_liked = is_liked;
            }

            /**
             * For a boolean property the getter takes the is prefix, so module_from is read
             * through isModule_from rather than getModule_from.
             */
            private boolean module_from;

            public boolean isModule_from() {
                return module_from;
            }

            public void setModule_from(boolean module_from) {
                this.module_from = module_from;
            }

            /**
             * VideoEntity keeps its size and length values as strings, so they need parsing before
             * any arithmetic.
             */
            private VideoEntity video;

            public VideoEntity getVideo() {
                return video;
            }

            public void setVideo(VideoEntity video) {
                this.video = video;
            }

            private String address;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            private String reason;

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            private int vip;

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            private int lv;

            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            /**
             * uploadItemDBId is a boxed Long and stays null until set, unlike the int fields
             * around it, which start at 0.
             */
            private Long uploadItemDBId;

            public Long getUploadItemDBId() {
                return uploadItemDBId;
            }

            public void setUploadItemDBId(Long uploadItemDBId) {
                this.uploadItemDBId = uploadItemDBId;
            }

            private int state;

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            private String share_url;

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            private String share_img;

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            /**
             * id of this post, independent of the id of each RepliesEntity in replies.
             */
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * user_id is a primitive int but gender is an Integer, so getGender can return null,
             * and code that unboxes it, as in int g = entity.getGender(), throws
             * NullPointerException when gender was never set.
             */
            private int user_id;
            private String nickname;
            private String avatar;
            private Integer gender;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public Integer getGender() {
                return gender;
            }

            public void setGender(Integer gender) {
                this.gender = gender;
            }
        }
    }
}
