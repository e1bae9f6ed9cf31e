/*
 * Part of the API server stand-in (see ApiServer): the Business services of the rentals tab.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

class Rentals {

    /** The rows' status for each tab ("0" all): 未带看, 已签约, 已失效; 已看房 shows under all only. */
    private static final String[] TAB_STATUS = {null, "1", "3", "11"};

    static void register(ApiServer server) {
        // An agent's rental customers, newest first: by tab status and keyword (name or phone), paged.
        server.register("Business.CustomerList", form -> {
            String uid = form.get("uid");
            String status = TAB_STATUS[Integer.parseInt(form.getOrDefault("status", "0"))];
            String keyword = form.getOrDefault("keyword", "");
            List<JsonObject> rows = server.select("rent_customers", row -> row.get("uid").getAsString().equals(uid)
                    && (status == null || status.equals(ApiServer.text(row, "status")))
                    && (ApiServer.text(row, "user_name").contains(keyword) || ApiServer.text(row, "user_tel").contains(keyword)));
            rows.sort(Comparator.comparing((JsonObject row) -> Integer.parseInt(row.get("id").getAsString())).reversed());
            JsonObject data = new JsonObject();
            data.addProperty("total_page", ApiServer.totalPages(rows));
            data.add("list", ApiServer.page(rows, form));
            return data;
        });
    }
}
