/*
 * Represents a reply whose data is one DataBean holding just two values of the account: its role
 * id and its city id.
 */
package com.selnolin.jym.secondhand_agent.modile;

/**
 * The signed-in account's record (Adminuser.UserInfo).
 */
public class UserInfoM {

    private String msgcode;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both are text; nothing here checks them against known roles or cities.
         */
        private String role_id;
        private String city_id;

        public String getRole_id() {
            return role_id;
        }

        public String getCity_id() {
            return city_id;
        }
    }
}
