/*
 * Part of the API server stand-in (see ApiServer): an agent's customers and, from "已定房" on,
 * their orders with the store (table "customers", one row a customer, its orderid = its id), the
 * follow-up records with their photos ("follow_records"), and rental reports ("rent_customers").
 * A customer's "status" is the last step reached: 1 reported, 2..5 and 13, 14 the agent's steps,
 * 6..12 the store's; lost_status "2" marks a lost customer.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registers the customer and order services on the server. The services change the stored rows
 * that find and customer return, so those edits last. The replies are built from copies made by
 * row.
 */
class Customers {

    /**
     * Indexed by a customer's status number, so STEP_NAMES[7] is "已解押"; entry 0 is empty because
     * statuses start at 1.
     */
    static final String[] STEP_NAMES = {"", "已报备", "未带看", "已看房", "已定房", "交房款", "待解押", "已解押", "面签",
            "签合同", "过户", "领取不动产证", "尾款", "权益完善", "已完成"};
    /** The customer detail's timeline (status_new): 1..7 the stages, 8 lost. */
    static final String[] STAGE_NAMES = {"", "已报备", "未带看", "已带看", "已定房", "房款", "权益完善", "交易完成", "已失效"};
    /** Shown as "" until set. */
    static final String[] OPTIONAL = {"pay_type", "mortgage_status", "total_amount", "house_number", "community_name",
            "address_unit", "address_block", "address_number", "seller_name", "seller_tel", "is_warrant",
            "warrant_name", "warrant_tel", "follow_time"};

