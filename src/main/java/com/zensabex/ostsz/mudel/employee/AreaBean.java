package com.zensabex.ostsz.mudel.employee;

import java.util.List;

/**
 * One level of the region tree under "region". getRegion returns null until a list is set.
 */
public class AreaBean {

    private List<RegionBean> region;

    public List<RegionBean> getRegion() {
        return region;
    }

    /**
     * One region: its name, its level as a numeric String ("1" province, "2" city, "3" county,
     * "4" street) and the code used to ask for the level below it.
     */
    public static class RegionBean {

        private String fullname;
        private String type;
        private String code;
        /**
         * Ticked state in the service-area picker. It lives only on the client, so Gson neither
         * reads nor writes it.
         */
        private transient boolean selected;

        public String getFullname() {
            return fullname;
        }

        public String getType() {
            return type;
        }

        public String getCode() {
            return code;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Returns only the name, so list rows that show these beans through an ArrayAdapter show
         * the name. It returns null when no name is set.
         */
        @Override
        public String toString() {
            return fullname;
        }
    }
}
