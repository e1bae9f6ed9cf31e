/*
 * Carries one reply made of a code, a message and a list of DataBean rows, each row one listing
 * with its house and contact fields. Unlike the other row types in this package, DataBean has a
 * setter for every field, so code can build rows by hand as well as read them. Its int tag lets
 * one list mix rows from two sources and still tell them apart.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * A page of the agent's sale listings (Record.GatherList, Record.FinishList). The rental list's
 * rows are copied into DataBean too, with tag 1.
 */
public class GatherListM {

    private String msgcode;
    private String msg;
    /**
     * The page's rows. The field is null when nothing set it, so callers need a null check before
     * iterating. getData returns this same list, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static, so a row can be created as new GatherListM.DataBean() without an outer reply object.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String community_name;
        private String id_name;
        private String user_tel;
        private String house_title;
        private String house_logo;
        private String from;
        private String status;
        private String status_label;
        /**
         * Held as text, like every field here except tag; no date parsing happens in this class.
         */
        private String create_time;
        private String house_room;
        /**
         * Area is a string, so sorting or summing by area needs parsing first, and a non-numeric
         * value fails there, not here.
         */
        private String house_area;
        private String house_facing;
        /**
         * A plain int, so it is 0 unless setTag is called. A row filled without setTag(1) stays 0,
         * which sets it apart from copied rental rows carrying 1.
         */
        private int tag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public String getId_name() {
            return id_name;
        }

        public void setId_name(String id_name) {
            this.id_name = id_name;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public String getHouse_logo() {
            return house_logo;
        }

        public void setHouse_logo(String house_logo) {
            this.house_logo = house_logo;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_label() {
            return status_label;
        }

        public void setStatus_label(String status_label) {
            this.status_label = status_label;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getHouse_room() {
            return house_room;
        }

        public void setHouse_room(String house_room) {
            this.house_room = house_room;
        }

        public String getHouse_area() {
            return house_area;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public void setHouse_facing(String house_facing) {
            this.house_facing = house_facing;
        }

        public int getTag() {
            return tag;
        }

        /**
         * No range check is made, so any int is kept; the meaning of values other than 0 and 1
         * rests entirely on the code that reads the tag.
         */
        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
