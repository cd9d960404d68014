// Stand-in for the app's backend (stubs/server): carts (merchant lines and selection-order lines) and stock-shortage
// notes.
package com.galvonex.custom.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the cart and stock-shortage-note endpoints over the shared Store. A cart line is either a
 * merchant SKU line or a selection line, which memberOrderId ties to a draft order in state -1.
 * addLine adds the quantity to a matching line, or else stores a catalogue snapshot as a new line.
 * groups groups the member's lines, newest first, by merchant or by draft order, pages the groups,
 * and gives each line its SKU's state, or 1 when it has no SKU. Saving notes first removes every
 * note held under each merchantId or memberOrderId sent, then stores the new ones; for an order no
 * longer in state -1, the list comes from the order's own stockShortageNoteDTOS.
 */
final class Carts {
    private final Store store;
    private final Catalogue catalogue;

    Carts(Store store, Catalogue catalogue) {
        this.store = store;
        this.catalogue = catalogue;
    }

    void register(StubServer server) {
        server.route("GET", "/api/member/memberCart/list", this::groups);
        server.route("GET", "/api/member/memberCart/quantity", r -> quantity(store, r.memberId));
        server.route("POST", "/api/member/memberCart/add", this::addOffer);
        server.route("POST", "/api/member/memberCart/selectionAddCart", this::addSelection);
        server.route("POST", "/api/member/memberCart/update", r -> {
            JsonObject line = Store.owned(store.cartLines, r.id("id"), r.memberId, "购物车商品");
            Integer quantity = r.integer("quantity");
            if (quantity == null || quantity < 0) {
                throw new StubServer.Failure("数量不正确");
            }
            line.addProperty("quantity", quantity);
            line.addProperty("updateTime", Store.now());
            return null;
        });
        server.route("DELETE", "/api/member/memberCart/remove/*", r -> {
            store.cartLines.remove(Store.owned(store.cartLines, r.id(null), r.memberId, "购物车商品"));
            return true;
        });
        server.route("GET", "/api/member/stockShortageNote/list", this::notes);
        server.route("POST", "/api/member/stockShortageNote/addBatchOrUpdate", this::saveNotes);
        server.route("POST", "/api/member/stockShortageNote/remove", r -> {
            removeNotes(r.memberId, "memberOrderId", r.text("memberOrderId"));
            removeNotes(r.memberId, "merchantId", r.text("merchantId"));
            return null;
        });
    }

    /** The cart count: the sum of the member's quantities. */
    static int quantity(Store store, long memberId) {
        int total = 0;
        for (JsonObject line : Store.ownedBy(store.cartLines, memberId)) {
            total += Store.integer(line, "quantity", 0);
        }
        return total;
    }

