/*
 * Holds one response envelope made of a String status code, a message and one DataBean record
 * describing a single house listing. The record covers title and number, sale and flag fields,
 * price, area and per-unit price, location text and coordinates, descriptive text, payment and
 * loan figures, a SmetaBean list and a list of name-only labels. All values are Strings or lists
 * passed through plain setters and getters. The class computes nothing, so related figures such as
 * price, area and per-unit price, or the loan fields, are only as consistent as the values set
 * into them.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

public class HouseDetailM {

    /**
     * Compare as text with equals and put the constant first, since a null msgcode would throw on
     * msgcode.equals(...).
     */
    private String msgcode;
    private String msg;
    /**
     * Null until setData runs, so check it before drilling into getData().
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
     * Static nested and holds no reference to the enclosing HouseDetailM, so it can be built or
     * passed around on its own.
     */
    public static class DataBean {

        private String id;
        private String house_title;
        private String house_number;
        private String sale_status;
        /**
         * The flag-like fields is_exclusive, is_panorama and is_collect are Strings, not booleans.
         * The class defines no true or false values, so checks must use equals against the values
         * the caller expects, and null means the field was never set.
         */
        private String is_exclusive;
        private String house_logo;
        private String is_panorama;
        /**
         * Each SmetaBean also has a panorama_url. The record-level value and the per-entry values
         * are stored separately, and nothing here relates them.
         */
        private String panorama_url;
        private String house_price;
        private String house_area;
        private String visited_num;
        private String house_facing;
        private String community_name;
        private String business_name;
        private String community_id;
        /**
         * Coordinates are text: Double.parseDouble("116.4") gives 116.4, but null throws
         * NullPointerException and an empty string throws NumberFormatException, so validate
         * before use.
         */
        private String lng;
        private String lat;
        /**
         * Stored independently of house_price and house_area. With price "200" and area "100",
         * this field is not set to "2" automatically; it holds whatever its setter received.
         */
        private String house_price_single;
        /**
         * build_year and create_time are free text, with no date parsing or format check here.
         */
        private String build_year;
        private String house_style;
        private String elevator;
        private String create_time;
        private String average_price;
        private String content;
        private String device_support;
        private String traffic_support;
        private String nearby_support;
        /**
         * Kept separate from community_name and business_name, and no combined display string is
         * built.
         */
        private String community_address;
        private String is_collect;
        private String service_tel;
        private String house_room;
        /**
         * The payment fields (first_pay_amount, first_pay_rate, loan_amount, loan_year,
         * month_pay_amount, total_interest, tax_amount) are stored as given. No formula links
         * them, so changing first_pay_rate does not update loan_amount or month_pay_amount.
         */
        private String first_pay_amount;
        private String tax_amount;
        /**
         * Count-like fields are Strings, and "9".compareTo("10") is positive, so parse them with
         * Integer.parseInt before ordering or arithmetic.
         */
        private String house_floor_num;
        private String community_house_num;
        private String recommend_house_num;
        private String month_pay_amount;
        private String loan_amount;
        private String total_interest;
        private String first_pay_rate;
        private String loan_year;
        private String loan_url;
        /**
         * Both lists may be null, which differs from empty. The getters return the stored
         * reference itself, so edits through a returned list change this record.
         */
        private List<SmetaBean> smeta;
        private List<HouseLabelBean> house_label;

        public String getService_tel() {
            return service_tel;
        }

        public void setService_tel(String service_tel) {
            this.service_tel = service_tel;
        }

        /**
         * Returned verbatim; nothing here checks that it is non-empty or well formed.
         */
        public String getLoan_url() {
            return loan_url;
        }

        public void setLoan_url(String loan_url) {
            this.loan_url = loan_url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setHouse_title(String house_title) {
            this.house_title = house_title;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public void setSale_status(String sale_status) {
            this.sale_status = sale_status;
        }

        public void setIs_exclusive(String is_exclusive) {
            this.is_exclusive = is_exclusive;
        }

        public void setHouse_logo(String house_logo) {
            this.house_logo = house_logo;
        }

        public void setIs_panorama(String is_panorama) {
            this.is_panorama = is_panorama;
        }

        public void setPanorama_url(String panorama_url) {
            this.panorama_url = panorama_url;
        }

        public void setHouse_price(String house_price) {
            this.house_price = house_price;
        }

        public void setHouse_area(String house_area) {
            this.house_area = house_area;
        }

        public void setVisited_num(String visited_num) {
            this.visited_num = visited_num;
        }

        public void setHouse_facing(String house_facing) {
            this.house_facing = house_facing;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setHouse_price_single(String house_price_single) {
            this.house_price_single = house_price_single;
        }

        public void setBuild_year(String build_year) {
            this.build_year = build_year;
        }

        public void setHouse_style(String house_style) {
            this.house_style = house_style;
        }

        public void setElevator(String elevator) {
            this.elevator = elevator;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setAverage_price(String average_price) {
            this.average_price = average_price;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDevice_support(String device_support) {
            this.device_support = device_support;
        }

        public void setTraffic_support(String traffic_support) {
            this.traffic_support = traffic_support;
        }

        public void setNearby_support(String nearby_support) {
            this.nearby_support = nearby_support;
        }

        public void setCommunity_address(String community_address) {
            this.community_address = community_address;
        }

        public void setIs_collect(String is_collect) {
            this.is_collect = is_collect;
        }

        public void setHouse_room(String house_room) {
            this.house_room = house_room;
        }

        public void setFirst_pay_amount(String first_pay_amount) {
            this.first_pay_amount = first_pay_amount;
        }

        public void setTax_amount(String tax_amount) {
            this.tax_amount = tax_amount;
        }

        public void setHouse_floor_num(String house_floor_num) {
            this.house_floor_num = house_floor_num;
        }

        public void setCommunity_house_num(String community_house_num) {
            this.community_house_num = community_house_num;
        }

        public void setRecommend_house_num(String recommend_house_num) {
            this.recommend_house_num = recommend_house_num;
        }

        public void setMonth_pay_amount(String month_pay_amount) {
            this.month_pay_amount = month_pay_amount;
        }

        public void setLoan_amount(String loan_amount) {
            this.loan_amount = loan_amount;
        }

        public void setTotal_interest(String total_interest) {
            this.total_interest = total_interest;
        }

        public void setFirst_pay_rate(String first_pay_rate) {
            this.first_pay_rate = first_pay_rate;
        }

        public void setLoan_year(String loan_year) {
            this.loan_year = loan_year;
        }

        /**
         * Keeps the caller's list, not a copy, so later edits the caller makes to it show through
         * getSmeta.
         */
        public void setSmeta(List<SmetaBean> smeta) {
            this.smeta = smeta;
        }

        /**
         * Follows the same sharing rule as setSmeta: the caller's list is kept by reference.
         */
        public void setHouse_label(List<HouseLabelBean> house_label) {
            this.house_label = house_label;
        }

        public String getId() {
            return id;
        }

        public String getHouse_title() {
            return house_title;
        }

        public String getHouse_number() {
            return house_number;
        }

        public String getSale_status() {
            return sale_status;
        }

        public String getIs_exclusive() {
            return is_exclusive;
        }

        public String getHouse_logo() {
            return house_logo;
        }

        public String getIs_panorama() {
            return is_panorama;
        }

        public String getPanorama_url() {
            return panorama_url;
        }

        /**
         * Raw text, so "95" sorts after "120" as a string; parse before comparing prices.
         */
        public String getHouse_price() {
            return house_price;
        }

        public String getHouse_area() {
            return house_area;
        }

        public String getVisited_num() {
            return visited_num;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }

        public String getHouse_price_single() {
            return house_price_single;
        }

        public String getBuild_year() {
            return build_year;
        }

        public String getHouse_style() {
            return house_style;
        }

        public String getElevator() {
            return elevator;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAverage_price() {
            return average_price;
        }

        public String getContent() {
            return content;
        }

        public String getDevice_support() {
            return device_support;
        }

        public String getTraffic_support() {
            return traffic_support;
        }

        public String getNearby_support() {
            return nearby_support;
        }

        public String getCommunity_address() {
            return community_address;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getHouse_room() {
            return house_room;
        }

        public String getFirst_pay_amount() {
            return first_pay_amount;
        }

        public String getTax_amount() {
            return tax_amount;
        }

        public String getHouse_floor_num() {
            return house_floor_num;
        }

        public String getCommunity_house_num() {
            return community_house_num;
        }

        public String getRecommend_house_num() {
            return recommend_house_num;
        }

        public String getMonth_pay_amount() {
            return month_pay_amount;
        }

        public String getLoan_amount() {
            return loan_amount;
        }

        public String getTotal_interest() {
            return total_interest;
        }

        public String getFirst_pay_rate() {
            return first_pay_rate;
        }

        public String getLoan_year() {
            return loan_year;
        }

        /**
         * Returns the live list or null, so check for null before iterating.
         */
        public List<SmetaBean> getSmeta() {
            return smeta;
        }

        public List<HouseLabelBean> getHouse_label() {
            return house_label;
        }

        /**
         * Carries only a name and has no id, so this class cannot tell apart two labels with the
         * same name. It does not override equals, so list lookups such as contains compare by
         * identity.
         */
        public static class HouseLabelBean {

            private String name;

            public void setName(String name) {
                this.name = name;
            }

            public String getName() {
                return name;
            }
        }


    }
}
