/*
 * Models the Classify.HouseRightList reply: a list of property-right terms and a list of support
 * rows. The support row also serves the rental label and facility pickers. Each has a check flag
 * and a settable name that the pickers change in place.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * Property-right terms and the sale facilities (Classify.HouseRightList). HouseSupportBean is also
 * the rental labels' and facilities' row, with the check flag the pickers toggle.
 */
public class ChanqunM {

    private String msgcode;
    private String msg;
    /**
     * Only data has a getter here.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<HouseRightBean> house_right;
        private List<HouseSupportBean> house_support;

        public List<HouseRightBean> getHouse_right() {
            return house_right;
        }

        public List<HouseSupportBean> getHouse_support() {
            return house_support;
        }

        /**
         * A term's name is its only exposed value.
         */
        public static class HouseRightBean {

            private String id;
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Each support row carries an id and name, a separate label_name, and the pickers' check
         * flag.
         */
        public static class HouseSupportBean {

            private String id;
            private String name;
            private String label_name;
            /**
             * An int that starts at 0 unless the reply sets it; the pickers change it through
             * setCheck.
             */
            private int check;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * The only setter besides setCheck, so a row's shown name can be replaced after
             * parsing.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getLabel_name() {
                return label_name;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }
        }
    }
}
