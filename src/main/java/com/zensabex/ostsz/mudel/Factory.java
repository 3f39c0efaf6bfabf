/*
 * Plain holder for a list of ManufactorBean entries, each carrying manufactor_name and member_id
 * as strings, with no checks or derived values.
 */
package com.zensabex.ostsz.mudel;

import java.util.List;

public class Factory {

    private List<ManufactorBean> manufactor;

    public List<ManufactorBean> getManufactor() {
        return manufactor;
    }

    public void setManufactor(List<ManufactorBean> manufactor) {
        this.manufactor = manufactor;
    }

    public static class ManufactorBean {

        private String manufactor_name;
        private String member_id;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getManufactor_name() {
            return manufactor_name;
        }

        public void setManufactor_name(String manufactor_name) {
            this.manufactor_name = manufactor_name;
        }

        /**
         * Returns only manufactor_name, so anything that shows this bean through toString displays
         * just the name, or null when it was never set.
         */
        @Override
        public String toString() {
            return manufactor_name;
        }
    }
}
