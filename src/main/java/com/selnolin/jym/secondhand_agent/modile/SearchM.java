/*
 * Represents a reply whose data is a plain list of DataBean rows, each only an id and a name.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * Areas of the city (Classify.SearchList).
 */
public class SearchM {

    private String msgcode;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Held as text, so two equal numbers written differently count as different ids.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
