/*
 * Serializable holder for an int ret, a String text and a ContactsDataEntity payload that combines
 * a list of FixedEntity records with a list of ContactsEntity groups, each grouping
 * ContactsDetailEntity entries under a letter. The payload lists start empty rather than null.
 * Every nested type implements Serializable, so the tree can go through Java serialization
 * provided ContactsDetailEntity is serializable too.
 */
package com.pelmevex.app63481.entity.chat;

import com.pelmevex.app63481.entity.chat.ContactsDetailEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultContactsEntity implements Serializable {
    /**
     * Fixed stream version of the outer class; changing it makes previously serialized instances
     * fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -102804944027105119L;

    private ContactsDataEntity data;
    private int                ret;
    private String             text;


    public ContactsDataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(ContactsDataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class ContactsDataEntity implements Serializable {
        /**
         * Both lists are initialised to empty ArrayLists, so the getters return non-null lists
         * unless a setter is later given null.
         */
        private List<FixedEntity>          fixed = new ArrayList<>();
        private List<ContactsEntity> list  = new ArrayList<>();

        public List<FixedEntity> getFixed() {
            return fixed;
        }

        public List<ContactsEntity> getList() {
            return list;
        }

        public void setFixed(List<FixedEntity> fixed) {
            this.fixed = fixed;
        }

        public void setList(List<ContactsEntity> list) {
            this.list = list;
        }

        /**
         * Distinct from the same-named nested classes in GroupSelectContactsEntity and
         * PickAtUserEntity, even though the fields match.
         */
        public static class ContactsEntity implements Serializable {
            private String                     letter;
            /**
             * Serializing a non-empty list succeeds only if ContactsDetailEntity is itself
             * serializable; otherwise writing throws NotSerializableException.
             */
            private List<ContactsDetailEntity> list;

            public String getLetter() {
                return letter;
            }

            public List<ContactsDetailEntity> getList() {
                return list;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public void setList(List<ContactsDetailEntity> list) {
                this.list = list;
            }
        }

        /**
         * One record of the fixed list, described by avatar, avatar_id, nickname, serviceId,
         * target_type and target_val; all getters return fields unchanged, so the string fields
         * may be null.
         */
        public static class FixedEntity implements Serializable {
            private String avatar;
            private int    avatar_id;
            private String nickname;
            private int    serviceId;
            private int    target_type;
            private String target_val;

            public String getAvatar() {
                return avatar;
            }

            public int getAvatar_id() {
                return avatar_id;
            }

            public String getNickname() {
                return nickname;
            }

            public int getServiceId() {
                return serviceId;
            }

            public int getTarget_type() {
                return target_type;
            }

            public String getTarget_val() {
                return target_val;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setAvatar_id(int avatar_id) {
                this.avatar_id = avatar_id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public void setTarget_type(int target_type) {
                this.target_type = target_type;
            }

            public void setTarget_val(String target_val) {
                this.target_val = target_val;
            }
        }
    }
}
