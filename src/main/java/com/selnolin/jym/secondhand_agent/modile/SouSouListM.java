/*
 * Holds a two-level list of house options. Each DataBean is a group with an id and its options,
 * and each InfoBean is one option with an id and a name.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * Groups of house options (Classify.SousuoList): "2" facing, "4" decoration, "5" house type.
 */
public class SouSouListM {

    private String msgcode;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Finding a group means scanning the list and comparing this text id, since there is no
         * lookup by id here.
         */
        private String id;
        private String name;
        /**
         * The options of this group; null when never set.
         */
        private List<InfoBean> list;

        public String getId() {
            return id;
        }

        public List<InfoBean> getList() {
            return list;
        }

        public static class InfoBean {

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
}
