/*
 * Plain holder for one EmentBean, which carries ement_id, ement_text and ement_name as strings;
 * nothing is checked or derived.
 */
package com.zensabex.ostsz.mudel.employee;

public class Rule {

    /**
     * Null until setEment is called, so callers reading getEment().getEment_text() must handle a
     * missing entry.
     */
    private EmentBean ement;

    public EmentBean getEment() {
        return ement;
    }

    public void setEment(EmentBean ement) {
        this.ement = ement;
    }

    public static class EmentBean {

        private String ement_id;
        private String ement_text;
        private String ement_name;

        public String getEment_id() {
            return ement_id;
        }

        public void setEment_id(String ement_id) {
            this.ement_id = ement_id;
        }

        public String getEment_text() {
            return ement_text;
        }

        public void setEment_text(String ement_text) {
            this.ement_text = ement_text;
        }

        public String getEment_name() {
            return ement_name;
        }

        public void setEment_name(String ement_name) {
            this.ement_name = ement_name;
        }
    }
}