    static void register(ApiServer server) {
        // The customers tab of an agent: 0 all, 1 not yet shown a house, 2 signed, 3 lost.
        server.register("Record.CustomerListA", form -> {
            String type = form.getOrDefault("type", "0");
            // counted gives total_num for the whole filtered list, but only the requested page in
            // list.
            return counted(server.select("customers", c -> mine(c, form) && tab(c, type)), form);
        });
        // An agent's lists: 0 search, 5 recently followed (newest follow first), 6 order news.
        server.register("Record.CustomerList", form -> {
            String type = form.getOrDefault("type", "0");
            if ("5".equals(type)) {
                // A customer has a follow_time only once followed; text turns a missing one into
                // "", which drops that customer here.
                List<JsonObject> rows = server.select("customers", c -> mine(c, form) && !text(c, "follow_time").isEmpty());
                // follow_time is "yyyy-MM-dd HH:mm", so comparing the strings orders by time. The
                // whole comparator is reversed, so the newest minute comes first and, within a
                // minute, the largest follow_seq. Rows without follow_seq count as 0 and come last
                // in their minute.
                rows.sort(Comparator.comparing((JsonObject c) -> text(c, "follow_time"))
                        .thenComparing(c -> c.has("follow_seq") ? c.get("follow_seq").getAsLong() : 0L).reversed());
                rows.replaceAll(c -> {
                    JsonObject row = row(c);
                    // The list shows the follow time as create_time on the copy only; the stored
                    // customer keeps its own create_time.
                    row.addProperty("create_time", text(c, "follow_time"));
                    return row;
                });
                return ApiServer.page(rows, form);
            }
            if ("6".equals(type)) {
                // The order news list is not paged. Record.CustomerInfo clears the flag when the
                // agent opens the customer.
                return array(rows(server.select("customers", c -> mine(c, form) && "1".equals(text(c, "agent_news")))));
            }
            // Type "0" and any other value fall through to the keyword search, newest customer
            // first.
            return ApiServer.page(rows(server.select("customers", c -> mine(c, form) && matches(c, form))), form);
        });
        // A store's orders: level 1 all, 2 unfinished, 3 finished; loan 1 full payment, 2 loan,
        // 3 either; status "0" any step, else the step reached.
        server.register("Adminuser.FollowListA", form -> counted(server.select("customers", c -> order(c, form)), form));
        // Same filter as Adminuser.FollowListA plus the keyword, without total_num.
        server.register("Adminuser.FollowList", form ->
                ApiServer.page(rows(server.select("customers", c -> order(c, form) && matches(c, form))), form));
        // The store's news list, not paged. Adminuser.FollowDetail clears a customer's store_news
        // flag.
        server.register("Adminuser.ReadList", form ->
                array(rows(server.select("customers", c -> store(c, form) && "1".equals(text(c, "store_news"))))));
        server.register("Issue.VerifyTel", form -> {
            // Only the customers table is checked, so a phone reported as a rental in
            // rent_customers can still be reported here.
            if (server.find("customers", "user_tel", ApiServer.require(form, "user_tel")) != null) {
                throw new ApiServer.Fail("1", "该客户已被报备，请勿重复报备");
            }
            return new JsonObject();
        });
        server.register("Record.CustomerAdd", form -> {
            JsonObject row = new JsonObject();
            row.addProperty("uid", ApiServer.require(form, "uid"));
            // cate "3" is a rental report. It goes to rent_customers with no orderid or store_id,
            // so none of the order services here see it.
            if ("3".equals(form.get("cate"))) {
                row.addProperty("user_name", ApiServer.require(form, "recommend_name"));
                row.addProperty("user_tel", ApiServer.require(form, "user_tel"));
                row.addProperty("content", form.getOrDefault("remark", ""));
                row.addProperty("status", "1");
                row.addProperty("create_time", now());
                server.insert("rent_customers", row);
                return new JsonObject();
            }
            // The order goes to the first store account (role_id "3") in the agent's city. When
            // there is no such store, or no account for uid, store_id stays unset and no store
            // sees the customer.
            JsonObject agent = server.find("accounts", "id", form.get("uid"));
            for (JsonObject store : server.select("accounts", a -> "3".equals(text(a, "role_id")))) {
                if (agent != null && text(agent, "city_id").equals(text(store, "city_id"))) {
                    row.addProperty("store_id", text(store, "id"));
                    break;
                }
            }
            // require throws before insert, so a form missing recommend_name or user_tel stores
            // nothing.
            row.addProperty("id_name", ApiServer.require(form, "recommend_name"));
            row.addProperty("user_tel", ApiServer.require(form, "user_tel"));
            for (String key : new String[]{"user_sex", "room_num", "hall_num", "toilet_num", "area_id", "remark", "cate"}) {
                row.addProperty(key, form.getOrDefault(key, ""));
            }
            row.addProperty("status", "1");
            row.addProperty("lost_status", "1");
            row.addProperty("create_time", now());
            // insert adds this same object to the table and returns its id, so setting orderid
            // afterwards still reaches the stored row. orderid therefore equals id, which
            // Adminuser.FollowDetail relies on when it looks up by id.
            row.addProperty("orderid", server.insert("customers", row));
            return new JsonObject();
        });
        server.register("Record.CustomerInfo", form -> {
            // customer returns the stored row, so the remove below clears the agent's news flag
            // for good, not only in this reply.
            JsonObject c = customer(server, form.get("orderid"));
            c.remove("agent_news");
            JsonObject data = row(c);
            data.add("list", array(records(server, text(c, "orderid"))));
            return data;
        });
        server.register("Adminuser.FollowDetail", form -> {
            // Looks up by id using fid, which equals orderid for rows added by Record.CustomerAdd.
            // An order of another store answers as if missing.
            JsonObject c = server.find("customers", "id", form.get("fid"));
            if (c == null || !store(c, form)) {
                throw new ApiServer.Fail("1", "订单不存在");
            }
            // Removing the flag from the stored row marks the store's news as read.
            c.remove("store_news");
            JsonObject data = row(c);
            JsonObject agent = server.find("accounts", "id", text(c, "uid"));
            data.addProperty("agent_name", agent == null ? "" : text(agent, "user_name"));
            data.addProperty("agent_tel", agent == null ? "" : text(agent, "user_login"));
            data.add("list", steps(c));
            return data;
        });
        server.register("Adminuser.FollowRecord", form ->
                ApiServer.page(records(server, ApiServer.require(form, "orderid")), form));
        // Opening a customer's follow-up screens marks the customer as followed now.
        server.register("Adminuser.AddClientRecord", form -> {
            // Touches only follow_time and follow_seq; no record is written.
            followed(customer(server, form.get("orderid")));
            return new JsonObject();
        });
        server.register("Record.FollowAdd", form -> {
            JsonObject c = customer(server, form.get("orderid"));
            followed(c);
            record(server, form, ApiServer.require(form, "content"));
            return new JsonObject();
        });
        // Moves the customer and its order to the step; "4" opens the order with its figures.
        // The other side of the order gets the news.
        server.register("Record.FollowStatus", form -> {
            JsonObject c = customer(server, form.get("orderid"));
            String status = ApiServer.require(form, "status");
            int step = Integer.parseInt(status);
            // Step 4 (已定房) opens the order. The four figures are copied, any missing one as "",
            // and replace earlier values if step 4 is sent again.
            if ("4".equals(status)) {
                for (String key : new String[]{"pay_type", "mortgage_status", "total_amount", "house_number"}) {
                    c.addProperty(key, form.getOrDefault(key, ""));
                }
                // A sale listing's number (Index.HouseInfo: "ES" + its id) gives the order its address and seller.
                String number = text(c, "house_number");
                // The digits are parsed and printed again so leading zeros drop: "ES007" looks up
                // house id "7". Any other number leaves the address and seller fields as they
                // were; row shows them as "" if they were never set.
                JsonObject house = number.matches("ES\\d+")
                        ? server.find("houses", "id", String.valueOf(Integer.parseInt(number.substring(2)))) : null;
                if (house != null) {
                    c.addProperty("community_name", Listings.name(server, "communities", text(house, "community_id")));
                    c.addProperty("address_block", text(house, "address_block") + "号楼");
                    c.addProperty("address_unit", text(house, "address_unit") + "单元");
                    c.add("address_number", house.get("address_number"));
                    c.add("seller_name", house.get("owner_name"));
                    c.add("seller_tel", house.get("owner_tel"));
                }
            }
            // The status is set to whatever step is sent, so a lower one moves the customer back.
            // The lists, stage and steps follow it.
            c.addProperty("status", status);
            if (!c.has("steps")) {
                c.add("steps", new JsonObject());
            }
            // Times are kept per step number. Sending a step again overwrites its time, which
            // steps shows as create_time.
            c.getAsJsonObject("steps").addProperty(status, now());
            // admin_type "3" means the store moved the order, so the agent gets news. Otherwise
            // the agent moved it, which also counts as a follow-up, and from step 4 on the store
            // gets news.
            if ("3".equals(form.get("admin_type"))) {
                c.addProperty("agent_news", "1");
            } else {
                followed(c);
                if (step >= 4) {
                    c.addProperty("store_news", "1");
                }
            }
            String content = form.getOrDefault("content", "");
            // Without content, step 3 is recorded as "跟进状态 : 已看房". The status change above is
            // already stored when record runs, so a Fail from a bad photo leaves it in place.
            record(server, form, content.isEmpty() ? "跟进状态 : " + STEP_NAMES[step] : content);
            return new JsonObject();
        });
    }

