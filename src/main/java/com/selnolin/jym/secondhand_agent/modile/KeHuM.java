/*
 * Models a reply whose data pairs a list of ListBean rows with total_page, the page count a caller
 * can compare its current page number against. Each row holds only text fields.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * A page of rental customers (Business.CustomerList) and the number of pages.
 */
public class KeHuM {

    private String msgcode;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A plain int, so it is 0 when never set, unlike the text total_num in KuHuListM.
         */
        private int total_page;
        private List<ListBean> list;

        public int getTotal_page() {
            return total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * The id, content and status are kept as given; no status code is decoded into a label
             * here.
             */
            private String id;
            private String user_name;
            private String user_tel;
            private String content;
            private String status;

            public String getId() {
                return id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_tel() {
                return user_tel;
            }

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
