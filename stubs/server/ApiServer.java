// Stand-in for the app's API server, which can't be had here: a small HTTP server on this machine's
// loopback that answers each path ApiService names from data.json beside this file (see README).
// ApiServer.start() runs it in-process and sets api.host.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class ApiServer implements HttpHandler {
    private static String baseUrl;
    private final JsonObject routes;
    private final JsonObject tables;

    private ApiServer(JsonObject data) {
        routes = data.getAsJsonObject("routes");
        tables = data.getAsJsonObject("tables");
    }

    // Starts the server once on a free port, points api.host at it and gives its base URL.
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            File file = new File("stubs/server/data.json");
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            http.createContext("/", new ApiServer(data));
            http.start();
            baseUrl = "http://localhost:" + http.getAddress().getPort() + "/";
        }
        System.setProperty("api.host", baseUrl);
        return baseUrl;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        parse(in.hasNext() ? in.next() : "", params);
        JsonObject reply = reply(exchange.getRequestURI().getPath().substring(1), params);
        byte[] body = (reply == null ? "{}" : new Gson().toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private JsonObject reply(String path, Map<String, String> params) {
        JsonObject route = routes.getAsJsonObject(path);
        if (route == null) {
            return null;
        }
        if (route.has("required")) {
            for (JsonElement name : route.getAsJsonArray("required")) {
                String value = params.get(name.getAsString());
                if (value == null || value.isEmpty()) {
                    return status(400, "缺少参数" + name.getAsString());
                }
            }
        }
        if (route.has("data")) {
            return ok(route.get("data"));
        }
        JsonArray found = new JsonArray();
        for (JsonElement record : tables.getAsJsonArray(route.get("table").getAsString())) {
            if (matches(record.getAsJsonObject(), route.getAsJsonArray("match"), params)) {
                found.add(record);
            }
        }
        if (route.has("list")) {
            return ok(found);
        }
        return found.size() > 0 ? ok(found.get(0)) : status(404, route.get("fail").getAsString());
    }

    private static boolean matches(JsonObject record, JsonArray match, Map<String, String> params) {
        for (JsonElement name : match) {
            String value = params.get(name.getAsString());
            JsonElement field = record.get(name.getAsString());
            if (value != null && !value.isEmpty() && (field == null || !field.getAsString().equals(value))) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject status(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = status(200, "成功");
        reply.add("data", data);
        return reply;
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
