/*
 * Wraps a login-status reply: ret and text at the top, plus a nested DataEntity holding
 * login_status, matching the sample block.
 */
package com.pelmevex.app63481.entity.login;

public class UserStatusEntity {

    /**
     * ret : 1
     * text :
     * data : {"login_status":0}
     */

    private int ret;
    private String text;
    /**
     * data stays null until setData runs, so getData().getLogin_status() needs a null check first.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataEntity {
        /**
         * login_status : 0
         */

        private int login_status;

        /**
         * Returns 0 both for an explicit status of 0 and for one that was never set.
         */
        public int getLogin_status() {
            return login_status;
        }

        public void setLogin_status(int login_status) {
            this.login_status = login_status;
        }
    }
}
