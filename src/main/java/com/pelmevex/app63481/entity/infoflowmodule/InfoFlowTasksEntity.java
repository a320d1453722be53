/*
 * Holds a task module. Its title, display flags, description, link and item list come from
 * ModuleItemBaseData. Because the superclass is given the concrete type argument ItemsBean, each
 * entry of items is typed as a task item with its own link, title, task id, login flag and image.
 */
package com.pelmevex.app63481.entity.infoflowmodule;

import com.pelmevex.app63481.entity.infoflowmodule.base.ModuleItemBaseData;

import java.io.Serializable;

/**
 * Server data of info flow tasks, parsed by fastjson: the module header and its task items.
 */
public class InfoFlowTasksEntity extends ModuleItemBaseData<InfoFlowTasksEntity.ItemsBean> {

    /**
     * Part of the server data: items.
     */
    public static class ItemsBean implements Serializable {
        /**
         * Fields sit next to their accessors. fastjson binds by property name, so declaration
         * order has no effect.
         */
        private String direct;

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        private String task_id;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        /**
         * need_login arrives as a String, not a boolean. It is null when the key is absent and
         * must be compared as text.
         */
        private String need_login;

        public String getNeed_login() {
            return need_login;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
