// Stand-in for the app's backend (stubs/server): one parsed HTTP request (query, form, multipart or JSON body).
package com.galvonex.custom.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A request as the handlers read it: named parameters from the query, the form or a JSON object body. */
final class StubRequest {
    final String method;
    final String path;
    final Map<String, String> parameters = new HashMap<>();
    /** The values of the route's `*` segments, in order. */
    final List<String> pathValues = new ArrayList<>();
    JsonElement json;
    String fileName;
    String fileType;
    byte[] fileBytes;
    String token;
    long memberId = -1;

    StubRequest(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static StubRequest read(HttpExchange exchange) throws IOException {
        StubRequest request = new StubRequest(exchange.getRequestMethod(), exchange.getRequestURI().getPath());
        request.parseForm(exchange.getRequestURI().getRawQuery());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization != null) {
            String value = authorization.trim();
            request.token = value.regionMatches(true, 0, "Bearer ", 0, 7) ? value.substring(7).trim() : value;
        }
        byte[] body = Store.readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = contentType == null ? "" : contentType.toLowerCase();
        if (body.length == 0) {
            return request;
        }
        if (contentType.startsWith("multipart/")) {
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (boundary.find()) {
                request.parseMultipart(body, boundary.group(1));
            }
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            request.parseForm(new String(body, StandardCharsets.UTF_8));
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                request.json = JsonParser.parseString(text);
                if (request.json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> entry : request.json.getAsJsonObject().entrySet()) {
                        if (entry.getValue().isJsonPrimitive()) {
                            request.parameters.put(entry.getKey(), entry.getValue().getAsString());
                        }
                    }
                }
            }
        }
        return request;
    }

    private void parseForm(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8");
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            parameters.put(name, value);
        }
    }

    /** Form fields become parameters; the part with a file name is the upload. */
    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int position = indexOf(body, delimiter, 0);
        while (position >= 0) {
            int start = position + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headersEnd = indexOf(body, headerEnd, start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                return;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            String name = headerValue(headers, "(?i)[;\\s]name=\"([^\"]*)\"");
            String partFileName = headerValue(headers, "(?i)filename=\"([^\"]*)\"");
            if (partFileName != null) {
                fileName = partFileName;
                fileType = headerValue(headers, "(?i)content-type:\\s*([^\\s;]+)");
                fileBytes = content;
            } else if (name != null) {
                parameters.put(name, new String(content, StandardCharsets.UTF_8));
            }
            position = next;
        }
    }

    private static String headerValue(String headers, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- parameters ----

    /** The parameter as sent, or null when absent. */
    String raw(String name) {
        return parameters.get(name);
    }

    /** The parameter trimmed, or null when absent or blank. */
    String text(String name) {
        String value = parameters.get(name);
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    /** A required non-blank parameter. */
    String required(String name, String message) {
        String value = text(name);
        if (value == null) {
            throw new StubServer.Failure(message);
        }
        return value;
    }

    /** A required numeric id: a parameter, or the route's `*` segment when name is null. */
    long id(String name) {
        String value = name == null ? (pathValues.isEmpty() ? null : pathValues.get(pathValues.size() - 1)) : text(name);
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            throw new StubServer.Failure("参数错误: " + (name == null ? "id" : name));
        }
    }

    Integer integer(String name) {
        String value = text(name);
        if (value == null) {
            return null;
        }
        try {
            return new BigDecimal(value).intValue();
        } catch (NumberFormatException e) {
            throw new StubServer.Failure("参数错误: " + name);
        }
    }

    BigDecimal decimal(String name) {
        String value = text(name);
        if (value == null) {
            return null;
        }
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new StubServer.Failure("参数错误: " + name);
        }
    }

    Double real(String name) {
        BigDecimal value = decimal(name);
        return value == null ? null : value.doubleValue();
    }

    JsonObject body() {
        if (json == null || !json.isJsonObject()) {
            throw new StubServer.Failure("请求体应为 JSON 对象");
        }
        return json.getAsJsonObject();
    }

    JsonArray bodyArray() {
        if (json == null || !json.isJsonArray()) {
            throw new StubServer.Failure("请求体应为 JSON 数组");
        }
        return json.getAsJsonArray();
    }

    /** One page of the list when `current` is sent (1-based, `size` rows, 10 by default), else the whole list. */
    <T> List<T> page(List<T> all) {
        Integer current = integer("current");
        if (current == null) {
            return all;
        }
        int size = integer("size") == null ? 10 : Math.max(1, integer("size"));
        int from = Math.max(0, current - 1) * size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