    static String text(JsonObject row, String key) {
        // ApiServer.text gives null for a missing or JSON-null field; "" lets callers use equals,
        // contains and isEmpty without a check.
        String value = ApiServer.text(row, key);
        return value == null ? "" : value;
    }

    static JsonObject customer(ApiServer server, String orderid) throws ApiServer.Fail {
        // find matches nothing for a null value, so a form without orderid gets this Fail too.
        JsonObject c = server.find("customers", "orderid", orderid);
        if (c == null) {
            throw new ApiServer.Fail("1", "客户不存在");
        }
        return c;
    }

    static boolean mine(JsonObject c, Map<String, String> form) {
        // A form without uid matches no customer, since equals(null) is false.
        return text(c, "uid").equals(form.get("uid"));
    }

    static boolean store(JsonObject c, Map<String, String> form) {
        return text(c, "store_id").equals(form.get("uid"));
    }

    static boolean lost(JsonObject c) {
        return "2".equals(text(c, "lost_status"));
    }

    static int status(JsonObject c) {
        return Integer.parseInt(text(c, "status"));
    }

    /** status_new, the timeline's stage. */
    static int stage(JsonObject c) {
        int s = status(c);
        // Maps statuses 1..14 onto the 8 stages. 1..5 stay as they are, the store's steps 6..12
        // all become 5 (房款), 13 becomes 6 and 14 becomes 7; a lost customer is 8 whatever its
        // status. For example, status 9 gives stage 5.
        return lost(c) ? 8 : s <= 5 ? s : s <= 12 ? 5 : s - 7;
    }

    static boolean tab(JsonObject c, String type) {
        switch (type) {
            case "1":
                // Stage 3 (已带看) is in neither tab 1 nor tab 2, so those customers show only under
                // type "0".
                return !lost(c) && stage(c) <= 2;
            case "2":
                return !lost(c) && stage(c) >= 4;
            case "3":
                return lost(c);
            default:
                return true;
        }
    }

    static boolean finished(JsonObject c) {
        // A full-payment order (pay_type "1") skips 尾款, so it is finished from status 11 (领取不动产证).
        // Any other pay_type, including none, needs 12.
        return status(c) >= ("1".equals(text(c, "pay_type")) ? 11 : 12);
    }

    static boolean order(JsonObject c, Map<String, String> form) {
        String level = form.getOrDefault("level", "1");
        String loan = form.getOrDefault("loan", "3");
        String step = form.getOrDefault("status", "0");
        // Level "3" keeps finished orders, and any level other than "1" or "3" keeps unfinished
        // ones. Lost customers and customers before step 4 never count as a store's orders.
        return store(c, form) && !lost(c) && status(c) >= 4
                && ("1".equals(level) || finished(c) == "3".equals(level))
                && ("3".equals(loan) || loan.equals(text(c, "pay_type")))
                && ("0".equals(step) || step.equals(text(c, "status")));
    }

    static boolean matches(JsonObject c, Map<String, String> form) {
        String keyword = form.getOrDefault("keyword", "");
        // An empty keyword is contained in every string, so a form without one matches all.
        return text(c, "id_name").contains(keyword) || text(c, "user_tel").contains(keyword);
    }

