// Stand-in for the app's backend (stubs/server): the in-memory state of the server, its seed data and JSON helpers.
package com.galvonex.custom.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Everything the server holds. Entities are Gson {@link JsonObject}s whose member names are the JSON field names the
 * app reads; fields only the server uses (a member's password and balance) are stripped from what it sends.
 */
final class Store {
    final String baseUrl;
    final Random random = new Random();

    // catalogue (seed)
    final List<JsonObject> merchants = new ArrayList<>();
    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> subcategories = new ArrayList<>();
    final List<JsonObject> brands = new ArrayList<>();
    final List<JsonObject> goods = new ArrayList<>();
    final List<JsonObject> skus = new ArrayList<>();
    final List<JsonObject> banners = new ArrayList<>();
    JsonObject settings;
    JsonObject version;

    // accounts and everything a member makes
    final List<JsonObject> members = new ArrayList<>();
    /** Codes issued and not yet used, per phone; lastSmsCodes keeps the last one issued even after use. */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> lastSmsCodes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> cartLines = new ArrayList<>();
    final List<JsonObject> shortageNotes = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> refunds = new ArrayList<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    final List<JsonObject> incomes = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    private long sequence;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        reset();
    }

    /** Forgets everything and loads the seed again. */
    void reset() {
        for (List<JsonObject> list : Arrays.asList(merchants, categories, subcategories, brands, goods, skus, banners, members,
                addresses, cartLines, shortageNotes, orders, refunds, withdrawals, incomes, feedbacks)) {
            list.clear();
        }
        smsCodes.clear();
        lastSmsCodes.clear();
        tokens.clear();
        files.clear();
        sequence = 1000;
        String text = new String(resource("/seed.json"), StandardCharsets.UTF_8).replace("${base}", baseUrl);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        version = seed.getAsJsonObject("version");
        load(seed, "merchants", merchants);
        load(seed, "categories", categories);
        load(seed, "subcategories", subcategories);
        load(seed, "brands", brands);
        load(seed, "goods", goods);
        load(seed, "skus", skus);
        load(seed, "banners", banners);
        load(seed, "members", members);
        for (JsonObject member : members) {
            Accounts.completeMember(this, member);
        }
    }

    private static void load(JsonObject seed, String name, List<JsonObject> into) {
        for (JsonElement element : seed.getAsJsonArray(name)) {
            into.add(element.getAsJsonObject());
        }
    }

    /** A file on the class path (the resources root), or null. */
    static byte[] resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    long nextId() {
        return ++sequence;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    // ---- lookups ----

    static JsonObject byId(List<JsonObject> list, long id) {
        for (JsonObject item : list) {
            if (number(item, "id") == id) {
                return item;
            }
        }
        return null;
    }

    /** The item with this id, or a failure "<what>不存在". */
    static JsonObject need(List<JsonObject> list, long id, String what) {
        JsonObject item = byId(list, id);
        if (item == null) {
            throw new StubServer.Failure(what + "不存在");
        }
        return item;
    }

    /** The member's own item with this id (so one member can't reach another's), or a failure. */
    static JsonObject owned(List<JsonObject> list, long id, long memberId, String what) {
        JsonObject item = byId(list, id);
        if (item == null || number(item, "memberId") != memberId) {
            throw new StubServer.Failure(what + "不存在");
        }
        return item;
    }

    static List<JsonObject> ownedBy(List<JsonObject> list, long memberId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : list) {
            if (number(item, "memberId") == memberId) {
                result.add(item);
            }
        }
        return result;
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> result = new ArrayList<>(list);
        Collections.reverse(result);
        return result;
    }

    JsonObject member(long id) {
        return need(members, id, "会员");
    }

    JsonObject memberByPhone(String phone) {
        for (JsonObject member : members) {
            if (member.get("phone").getAsString().equals(phone)) {
                return member;
            }
        }
        return null;
    }

    // ---- JSON field helpers ----

    static boolean has(JsonObject object, String name) {
        return object != null && object.has(name) && !object.get(name).isJsonNull();
    }

    static String text(JsonObject object, String name) {
        return has(object, name) ? object.get(name).getAsString() : null;
    }

    /** A numeric field (ids are numbers; a digit string also does), -1 when absent or not a number. */
    static long number(JsonObject object, String name) {
        String value = text(object, name);
        if (value == null) {
            return -1;
        }
        try {
            return new BigDecimal(value.trim()).longValue();
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static int integer(JsonObject object, String name, int fallback) {
        return has(object, name) ? (int) number(object, name) : fallback;
    }

    static BigDecimal decimal(JsonObject object, String name) {
        return has(object, name) ? object.get(name).getAsBigDecimal() : BigDecimal.ZERO;
    }

    static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    static boolean sameId(JsonObject object, String name, String id) {
        return id != null && !id.isEmpty() && has(object, name) && String.valueOf(number(object, name)).equals(id.trim());
    }

    static boolean contains(String haystack, String needle) {
        return haystack != null && needle != null && haystack.contains(needle);
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject item : list) {
            array.add(item);
        }
        return array;
    }
}
