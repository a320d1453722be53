/*
 * Holds a pricing response: an int ret, a text message and a nested PriceData with VIP prices and
 * status flags. Both classes use plain void setters, so fields are filled one statement at a time.
 * Each class has its own toString, and the outer one embeds the inner one.
 */
package com.pelmevex.app63481.entity.wallet;

public class PrivilegesPayPriceEntity {

    public int ret;
    public String text;
    public PriceData data;


    public PriceData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(PriceData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // data is printed through PriceData.toString, or as null when no PriceData was set.
        return "PrivilegesPayPriceEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * The class is static and nested, so a PriceData can be created without an outer instance.
     */
    public static class PriceData {

        public int is_meet_vip;
        /**
         * Prices are float, so decimal amounts are held only approximately. The per-month figures
         * are stored separately and are not derived here from the year or quarter price.
         */
        public float vip_month_price;
        public float vip_quarter_price;
        /**
         * vip_validity_time is a boxed Long, so it stays null when unset. Assigning
         * getVip_validity_time() to a long then throws NullPointerException.
         */
        public Long vip_validity_time;
        public float vip_year_price;
        public float vip_year_price_per_month;
        public float vip_quarter_price_per_month;
        public int join_status_me;

        public int getIs_meet_vip() {
            return is_meet_vip;
        }

        public int getJoin_status_me() {
            return join_status_me;
        }

        public float getVip_month_price() {
            return vip_month_price;
        }

        public float getVip_quarter_price() {
            return vip_quarter_price;
        }

        public float getVip_quarter_price_per_month() {
            return vip_quarter_price_per_month;
        }

        public Long getVip_validity_time() {
            return vip_validity_time;
        }

        public float getVip_year_price() {
            return vip_year_price;
        }

        public float getVip_year_price_per_month() {
            return vip_year_price_per_month;
        }

        public void setIs_meet_vip(int is_meet_vip) {
            this.is_meet_vip = is_meet_vip;
        }

        public void setJoin_status_me(int join_status_me) {
            this.join_status_me = join_status_me;
        }

        public void setVip_month_price(float vip_month_price) {
            this.vip_month_price = vip_month_price;
        }

        public void setVip_quarter_price(float vip_quarter_price) {
            this.vip_quarter_price = vip_quarter_price;
        }

        public void setVip_quarter_price_per_month(float vip_quarter_price_per_month) {
            this.vip_quarter_price_per_month = vip_quarter_price_per_month;
        }

        public void setVip_validity_time(Long vip_validity_time) {
            this.vip_validity_time = vip_validity_time;
        }

        public void setVip_year_price(float vip_year_price) {
            this.vip_year_price = vip_year_price;
        }

        public void setVip_year_price_per_month(float vip_year_price_per_month) {
            this.vip_year_price_per_month = vip_year_price_per_month;
        }

        @Override
        public String toString() {
            // Prints only is_meet_vip, the validity time and the year, quarter and month prices,
            // each in single quotes. join_status_me and the two per-month figures do not appear.
            return "PriceData{" +
                    "is_meet_vip=" + is_meet_vip +
                    ", vip_validity_time='" + vip_validity_time + '\'' +
                    ", vip_year_price='" + vip_year_price + '\'' +
                    ", vip_quarter_price='" + vip_quarter_price + '\'' +
                    ", vip_mouth_price='" + vip_month_price + '\'' +
                    '}';
        }
    }
}
