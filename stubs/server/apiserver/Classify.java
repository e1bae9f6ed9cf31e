/*
 * Part of the API server stand-in (see ApiServer): the Classify services, lists of choices.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.module.ModuleDescriptor;
import java.util.Comparator;

class Classify {

    static void register(ApiServer server) {
        // The city's areas; the first entry ("不限") stands for all of them.
        server.register("Classify.SearchList", form -> {
            JsonArray areas = new JsonArray();
            server.select("areas", area -> area.get("city_id").getAsString().equals(form.get("city_id"))).forEach(areas::add);
            return areas;
        });
        // The communities of an area ("" or "0": of all areas) whose names hold the keyword.
        server.register("Classify.CommunityList", form -> {
            String area = form.getOrDefault("area_id", ""), keyword = form.getOrDefault("keyword", "");
            JsonArray communities = new JsonArray();
            for (JsonObject community : server.select("communities", c -> ApiServer.text(c, "name").contains(keyword)
                    && (area.isEmpty() || area.equals("0") || area.equals(ApiServer.text(c, "area_id"))))) {
                JsonObject row = community.deepCopy();
                row.add("area_name", server.find("areas", "id", ApiServer.text(community, "area_id")).get("name"));
                communities.add(row);
            }
            return communities;
        });
        // The house option groups: "2" facing, "4" decoration, "5" house type.
        server.register("Classify.SousuoList", form -> server.table("options"));
        // The property-right terms and the facilities a sale listing can name.
        server.register("Classify.HouseRightList", form -> {
            JsonObject data = new JsonObject();
            data.add("house_right", server.table("house_rights"));
            data.add("house_support", server.table("house_supports"));
            return data;
        });
        // The newest app version of the platform (type 2: Android).
        server.register("Classify.CheckVersion", form -> {
            String type = ApiServer.require(form, "type");
            return server.select("versions", v -> type.equals(ApiServer.text(v, "type"))).stream()
                    .max(Comparator.comparing(v -> ModuleDescriptor.Version.parse(ApiServer.text(v, "version_number")))).orElse(null);
        });
    }
}
