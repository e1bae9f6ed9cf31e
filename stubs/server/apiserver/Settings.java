/*
 * Part of the API server stand-in (see ApiServer): help articles (rows of "articles" with a
 * "type"; messages are rows of the same table), one article's detail, feedback and the password
 * change.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

class Settings {

    static void register(ApiServer server) {
        server.register("Issue.ArticleList", form -> {
            String type = ApiServer.require(form, "type");
            return ApiServer.page(server.select("articles", row -> type.equals(ApiServer.text(row, "type"))), form);
        });
        server.register("Issue.ArticleInfo", form -> {
            JsonObject row = server.find("articles", "id", ApiServer.require(form, "id"));
            if (row == null) {
                throw new ApiServer.Fail("1", "内容不存在");
            }
            return row;
        });
        server.register("Issue.Feedback", form -> {
            JsonObject row = new JsonObject();
            row.addProperty("uid", Accounts.user(server, form.get("uid")).get("id").getAsString());
            row.addProperty("content", ApiServer.require(form, "content"));
            row.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            server.insert("feedbacks", row);
            return new JsonObject();
        });
        server.register("Adminuser.ChangePassword", form -> {
            JsonObject user = Accounts.user(server, form.get("uid"));
            if (!user.get("password").getAsString().equals(form.get("old_password"))) {
                throw new ApiServer.Fail("1", "原密码错误");
            }
            user.addProperty("password", ApiServer.require(form, "password"));
            return new JsonObject();
        });
    }
}
