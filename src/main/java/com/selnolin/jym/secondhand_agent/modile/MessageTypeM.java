/*
 * Represents a reply whose data is a list of DataBean rows. One DataBean type serves both kinds of
 * row, so its nine text fields cover both. Any field a row's reply leaves out stays null, so
 * reading the other kind's fields gives null rather than an error.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * Message categories (Issue.NewsTypeList) and order messages: the fields their rows show.
 */
public class MessageTypeM {

    private String msgcode;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        /**
         * Text shown as given; no length limit or formatting applies in this class.
         */
        private String content;
        private String logo;
        private String id_name;
        private String user_tel;
        private String remark;
        private String community_name;
        /**
         * Only the order's id as text; no order object is held or looked up here.
         */
        private String orderid;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getLogo() {
            return logo;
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

        public String getOrderid() {
            return orderid;
        }
    }
}
