/*
 * Holds one response envelope made of a String status code, a message and one DataBean. The
 * DataBean groups option lists: five lists of id/name/logo entries and two lists whose element
 * type comes from ChanqunM. All accessors pass references straight through, with no copying,
 * sorting or filtering.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

public class ZuFangLabM {

    private String msgcode;
    private String msg;
    /**
     * Null until setData runs. Each list inside it may also be null, which differs from an empty
     * list, so check both before iterating.
     */
    private DataBean data;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * One element type, RentDeviceBean, serves all five of these lists, so changing its fields
         * changes every one of them.
         */
        private List<RentDeviceBean> house_facing;
        private List<RentDeviceBean> supply_warm;
        private List<RentDeviceBean> house_style;
        private List<RentDeviceBean> property_type;
        private List<RentDeviceBean> payment_type;
        /**
         * These two lists take ChanqunM.DataBean.HouseSupportBean elements, so their shape follows
         * that class rather than RentDeviceBean, and a change to either class affects different
         * lists.
         */
        private List<ChanqunM.DataBean.HouseSupportBean> rent_label;
        private List<ChanqunM.DataBean.HouseSupportBean> rent_device;

        /**
         * Returns the stored list itself, so edits made through it alter this DataBean.
         */
        public List<RentDeviceBean> getHouse_facing() {
            return house_facing;
        }

        public void setHouse_facing(List<RentDeviceBean> house_facing) {
            this.house_facing = house_facing;
        }

        public List<RentDeviceBean> getSupply_warm() {
            return supply_warm;
        }

        public void setSupply_warm(List<RentDeviceBean> supply_warm) {
            this.supply_warm = supply_warm;
        }

        public List<RentDeviceBean> getHouse_style() {
            return house_style;
        }

        public void setHouse_style(List<RentDeviceBean> house_style) {
            this.house_style = house_style;
        }

        public List<RentDeviceBean> getProperty_type() {
            return property_type;
        }

        public void setProperty_type(List<RentDeviceBean> property_type) {
            this.property_type = property_type;
        }

        public List<RentDeviceBean> getPayment_type() {
            return payment_type;
        }

        public void setPayment_type(List<RentDeviceBean> payment_type) {
            this.payment_type = payment_type;
        }

        public List<ChanqunM.DataBean.HouseSupportBean> getRent_label() {
            return rent_label;
        }

        public void setRent_label(List<ChanqunM.DataBean.HouseSupportBean> rent_label) {
            this.rent_label = rent_label;
        }

        public List<ChanqunM.DataBean.HouseSupportBean> getRent_device() {
            return rent_device;
        }

        public void setRent_device(List<ChanqunM.DataBean.HouseSupportBean> rent_device) {
            this.rent_device = rent_device;
        }

        /**
         * Static nested type with id, label_name and label_logo Strings. It does not override
         * equals, so contains or indexOf on these lists match by identity, not by id.
         */
        public static class RentDeviceBean {
            private String id;
            private String label_name;
            private String label_logo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getLabel_logo() {
                return label_logo;
            }

            public void setLabel_logo(String label_logo) {
                this.label_logo = label_logo;
            }
        }

    }
}
