// Stand-in for the app's backend (stubs/server): the catalogue from seed.json: banners, categories, brands, goods,
// merchants' SKUs (offers), shop lists and merchant quotes.
package com.galvonex.custom.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Catalogue {
    private final Store store;

    Catalogue(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("GET", "/api/member/imgConfig/list", r -> {
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject banner : store.banners) {
                if (r.text("type") == null || Store.sameId(banner, "type", r.text("type"))) {
                    result.add(banner);
                }
            }
            return result;
        });
        server.route("GET", "/api/member/productBrand/hot", r -> {
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject brand : store.brands) {
                if (brand.get("hot").getAsBoolean()) {
                    result.add(publicView(brand));
                }
            }
            return result;
        });
        server.route("GET", "/api/member/productCategory/list",
                r -> used(store.categories, offers(r.text("merchantId"), null, null, null, null), "categoryId"));
        server.route("GET", "/api/member/productSubcategory/list",
                r -> used(store.subcategories, offers(r.text("merchantId"), r.text("categoryId"), null, null, null), "subcategoryId"));
        server.route("GET", "/api/member/productBrand/list",
                r -> used(store.brands, offers(r.text("merchantId"), r.text("categoryId"), r.text("subcategoryId"), null, null), "brandId"));
        server.route("GET", "/api/member/goods/memberList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sku : offers(r.text("merchantId"), r.text("categoryId"), r.text("subcategoryId"), r.text("brandId"), r.text("goodsName"))) {
                rows.add(goodsRow(goodsOf(sku), sku, cartQuantity(r.memberId, sku, null)));
            }
            return r.page(rows);
        });
        server.route("GET", "/api/member/goods/list", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject goods : store.goods) {
                if (matches(goods, r.text("categoryId"), r.text("subcategoryId"), r.text("brandId"), r.text("goodsName"))) {
                    rows.add(goodsRow(goods, null, cartQuantity(r.memberId, goods, r.text("memberOrderId"))));
                }
            }
            return r.page(rows);
        });
        server.route("GET", "/api/member/goods/getById", this::goodsDetail);
        server.route("GET", "/api/member/goods/listByGoodsId", r -> {
            JsonObject goods = Store.need(store.goods, r.id("goodsId"), "商品");
            int quantity = r.integer("quantity") == null ? 1 : r.integer("quantity");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement accessoryId : goods.getAsJsonArray("accessories")) {
                JsonObject accessory = Store.need(store.goods, accessoryId.getAsLong(), "配件");
                JsonObject sku = r.text("merchantId") == null ? null : offer(accessory, r.id("merchantId"));
                if (r.text("merchantId") == null || sku != null) {
                    rows.add(goodsRow(accessory, sku, quantity));
                }
            }
            return rows;
        });
        server.route("GET", "/api/member/goods/listByGoodsSkuId/*", r -> {
            JsonObject sku = Store.need(store.skus, r.id(null), "商品规格");
            JsonObject line = cartSnapshot(goodsOf(sku), sku);
            line.addProperty("quantity", 1);
            line.addProperty("state", Store.integer(sku, "state", 1));
            return line;
        });
        server.route("GET", "/api/member/goods/hotList", r -> {
            List<JsonObject> all = offers(null, null, null, null, null);
            all.sort(Comparator.comparingLong((JsonObject sku) -> Store.number(sku, "soldQuantity")).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sku : r.page(all)) {
                rows.add(goodsRow(goodsOf(sku), sku, cartQuantity(r.memberId, sku, null)));
            }
            return rows;
        });
        server.route("GET", "/api/member/goods/getMerchantAndGoodsList", this::shopList);
        server.route("POST", "/api/member/goods/getMerchantAndGoodsByMemberOrderIdV2", this::quotes);
    }

    // ---- lookups ----

    JsonObject goodsOf(JsonObject sku) {
        return Store.need(store.goods, Store.number(sku, "goodsId"), "商品");
    }

    JsonObject merchantOf(JsonObject sku) {
        return Store.need(store.merchants, Store.number(sku, "merchantId"), "商家");
    }

    /** The merchant's SKU of the goods, or null. */
    JsonObject offer(JsonObject goods, long merchantId) {
        for (JsonObject sku : store.skus) {
            if (Store.number(sku, "goodsId") == Store.number(goods, "id") && Store.number(sku, "merchantId") == merchantId) {
                return sku;
            }
        }
        return null;
    }

    boolean matches(JsonObject goods, String categoryId, String subcategoryId, String brandId, String keyword) {
        JsonObject brand = Store.byId(store.brands, Store.number(goods, "brandId"));
        return (categoryId == null || Store.sameId(goods, "categoryId", categoryId))
                && (subcategoryId == null || Store.sameId(goods, "subcategoryId", subcategoryId))
                && (brandId == null || Store.sameId(goods, "brandId", brandId))
                && (keyword == null || Store.contains(Store.text(goods, "goodsName"), keyword)
                || Store.contains(Store.text(goods, "specName"), keyword) || Store.contains(Store.text(brand, "brandName"), keyword));
    }

    /** SKUs on sale of the merchant (any when blank) whose goods match the filters (each ignored when blank). */
    List<JsonObject> offers(String merchantId, String categoryId, String subcategoryId, String brandId, String keyword) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject sku : store.skus) {
            if (Store.integer(sku, "state", 1) == 1 && (merchantId == null || Store.sameId(sku, "merchantId", merchantId))
                    && matches(goodsOf(sku), categoryId, subcategoryId, brandId, keyword)) {
                result.add(sku);
            }
        }
        return result;
    }

    /** The categories, sub-categories or brands (without the `hot` flag) the SKUs' goods name in the field. */
    private List<JsonObject> used(List<JsonObject> items, List<JsonObject> skus, String field) {
        Set<Long> ids = new HashSet<>();
        for (JsonObject sku : skus) {
            ids.add(Store.number(goodsOf(sku), field));
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            if (ids.contains(Store.number(item, "id"))) {
                result.add(publicView(item));
            }
        }
        return result;
    }

    /** What the member has in the cart: of the SKU (merchant lines), or of the goods in a selection order. */
    private int cartQuantity(long memberId, JsonObject item, String memberOrderId) {
        int quantity = 0;
        for (JsonObject line : Store.ownedBy(store.cartLines, memberId)) {
            boolean same = memberOrderId == null
                    ? !Store.has(line, "memberOrderId") && Store.number(line, "goodsSkuId") == Store.number(item, "id")
                    : Store.sameId(line, "memberOrderId", memberOrderId) && Store.number(line, "goodsId") == Store.number(item, "id");
            quantity += same ? Store.integer(line, "quantity", 0) : 0;
        }
        return quantity;
    }

    // ---- views ----

    private static JsonObject publicView(JsonObject brand) {
        JsonObject view = brand.deepCopy();
        view.remove("hot");
        return view;
    }

    static String cover(JsonObject goods) {
        return goods.getAsJsonArray("images").get(0).getAsString();
    }

    /**
     * A goods row as the app's ProductListBean, GoodsHotListBean and ShopItemData.GoodsDTOSDTO read it: `id`,
     * `goodsId` (and `goodsid`) are the goods, `goodsSkuId`/`merchantId`/`amount` the merchant's offer (absent for
     * platform goods), `quantity` what the caller says (the cart's quantity, or the quoted one).
     */
    JsonObject goodsRow(JsonObject goods, JsonObject sku, int quantity) {
        JsonObject row = new JsonObject();
        long goodsId = Store.number(goods, "id");
        row.addProperty("id", goodsId);
        row.addProperty("goodsId", goodsId);
        row.addProperty("goodsid", goodsId);
        for (String field : new String[]{"goodsName", "brandId", "categoryId", "subcategoryId", "specName", "unitName", "description",
                "length", "width", "height", "weight", "elevatorTransportationFee", "staircaseTransportationFee"}) {
            row.add(field, goods.get(field));
        }
        row.addProperty("brandName", Store.text(Store.byId(store.brands, Store.number(goods, "brandId")), "brandName"));
        row.addProperty("categoryName", Store.text(Store.byId(store.categories, Store.number(goods, "categoryId")), "categoryName"));
        row.addProperty("subcategoryName", Store.text(Store.byId(store.subcategories, Store.number(goods, "subcategoryId")), "subcategoryName"));
        row.addProperty("coverImageUrl", cover(goods));
        row.addProperty("quantity", quantity);
        row.addProperty("status", 1);
        if (sku != null) {
            row.addProperty("goodsSkuId", Store.number(sku, "id"));
            row.addProperty("merchantId", Store.number(sku, "merchantId"));
            row.addProperty("merchantName", Store.text(merchantOf(sku), "merchantName"));
            row.add("amount", sku.get("amount"));
            row.add("soldQuantity", sku.get("soldQuantity"));
            row.add("state", sku.get("state"));
        }
        return row;
    }

    /** The goods fields a cart or order line copies. */
    JsonObject cartSnapshot(JsonObject goods, JsonObject sku) {
        JsonObject row = goodsRow(goods, sku, 0);
        JsonObject line = new JsonObject();
        for (String field : new String[]{"goodsId", "goodsSkuId", "merchantId", "goodsName", "brandName", "specName", "unitName",
                "length", "width", "height", "weight"}) {
            if (row.has(field)) {
                line.add(field, row.get(field));
            }
        }
        line.addProperty("goodsImg", cover(goods));
        if (sku != null) {
            line.add("price", sku.get("amount"));
        }
        return line;
    }

    /** The merchant as MerchantInfoDTODTO reads it; `merchantDistance` in km from the point, 0 without one. */
    JsonObject merchantView(JsonObject merchant, Double latitude, Double longitude) {
        JsonObject view = merchant.deepCopy();
        view.add("merchantId", merchant.get("id"));
        view.addProperty("authStatus", 1);
        view.addProperty("businessStatus", 1);
        double distance = 0;
        if (latitude != null && longitude != null) {
            double lat1 = Math.toRadians(latitude);
            double lat2 = Math.toRadians(merchant.get("latitude").getAsDouble());
            double dLat = lat2 - lat1;
            double dLon = Math.toRadians(merchant.get("longitude").getAsDouble() - longitude);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            distance = 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        }
        view.addProperty("merchantDistance", Math.round(distance * 100) / 100.0);
        return view;
    }

    /** The merchant's running activity (a banner with a rule), or null. */
    JsonObject activityOf(long merchantId) {
        for (JsonObject banner : store.banners) {
            if (Store.number(banner, "merchantId") == merchantId && Store.text(banner, "rule") != null && !Store.text(banner, "rule").isEmpty()) {
                return banner;
            }
        }
        return null;
    }

    // ---- handlers ----

    /** With a merchant: its offer (price, SKU, sold); without: the platform's goods (no price). */
    private Object goodsDetail(StubRequest r) {
        JsonObject goods = Store.need(store.goods, r.id("goodsId"), "商品");
        JsonObject sku = null;
        if (r.text("merchantId") != null) {
            sku = offer(goods, r.id("merchantId"));
            if (sku == null) {
                throw new StubServer.Failure("该商家未销售此商品");
            }
        }
        JsonObject detail = goodsRow(goods, sku, 0);
        List<String> images = new ArrayList<>();
        for (JsonElement image : goods.getAsJsonArray("images")) {
            images.add(image.getAsString());
        }
        detail.addProperty("coverImageUrl", String.join(",", images));
        JsonElement details = goods.get("details");
        for (int i = 0; i < 3; i++) {
            detail.addProperty("detailImageUrl" + (i + 1), i < details.getAsJsonArray().size() ? details.getAsJsonArray().get(i).getAsString() : "");
        }
        if (sku == null) {
            long sold = 0;
            for (JsonObject offer : store.skus) {
                sold += Store.number(offer, "goodsId") == Store.number(goods, "id") ? Store.number(offer, "soldQuantity") : 0;
            }
            detail.addProperty("soldQuantity", sold);
        }
        return detail;
    }

    /** A ShopItemData: the merchant (with its distance), goods rows and running activity. */
    private JsonObject shopRow(JsonObject merchant, Double latitude, Double longitude, List<JsonObject> goodsRows) {
        JsonObject row = new JsonObject();
        row.add("merchantInfoDTO", merchantView(merchant, latitude, longitude));
        row.add("goodsDTOS", Store.array(goodsRows));
        row.add("imgConfigDTO", activityOf(Store.number(merchant, "id")));
        return row;
    }

    /** Shops carrying goods that match, each with those goods; sortType 0 综合, 1 销量, 2 距离. */
    private Object shopList(StubRequest r) {
        Double latitude = r.real("latitude");
        Double longitude = r.real("longitude");
        boolean filtered = r.text("categoryId") != null || r.text("brandId") != null || r.text("goodsName") != null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : store.merchants) {
            if (r.text("query") != null && !Store.contains(Store.text(merchant, "merchantName"), r.text("query"))) {
                continue;
            }
            List<JsonObject> skus = offers(String.valueOf(Store.number(merchant, "id")), r.text("categoryId"), null, r.text("brandId"), r.text("goodsName"));
            if (filtered && skus.isEmpty()) {
                continue;
            }
            List<JsonObject> goodsRows = new ArrayList<>();
            for (JsonObject sku : skus) {
                goodsRows.add(goodsRow(goodsOf(sku), sku, cartQuantity(r.memberId, sku, null)));
            }
            rows.add(shopRow(merchant, latitude, longitude, goodsRows));
        }
        int sortType = r.integer("sortType") == null ? 0 : r.integer("sortType");
        if (sortType == 1) {
            rows.sort(Comparator.comparingLong((JsonObject row) -> Store.number(row.getAsJsonObject("merchantInfoDTO"), "orderCount")).reversed());
        } else if (sortType == 2) {
            rows.sort(Comparator.comparingDouble((JsonObject row) -> row.getAsJsonObject("merchantInfoDTO").get("merchantDistance").getAsDouble()));
        }
        return r.page(rows);
    }

    /**
     * Merchants' quotes for the goods of a selection order (body: memberOrderId, goodsIds): each merchant carrying
     * some of them, with its SKU and price per goods, the quantity in the selection cart and the total.
     */
    private Object quotes(StubRequest r) {
        JsonObject body = r.body();
        String memberOrderId = Store.text(body, "memberOrderId");
        JsonObject draft = Store.owned(store.orders, Store.number(body, "memberOrderId"), r.memberId, "选品订单");
        List<JsonObject> wanted = new ArrayList<>();
        if (body.has("goodsIds")) {
            for (JsonElement id : body.getAsJsonArray("goodsIds")) {
                wanted.add(Store.need(store.goods, id.getAsLong(), "商品"));
            }
        }
        Double latitude = Store.has(draft, "latitude") ? draft.get("latitude").getAsDouble() : null;
        Double longitude = Store.has(draft, "longitude") ? draft.get("longitude").getAsDouble() : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject merchant : store.merchants) {
            List<JsonObject> goodsRows = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject goods : wanted) {
                JsonObject sku = offer(goods, Store.number(merchant, "id"));
                if (sku != null && Store.integer(sku, "state", 1) == 1) {
                    int quantity = Math.max(1, cartQuantity(r.memberId, goods, memberOrderId));
                    goodsRows.add(goodsRow(goods, sku, quantity));
                    total = total.add(Store.decimal(sku, "amount").multiply(BigDecimal.valueOf(quantity)));
                }
            }
            if (goodsRows.isEmpty()) {
                continue;
            }
            JsonObject row = shopRow(merchant, latitude, longitude, goodsRows);
            row.addProperty("totalAmount", Store.money(total));
            rows.add(row);
        }
        rows.sort(Comparator.comparingInt((JsonObject row) -> -row.getAsJsonArray("goodsDTOS").size())
                .thenComparing(row -> row.get("totalAmount").getAsBigDecimal()));
        return rows;
    }
}
