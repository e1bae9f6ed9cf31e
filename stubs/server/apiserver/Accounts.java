/*
 * Part of the API server stand-in (see ApiServer): the clock, sign-in and account services.
 */
package apiserver;

import com.google.gson.JsonObject;

import java.util.Random;

class Accounts {

    static void register(ApiServer server) {
        server.register("Default.Index", form -> {
            JsonObject data = new JsonObject();
            data.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
            return data;
        });
        server.register("Adminuser.Login", form -> {
            JsonObject user = server.find("accounts", "user_login", ApiServer.require(form, "user_login"));
            if (user == null || !user.get("password").getAsString().equals(form.get("password"))) {
                throw new ApiServer.Fail("1", "账号或密码错误");
            }
            return record(user);
        });
        server.register("Adminuser.UserInfo", form -> record(user(server, form.get("uid"))));
        server.register("Issue.VerifyCode", form -> {
            String tel = ApiServer.require(form, "user_tel");
            if (server.find("accounts", "user_login", tel) == null) {
                throw new ApiServer.Fail("1", "该手机号未注册");
            }
            // The code goes to the phone, not into the reply: this stand-in keeps it in table
            // "verify_codes" and prints it where an SMS gateway would send it.
            JsonObject sms = server.find("verify_codes", "user_tel", tel);
            if (sms == null) {
                sms = new JsonObject();
                sms.addProperty("user_tel", tel);
                server.table("verify_codes").add(sms);
            }
            sms.addProperty("verify_code", String.format("%06d", new Random().nextInt(1000000)));
            System.out.println("SMS to " + tel + ": " + ApiServer.text(sms, "verify_code"));
            return new JsonObject();
        });
        server.register("Adminuser.ForgetPassword", form -> {
            JsonObject user = server.find("accounts", "user_login", ApiServer.require(form, "user_login"));
            if (user == null) {
                throw new ApiServer.Fail("1", "该手机号未注册");
            }
            JsonObject sms = server.find("verify_codes", "user_tel", ApiServer.text(user, "user_login"));
            if (sms == null || !ApiServer.text(sms, "verify_code").equals(form.get("verify_code"))) {
                throw new ApiServer.Fail("1", "验证码错误");
            }
            server.table("verify_codes").remove(sms);
            user.addProperty("password", ApiServer.require(form, "password"));
            return new JsonObject();
        });
    }

    /** The account with that uid, or a Fail. */
    static JsonObject user(ApiServer server, String uid) throws ApiServer.Fail {
        JsonObject user = server.find("accounts", "id", uid);
        if (user == null) {
            throw new ApiServer.Fail("1", "用户不存在");
        }
        return user;
    }

    /** The account as the app sees it: without its password. */
    private static JsonObject record(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
