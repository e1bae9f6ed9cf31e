/*
 * Models a reply whose data is a flat list of DataBean communities. Each community has its own id
 * and name, plus the id and name of the area it lies in.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * Communities found by area and keyword (Classify.CommunityList).
 */
public class SearchCommunityM {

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
         * Text, so matching a community to an area is a string comparison, in which "07" and "7"
         * are different ids.
         */
        private String area_id;
        private String area_name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }
    }
}
