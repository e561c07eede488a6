/*
 * Results carry only id, title and description, while the real search response adds pageInfo,
 * etags, thumbnails and more.
 */
package com.googleapis.youtube;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the YouTube Data API v3 search server, on a free port of 127.0.0.1. GET .../search
 * answers in the API's JSON shape with the catalogue's videos (a line each: id, title, description,
 * tab-separated) whose title or description holds every word of q, case-insensitive, at most
 * maxResults of them. part, type and key are accepted and not checked.
 */
public class SearchServer {

    private final List<String[]> catalogue = new ArrayList<>();
    private final HttpServer server;

    public SearchServer(String catalogueFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(catalogueFile), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                catalogue.add(line.split("\t"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/youtube/v3/search", this::search);
        server.start();
    }

    public String searchUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/search";
    }

    public void stop() {
        server.stop(0);
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] nameValue = pair.split("=", 2);
            params.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", "UTF-8"));
        }
        String[] words = params.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT).split("\\s+");
        // A non-numeric maxResults throws here, so the handler fails without sending a response
        // instead of the API's error reply, and values beyond the API's 0 to 50 range are not
        // refused.
        int maxResults = Integer.parseInt(params.getOrDefault("maxResults", "5"));
        StringBuilder items = new StringBuilder();
        int count = 0;
        for (String[] video : catalogue) {
            String text = (video[1] + " " + video[2]).toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String word : words) {
                matches &= text.contains(word);
            }
            if (matches && count++ < maxResults) {
                items.append(items.length() == 0 ? "" : ",")
                        .append("{\"kind\":\"youtube#searchResult\",\"id\":{\"kind\":\"youtube#video\",\"videoId\":")
                        .append(JSONObject.quote(video[0])).append("},\"snippet\":{\"title\":")
                        .append(JSONObject.quote(video[1])).append(",\"description\":")
                        .append(JSONObject.quote(video[2])).append("}}");
            }
        }
        byte[] body = ("{\"kind\":\"youtube#searchListResponse\",\"items\":[" + items + "]}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
