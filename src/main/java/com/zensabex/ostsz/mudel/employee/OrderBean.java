/*
 * Holds a single order under the order field, as 33 strings with plain getters and setters and no
 * other logic. Its fields match BookingBean.OrderBean name for name and in the same order, minus
 * order_t_closing. It has no Parcel support, and nothing here converts one type to the other.
 * Every field starts null and keeps whatever string it is given.
 */
package com.zensabex.ostsz.mudel.employee;

/**
 * Top-level class sharing its simple name with BookingBean.OrderBean; within this package the
 * plain name OrderBean means this class unless the nested one is imported.
 */
public class OrderBean {

    /**
     * Null until setOrder runs, so chains such as getOrder().getOrder_id() must check for a
     * missing order first.
     */
    private Order order;

    /**
     * Returns the held instance itself, so edits made through it change this bean.
     */
    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Neither Parcelable nor Serializable, so an instance cannot go into an Intent or Bundle as it
     * is. BookingBean.OrderBean is the parcelable form, with one extra field.
     */
    public static class Order {

        /**
         * All 33 fields are Strings with no defaults; none is parsed, trimmed or checked.
         */
        private String order_id;
        private String order_number;
        private String order_s_id;
        private String m_id;
        private String order_time;
        private String order_type;
        private String mc_id;
        private String order_region;
        /**
         * order_qtime and the next field, order_q_time, are separate values with near-identical
         * names; swapping their accessors moves data without any error.
         */
        private String order_qtime;
        private String order_q_time;
        private String order_q_photo;
        private String order_ytime;
        private String order_project;
        private String order_name;
        private String order_telephone;
        private String order_address;
        private String order_detailed;
        /**
         * order_cprice here and order_sprice further down are separate fields, as are
         * order_cremarks and order_sremaks; each pair differs by a single letter.
         */
        private String order_cprice;
        private String order_cremarks;
        private String order_excipients;
        private String order_sendtime;
        private String order_send;
        private String order_sprice;
        private String order_sremaks;
        private String order_meettime;
        private String sm_id;
        /**
         * order_c_accounts and order_s_accounts, like order_c_money and order_smoney below, are
         * distinct strings kept side by side; match them by exact name when copying.
         */
        private String order_c_accounts;
        private String order_s_accounts;
        private String order_c_money;
        private String order_c_time;
        private String order_smoney;
        private String order_status;
        /**
         * Last field of this class, whereas the parcelable BookingBean.OrderBean carries
         * order_t_closing after it.
         */
        private String order_remarks;

        /**
         * Each getter returns its field unchanged, null included, so callers that compare or parse
         * a value must handle null.
         */
        public String getOrder_id() {
            return order_id;
        }

        /**
         * Each setter stores the argument as given with no check, so passing null clears that
         * field.
         */
        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getOrder_s_id() {
            return order_s_id;
        }

        public void setOrder_s_id(String order_s_id) {
            this.order_s_id = order_s_id;
        }

        public String getM_id() {
            return m_id;
        }

        public void setM_id(String m_id) {
            this.m_id = m_id;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getMc_id() {
            return mc_id;
        }

        public void setMc_id(String mc_id) {
            this.mc_id = mc_id;
        }

        public String getOrder_region() {
            return order_region;
        }

        public void setOrder_region(String order_region) {
            this.order_region = order_region;
        }

        public String getOrder_qtime() {
            return order_qtime;
        }

        public void setOrder_qtime(String order_qtime) {
            this.order_qtime = order_qtime;
        }

        public String getOrder_q_time() {
            return order_q_time;
        }

        public void setOrder_q_time(String order_q_time) {
            this.order_q_time = order_q_time;
        }

        public String getOrder_q_photo() {
            return order_q_photo;
        }

        public void setOrder_q_photo(String order_q_photo) {
            this.order_q_photo = order_q_photo;
        }

        public String getOrder_ytime() {
            return order_ytime;
        }

        public void setOrder_ytime(String order_ytime) {
            this.order_ytime = order_ytime;
        }

        public String getOrder_project() {
            return order_project;
        }

        public void setOrder_project(String order_project) {
            this.order_project = order_project;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getOrder_telephone() {
            return order_telephone;
        }

        public void setOrder_telephone(String order_telephone) {
            this.order_telephone = order_telephone;
        }

        public String getOrder_address() {
            return order_address;
        }

        public void setOrder_address(String order_address) {
            this.order_address = order_address;
        }

        public String getOrder_detailed() {
            return order_detailed;
        }

        public void setOrder_detailed(String order_detailed) {
            this.order_detailed = order_detailed;
        }

        public String getOrder_cprice() {
            return order_cprice;
        }

        public void setOrder_cprice(String order_cprice) {
            this.order_cprice = order_cprice;
        }

        public String getOrder_cremarks() {
            return order_cremarks;
        }

        public void setOrder_cremarks(String order_cremarks) {
            this.order_cremarks = order_cremarks;
        }

        public String getOrder_excipients() {
            return order_excipients;
        }

        public void setOrder_excipients(String order_excipients) {
            this.order_excipients = order_excipients;
        }

        public String getOrder_sendtime() {
            return order_sendtime;
        }

        public void setOrder_sendtime(String order_sendtime) {
            this.order_sendtime = order_sendtime;
        }

        public String getOrder_send() {
            return order_send;
        }

        public void setOrder_send(String order_send) {
            this.order_send = order_send;
        }

        public String getOrder_sprice() {
            return order_sprice;
        }

        public void setOrder_sprice(String order_sprice) {
            this.order_sprice = order_sprice;
        }

        public String getOrder_sremaks() {
            return order_sremaks;
        }

        public void setOrder_sremaks(String order_sremaks) {
            this.order_sremaks = order_sremaks;
        }

        public String getOrder_meettime() {
            return order_meettime;
        }

        public void setOrder_meettime(String order_meettime) {
            this.order_meettime = order_meettime;
        }

        public String getSm_id() {
            return sm_id;
        }

        public void setSm_id(String sm_id) {
            this.sm_id = sm_id;
        }

        public String getOrder_c_accounts() {
            return order_c_accounts;
        }

        public void setOrder_c_accounts(String order_c_accounts) {
            this.order_c_accounts = order_c_accounts;
        }

        public String getOrder_s_accounts() {
            return order_s_accounts;
        }

        public void setOrder_s_accounts(String order_s_accounts) {
            this.order_s_accounts = order_s_accounts;
        }

        public String getOrder_c_money() {
            return order_c_money;
        }

        public void setOrder_c_money(String order_c_money) {
            this.order_c_money = order_c_money;
        }

        public String getOrder_c_time() {
            return order_c_time;
        }

        public void setOrder_c_time(String order_c_time) {
            this.order_c_time = order_c_time;
        }

        public String getOrder_smoney() {
            return order_smoney;
        }

        public void setOrder_smoney(String order_smoney) {
            this.order_smoney = order_smoney;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_remarks() {
            return order_remarks;
        }

        public void setOrder_remarks(String order_remarks) {
            this.order_remarks = order_remarks;
        }
    }
}
