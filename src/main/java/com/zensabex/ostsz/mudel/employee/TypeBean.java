package com.zensabex.ostsz.mudel.employee;

import java.util.List;

/**
 * Service types (the project list) under "list". getList returns null until a list is set.
 */
public class TypeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One service type: its id, which is what gets sent back when the type is picked, and its
     * display name.
     */
    public static class ListBean {

        private String section_id;
        private String section_project;

        public String getSection_id() {
            return section_id;
        }

        public String getSection_project() {
            return section_project;
        }
    }
}
