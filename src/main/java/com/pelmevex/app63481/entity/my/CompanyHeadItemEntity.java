/*
 * Describes a company header item: owner id, title, username, description, phone, an AddressEntity
 * position, a UserTagEntity of tags, display numbers, image attachments and a loosely typed items
 * list. Every accessor reads or writes its field directly, with no checks or defaults. TagsBean
 * and its GroupsBean hold a groups list of text and background colour pairs plus an is_join_meet
 * flag.
 */
package com.pelmevex.app63481.entity.my;

import com.pelmevex.app63481.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.my.AddressEntity;
import com.qianfanyun.base.entity.my.UserTagEntity;

import java.util.ArrayList;
import java.util.List;

public class CompanyHeadItemEntity {

    /**
     * user_id : 10001
     * title : 企业名称
     * username : example_user
     * desc : 示例科技有限公司
     * position : {"province_id":9895,"city_id":9877,"county_id":9859,"address":"示例大厦","latitude":39.933274,"longitude":116.397473}
     * phone : 88888888
     * tags : {"badges":[{"name":"","text":"","bgcolor":"","img":"1","is_show":0}],"groups":[{"id":"","text":"","bgcolor":""}]}
     * show_title : 0
     * desc_limit : 30
     * attaches : [{"id":36,"type":1,"resource":"uploads/7452/image/201611/3459_1479118657_148.d5041b95.thumbnail.jpg","sort":0},{"id":37,"type":1,"resource":"uploads/7452/image/201611/4955_1479118658_734.1403c756.thumbnail.jpg","sort":0}]
     * items : [{"resource":{"id": "598","type": "1","resource": "static/image/feed/03.jpg","sort": "0","is_poster": "1"},"icon":"","username":"李逵","desc":"李逵，小名铁牛，外号“黑旋风”，是电影视频《水浒传》中的人物角色，为人莽直，嫉恶如仇，只知有梁山而不知怎有皇帝"}]
     * max_num : 5
     */

    private int user_id;
    private String title;
    private String username;
    private String desc;
    /**
     * Per the sample, the position carries province, city and county ids, an address, and latitude
     * and longitude.
     */
    private AddressEntity position;
    private String phone;
    /**
     * Per the sample, tags holds a badges list and a groups list.
     */
    private UserTagEntity tags;
    /**
     * show_title is an int here, while PersonWorksItemEntity stores the same key as a String.
     */
    private int show_title;
    /**
     * desc_limit sits next to desc, but no method here cuts desc down to it; the sample value is
     * 30.
     */
    private int desc_limit;
    /**
     * max_num sits beside items with a sample value of 5; setItems does not enforce it.
     */
    private int max_num;
    /**
     * items is List<?>, so callers can read entries only as Object and can add nothing but null.
     * In the sample, each entry has a resource, an icon, a username and a desc.
     */
    private List<?> items;
    /**
     * Declared as ArrayList, not List, so setAttaches accepts only an ArrayList. The sample gives
     * each entry an id, type, resource and sort.
     */
    private ArrayList<CommonAttachEntity> attaches;

    public int getUser_id() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    public String getDesc() {
        return desc;
    }

    public AddressEntity getPosition() {
        return position;
    }

    public String getPhone() {
        return phone;
    }

    public UserTagEntity getTags() {
        return tags;
    }

    public int getShow_title() {
        return show_title;
    }

    public int getDesc_limit() {
        return desc_limit;
    }

    public int getMax_num() {
        return max_num;
    }

    public List<?> getItems() {
        return items;
    }

    public ArrayList<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPosition(AddressEntity position) {
        this.position = position;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTags(UserTagEntity tags) {
        this.tags = tags;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public void setDesc_limit(int desc_limit) {
        this.desc_limit = desc_limit;
    }

    public void setMax_num(int max_num) {
        this.max_num = max_num;
    }

    public void setItems(List<?> items) {
        this.items = items;
    }

    public void setAttaches(ArrayList<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    /**
     * Holds a groups list and an is_join_meet int flag, which reads 0 when unset.
     */
    public static class TagsBean {
        private List<GroupsBean> groups;
        private int is_join_meet;

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public void setGroups(List<GroupsBean> groups) {
            this.groups = groups;
        }

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        /**
         * A text and background-colour pair; both are empty in the sample.
         */
        public static class GroupsBean {
            /**
             * text :
             * bgcolor :
             */

            private String text;
            private String bgcolor;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }
        }
    }

}
