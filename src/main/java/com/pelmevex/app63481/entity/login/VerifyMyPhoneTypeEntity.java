/*
 * Wraps a phone-verification-type reply: ret and text, plus a nested VerifyMyPhoneTypeData whose
 * one int is read through getData().getType().
 */
package com.pelmevex.app63481.entity.login;

public class VerifyMyPhoneTypeEntity {

    /**
     * ret : 1
     * data : {"type":0}
     * text : 获取成功
     */

    private int ret;
    /**
     * data is null until setData runs, so calling getType on the missing object would throw
     * NullPointerException.
     */
    private VerifyMyPhoneTypeData data;
    private String text;

    public VerifyMyPhoneTypeData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(VerifyMyPhoneTypeData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class VerifyMyPhoneTypeData {
        /**
         * type : 0
         */

        private int type;

        /**
         * An unset type reads as 0, which cannot be told apart from an explicit 0.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
