/*
 * Models a reply whose data wraps a single list of ListBean rows, one per rental listing. There is
 * no page count in the data, so nothing here tells a caller whether more pages exist. ListBean
 * shares seven fields with GatherListM.DataBean (id, community_name, house_logo, status,
 * create_time, house_area, house_facing) but has no setters. Turning a row into a
 * GatherListM.DataBean therefore means copying each field by hand through that class's setters.
 */
package com.selnolin.jym.secondhand_agent.modile;

import java.util.List;

/**
 * A page of the agent's rental listings (Business.RentList).
 */
public class ZuFangList {

    private String msgcode;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The only field of data; null when never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String area_name;
            private String community_name;
            /**
             * The owner's phone and name are text, where GatherListM.DataBean names its contact
             * fields user_tel and name.
             */
            private String owner_tel;
            private String owner_name;
            private String house_name;
            private String house_logo;
            /**
             * source_type, gather_status and status are three separate text codes; none is derived
             * from another here.
             */
            private String source_type;
            private String gather_status;
            private String status;
            private String create_time;
            /**
             * Room and hall counts are separate text values, while GatherListM.DataBean keeps a
             * single house_room field.
             */
            private String room_num;
            private String hall_num;
            private String house_area;
            private String house_facing;

            public String getId() {
                return id;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getCommunity_name() {
                return community_name;
            }

            public String getOwner_tel() {
                return owner_tel;
            }

            public String getOwner_name() {
                return owner_name;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getHouse_logo() {
                return house_logo;
            }

            public String getSource_type() {
                return source_type;
            }

            public String getGather_status() {
                return gather_status;
            }

            public String getStatus() {
                return status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getRoom_num() {
                return room_num;
            }

            public String getHall_num() {
                return hall_num;
            }

            public String getHouse_area() {
                return house_area;
            }

            public String getHouse_facing() {
                return house_facing;
            }
        }
    }
}
