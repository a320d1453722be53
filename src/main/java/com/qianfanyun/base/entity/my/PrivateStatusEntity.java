package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of the privacy settings the account-deletion screen shows, parsed by fastjson.
 */
public class PrivateStatusEntity implements Serializable {
    /**
     * The account-deletion agreement: its title and link.
     */
    public static class Data implements Serializable {
        private String delete_user_agreement;
        private String delete_user_agreement_link;

        public String getDelete_user_agreement() {
            return delete_user_agreement;
        }

        public void setDelete_user_agreement(String delete_user_agreement) {
            this.delete_user_agreement = delete_user_agreement;
        }

        public String getDelete_user_agreement_link() {
            return delete_user_agreement_link;
        }

        public void setDelete_user_agreement_link(String delete_user_agreement_link) {
            this.delete_user_agreement_link = delete_user_agreement_link;
        }
    }
}
