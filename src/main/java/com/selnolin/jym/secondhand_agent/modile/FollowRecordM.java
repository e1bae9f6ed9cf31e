/*
 * Models the Adminuser.FollowRecord reply: a page of an order's follow-up records. Each record has
 * its content, creation time and a list of attached files given by url.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * A page of an order's follow-up records (Adminuser.FollowRecord).
 */
public class FollowRecordM {

    private String msgcode;
    private String msg;
    /**
     * Here data is a list of records, not a single object as in the other reply models.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;
        private String create_time;
        private List<SmetaBean> smeta;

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
         * An attachment of a record; only its url is kept.
         */
        public static class SmetaBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
