/*
 * Holds one response envelope made of a String status code, a message and one DataBean record. The
 * record carries a titled text entry with a creation time, plus house and contact fields. Every
 * value is a String passed through plain accessors, with no checks and no derived values.
 */
package com.selnolin.jym.secondhand_agent.modile;

public class MessageDetailM {

    private String msgcode;
    private String msg;
    /**
     * Null until setData runs, so check it before calling members of getData().
     */
    private DataBean data;

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsgcode() {
        return msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so it holds no reference to the enclosing MessageDetailM.
     */
    public static class DataBean {

        private String id;
        /**
         * title, content and create_time have getters but no setters. Because they are private,
         * they are filled only by direct field access such as reflection; otherwise they read as
         * null.
         */
        private String title;
        private String content;
        private String create_time;
        private String house_price;
        private String area_name;
        private String community_name;
        private String house_area;
        private String house_facing;
        /**
         * floor_num and total_floor_num are text, and "5".compareTo("12") is positive, so parse
         * them with Integer.parseInt before comparing.
         */
        private String floor_num;
        private String total_floor_num;
        /**
         * user_tel and id_name are returned verbatim, with no formatting or masking here.
         */
        private String user_tel;
        private String id_name;
        /**
         * Held as a single string, unlike the split block, unit and number address in GatherInfoM.
         */
        private String house_address;
        /**
         * A single free-text field rather than separate counts, so a caller that wants numbers
         * must extract them itself.
         */
        private String house_room;

        public void setId(String id) {
            this.id = id;
        }

        public void setHouse_price(String house_price) {
            this.house_price = house_price;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public void setHouse_facing(String house_facing) {
            this.house_facing = house_facing;
        }

        public void setFloor_num(String floor_num) {
            this.floor_num = floor_num;
        }

        public void setTotal_floor_num(String total_floor_num) {
            this.total_floor_num = total_floor_num;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public void setId_name(String id_name) {
            this.id_name = id_name;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }

        public void setHouse_room(String house_room) {
            this.house_room = house_room;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHouse_price() {
            return house_price;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getHouse_area() {
            return house_area;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public String getFloor_num() {
            return floor_num;
        }

        public String getTotal_floor_num() {
            return total_floor_num;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public String getId_name() {
            return id_name;
        }

        public String getHouse_address() {
            return house_address;
        }

        public String getHouse_room() {
            return house_room;
        }
    }
}