    /** CartMerchantGroup rows, newest first, paged by group: merchant groups (merchantInfoDTO) and selection groups (memberOrderDTO). */
    private Object groups(StubRequest r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject line : Store.newestFirst(Store.ownedBy(store.cartLines, r.memberId))) {
            boolean selection = Store.has(line, "memberOrderId");
            String key = selection ? "order" + Store.number(line, "memberOrderId") : "merchant" + Store.number(line, "merchantId");
            JsonObject group = groups.get(key);
            if (group == null) {
                group = new JsonObject();
                group.add("memberCartDTOS", new com.google.gson.JsonArray());
                if (selection) {
                    JsonObject draft = Store.need(store.orders, Store.number(line, "memberOrderId"), "选品订单").deepCopy();
                    draft.remove("memberOrderDetailDTOS");
                    draft.remove("stockShortageNoteDTOS");
                    group.add("memberOrderDTO", draft);
                } else {
                    group.add("merchantInfoDTO", catalogue.merchantView(Store.need(store.merchants, Store.number(line, "merchantId"), "商家"), null, null));
                }
                groups.put(key, group);
            }
            JsonObject view = line.deepCopy();
            JsonObject sku = Store.has(line, "goodsSkuId") ? Store.byId(store.skus, Store.number(line, "goodsSkuId")) : null;
            view.addProperty("state", sku == null ? 1 : Store.integer(sku, "state", 1));
            group.getAsJsonArray("memberCartDTOS").add(view);
        }
        return r.page(new ArrayList<>(groups.values()));
    }

    /** Adds to the line of the same goods (and SKU, or selection order), or makes one. */
    private void addLine(long memberId, JsonObject goods, JsonObject sku, String memberOrderId, int quantity) {
        for (JsonObject line : Store.ownedBy(store.cartLines, memberId)) {
            boolean same = sku != null ? !Store.has(line, "memberOrderId") && Store.number(line, "goodsSkuId") == Store.number(sku, "id")
                    : Store.sameId(line, "memberOrderId", memberOrderId) && Store.number(line, "goodsId") == Store.number(goods, "id");
            if (same) {
                line.addProperty("quantity", Store.integer(line, "quantity", 0) + quantity);
                line.addProperty("updateTime", Store.now());
                return;
            }
        }
        JsonObject line = catalogue.cartSnapshot(goods, sku);
        line.addProperty("id", store.nextId());
        line.addProperty("memberId", memberId);
        if (memberOrderId != null) {
            line.addProperty("memberOrderId", Long.parseLong(memberOrderId));
        }
        line.addProperty("quantity", quantity);
        line.addProperty("status", 1);
        line.addProperty("createTime", Store.now());
        line.addProperty("updateTime", Store.now());
        store.cartLines.add(line);
    }

    private static int positiveQuantity(StubRequest r) {
        Integer quantity = r.integer("quantity");
        if (quantity == null || quantity <= 0) {
            throw new StubServer.Failure("数量必须大于0");
        }
        return quantity;
    }

    /** A merchant's SKU into the cart; linkageState 1 adds the same merchant's accessories too. */
    private Object addOffer(StubRequest r) {
        JsonObject sku = Store.need(store.skus, r.id("goodsSkuId"), "商品");
        if (Store.integer(sku, "state", 1) != 1) {
            throw new StubServer.Failure("商品已下架");
        }
        int quantity = positiveQuantity(r);
        JsonObject goods = catalogue.goodsOf(sku);
        addLine(r.memberId, goods, sku, null, quantity);
        if (Integer.valueOf(1).equals(r.integer("linkageState"))) {
            for (JsonElement accessoryId : goods.getAsJsonArray("accessories")) {
                JsonObject accessory = catalogue.offer(Store.need(store.goods, accessoryId.getAsLong(), "配件"), Store.number(sku, "merchantId"));
                if (accessory != null && Store.integer(accessory, "state", 1) == 1) {
                    addLine(r.memberId, catalogue.goodsOf(accessory), accessory, null, quantity);
                }
            }
        }
        return true;
    }

    /** Platform goods into a selection order's cart (no merchant, no price yet); linkageState 1 adds its accessories. */
    private Object addSelection(StubRequest r) {
        JsonObject goods = Store.need(store.goods, r.id("goodsId"), "商品");
        JsonObject draft = Store.owned(store.orders, r.id("memberOrderId"), r.memberId, "选品订单");
        if (Store.integer(draft, "state", 0) != -1) {
            throw new StubServer.Failure("该订单已提交，不能再选品");
        }
        int quantity = positiveQuantity(r);
        String memberOrderId = String.valueOf(Store.number(draft, "id"));
        addLine(r.memberId, goods, null, memberOrderId, quantity);
        if (Integer.valueOf(1).equals(r.integer("linkageState"))) {
            for (JsonElement accessoryId : goods.getAsJsonArray("accessories")) {
                addLine(r.memberId, Store.need(store.goods, accessoryId.getAsLong(), "配件"), null, memberOrderId, quantity);
            }
        }
        return true;
    }

    // ---- stock-shortage notes: kept per member under a merchantId or a memberOrderId ----

    private Object notes(StubRequest r) {
        String memberOrderId = r.text("memberOrderId");
        String merchantId = r.text("merchantId");
        if (memberOrderId != null) {
            JsonObject order = Store.owned(store.orders, r.id("memberOrderId"), r.memberId, "订单");
            if (Store.integer(order, "state", -1) != -1) {
                return order.get("stockShortageNoteDTOS");
            }
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject note : Store.ownedBy(store.shortageNotes, r.memberId)) {
            if ((memberOrderId == null || Store.sameId(note, "memberOrderId", memberOrderId))
                    && (merchantId == null || Store.sameId(note, "merchantId", merchantId))) {
                result.add(note);
            }
        }
        return result;
    }

    /** The dialog sends its whole list: it replaces the notes held under each key it names. */
    private Object saveNotes(StubRequest r) {
        List<JsonObject> notes = new ArrayList<>();
        for (JsonElement element : r.bodyArray()) {
            JsonObject note = element.getAsJsonObject();
            if (Store.number(note, "merchantId") < 0 && Store.number(note, "memberOrderId") < 0) {
                throw new StubServer.Failure("缺货备注缺少 merchantId 或 memberOrderId");
            }
            notes.add(note);
        }
        for (JsonObject note : notes) {
            removeNotes(r.memberId, "memberOrderId", Store.text(note, "memberOrderId"));
            removeNotes(r.memberId, "merchantId", Store.text(note, "merchantId"));
        }
        for (JsonObject sent : notes) {
            JsonObject note = new JsonObject();
            note.addProperty("id", store.nextId());
            note.addProperty("memberId", r.memberId);
            for (String key : new String[]{"merchantId", "memberOrderId"}) {
                if (Store.number(sent, key) >= 0) {
                    note.addProperty(key, Store.number(sent, key));
                }
            }
            note.addProperty("shortageDesc", Store.has(sent, "shortageDesc") ? Store.text(sent, "shortageDesc") : "");
            note.addProperty("imageUrl", Store.has(sent, "imageUrl") ? Store.text(sent, "imageUrl") : "");
            note.addProperty("imageRemark", Store.has(sent, "imageRemark") ? Store.text(sent, "imageRemark") : "");
            note.addProperty("createTime", Store.now());
            note.addProperty("updateTime", Store.now());
            store.shortageNotes.add(note);
        }
        return null;
    }

    private void removeNotes(long memberId, String key, String value) {
        if (value == null || value.isEmpty()) {
            return;
        }
        for (JsonObject note : Store.ownedBy(store.shortageNotes, memberId)) {
            if (Store.sameId(note, key, value)) {
                store.shortageNotes.remove(note);
            }
        }
    }
}