    /** A customer as the lists and details show it. */
    static JsonObject row(JsonObject c) {
        // A deep copy, so the fields added below never reach the stored customer.
        JsonObject row = c.deepCopy();
        for (String key : OPTIONAL) {
            if (!row.has(key)) {
                row.addProperty(key, "");
            }
        }
        row.addProperty("status_new", String.valueOf(stage(c)));
        row.addProperty("status_label", STAGE_NAMES[stage(c)]);
        // status_type follows the agent tab numbering. For example, status 7, not lost, gives
        // stage 5, label "房款" and type "2".
        row.addProperty("status_type", lost(c) ? "3" : stage(c) >= 4 ? "2" : "1");
        return row;
    }

    /** Newest first, as shown. */
    static List<JsonObject> rows(List<JsonObject> customers) {
        // Sorts the given list in place. select builds a new list, so the table's own order is
        // untouched.
        customers.sort((a, b) -> Integer.parseInt(text(b, "id")) - Integer.parseInt(text(a, "id")));
        customers.replaceAll(Customers::row);
        return customers;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    static JsonObject counted(List<JsonObject> customers, Map<String, String> form) {
        JsonObject data = new JsonObject();
        data.addProperty("total_num", String.valueOf(customers.size()));
        // rows sorts the whole list before paging, so page 2 holds the 11th to 20th newest.
        data.add("list", ApiServer.page(rows(customers), form));
        return data;
    }

    /** The order's steps: done up to its status, the next one in progress, the rest waiting. */
    static JsonArray steps(JsonObject c) {
        JsonArray steps = new JsonArray();
        JsonObject times = c.has("steps") ? c.getAsJsonObject("steps") : new JsonObject();
        // Only pay_type "1" is full payment; an unset pay_type is treated as a loan.
        boolean loan = !"1".equals(text(c, "pay_type"));
        boolean next = true;
        for (int s = 4; s < STEP_NAMES.length; s++) {
            if (!loan && (s == 8 || s == 12)) {
                continue;
            }
            JsonObject step = new JsonObject();
            step.addProperty("status", String.valueOf(s));
            step.addProperty("status_name", STEP_NAMES[s]);
            // detail_type "3" marks the store's steps 6..12, "2" the agent's.
            step.addProperty("detail_type", s >= 6 && s <= 12 ? "3" : "2");
            step.addProperty("create_time", text(times, String.valueOf(s)));
            // "1" done, "3" in progress, "2" waiting. For a loan at status 5, steps 4 and 5 give
            // "1", step 6 gives "3" and steps 7..14 give "2".
            step.addProperty("is_finish", s <= status(c) ? "1" : next ? "3" : "2");
            // next stays true only while every step so far is done, so at most one step gets "3",
            // and none once status reaches 14.
            next &= s <= status(c);
            steps.add(step);
        }
        return steps;
    }

    /** Newest first. */
    static List<JsonObject> records(ApiServer server, String orderid) {
        List<JsonObject> rows = server.select("follow_records", r -> text(r, "orderid").equals(orderid));
        // Returns the stored records themselves, highest id first.
        rows.sort((a, b) -> Integer.parseInt(text(b, "id")) - Integer.parseInt(text(a, "id")));
        return rows;
    }

    /** Stores a follow-up record with the photos sent in "logos" (Base64, ";"-joined). */
    static void record(ApiServer server, Map<String, String> form, String content) throws ApiServer.Fail {
        JsonObject record = new JsonObject();
        // Fields missing from the form are stored as "".
        for (String key : new String[]{"orderid", "uid", "admin_type", "follow_type", "status"}) {
            record.addProperty(key, form.getOrDefault(key, ""));
        }
        record.addProperty("content", content);
        record.addProperty("create_time", now());
        JsonArray smeta = new JsonArray();
        String logos = form.getOrDefault("logos", "");
        for (String logo : logos.isEmpty() ? new String[0] : logos.split(";")) {
            JsonObject photo = new JsonObject();
            // upload stores the picture in "photos" and returns an address holding "${base}",
            // which answer later replaces. A piece that is not Base64 throws Fail before the
            // record is inserted, but pictures already uploaded stay stored.
            photo.addProperty("url", server.upload(logo));
            smeta.add(photo);
        }
        record.add("smeta", smeta);
        server.insert("follow_records", record);
    }

    /** Marks the customer as followed now; follow_seq keeps follows within the same minute newest first. */
    static void followed(JsonObject c) {
        c.addProperty("follow_time", now());
        // nanoTime orders calls only within one run of the server; seeded rows carry no
        // follow_seq.
        c.addProperty("follow_seq", System.nanoTime());
    }

    static String now() {
        // Minute precision. The type-5 sort in Record.CustomerList depends on this pattern sorting
        // correctly as text.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
