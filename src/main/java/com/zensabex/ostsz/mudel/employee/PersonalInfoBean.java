package com.zensabex.ostsz.mudel.employee;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Profile reply of a service worker or materials supplier, wrapped under "member". getMember
 * returns null until a member is set.
 */
public class PersonalInfoBean {

    private MemberBean member;

    public MemberBean getMember() {
        return member;
    }

    /**
     * The member's profile. Every value, codes and points included, is kept as a String and is
     * null when the reply leaves it out. It implements Parcelable because the profile screens
     * hand it to the edit screens as the Intent extra "info".
     */
    public static class MemberBean implements Parcelable {

        /**
         * Server path of the avatar image; callers prefix the host.
         */
        private String avatar;
        /**
         * Login name, which is the phone number.
         */
        private String username;
        /**
         * Contact person's name.
         */
        private String name;
        /**
         * Real name.
         */
        private String master_name;
        /**
         * Resident area shown on the profile.
         */
        private String master_resident;
        /**
         * Detailed street address.
         */
        private String master_detailed;
        /**
         * Real-name state: "0" not verified, "1" under review, "2" verified, "3" rejected.
         */
        private String master_real;
        /**
         * Service type names separated by single spaces.
         */
        private String master_type;
        /**
         * Service area names, each followed by a comma (e.g. "A,B,").
         */
        private String master_area;
        /**
         * Credit points.
         */
        private String master_credit;
        /**
         * Bank card number.
         */
        private String master_cards;
        /**
         * Card holder's name.
         */
        private String master_fullname;
        /**
         * Bank zone and bank joined by "-".
         */
        private String master_cardsname;
        /**
         * Bank (branch) name shown in the bank-name field.
         */
        private String master_bankname;
        /**
         * Province of the address.
         */
        private String master_service;
        /**
         * City of the address.
         */
        private String master_city;
        /**
         * County of the address.
         */
        private String master_county;
        /**
         * Street (town) of the address.
         */
        private String master_town;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getMaster_name() {
            return master_name;
        }

        public String getMaster_resident() {
            return master_resident;
        }

        public String getMaster_detailed() {
            return master_detailed;
        }

        public void setMaster_detailed(String master_detailed) {
            this.master_detailed = master_detailed;
        }

        public String getMaster_real() {
            return master_real;
        }

        public String getMaster_type() {
            return master_type;
        }

        public String getMaster_area() {
            return master_area;
        }

        public String getMaster_credit() {
            return master_credit;
        }

        public String getMaster_cards() {
            return master_cards;
        }

        public String getMaster_fullname() {
            return master_fullname;
        }

        public String getMaster_cardsname() {
            return master_cardsname;
        }

        public String getMaster_bankname() {
            return master_bankname;
        }

        public String getMaster_service() {
            return master_service;
        }

        public void setMaster_service(String master_service) {
            this.master_service = master_service;
        }

        public String getMaster_city() {
            return master_city;
        }

        public void setMaster_city(String master_city) {
            this.master_city = master_city;
        }

        public String getMaster_county() {
            return master_county;
        }

        public void setMaster_county(String master_county) {
            this.master_county = master_county;
        }

        public String getMaster_town() {
            return master_town;
        }

        public void setMaster_town(String master_town) {
            this.master_town = master_town;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 18 strings in a fixed order, and the Parcel constructor reads them back by
         * position only, so both lists must change together.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.avatar);
            dest.writeString(this.username);
            dest.writeString(this.name);
            dest.writeString(this.master_name);
            dest.writeString(this.master_resident);
            dest.writeString(this.master_detailed);
            dest.writeString(this.master_real);
            dest.writeString(this.master_type);
            dest.writeString(this.master_area);
            dest.writeString(this.master_credit);
            dest.writeString(this.master_cards);
            dest.writeString(this.master_fullname);
            dest.writeString(this.master_cardsname);
            dest.writeString(this.master_bankname);
            dest.writeString(this.master_service);
            dest.writeString(this.master_city);
            dest.writeString(this.master_county);
            dest.writeString(this.master_town);
        }

        /**
         * Declared because the Parcel constructor removes the implicit one; Gson and callers may
         * use it.
         */
        public MemberBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes.
         */
        protected MemberBean(Parcel in) {
            this.avatar = in.readString();
            this.username = in.readString();
            this.name = in.readString();
            this.master_name = in.readString();
            this.master_resident = in.readString();
            this.master_detailed = in.readString();
            this.master_real = in.readString();
            this.master_type = in.readString();
            this.master_area = in.readString();
            this.master_credit = in.readString();
            this.master_cards = in.readString();
            this.master_fullname = in.readString();
            this.master_cardsname = in.readString();
            this.master_bankname = in.readString();
            this.master_service = in.readString();
            this.master_city = in.readString();
            this.master_county = in.readString();
            this.master_town = in.readString();
        }

        public static final Parcelable.Creator<MemberBean> CREATOR = new Parcelable.Creator<MemberBean>() {
            @Override
            public MemberBean createFromParcel(Parcel source) {
                return new MemberBean(source);
            }

            @Override
            public MemberBean[] newArray(int size) {
                return new MemberBean[size];
            }
        };
    }
}
