/*
 * Holds the chat setup result: a ret code, a message text and a data block. The data block carries
 * service-account details, a menu list and a ChatPermissionEntity. Accessors read and write the
 * public fields directly, without null checks.
 */
package com.pelmevex.app63481.entity.chat;

import com.pelmevex.app63481.entity.chat.service.ServiceMenuEntity;

import java.util.List;

public class ChatInitEntity {


    /**
     * ret : 10000
     */

    public int ret;
    public String text;
    public DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }


    /**
     * Data block for the chat setup result. getServiceMenus returns null when the list was never
     * set, so callers that iterate it must check first. The sample permission values in the field
     * comment correspond to ChatPermissionEntity's me_relative and users_relative.
     */
    public static class DataEntity {

        /**
         * isServiceAccount : 0
         * permission : {"me_relative":1,"users_relative":0}
         */

        public int isServiceAccount;
        public ChatPermissionEntity permission;

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        /**
         * Declared between its accessors rather than with the other fields; it defaults to 0.
         */
        public int serviceId;

        public List<ServiceMenuEntity> getServiceMenus() {
            return serviceMenus;
        }

        public void setServiceMenus(List<ServiceMenuEntity> serviceMenus) {
            this.serviceMenus = serviceMenus;
        }

        public List<ServiceMenuEntity> serviceMenus;

        public int getIsServiceAccount() {
            return isServiceAccount;
        }

        public void setIsServiceAccount(int isServiceAccount) {
            this.isServiceAccount = isServiceAccount;
        }

        public ChatPermissionEntity getPermission() {
            return permission;
        }

        public void setPermission(ChatPermissionEntity permission) {
            this.permission = permission;
        }


    }
}
