/*
 * Models a reply whose data is a single DataBean rather than a list: a customer's contacts and
 * address parts, the order's figures, and a list of InfoBean entries. Each InfoBean may carry
 * SmetaBean items that hold one url each. Every value is text and no class here has setters, so
 * whatever fills these objects must set the private fields directly, and anything it leaves out
 * stays null.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * A customer with its order (Record.CustomerInfo, Adminuser.FollowDetail): the contacts, the
 * order's figures and its list of follow-up records or progress steps.
 */
public class KeHuDetailM {

    private String msgcode;
    private String msg;
    /**
     * A single object, not a list as in the listing replies. It is null when absent, so a chain
     * such as getData().getOrderid() needs a guard.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderid;
        private String status;
        private String status_new;
        private String id_name;
        private String user_tel;
        private String remark;
        private String community_name;
        /**
         * The address comes as three separate parts (unit, block, number); joining them for
         * display is left to the caller.
         */
        private String address_unit;
        private String address_block;
        private String address_number;
        private String create_time;
        /**
         * Text, so summing or comparing amounts needs parsing first; a value like "" fails at that
         * parse, not here.
         */
        private String total_amount;
        private String pay_type;
        private String seller_name;
        private String seller_tel;
        private String agent_name;
        private String agent_tel;
        /**
         * A text flag, not a boolean, so any check on it is a string comparison.
         */
        private String is_warrant;
        private String warrant_name;
        private String warrant_tel;
        /**
         * The ordered entries, either follow-up records or progress steps. getList returns this
         * list itself, so changes made through it show in the object.
         */
        private List<InfoBean> list;

        public String getOrderid() {
            return orderid;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_new() {
            return status_new;
        }

        public String getId_name() {
            return id_name;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public String getRemark() {
            return remark;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getAddress_unit() {
            return address_unit;
        }

        public String getAddress_block() {
            return address_block;
        }

        public String getAddress_number() {
            return address_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getPay_type() {
            return pay_type;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public String getSeller_tel() {
            return seller_tel;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_tel() {
            return agent_tel;
        }

        public String getIs_warrant() {
            return is_warrant;
        }

        public String getWarrant_name() {
            return warrant_name;
        }

        public String getWarrant_tel() {
            return warrant_tel;
        }

        public List<InfoBean> getList() {
            return list;
        }

        public static class InfoBean {
            private String status;
            private String status_name;
            /**
             * Also text, so an entry's done state is found by comparing strings.
             */
            private String is_finish;
            private String detail_type;
            private String content;
            private String create_time;
            /**
             * The images attached to the entry, one url per SmetaBean; null when never set.
             */
            private List<SmetaBean> smeta;

            public String getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getIs_finish() {
                return is_finish;
            }

            public String getDetail_type() {
                return detail_type;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public List<SmetaBean> getSmeta() {
                return smeta;
            }

            /**
             * One image entry holding only its url; an InfoBean's smeta may hold any number of
             * these.
             */
            public static class SmetaBean {
                private String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
