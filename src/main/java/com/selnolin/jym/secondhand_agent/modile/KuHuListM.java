/*
 * Represents a reply whose data pairs a total count with a list of InfoBean rows, each a customer
 * together with the order fields and address parts of that row. InfoBean has the same fields as
 * SimpleListM.DataBean except title and create_time. The two types are separate, though, and
 * nothing keeps them in step.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * A page of the customers tab (Record.CustomerListA, Adminuser.FollowListA) and its total.
 */
public class KuHuListM {

    private String msgcode;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Arrives as text, unlike KeHuM's int total_page, so it must be parsed before any
         * arithmetic. A missing value is null, not 0.
         */
        private String total_num;
        private List<InfoBean> list;

        public String getTotal_num() {
            return total_num;
        }

        public List<InfoBean> getList() {
            return list;
        }

        public static class InfoBean {
            private String id;
            private String id_name;
            private String remark;
            private String user_tel;
            private String status;
            /**
             * status, status_label, status_type and lost_status are four separate text fields;
             * this class derives none of them from another.
             */
            private String status_label;
            private String status_type;
            private String lost_status;
            private String orderid;
            private String pay_type;
            /**
             * The amount is kept as text; no parsing or rounding happens here.
             */
            private String total_amount;
            private String community_name;
            /**
             * Block, unit and number are separate parts of the address; combining them is left to
             * the caller.
             */
            private String address_block;
            private String address_unit;
            private String address_number;

            public String getId() {
                return id;
            }

            public String getId_name() {
                return id_name;
            }

            public String getRemark() {
                return remark;
            }

            public String getUser_tel() {
                return user_tel;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_label() {
                return status_label;
            }

            public String getStatus_type() {
                return status_type;
            }

            public String getLost_status() {
                return lost_status;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getPay_type() {
                return pay_type;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getCommunity_name() {
                return community_name;
            }

            public String getAddress_block() {
                return address_block;
            }

            public String getAddress_unit() {
                return address_unit;
            }

            public String getAddress_number() {
                return address_number;
            }
        }
    }
}
