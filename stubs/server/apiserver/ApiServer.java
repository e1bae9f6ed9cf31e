/*
 * Stand-in for the app's API server, which is not to be had: a small working replacement on the
 * JDK's HTTP server. It answers the services the app sends ("service" form field) from state it
 * keeps, seeded from stubs/server/seed.json and changed by the calls that add or update. Replies
 * are {"msgcode": "0", "msg": ..., "data": ...}; msgcode "0" is success. Pictures are kept in
 * table "photos" and served at /uploads/<id>.jpg; "${base}" in a reply stands for this server's
 * address as the request reached it.
 * Start: see README (port from the first argument, default 8080; loopback only).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ApiServer {

    /** One service: reads the form and returns the reply's data, or throws Fail. */
    public interface Service {
        Object call(Map<String, String> form) throws Fail;
    }

    /** A reply with a msgcode other than "0". */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final int PAGE_SIZE = 10;

    private final Map<String, Service> services = new HashMap<>();
    private JsonObject state;
    private HttpServer http;

    public ApiServer() {
        reset();
        Accounts.register(this);
        Classify.register(this);
        Settings.register(this);
        Messages.register(this);
        Customers.register(this);
        Listings.register(this);
        Rentals.register(this);
    }

    public void register(String name, Service service) {
        services.put(name, service);
    }

    /** Back to the seed data. */
    public synchronized void reset() {
        InputStream seed = ApiServer.class.getResourceAsStream("/seed.json");
        state = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A named list of the state (created empty when missing). */
    public synchronized JsonArray table(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String table, String key, String value) {
        for (JsonElement row : table(table)) {
            if (value != null && value.equals(text(row.getAsJsonObject(), key))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized List<JsonObject> select(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (filter.test(row.getAsJsonObject())) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    /** Adds the row with the next free id, which it returns. */
    public synchronized String insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement r : table(table)) {
            max = Math.max(max, Integer.parseInt(text(r.getAsJsonObject(), "id")));
        }
        row.addProperty("id", String.valueOf(max + 1));
        table(table).add(row);
        return String.valueOf(max + 1);
    }

    public static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The rows of the form's "page" (from 1), PAGE_SIZE a page. */
    public static JsonArray page(List<JsonObject> rows, Map<String, String> form) {
        int page = Math.max(1, Integer.parseInt(form.getOrDefault("page", "1")));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(rows.size(), page * PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    public static int totalPages(List<JsonObject> rows) {
        return (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    public static String require(Map<String, String> form, String key) throws Fail {
        String value = form.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail("1", "缺少参数 " + key);
        }
        return value;
    }

    /** Stores a Base64 picture and returns its address on this server. */
    public synchronized String upload(String base64) throws Fail {
        try {
            Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Fail("1", "图片上传失败");
        }
        JsonObject photo = new JsonObject();
        photo.addProperty("data", base64);
        return "${base}/uploads/" + insert("photos", photo) + ".jpg";
    }

    synchronized String answer(Map<String, String> form, String base) {
        JsonObject reply = new JsonObject();
        Service service = services.get(form.get("service"));
        try {
            if (service == null) {
                throw new Fail("1", "未知的服务 " + form.get("service"));
            }
            Object data = service.call(form);
            reply.addProperty("msgcode", "0");
            reply.addProperty("msg", "成功");
            reply.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        } catch (Fail f) {
            reply.addProperty("msgcode", f.code);
            reply.addProperty("msg", f.getMessage());
        }
        return reply.toString().replace("${base}", base);
    }

    /** Listens on loopback; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/uploads/")) {
            JsonObject photo = find("photos", "id", path.substring(9).replace(".jpg", ""));
            byte[] image = photo == null ? new byte[0] : Base64.getMimeDecoder().decode(text(photo, "data"));
            exchange.sendResponseHeaders(photo == null ? 404 : 200, photo == null ? -1 : image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), form);
        parse(body.toString("UTF-8"), form);
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        byte[] reply = answer(form, base).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static void parse(String encoded, Map<String, String> form) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in on http://127.0.0.1:" + port + "/api");
    }
}
