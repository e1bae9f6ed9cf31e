/*
 * Part of the API server stand-in (see ApiServer): the Classify services, lists of choices.
 */
package apiserver;

import com.google.gson.JsonArray;

class Classify {

    static void register(ApiServer server) {
        // The city's areas; the first entry ("不限") stands for all of them.
        server.register("Classify.SearchList", form -> {
            JsonArray areas = new JsonArray();
            server.select("areas", area -> area.get("city_id").getAsString().equals(form.get("city_id"))).forEach(areas::add);
            return areas;
        });
        // The newest app version of the platform (type 2: Android).
        server.register("Classify.CheckVersion", form -> server.find("versions", "type", ApiServer.require(form, "type")));
    }
}
