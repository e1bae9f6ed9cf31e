/*
 * Part of the API server stand-in (see ApiServer): message categories and their messages (rows
 * of "articles" with a "tid"; Issue.ArticleInfo shows one).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

class Messages {

    static void register(ApiServer server) {
        // Each category with its newest message's title as the latest content.
        server.register("Issue.NewsTypeList", form -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : server.select("news_types", row -> true)) {
                JsonObject copy = type.deepCopy();
                List<JsonObject> news = news(server, ApiServer.text(type, "id"));
                copy.addProperty("content", news.isEmpty() ? "" : ApiServer.text(news.get(0), "title"));
                types.add(copy);
            }
            return types;
        });
        server.register("Issue.NewsList", form -> ApiServer.page(news(server, ApiServer.require(form, "tid")), form));
    }

    /** The category's messages, newest first. */
    private static List<JsonObject> news(ApiServer server, String tid) {
        List<JsonObject> news = server.select("articles", row -> tid.equals(ApiServer.text(row, "tid")));
        news.sort(Comparator.comparing((JsonObject row) -> ApiServer.text(row, "create_time")).reversed());
        return news;
    }
}
