/*
 * Part of the API server stand-in (see ApiServer): the agent's sale listings (table "houses") and
 * rental listings (table "rents"), as collected, listed, shown and edited. A sale listing's status
 * is "1" while saved to collect later (待采集) and "4" once published (已上架); a rental's
 * gather_status is "2" while saved and "1" once published, which puts it on the shelf (status "1").
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static apiserver.Customers.text;

class Listings {

    private static final String[] SALE_FIELDS = {"area_id", "business_id", "community_id", "address_block",
            "address_unit", "address_number", "house_facing_id", "house_price", "floor_num", "total_floor_num",
            "room_num", "hall_num", "toilet_num", "house_style_id", "house_type_id", "house_area", "completion_date",
            "elevator_num", "house_title", "house_device_support", "content", "owner_name", "owner_tel"};

    private static final String[] RENT_FIELDS = {"area_id", "community_id", "house_name", "address_block",
            "address_unit", "address_number", "owner_name", "owner_tel", "house_price", "house_area", "room_num",
            "hall_num", "toilet_num", "floor_num", "total_floor_num", "house_facing_id", "house_style_id",
            "property_type_id", "payment_type_id", "supply_warm", "rent_type", "balcony_status",
            "private_toilet_status", "house_outstanding", "house_traffic_support", "house_nearby_support",
            "house_community_content", "house_rent_reason", "house_style_content", "gather_status"};

    static void register(ApiServer server) {
        server.register("Record.GatherList", form -> ApiServer.page(sales(server, form, true), form));
        server.register("Record.FinishList", form -> ApiServer.page(sales(server, form, false), form));
        server.register("Record.GatherHouse", form -> {
            String uid = ApiServer.require(form, "uid");
            JsonObject house = own(server, "houses", form.get("id"), uid);
            if (!"2".equals(form.get("house_repeat_status")) && !server.select("houses", h -> h != house && sameAddress(h, form)).isEmpty()) {
                throw new ApiServer.Fail("2", "该房源已存在");
            }
            for (String key : SALE_FIELDS) {
                house.addProperty(key, form.getOrDefault(key, ""));
            }
            house.addProperty("house_right", form.getOrDefault("house_right", "").replace("年", ""));
            house.addProperty("status", "2".equals(form.get("type")) ? "4" : "1");
            house.add("photos", photos(server, form.get("logos")));
            return saved(server, "houses", house);
        });
        server.register("Record.GatherInfo", form -> {
            JsonObject house = listing(server, "houses", form.get("id"));
            JsonObject data = named(server, house);
            data.addProperty("room_num_name", text(house, "room_num") + "室" + text(house, "hall_num") + "厅"
                    + text(house, "toilet_num") + "卫");
            data.addProperty("house_type", option(server, text(house, "house_type_id")));
            data.add("smeta", smeta(house.getAsJsonArray("photos"), 0));
            return data;
        });
        server.register("Index.HouseInfo", form -> {
            JsonObject house = listing(server, "houses", form.get("id"));
            int visits = Integer.parseInt(text(house, "visited_num")) + 1;
            house.addProperty("visited_num", String.valueOf(visits));
            JsonObject data = named(server, house);
            JsonArray photos = house.getAsJsonArray("photos");
            data.addProperty("house_logo", photos.size() > 0 ? photos.get(0).getAsString() : "");
            data.add("smeta", smeta(photos, 1));
            JsonArray labels = new JsonArray();
            for (JsonElement name : house.getAsJsonArray("house_label")) {
                JsonObject label = new JsonObject();
                label.add("name", name);
                labels.add(label);
            }
            data.add("house_label", labels);
            double price = number(house, "house_price"), area = number(house, "house_area");
            data.addProperty("house_number", String.format("ES%06d", Integer.parseInt(text(house, "id"))));
            data.addProperty("house_room", text(data, "room_num") + "室" + text(data, "hall_num") + "厅" + text(data, "toilet_num") + "卫");
            data.addProperty("first_pay_amount", String.format("%.1f", price * 0.3));
            data.addProperty("house_price_single", area > 0 ? String.valueOf(Math.round(price * 10000 / area)) : "0");
            data.addProperty("tax_amount", String.valueOf(Math.round(price * 10000 * 0.01)));
            data.addProperty("house_floor_num", text(house, "floor_num") + "/" + text(house, "total_floor_num"));
            data.addProperty("build_year", text(house, "completion_date"));
            data.addProperty("sale_status", "4".equals(text(house, "status")) ? "1" : "0");
            data.addProperty("elevator", "1".equals(text(house, "elevator_num")) ? "有" : "无");
            data.addProperty("device_support", text(house, "house_device_support"));
            long sum = 0, count = 0;
            for (JsonObject other : server.select("houses", h -> text(h, "community_id").equals(text(house, "community_id"))
                    && number(h, "house_area") > 0)) {
                sum += Math.round(number(other, "house_price") * 10000 / number(other, "house_area"));
                count++;
            }
            data.addProperty("average_price", String.valueOf(count > 0 ? sum / count : 0));
            return data;
        });
        server.register("Business.LabelList", form -> {
            JsonObject data = new JsonObject();
            for (String type : ApiServer.require(form, "labels").split(",")) {
                JsonArray labels = new JsonArray();
                if (type.equals("house_facing") || type.equals("house_style")) {
                    for (JsonElement item : group(server, type.equals("house_facing") ? "2" : "4")) {
                        JsonObject label = new JsonObject();
                        label.add("id", item.getAsJsonObject().get("id"));
                        label.add("label_name", item.getAsJsonObject().get("name"));
                        labels.add(label);
                    }
                } else {
                    server.select("labels", l -> type.equals(text(l, "type"))).forEach(labels::add);
                }
                data.add(type, labels);
            }
            return data;
        });
        server.register("Business.RentGather", form -> {
            JsonObject rent = own(server, "rents", form.get("id"), ApiServer.require(form, "uid"));
            for (String key : RENT_FIELDS) {
                rent.addProperty(key, form.getOrDefault(key, ""));
            }
            rent.addProperty("status", "1".equals(form.get("gather_status")) ? "1" : "0");
            rent.add("label_ids", ids(form.get("rent_label_ids")));
            rent.add("device_ids", ids(form.get("rent_device_ids")));
            rent.add("photos", photos(server, form.get("logos")));
            return saved(server, "rents", rent);
        });
        server.register("Business.RentList", form -> {
            String uid = ApiServer.require(form, "uid"), source = form.getOrDefault("source_type", "0");
            List<JsonObject> rows = server.select("rents", r -> uid.equals(text(r, "uid"))
                    && text(r, "gather_status").equals(form.get("gather_status"))
                    && ("0".equals(source) || source.equals(text(r, "source_type"))));
            Collections.reverse(rows);
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = named(server, rows.get(i));
                JsonArray photos = row.getAsJsonArray("photos");
                row.addProperty("house_logo", photos.size() > 0 ? photos.get(0).getAsString() : "");
                row.remove("photos");
                rows.set(i, row);
            }
            JsonObject data = new JsonObject();
            data.add("list", ApiServer.page(rows, form));
            return data;
        });
        server.register("Business.RentInfo", form -> {
            JsonObject rent = listing(server, "rents", form.get("id"));
            JsonObject data = named(server, rent);
            data.addProperty("property_type", label(server, text(rent, "property_type_id")));
            data.addProperty("payment_type", label(server, text(rent, "payment_type_id")));
            data.addProperty("rent_type_name", "1".equals(text(rent, "rent_type")) ? "整租" : "合租");
            data.addProperty("sale_status_name", !"1".equals(text(rent, "gather_status")) ? "待采集"
                    : "1".equals(text(rent, "status")) ? "已上架" : "待上架");
            data.addProperty("house_number", String.format("ZF%06d", Integer.parseInt(text(rent, "id"))));
            JsonArray devices = new JsonArray();
            for (JsonObject device : server.select("labels", l -> "rent_device".equals(text(l, "type")))) {
                JsonObject row = device.deepCopy();
                row.addProperty("status", rent.getAsJsonArray("device_ids").contains(device.get("id")) ? "1" : "0");
                devices.add(row);
            }
            data.add("device_list", devices);
            JsonArray labels = new JsonArray();
            for (JsonElement id : rent.getAsJsonArray("label_ids")) {
                labels.add(server.find("labels", "id", id.getAsString()));
            }
            data.add("label_list", labels);
            data.add("smeta", smeta(rent.getAsJsonArray("photos"), 0));
            return data;
        });
    }

    /** The uid's sale listings, newest first: the waiting ones or the others, of the source asked. */
    private static List<JsonObject> sales(ApiServer server, Map<String, String> form, boolean waiting) throws ApiServer.Fail {
        String uid = ApiServer.require(form, "uid"), from = form.getOrDefault("type", "0");
        List<JsonObject> rows = server.select("houses", h -> uid.equals(text(h, "uid"))
                && "1".equals(text(h, "status")) == waiting && ("0".equals(from) || from.equals(text(h, "from"))));
        Collections.reverse(rows);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject house = rows.get(i), row = new JsonObject();
            for (String key : new String[]{"id", "status", "from", "house_title", "house_area", "create_time"}) {
                row.add(key, house.get(key));
            }
            row.addProperty("status_label", "1".equals(text(house, "status")) ? "待采集" : "已上架");
            row.addProperty("name", name(server, "areas", text(house, "area_id")));
            row.addProperty("community_name", name(server, "communities", text(house, "community_id")));
            row.add("id_name", house.get("owner_name"));
            row.add("user_tel", house.get("owner_tel"));
            row.addProperty("house_room", text(house, "room_num") + "室" + text(house, "hall_num") + "厅");
            row.addProperty("house_facing", option(server, text(house, "house_facing_id")));
            JsonArray photos = house.getAsJsonArray("photos");
            row.addProperty("house_logo", photos.size() > 0 ? photos.get(0).getAsString() : "");
            rows.set(i, row);
        }
        return rows;
    }

    /** The uid's listing of that id to update, or a new one ("0" or none). */
    private static JsonObject own(ApiServer server, String table, String id, String uid) throws ApiServer.Fail {
        if (id == null || id.isEmpty() || "0".equals(id)) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("owner_type", "2");
            if (table.equals("houses")) {
                row.addProperty("from", "3");
                row.addProperty("visited_num", "0");
                row.add("house_label", new JsonArray());
            } else {
                row.addProperty("source_type", "3");
            }
            row.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return row;
        }
        JsonObject row = listing(server, table, id);
        if (!uid.equals(text(row, "uid"))) {
            throw new ApiServer.Fail("1", "房源不存在");
        }
        return row;
    }

    private static JsonObject saved(ApiServer server, String table, JsonObject row) {
        if (!row.has("id")) {
            server.insert(table, row);
        }
        JsonObject data = new JsonObject();
        data.add("id", row.get("id"));
        return data;
    }

    private static JsonObject listing(ApiServer server, String table, String id) throws ApiServer.Fail {
        JsonObject row = server.find(table, "id", id);
        if (row == null) {
            throw new ApiServer.Fail("1", "房源不存在");
        }
        return row;
    }

    private static boolean sameAddress(JsonObject house, Map<String, String> form) {
        for (String key : new String[]{"community_id", "address_block", "address_unit", "address_number"}) {
            if (!text(house, key).equals(form.getOrDefault(key, ""))) {
                return false;
            }
        }
        return true;
    }

    /** The listing with the names of its area, community, business area, facing and decoration. */
    private static JsonObject named(ApiServer server, JsonObject row) {
        JsonObject data = row.deepCopy();
        JsonObject community = server.find("communities", "id", text(row, "community_id"));
        data.addProperty("area_name", name(server, "areas", text(row, "area_id")));
        data.addProperty("community_name", community == null ? "" : text(community, "name"));
        data.addProperty("business_name", community == null ? "" : text(community, "business_name"));
        data.addProperty("house_facing", option(server, text(row, "house_facing_id")));
        data.addProperty("house_style", option(server, text(row, "house_style_id")));
        return data;
    }

    static String name(ApiServer server, String table, String id) {
        JsonObject row = server.find(table, "id", id);
        return row == null ? "" : text(row, "name");
    }

    /** The name of a house option (Classify.SousuoList). */
    private static String option(ApiServer server, String id) {
        for (JsonObject group : server.select("options", g -> true)) {
            for (JsonElement item : group.getAsJsonArray("list")) {
                if (text(item.getAsJsonObject(), "id").equals(id)) {
                    return text(item.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    private static JsonArray group(ApiServer server, String id) {
        return server.find("options", "id", id).getAsJsonArray("list");
    }

    private static String label(ApiServer server, String id) {
        JsonObject row = server.find("labels", "id", id);
        return row == null ? "" : text(row, "label_name");
    }

    private static JsonArray ids(String list) {
        JsonArray ids = new JsonArray();
        for (String id : list == null ? new String[0] : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** The photos sent as "logos": URLs kept, Base64 pictures stored (ApiServer.upload). */
    private static JsonArray photos(ApiServer server, String logos) throws ApiServer.Fail {
        JsonArray urls = new JsonArray();
        for (String logo : logos == null ? new String[0] : logos.split(",")) {
            if (logo.startsWith("http")) {
                urls.add(logo);
            } else if (!logo.isEmpty()) {
                urls.add(server.upload(logo));
            }
        }
        return urls;
    }

    private static JsonArray smeta(JsonArray photos, int from) {
        JsonArray smeta = new JsonArray();
        for (int i = from; i < photos.size(); i++) {
            JsonObject photo = new JsonObject();
            photo.add("url", photos.get(i));
            smeta.add(photo);
        }
        return smeta;
    }

    private static double number(JsonObject row, String key) {
        try {
            return Double.parseDouble(text(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
