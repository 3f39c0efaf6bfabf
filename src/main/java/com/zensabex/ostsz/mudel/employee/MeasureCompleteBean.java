/*
 * Plain holder for two strings, measure and order_remarks, and a list of ListBean entries. Each
 * entry pairs curtains_rooms with curtains_order_id; the class stores what it is given and derives
 * nothing.
 */
package com.zensabex.ostsz.mudel.employee;

import java.util.List;

public class MeasureCompleteBean {

    private String measure;
    private String order_remarks;
    /**
     * Null until setList is called, and getList hands back this same list, so changes made by a
     * caller show up here and a missing list must be checked.
     */
    private List<ListBean> list;

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getOrder_remarks() {
        return order_remarks;
    }

    public void setOrder_remarks(String order_remarks) {
        this.order_remarks = order_remarks;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String curtains_rooms;
        private String curtains_order_id;

        public String getCurtains_order_id() {
            return curtains_order_id;
        }

        public void setCurtains_order_id(String curtains_order_id) {
            this.curtains_order_id = curtains_order_id;
        }

        public String getCurtains_rooms() {
            return curtains_rooms;
        }

        public void setCurtains_rooms(String curtains_rooms) {
            this.curtains_rooms = curtains_rooms;
        }
    }
}
