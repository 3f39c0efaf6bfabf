/*
 * Holds a list of orders, each stored as 34 raw strings with plain accessors and Parcel support. A
 * single order can be packed into a Parcel and rebuilt on the other side, for example as an Intent
 * extra or Bundle value. writeToParcel and the Parcel constructor must list the fields in the same
 * order. CREATOR is the entry point Android uses to rebuild one order or an array of them. Nothing
 * here parses, checks or trims a value: every field stays as the string it was set to, null
 * included.
 */
package com.zensabex.ostsz.mudel.employee;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Wrapper whose only content is the order list; this class itself is not Parcelable, only its
 * nested order type is.
 */
public class BookingBean {

    /**
     * Null until setOrder runs, and getOrder returns this same list rather than a copy, so callers
     * must handle a null or empty list themselves.
     */
    private List<OrderBean> order;

    public List<OrderBean> getOrder() {
        return order;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list are seen here too.
     */
    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    /**
     * Shares its simple name with the top-level OrderBean in this package, which lacks
     * order_t_closing and Parcel support. Inside this package a plain OrderBean means the
     * top-level class unless this nested one is imported, so code must import or qualify the one
     * it means.
     */
    public static class OrderBean implements Parcelable {

        /**
         * All 34 fields are Strings with no defaults, so an unset field stays null and is parceled
         * as null; nothing converts any of them to numbers or dates.
         */
        private String order_id;
        private String order_number;
        private String order_s_id;
        private String m_id;
        private String order_time;
        private String order_type;
        private String mc_id;
        private String order_region;
        private String order_qtime;
        /**
         * Distinct from order_qtime above despite the near-identical name. The two have separate
         * accessors and separate Parcel slots (9th and 10th), so mixing them up moves data without
         * any error.
         */
        private String order_q_time;
        private String order_q_photo;
        private String order_ytime;
        private String order_project;
        private String order_name;
        private String order_telephone;
        private String order_address;
        private String order_detailed;
        private String order_cprice;
        private String order_cremarks;
        private String order_excipients;
        private String order_sendtime;
        private String order_send;
        private String order_sprice;
        private String order_sremaks;
        private String order_meettime;
        private String sm_id;
        private String order_c_accounts;
        private String order_s_accounts;
        /**
         * order_c_money and order_smoney are separate values in Parcel slots 29 and 31, with
         * order_c_time between them in slot 30; copy them by exact name.
         */
        private String order_c_money;
        private String order_c_time;
        private String order_smoney;
        private String order_status;
        private String order_remarks;
        /**
         * Declared last and also written and read last (slot 34). A new field is safest appended
         * after it, in both writeToParcel and the Parcel constructor.
         */
        private String order_t_closing;

        /**
         * These accessors sit first in the class, but accessor order has no effect on parceling;
         * only the order of the writeString and readString calls counts.
         */
        public String getOrder_t_closing() {
            return order_t_closing;
        }

        public void setOrder_t_closing(String order_t_closing) {
            this.order_t_closing = order_t_closing;
        }

        public String getOrder_id() {
            return order_id;
        }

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

        /**
         * Returns 0 because only strings are written; a nonzero value would signal that file
         * descriptors are included.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 34 strings in a fixed order, and the Parcel constructor reads them back by
         * position only. Adding, removing or reordering a line here without the same change there
         * shifts every later value into the wrong field. For example, dropping m_id would put
         * order_time's value into m_id. A null field is written as a null marker and comes back as
         * null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.order_id);
            dest.writeString(this.order_number);
            dest.writeString(this.order_s_id);
            dest.writeString(this.m_id);
            dest.writeString(this.order_time);
            dest.writeString(this.order_type);
            dest.writeString(this.mc_id);
            dest.writeString(this.order_region);
            dest.writeString(this.order_qtime);
            dest.writeString(this.order_q_time);
            dest.writeString(this.order_q_photo);
            dest.writeString(this.order_ytime);
            dest.writeString(this.order_project);
            dest.writeString(this.order_name);
            dest.writeString(this.order_telephone);
            dest.writeString(this.order_address);
            dest.writeString(this.order_detailed);
            dest.writeString(this.order_cprice);
            dest.writeString(this.order_cremarks);
            dest.writeString(this.order_excipients);
            dest.writeString(this.order_sendtime);
            dest.writeString(this.order_send);
            dest.writeString(this.order_sprice);
            dest.writeString(this.order_sremaks);
            dest.writeString(this.order_meettime);
            dest.writeString(this.sm_id);
            dest.writeString(this.order_c_accounts);
            dest.writeString(this.order_s_accounts);
            dest.writeString(this.order_c_money);
            dest.writeString(this.order_c_time);
            dest.writeString(this.order_smoney);
            dest.writeString(this.order_status);
            dest.writeString(this.order_remarks);
            dest.writeString(this.order_t_closing);
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit default one.
         * Without it, new OrderBean() and any reflection-based creation needing a no-argument
         * constructor would fail.
         */
        public OrderBean() {
        }

        /**
         * Reads exactly 34 strings in the order writeToParcel wrote them. Being protected, it is
         * reached from outside this package and its subclasses only through CREATOR.
         */
        protected OrderBean(Parcel in) {
            this.order_id = in.readString();
            this.order_number = in.readString();
            this.order_s_id = in.readString();
            this.m_id = in.readString();
            this.order_time = in.readString();
            this.order_type = in.readString();
            this.mc_id = in.readString();
            this.order_region = in.readString();
            this.order_qtime = in.readString();
            this.order_q_time = in.readString();
            this.order_q_photo = in.readString();
            this.order_ytime = in.readString();
            this.order_project = in.readString();
            this.order_name = in.readString();
            this.order_telephone = in.readString();
            this.order_address = in.readString();
            this.order_detailed = in.readString();
            this.order_cprice = in.readString();
            this.order_cremarks = in.readString();
            this.order_excipients = in.readString();
            this.order_sendtime = in.readString();
            this.order_send = in.readString();
            this.order_sprice = in.readString();
            this.order_sremaks = in.readString();
            this.order_meettime = in.readString();
            this.sm_id = in.readString();
            this.order_c_accounts = in.readString();
            this.order_s_accounts = in.readString();
            this.order_c_money = in.readString();
            this.order_c_time = in.readString();
            this.order_smoney = in.readString();
            this.order_status = in.readString();
            this.order_remarks = in.readString();
            // Last read, matching the last write. Reading is sequential, so one read too many or
            // too few here also shifts whatever the same Parcel holds after this order, such as
            // other Bundle values.
            this.order_t_closing = in.readString();
        }

        /**
         * Android unmarshalling looks this field up by the name CREATOR on the class, so it must
         * stay public, static and named exactly so.
         */
        public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
            @Override
            public OrderBean createFromParcel(Parcel source) {
                // Delegates to the protected constructor, which consumes this order's strings from
                // the parcel's current read position.
                return new OrderBean(source);
            }

            @Override
            public OrderBean[] newArray(int size) {
                // Returns an array of the given size with every entry null, for reading back a
                // typed array of orders.
                return new OrderBean[size];
            }
        };
    }
}
