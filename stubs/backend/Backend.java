/*
 * Stand-in for the app's backend, which can't be reached from here: a small HTTP server on
 * 127.0.0.1, written from the calls that the app makes through RequestManager. It keeps the users,
 * staff, stores, products, orders and uploaded files in memory, seeded from seed.json, and works
 * out every answer from that state. Answers are {"code":0,"msg":"","data":...}; a refusal has
 * code 1 and a msg.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class Backend {
    private static Backend instance;

    /** While set, each request is cut off unanswered, as with no network. start() clears it. */
    public static volatile boolean offline;

    /** A path whose next request gets a server error with a plain-text body. start() clears it. */
    public static volatile String failing;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject db;
    private int lastOrderId;

    /**
     * Starts the stand-in once, on the port in the system property chedaibao.port (18080 by
     * default), and lays its state anew from seed.json on every call.
     */
    public static synchronized Backend start() throws IOException {
        if (instance == null) {
            instance = new Backend(Integer.getInteger("chedaibao.port", 18080));
        }
        instance.reset();
        return instance;
    }

    private Backend(int port) throws IOException {
        baseUrl = "http://127.0.0.1:" + port + "/cdb";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cdb", this::handle);
        server.start();
    }

    public String baseUrl() {
        return baseUrl;
    }

    private synchronized void reset() throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                Backend.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(in).getAsJsonObject();
        }
        files.clear();
        offline = false;
        failing = null;
        lastOrderId = 0;
        JsonArray seeded = db.remove("orders").getAsJsonArray();
        db.add("orders", new JsonArray());
        for (JsonElement order : seeded) {
            addOrder(order.getAsJsonObject());
        }
    }

    /** A request the backend turns down, answered with code 1 and this message. */
    private static class Refusal extends RuntimeException {
        Refusal(String msg) {
            super(msg);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        if (offline) {
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath().substring("/cdb".length());
        if (path.equals(failing)) {
            send(ex, 500, "text/plain", "Internal Server Error".getBytes(StandardCharsets.UTF_8));
            failing = null;
            return;
        }
        Map<String, String> query = form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path.substring("/files/".length()));
            }
            send(ex, file == null ? 404 : 200, "image/*", file == null ? new byte[0] : file);
            return;
        }
        JsonObject answer = new JsonObject();
        synchronized (this) {
            try {
                JsonElement data = route(path, query, body, type);
                answer.addProperty("code", 0);
                answer.addProperty("msg", "");
                answer.add("data", data);
            } catch (Refusal refusal) {
                answer.addProperty("code", 1);
                answer.addProperty("msg", refusal.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=utf-8",
                gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement route(String path, Map<String, String> query, byte[] body, String type) {
        switch (path) {
            case "/user/login":
                return login(json(body));
            case "/business/staff/info":
                return one("businessStaff", "id", query.get("id"), "员工不存在");
            case "/bank/staff/info":
                return one("bankStaff", "id", query.get("id"), "员工不存在");
            case "/business/product/list":
                return all("products", "storeId", query.get("storeId"));
            case "/order/add":
                return addOrder(json(body));
            case "/order/listByBusinessUserId":
                return all("orders", "businessUserId", query.get("businessUserId"));
            case "/order/listSquare":
                return all("orders", "status", "0");
            case "/order/listByBankUserId":
                return all("orders", "bankUserId", query.get("bankUserId"));
            case "/order/info":
                return one("orders", "orderId", query.get("orderId"), "订单不存在");
            case "/order/grab":
                return grab(form(new String(body, StandardCharsets.UTF_8)));
            case "/order/cancel":
                return cancel(form(new String(body, StandardCharsets.UTF_8)));
            case "/order/update":
                return update(json(body));
            case "/api/upload/uploadImg":
                return upload(body, type);
            default:
                throw new Refusal("接口不存在：" + path);
        }
    }

    private JsonElement login(JsonObject in) {
        JsonObject user = find("users", "mobile", text(in, "mobile"));
        if (user == null) {
            throw new Refusal("该手机号未注册");
        }
        if (text(in, "code").isEmpty()) {
            throw new Refusal("请输入验证码");
        }
        return user;
    }

    private JsonObject addOrder(JsonObject in) {
        JsonObject staff = one("businessStaff", "id", text(in, "businessUserId"), "员工不存在");
        JsonObject product = find("products", "id", text(in, "productId"));
        if (product == null || !text(product, "storeId").equals(text(staff, "storeId"))) {
            throw new Refusal("请选择产品");
        }
        String[][] needed = {{"priceHope", "请输入期望金额"}, {"clientName", "请输入客户姓名"},
                {"clientIdCard", "请输入身份证号"}, {"clientMobile", "请输入客户手机号"}};
        for (String[] field : needed) {
            if (text(in, field[0]).trim().isEmpty()) {
                throw new Refusal(field[1]);
            }
        }
        JsonObject store = find("stores", "id", text(staff, "storeId"));
        JsonObject order = new JsonObject();
        lastOrderId++;
        order.addProperty("id", lastOrderId);
        order.addProperty("orderId", String.format("CD%06d", lastOrderId));
        order.addProperty("status", 0);
        order.addProperty("createTime", now());
        order.addProperty("productId", text(product, "id"));
        order.addProperty("productName", text(product, "name"));
        order.addProperty("productPrice", text(product, "price"));
        order.addProperty("productIcon", text(product, "icon"));
        order.addProperty("businessUserId", text(staff, "id"));
        order.addProperty("businessUserName", text(staff, "name"));
        order.addProperty("businessUserMobile", text(staff, "mobile"));
        order.addProperty("businessUserIcon", text(staff, "icon"));
        order.addProperty("businessStoreName", text(store, "name"));
        order.addProperty("businessStoreAddress", text(store, "address"));
        for (String[] field : needed) {
            order.addProperty(field[0], text(in, field[0]).trim());
        }
        db.getAsJsonArray("orders").add(order);
        return order;
    }

    private JsonElement grab(Map<String, String> in) {
        JsonObject order = one("orders", "orderId", in.get("orderId"), "订单不存在");
        JsonObject banker = one("bankStaff", "id", in.get("bankUserId"), "员工不存在");
        if (order.get("status").getAsInt() != 0) {
            throw new Refusal("该订单已被接单");
        }
        order.addProperty("status", 1);
        order.addProperty("bankUserId", text(banker, "id"));
        order.addProperty("bankUserName", text(banker, "name"));
        order.addProperty("acceptTime", now());
        return order.get("orderId");
    }

    private JsonElement cancel(Map<String, String> in) {
        JsonObject order = one("orders", "orderId", in.get("orderId"), "订单不存在");
        if (order.get("status").getAsInt() > 1) {
            throw new Refusal("订单已在办理，无法取消");
        }
        order.addProperty("status", 4);
        return order.get("orderId");
    }

    /**
     * The bank moves its order to 2 (办理中, with the group photo) and then to 3 (完成, with the
     * approved amount, periods and first repayment day). Nothing else in the sent order is taken.
     */
    private JsonElement update(JsonObject in) {
        JsonObject order = one("orders", "orderId", text(in, "orderId"), "订单不存在");
        int from = order.get("status").getAsInt();
        int to = in.has("status") ? in.get("status").getAsInt() : -1;
        if (!text(order, "bankUserId").equals(text(in, "bankUserId"))) {
            throw new Refusal("该订单不属于当前用户");
        }
        if (to == 2 && from >= 1 && from <= 2 && !text(in, "groupPhotoUrl").isEmpty()) {
            order.addProperty("groupPhotoUrl", text(in, "groupPhotoUrl"));
            if (from == 1) {
                order.addProperty("progressTime", now());
            }
        } else if (to == 3 && from == 2 && in.get("priceResultMoney").getAsFloat() > 0
                && in.get("priceResultPeriod").getAsInt() > 0) {
            order.addProperty("priceResultMoney", in.get("priceResultMoney").getAsFloat());
            order.addProperty("priceResultPeriod", in.get("priceResultPeriod").getAsInt());
            order.addProperty("priceResultDate", in.get("priceResultDate").getAsInt());
            order.addProperty("completeTime", now());
        } else {
            throw new Refusal("订单状态不能更新");
        }
        order.addProperty("status", to);
        return order.get("orderId");
    }

    /** Keeps the multipart part "file" and answers the address that serves it back. */
    private JsonElement upload(byte[] body, String type) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).contains("name=\"file\"")) {
                continue;
            }
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            if (content.isEmpty()) {
                break;
            }
            String name = (files.size() + 1) + "-"
                    + part.substring(0, headEnd).replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            return gson.toJsonTree(baseUrl + "/files/" + name);
        }
        throw new Refusal("请选择图片");
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement row : db.getAsJsonArray(table)) {
            if (text(row.getAsJsonObject(), key).equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject one(String table, String key, String value, String missing) {
        JsonObject row = find(table, key, value);
        if (row == null) {
            throw new Refusal(missing);
        }
        return row;
    }

    /** The rows whose key holds value; orders newest first. */
    private JsonArray all(String table, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : db.getAsJsonArray(table)) {
            if (text(row.getAsJsonObject(), key).equals(value)) {
                rows.add(row);
            }
        }
        if (table.equals("orders")) {
            Collections.reverse(rows.asList());
        }
        return rows;
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row == null ? null : row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> values = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
