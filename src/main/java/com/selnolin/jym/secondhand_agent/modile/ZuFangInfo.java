/*
 * Models a reply whose data is one DataBean holding every field of a rental listing, plus three
 * lists: DeviceListBean entries for facilities, LabelListBean entries for labels, and smeta. Many
 * choices arrive as a pair, an id and its name (facing, style, property type, payment type, rent
 * type, area, community). A caller can therefore match the id against option lists while showing
 * the name. All values are text and there are no setters, so anything the reply omits stays null.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * One rental listing (Business.RentInfo): its fields with their names, every facility with status
 * "1" when the listing has it, its chosen labels and its photos.
 */
public class ZuFangInfo {

    private String msgcode;
    private String msg;
    /**
     * A single listing, not a list; null when never set, so callers guard before reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each choice is stored twice, as an id and as its name, and nothing here keeps the two in
         * step.
         */
        private String area_id;
        private String area_name;
        private String community_id;
        private String community_name;
        /**
         * Three separate address parts, kept apart like in the customer models; joining them is
         * left to the caller.
         */
        private String address_block;
        private String address_unit;
        private String address_number;
        /**
         * Room, hall and toilet counts are text, so a layout of 3 rooms, 2 halls and 1 toilet
         * arrives as "3", "2" and "1" and must be parsed for any arithmetic.
         */
        private String room_num;
        private String hall_num;
        private String toilet_num;
        /**
         * Text with no unit fixed here; parse it before comparing sizes.
         */
        private String house_area;
        /**
         * floor_num and total_floor_num are independent text values; this class relates them in no
         * way, so floor "12" of "6" is held as is.
         */
        private String floor_num;
        private String total_floor_num;
        /**
         * Text, so any price formatting or comparison needs parsing outside this class.
         */
        private String house_price;
        private String house_facing_id;
        private String house_facing;
        private String house_style_id;
        private String house_style;
        private String property_type_id;
        private String property_type;
        /**
         * The payment choice follows the same id-and-name pattern, with payment_type as its name.
         */
        private String payment_type_id;
        private String payment_type;
        private String supply_warm;
        /**
         * rent_type pairs with rent_type_name, in the same way as the other id-and-name choices.
         */
        private String rent_type;
        private String rent_type_name;
        /**
         * These status values are text flags held directly on the listing, separate from the
         * facility entries in device_list.
         */
        private String balcony_status;
        private String private_toilet_status;
        private String house_name;
        private String house_number;
        /**
         * Free-text descriptions, kept as given with no length limit in this class.
         */
        private String house_outstanding;
        private String house_traffic_support;
        private String house_nearby_support;
        private String house_community_content;
        private String house_rent_reason;
        private String house_style_content;
        /**
         * The owner's name, phone and type are plain text; the phone is not checked or formatted
         * here.
         */
        private String owner_name;
        private String owner_tel;
        private String owner_type;
        /**
         * A name only, with no matching id field, unlike the paired choices above.
         */
        private String sale_status_name;
        private String create_time;
        /**
         * Holds every facility, present or not, so showing only the present ones means filtering
         * on each entry's status rather than taking the whole list.
         */
        private List<DeviceListBean> device_list;
        /**
         * Holds only the chosen labels, so unlike device_list it needs no filtering, and its
         * entries have no status.
         */
        private List<LabelListBean> label_list;
        private List<SmetaBean> smeta;

        public String getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getAddress_block() {
            return address_block;
        }

        public String getAddress_unit() {
            return address_unit;
        }

        public String getAddress_number() {
            return address_number;
        }

        public String getRoom_num() {
            return room_num;
        }

        public String getHall_num() {
            return hall_num;
        }

        public String getToilet_num() {
            return toilet_num;
        }

        public String getHouse_area() {
            return house_area;
        }

        public String getFloor_num() {
            return floor_num;
        }

        public String getTotal_floor_num() {
            return total_floor_num;
        }

        public String getHouse_price() {
            return house_price;
        }

        public String getHouse_facing_id() {
            return house_facing_id;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public String getHouse_style_id() {
            return house_style_id;
        }

        public String getHouse_style() {
            return house_style;
        }

        public String getProperty_type_id() {
            return property_type_id;
        }

        public String getProperty_type() {
            return property_type;
        }

        public String getPayment_type_id() {
            return payment_type_id;
        }

        public String getPayment_type() {
            return payment_type;
        }

        public String getSupply_warm() {
            return supply_warm;
        }

        public String getRent_type() {
            return rent_type;
        }

        public String getRent_type_name() {
            return rent_type_name;
        }

        public String getBalcony_status() {
            return balcony_status;
        }

        public String getPrivate_toilet_status() {
            return private_toilet_status;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getHouse_outstanding() {
            return house_outstanding;
        }

        public String getHouse_traffic_support() {
            return house_traffic_support;
        }

        public String getHouse_nearby_support() {
            return house_nearby_support;
        }

        public String getHouse_community_content() {
            return house_community_content;
        }

        public String getHouse_rent_reason() {
            return house_rent_reason;
        }

        public String getHouse_style_content() {
            return house_style_content;
        }

        public String getOwner_name() {
            return owner_name;
        }

        public String getOwner_tel() {
            return owner_tel;
        }

        public String getOwner_type() {
            return owner_type;
        }

        public String getSale_status_name() {
            return sale_status_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<DeviceListBean> getDevice_list() {
            return device_list;
        }

        public List<LabelListBean> getLabel_list() {
            return label_list;
        }

        public List<SmetaBean> getSmeta() {
            return smeta;
        }

        /**
         * Each entry holds a facility's id, name, logo and status. The status is text, so the
         * presence check is a string comparison, and "1".equals(status) is false for a null
         * status, which then reads as not present.
         */
        public static class DeviceListBean {

            private String id;
            private String label_name;
            private String label_logo;
            private String status;

            public String getId() {
                return id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public String getLabel_logo() {
                return label_logo;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * Only an id and a name; shares label_name with DeviceListBean but has no logo or status.
         */
        public static class LabelListBean {

            private String id;
            private String label_name;

            public String getId() {
                return id;
            }

            public String getLabel_name() {
                return label_name;
            }
        }
    }
}
