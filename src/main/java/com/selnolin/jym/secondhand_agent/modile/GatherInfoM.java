/*
 * Holds one response envelope made of a String status code, a message and one DataBean record. The
 * record is a flat set of String fields (ids with matching names, address parts, owner fields,
 * counts, floors, area, price and text) plus a list of SmetaBean entries. Every member is reached
 * only through plain getters and setters, with no validation, defaults or derived values. Whatever
 * a setter receives, including null, is exactly what the matching getter returns.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

public class GatherInfoM {

    /**
     * Because this is a String and not a number, status checks must use String.equals. == compares
     * references and can be false for equal text. Calling equals on a null msgcode throws
     * NullPointerException, so put the known constant on the left.
     */
    private String msgcode;
    private String msg;
    /**
     * Null until setData is called, so check it before reading any record field; getData().getId()
     * on a null data throws NullPointerException.
     */
    private DataBean data;

    public String getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(String msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a GatherInfoM instance and used on its own; it
     * holds no reference back to the envelope.
     */
    public static class DataBean {

        private String id;
        private String p_id;
        private String city_id;
        /**
         * Several places are held twice, once as an id and once as a display name: area, business
         * and community, and likewise house type, style and facing. Nothing keeps a pair in step,
         * so setting one leaves the other as it was.
         */
        private String area_id;
        private String business_id;
        private String community_id;
        /**
         * The address is split into block, unit and number strings with no combined form. A caller
         * that needs a full address must join them itself and decide how to treat a null part.
         */
        private String address_block;
        private String address_unit;
        private String address_number;
        private String owner_name;
        private String owner_tel;
        private String owner_type;
        private String house_right;
        private String house_type_id;
        private String house_type;
        private String house_style_id;
        /**
         * Counts are Strings: Integer.parseInt("3") gives 3, while an empty string or null throws
         * NumberFormatException, so parse defensively. room_num_name is a separate label and is
         * not built from room_num.
         */
        private String room_num;
        private String room_num_name;
        private String hall_num;
        private String toilet_num;
        private String house_title;
        private String gather_status;
        private String area_name;
        private String business_name;
        private String community_name;
        private String house_device_support;
        /**
         * Kept as a plain String with no date parsing, so any format check belongs to the code
         * that reads it.
         */
        private String completion_date;
        private String house_facing;
        private String house_facing_id;
        private String house_area;
        /**
         * Floors compare wrongly as text: "5".compareTo("12") is positive because '5' sorts after
         * '1'. Parse floor_num and total_floor_num to int before checking floor_num <=
         * total_floor_num.
         */
        private String floor_num;
        private String total_floor_num;
        private String elevator_num;
        /**
         * Price is text too, so "120" sorts before "95" as a string. Double.parseDouble(null)
         * throws NullPointerException rather than NumberFormatException, so check for null first.
         */
        private String house_price;
        private String content;
        private String house_style;
        private String uid;
        /**
         * May be null when never set, which differs from an empty list, so loops over it need a
         * null check.
         */
        private List<SmetaBean> smeta;

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through it
         * changes this record.
         */
        public List<SmetaBean> getSmeta() {
            return smeta;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setSmeta(List<SmetaBean> smeta) {
            this.smeta = smeta;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getP_id() {
            return p_id;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getBusiness_id() {
            return business_id;
        }

        public void setBusiness_id(String business_id) {
            this.business_id = business_id;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }

        public String getAddress_block() {
            return address_block;
        }

        public void setAddress_block(String address_block) {
            this.address_block = address_block;
        }

        public String getAddress_unit() {
            return address_unit;
        }

        public void setAddress_unit(String address_unit) {
            this.address_unit = address_unit;
        }

        public String getAddress_number() {
            return address_number;
        }

        public void setAddress_number(String address_number) {
            this.address_number = address_number;
        }

        public String getRoom_num() {
            return room_num;
        }

        public void setRoom_num(String room_num) {
            this.room_num = room_num;
        }

        public String getHall_num() {
            return hall_num;
        }

        public void setHall_num(String hall_num) {
            this.hall_num = hall_num;
        }

        public String getToilet_num() {
            return toilet_num;
        }

        public void setToilet_num(String toilet_num) {
            this.toilet_num = toilet_num;
        }

        public String getHouse_facing_id() {
            return house_facing_id;
        }

        public void setHouse_facing_id(String house_facing_id) {
            this.house_facing_id = house_facing_id;
        }

        public String getHouse_area() {
            return house_area;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public String getFloor_num() {
            return floor_num;
        }

        public void setFloor_num(String floor_num) {
            this.floor_num = floor_num;
        }

        public String getTotal_floor_num() {
            return total_floor_num;
        }

        public void setTotal_floor_num(String total_floor_num) {
            this.total_floor_num = total_floor_num;
        }

        /**
         * Returns the raw text with no unit attached and no rounding applied.
         */
        public String getHouse_price() {
            return house_price;
        }

        public void setHouse_price(String house_price) {
            this.house_price = house_price;
        }

        public String getHouse_style_id() {
            return house_style_id;
        }

        public void setHouse_style_id(String house_style_id) {
            this.house_style_id = house_style_id;
        }

        public String getHouse_right() {
            return house_right;
        }

        public void setHouse_right(String house_right) {
            this.house_right = house_right;
        }

        public String getCompletion_date() {
            return completion_date;
        }

        public void setCompletion_date(String completion_date) {
            this.completion_date = completion_date;
        }

        public String getElevator_num() {
            return elevator_num;
        }

        public void setElevator_num(String elevator_num) {
            this.elevator_num = elevator_num;
        }

        public String getHouse_device_support() {
            return house_device_support;
        }

        public void setHouse_device_support(String house_device_support) {
            this.house_device_support = house_device_support;
        }

        public String getHouse_title() {
            return house_title;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returned as stored; this class defines no set of accepted values, so callers must
         * compare with equals against their own constants.
         */
        public String getGather_status() {
            return gather_status;
        }

        public void setGather_status(String gather_status) {
            this.gather_status = gather_status;
        }

        public String getArea_name() {
            return area_name;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public void setHouse_facing(String house_facing) {
            this.house_facing = house_facing;
        }

        public String getHouse_style() {
            return house_style;
        }

        public void setHouse_style(String house_style) {
            this.house_style = house_style;
        }

        public String getOwner_type() {
            return owner_type;
        }

        public void setOwner_type(String owner_type) {
            this.owner_type = owner_type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public void setOwner_name(String owner_name) {
            this.owner_name = owner_name;
        }

        /**
         * Returned verbatim with no normalisation, so any spaces or separators in the stored text
         * remain.
         */
        public String getOwner_tel() {
            return owner_tel;
        }

        public void setOwner_tel(String owner_tel) {
            this.owner_tel = owner_tel;
        }

        public String getRoom_num_name() {
            return room_num_name;
        }

        public void setRoom_num_name(String room_num_name) {
            this.room_num_name = room_num_name;
        }

        public String getHouse_type_id() {
            return house_type_id;
        }

        public void setHouse_type_id(String house_type_id) {
            this.house_type_id = house_type_id;
        }

        /**
         * Pairs with getHouse_type_id, but the two are independent strings, so reading one does
         * not confirm the other.
         */
        public String getHouse_type() {
            return house_type;
        }

        public void setHouse_type(String house_type) {
            this.house_type = house_type;
        }
    }


}
