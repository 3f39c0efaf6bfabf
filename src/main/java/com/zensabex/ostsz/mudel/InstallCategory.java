package com.zensabex.ostsz.mudel;

import java.util.List;

/**
 * Install categories (departments) under "list", from the same reply as the service types.
 * getList returns null until a list is set.
 */
public class InstallCategory {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One category: the id that is sent back to the server, and the name that is shown.
     */
    public static class ListBean {

        private String section_id;
        private String section_project;

        public String getSection_id() {
            return section_id;
        }

        /**
         * Returns only the name, so spinners that show these beans through an ArrayAdapter show
         * the name. It returns null when no name is set.
         */
        @Override
        public String toString() {
            return section_project;
        }
    }
}
