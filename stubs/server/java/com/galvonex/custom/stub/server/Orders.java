// Stand-in for the app's backend (stubs/server): orders (selection drafts, placing, paying, inspection), the merchant's
// side of them, refunds and activity applications.
package com.galvonex.custom.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Order states: -1 selection draft, 0 awaiting acceptance, 1 awaiting payment, 2 paid, 3 delivering, 4 done,
 * 5 cancelled. Refund states: -1 cancelled, 0 applied, 1 refunded, 2 refused, 3 refunding.
 */
final class Orders {
    private static final String[] DELIVERY_TEXTS = {"addressDetail", "province", "provinceCode", "city", "cityCode", "area",
            "areaCode", "contactPerson", "contactPhone", "entryPassword", "drainPipeCutNote", "remark", "garageHeightLimit",
            "expectedDeliveryStart", "expectedDeliveryEnd"};
    private static final String[] DELIVERY_FLAGS = {"floor", "hasElevator", "isUrgent", "canGypsumBoardOsb", "needCut"};

    private final Store store;
    private final Catalogue catalogue;
    private final Accounts accounts;

    Orders(Store store, Catalogue catalogue, Accounts accounts) {
        this.store = store;
        this.catalogue = catalogue;
        this.accounts = accounts;
    }

    void register(StubServer server) {
        server.route("POST", "/api/member/memberOrder/selectionAddOrder", r -> {
            JsonObject draft = newOrder(r.memberId);
            copyDelivery(r.body(), draft);
            store.orders.add(draft);
            return String.valueOf(Store.number(draft, "id"));
        });
        server.route("POST", "/api/member/memberOrder/add", this::place);
        server.route("GET", "/api/member/memberOrder/list", this::list);
        server.route("GET", "/api/member/memberOrder/getById/*", r -> view(Store.owned(store.orders, r.id(null), r.memberId, "订单")));
        server.route("GET", "/api/member/memberOrder/cancel/*", r -> {
            JsonObject order = Store.owned(store.orders, r.id(null), r.memberId, "订单");
            int state = Store.integer(order, "state", 0);
            if (state != -1 && state != 0 && state != 1) {
                throw new StubServer.Failure("当前订单状态不能取消");
            }
            setState(order, 5, "cancelTime");
            return true;
        });
        server.route200("POST", "/api/member/memberOrder/pay", r -> {
            JsonObject order = Store.owned(store.orders, r.id("id"), r.memberId, "订单");
            requireState(order, 1, "订单不是待付款状态");
            order.addProperty("payImg", r.required("payImg", "请上传支付凭证"));
            order.addProperty("payRemark", r.raw("payRemark") == null ? "" : r.raw("payRemark"));
            setState(order, 2, "payTime");
            return true;
        });
        server.route200("POST", "/api/member/memberOrder/deliverFinnish", this::finish);
        server.route("POST", "/api/member/memberOrderRefund/add", this::applyRefund);
        server.route("GET", "/api/member/memberOrderRefund/list", this::refundList);
        server.route("GET", "/api/member/memberOrderRefund/getById/*", r -> refundView(Store.owned(store.refunds, r.id(null), r.memberId, "退货单")));
        server.route("POST", "/api/member/memberOrderRefund/cancel", r -> {
            JsonObject refund = Store.owned(store.refunds, r.id("id"), r.memberId, "退货单");
            int state = Store.integer(refund, "state", 0);
            if (state != 0 && state != 3) {
                throw new StubServer.Failure("当前退货单状态不能撤销");
            }
            restoreRefundable(refund);
            refund.addProperty("state", -1);
            refund.addProperty("updateTime", Store.now());
            return null;
        });
        server.route("POST", "/api/member/memberActivityApply/add", r -> apply(r, false));
        server.route("POST", "/api/member/memberActivityApply/update", r -> apply(r, true));
    }

    private JsonObject newOrder(long memberId) {
        JsonObject order = new JsonObject();
        long id = store.nextId();
        order.addProperty("id", id);
        order.addProperty("orderNo", "GX" + Store.stamp() + id);
        order.addProperty("memberId", memberId);
        order.addProperty("state", -1);
        order.addProperty("status", 0);
        order.addProperty("payType", 0);
        for (String flag : DELIVERY_FLAGS) {
            order.addProperty(flag, 0);
        }
        order.addProperty("latitude", 0.0);
        order.addProperty("longitude", 0.0);
        for (String amount : new String[]{"orderAmount", "freightAmount", "carryAmount", "totalAmount", "payAmount"}) {
            order.addProperty(amount, BigDecimal.ZERO);
        }
        order.add("memberOrderDetailDTOS", new JsonArray());
        order.add("stockShortageNoteDTOS", new JsonArray());
        order.addProperty("createTime", Store.now());
        order.addProperty("updateTime", Store.now());
        return order;
    }

    /** The delivery form's fields present in the body; contact, phone and address must end up filled. */
    private static void copyDelivery(JsonObject body, JsonObject order) {
        for (String field : DELIVERY_TEXTS) {
            if (Store.has(body, field)) {
                order.addProperty(field, Store.text(body, field));
            }
        }
        for (String field : DELIVERY_FLAGS) {
            if (Store.has(body, field)) {
                order.addProperty(field, Store.integer(body, field, 0));
            }
        }
        for (String field : new String[]{"latitude", "longitude"}) {
            if (Store.has(body, field)) {
                order.addProperty(field, body.get(field).getAsDouble());
            }
        }
        for (String field : new String[]{"contactPerson", "contactPhone", "addressDetail"}) {
            if (Store.text(order, field) == null || Store.text(order, field).trim().isEmpty()) {
                throw new StubServer.Failure("请填写联系人、联系电话和收货地址");
            }
        }
    }

    private static void requireState(JsonObject order, int state, String message) {
        if (Store.integer(order, "state", -9) != state) {
            throw new StubServer.Failure(message);
        }
    }

    private static void setState(JsonObject order, int state, String timeField) {
        order.addProperty("state", state);
        order.addProperty(timeField, Store.now());
        order.addProperty("updateTime", Store.now());
    }

    /**
     * Places an order from a MemberOrderAddReq: with the id of the member's selection draft it completes the draft,
     * without one it is a new order. Prices come from the merchant's SKUs; the ordered lines leave the cart and the
     * shortage notes kept for the merchant (or the draft) go into the order.
     */
    private Object place(StubRequest r) {
        JsonObject body = r.body();
        long draftId = Store.number(body, "id");
        JsonObject order = draftId < 0 ? newOrder(r.memberId) : Store.owned(store.orders, draftId, r.memberId, "订单");
        requireState(order, -1, "订单已提交");
        JsonObject merchant = Store.byId(store.merchants, Store.number(body, "merchantId"));
        if (merchant == null) {
            throw new StubServer.Failure("请选择商家");
        }
        JsonArray sent = body.has("memberOrderDetailQOS") ? body.getAsJsonArray("memberOrderDetailQOS") : new JsonArray();
        JsonArray lines = new JsonArray();
        BigDecimal orderAmount = BigDecimal.ZERO;
        Set<Long> skuIds = new HashSet<>();
        for (JsonElement element : sent) {
            JsonObject item = element.getAsJsonObject();
            JsonObject sku = Store.need(store.skus, Store.number(item, "goodsSkuId"), "商品规格");
            JsonObject goods = catalogue.goodsOf(sku);
            if (Store.number(sku, "merchantId") != Store.number(merchant, "id")) {
                throw new StubServer.Failure(Store.text(goods, "goodsName") + " 不是该商家的商品");
            }
            if (Store.integer(sku, "state", 1) != 1) {
                throw new StubServer.Failure(Store.text(goods, "goodsName") + " 已下架");
            }
            int quantity = Store.integer(item, "quantity", 0);
            if (quantity <= 0) {
                continue;
            }
            JsonObject line = catalogue.cartSnapshot(goods, sku);
            line.addProperty("id", store.nextId());
            line.addProperty("memberOrderId", Store.number(order, "id"));
            line.addProperty("quantity", quantity);
            line.addProperty("refundableQuantity", 0);
            line.addProperty("createTime", Store.now());
            lines.add(line);
            skuIds.add(Store.number(sku, "id"));
            orderAmount = orderAmount.add(Store.decimal(sku, "amount").multiply(BigDecimal.valueOf(quantity)));
        }
        if (lines.size() == 0) {
            throw new StubServer.Failure("订单明细为空，请选择商品");
        }
        copyDelivery(body, order);
        order.addProperty("memberId", r.memberId);
        order.addProperty("merchantId", Store.number(merchant, "id"));
        order.addProperty("merchantName", Store.text(merchant, "merchantName"));
        order.addProperty("merchantPhone", Store.text(merchant, "phone"));
        order.add("memberOrderDetailDTOS", lines);
        order.addProperty("orderAmount", Store.money(orderAmount));
        order.addProperty("placeOrderTime", Store.now());
        fees(order, merchant);
        setState(order, 0, "placeOrderTime");
        for (JsonObject note : Store.ownedBy(store.shortageNotes, r.memberId)) {
            boolean forMerchant = !Store.has(note, "memberOrderId") && Store.number(note, "merchantId") == Store.number(merchant, "id");
            if (forMerchant || (draftId >= 0 && Store.number(note, "memberOrderId") == draftId)) {
                store.shortageNotes.remove(note);
                note.addProperty("memberOrderId", Store.number(order, "id"));
                order.getAsJsonArray("stockShortageNoteDTOS").add(note);
            }
        }
        for (JsonObject line : Store.ownedBy(store.cartLines, r.memberId)) {
            boolean ordered = draftId >= 0 ? Store.number(line, "memberOrderId") == draftId
                    : !Store.has(line, "memberOrderId") && skuIds.contains(Store.number(line, "goodsSkuId"));
            if (ordered) {
                store.cartLines.remove(line);
            }
        }
        if (draftId < 0) {
            store.orders.add(order);
        }
        return Store.number(order, "id");
    }

    /**
     * Freight and carrying fees by the merchant's freightStatus: 0 free of both, 1 free carrying (freight charged),
     * 2 free freight (carrying charged per piece: the elevator fee, or the staircase fee per floor).
     */
    private void fees(JsonObject order, JsonObject merchant) {
        int freightStatus = Store.integer(merchant, "freightStatus", 0);
        BigDecimal freight = freightStatus == 1 ? Store.decimal(store.settings, "freightAmount") : BigDecimal.ZERO;
        BigDecimal carry = BigDecimal.ZERO;
        if (freightStatus == 2) {
            boolean elevator = Store.integer(order, "hasElevator", 0) == 1;
            int floors = Math.max(1, Store.integer(order, "floor", 1));
            for (JsonElement element : order.getAsJsonArray("memberOrderDetailDTOS")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject goods = Store.need(store.goods, Store.number(line, "goodsId"), "商品");
                BigDecimal fee = elevator ? Store.decimal(goods, "elevatorTransportationFee")
                        : Store.decimal(goods, "staircaseTransportationFee").multiply(BigDecimal.valueOf(floors));
                carry = carry.add(fee.multiply(BigDecimal.valueOf(Store.integer(line, "quantity", 0))));
            }
        }
        setFees(order, freight, carry);
    }

    private static void setFees(JsonObject order, BigDecimal freight, BigDecimal carry) {
        order.addProperty("freightAmount", Store.money(freight));
        order.addProperty("carryAmount", Store.money(carry));
        BigDecimal total = Store.money(Store.decimal(order, "orderAmount").add(freight).add(carry));
        order.addProperty("totalAmount", total);
        order.addProperty("payAmount", total);
    }

    /** OrderItemData / OrderDetailBean: the order with its merchant ({} for a draft), refund count and activity. */
    JsonObject view(JsonObject order) {
        JsonObject view = order.deepCopy();
        JsonObject merchant = Store.byId(store.merchants, Store.number(order, "merchantId"));
        view.add("merchantInfoDTO", merchant == null ? new JsonObject() : catalogue.merchantView(merchant, null, null));
        if (merchant != null) {
            view.add("imgConfigDTO", catalogue.activityOf(Store.number(merchant, "id")));
        }
        int refundCount = 0;
        for (JsonObject refund : store.refunds) {
            refundCount += Store.number(refund, "memberOrderId") == Store.number(order, "id") && Store.integer(refund, "state", 0) != -1 ? 1 : 0;
        }
        view.addProperty("memberOrderRefundCount", refundCount);
        return view;
    }

    /** The member's orders (not drafts), newest first; state filters, query matches order number, merchant or goods. */
    private Object list(StubRequest r) {
        Integer state = r.integer("state");
        String query = r.text("query");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : Store.newestFirst(Store.ownedBy(store.orders, r.memberId))) {
            int orderState = Store.integer(order, "state", -1);
            if (orderState == -1 || (state != null && state != orderState)) {
                continue;
            }
            boolean found = query == null || Store.contains(Store.text(order, "orderNo"), query) || Store.contains(Store.text(order, "merchantName"), query);
            for (JsonElement line : order.getAsJsonArray("memberOrderDetailDTOS")) {
                found |= Store.contains(Store.text(line.getAsJsonObject(), "goodsName"), query);
            }
            if (found) {
                rows.add(view(order));
            }
        }
        return r.page(rows);
    }

    /** Inspection passed (either way the app sends it): done; lines become refundable, sales and commission count. */
    private Object finish(StubRequest r) {
        JsonObject order = Store.owned(store.orders, r.id("id"), r.memberId, "订单");
        requireState(order, 3, "订单不是配送中状态");
        order.addProperty("deliverFinnishImg", r.raw("deliverFinnishImg") == null ? "" : r.raw("deliverFinnishImg"));
        order.addProperty("deliverFinnishRemark", r.raw("deliverFinnishRemark") == null ? "" : r.raw("deliverFinnishRemark"));
        setState(order, 4, "finishTime");
        for (JsonElement element : order.getAsJsonArray("memberOrderDetailDTOS")) {
            JsonObject line = element.getAsJsonObject();
            int quantity = Store.integer(line, "quantity", 0);
            line.addProperty("refundableQuantity", quantity);
            JsonObject sku = Store.byId(store.skus, Store.number(line, "goodsSkuId"));
            if (sku != null) {
                sku.addProperty("soldQuantity", Store.number(sku, "soldQuantity") + quantity);
            }
        }
        JsonObject merchant = Store.need(store.merchants, Store.number(order, "merchantId"), "商家");
        merchant.addProperty("orderCount", Store.integer(merchant, "orderCount", 0) + 1);
        accounts.payCommission(order);
        return null;
    }

    JsonObject accept(long orderId, BigDecimal freightAmount, BigDecimal carryAmount) {
        JsonObject order = Store.need(store.orders, orderId, "订单");
        requireState(order, 0, "订单不是待接单状态");
        setFees(order, freightAmount == null ? Store.decimal(order, "freightAmount") : freightAmount,
                carryAmount == null ? Store.decimal(order, "carryAmount") : carryAmount);
        setState(order, 1, "acceptTime");
        return view(order);
    }

    JsonObject ship(long orderId, String deliverImg, String deliverRemark) {
        JsonObject order = Store.need(store.orders, orderId, "订单");
        requireState(order, 2, "订单不是已支付状态");
        order.addProperty("deliverImg", deliverImg == null ? "" : deliverImg);
        order.addProperty("deliverRemark", deliverRemark == null ? "" : deliverRemark);
        setState(order, 3, "deliverTime");
        return view(order);
    }

    // ---- refunds ----

    private static JsonObject orderLine(JsonObject order, long lineId) {
        for (JsonElement line : order.getAsJsonArray("memberOrderDetailDTOS")) {
            if (Store.number(line.getAsJsonObject(), "id") == lineId) {
                return line.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("退货商品不在该订单中");
    }

    /** A RefundRequestBean: lines of a done order, each at most its refundable quantity; amounts from the order's prices. */
    private Object applyRefund(StubRequest r) {
        JsonObject body = r.body();
        JsonObject order = Store.owned(store.orders, Store.number(body, "memberOrderId"), r.memberId, "订单");
        requireState(order, 4, "订单完成后才能申请退货");
        JsonArray items = body.has("refundDetailList") ? body.getAsJsonArray("refundDetailList") : new JsonArray();
        if (items.size() == 0) {
            throw new StubServer.Failure("请选择退货商品");
        }
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            int quantity = Store.integer(item, "refundQuantity", 0);
            if (quantity <= 0 || quantity > Store.integer(orderLine(order, Store.number(item, "orderDetailId")), "refundableQuantity", 0)) {
                throw new StubServer.Failure("退货数量超出可退数量");
            }
        }
        JsonObject member = store.member(r.memberId);
        JsonObject refund = new JsonObject();
        long id = store.nextId();
        refund.addProperty("id", id);
        refund.addProperty("refundNo", "RF" + Store.stamp() + id);
        refund.addProperty("memberOrderId", Store.number(order, "id"));
        refund.addProperty("memberId", r.memberId);
        refund.addProperty("memberName", Store.text(member, "nickName"));
        refund.addProperty("memberPhone", Store.text(member, "phone"));
        refund.addProperty("merchantId", Store.number(order, "merchantId"));
        refund.addProperty("state", 0);
        refund.addProperty("status", 0);
        refund.addProperty("refundType", 0);
        for (String field : new String[]{"refundGoodsImg", "takeTimeStart", "takeTimeEnd", "refundRemark"}) {
            refund.addProperty(field, Store.has(body, field) ? Store.text(body, field) : "");
        }
        if (Store.has(body, "reason")) {
            refund.addProperty("refundRemark", Store.text(body, "reason"));
        }
        JsonArray details = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject line = orderLine(order, Store.number(item, "orderDetailId"));
            int quantity = Store.integer(item, "refundQuantity", 0);
            line.addProperty("refundableQuantity", Store.integer(line, "refundableQuantity", 0) - quantity);
            JsonObject detail = line.deepCopy();
            detail.addProperty("id", store.nextId());
            detail.addProperty("orderDetailId", Store.number(line, "id"));
            detail.remove("refundableQuantity");
            detail.remove("quantity");
            detail.addProperty("refundQuantity", quantity);
            detail.add("refundPrice", line.get("price"));
            BigDecimal amount = Store.money(Store.decimal(line, "price").multiply(BigDecimal.valueOf(quantity)));
            detail.addProperty("refundAmount", amount);
            details.add(detail);
            total = total.add(amount);
        }
        refund.add("memberOrderRefundDetailDTOList", details);
        refund.addProperty("refundTotalAmount", Store.money(total));
        refund.addProperty("refundPayAmount", Store.money(total));
        refund.addProperty("freightAmount", BigDecimal.ZERO);
        refund.addProperty("carryAmount", BigDecimal.ZERO);
        refund.addProperty("createTime", Store.now());
        refund.addProperty("updateTime", Store.now());
        store.refunds.add(refund);
        return id;
    }

    private void restoreRefundable(JsonObject refund) {
        JsonObject order = Store.need(store.orders, Store.number(refund, "memberOrderId"), "订单");
        for (JsonElement element : refund.getAsJsonArray("memberOrderRefundDetailDTOList")) {
            JsonObject detail = element.getAsJsonObject();
            JsonObject line = orderLine(order, Store.number(detail, "orderDetailId"));
            line.addProperty("refundableQuantity", Store.integer(line, "refundableQuantity", 0) + Store.integer(detail, "refundQuantity", 0));
        }
    }

    /** RefundRecordBean / RefundRecordBeanList: the refund with its order (memberOrderDTO) and merchant. */
    JsonObject refundView(JsonObject refund) {
        JsonObject view = refund.deepCopy();
        JsonObject order = Store.need(store.orders, Store.number(refund, "memberOrderId"), "订单").deepCopy();
        for (String nested : new String[]{"memberOrderDetailDTOS", "stockShortageNoteDTOS", "memberActivityApplyDTO"}) {
            order.remove(nested);
        }
        view.add("memberOrderDTO", order);
        view.add("merchantInfoDTO", catalogue.merchantView(Store.need(store.merchants, Store.number(refund, "merchantId"), "商家"), null, null));
        return view;
    }

    /** All the member's refunds (query: refund or order number, merchant, goods; paged), or one order's (memberOrderId). */
    private Object refundList(StubRequest r) {
        String memberOrderId = r.text("memberOrderId");
        String query = r.text("query");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject refund : Store.newestFirst(Store.ownedBy(store.refunds, r.memberId))) {
            if (memberOrderId != null && !Store.sameId(refund, "memberOrderId", memberOrderId)) {
                continue;
            }
            JsonObject view = refundView(refund);
            boolean found = query == null || Store.contains(Store.text(refund, "refundNo"), query)
                    || Store.contains(Store.text(view.getAsJsonObject("memberOrderDTO"), "orderNo"), query)
                    || Store.contains(Store.text(view.getAsJsonObject("memberOrderDTO"), "merchantName"), query);
            for (JsonElement detail : refund.getAsJsonArray("memberOrderRefundDetailDTOList")) {
                found |= Store.contains(Store.text(detail.getAsJsonObject(), "goodsName"), query);
            }
            if (found) {
                rows.add(view);
            }
        }
        return memberOrderId != null ? rows : r.page(rows);
    }

    JsonObject setRefundState(long refundId, int state, String auditRemark) {
        JsonObject refund = Store.need(store.refunds, refundId, "退货单");
        int current = Store.integer(refund, "state", 0);
        boolean allowed = state == 3 ? current == 0 : (state == 1 || state == 2) && (current == 0 || current == 3);
        if (!allowed) {
            throw new StubServer.Failure("退货单状态 " + current + " 不能变为 " + state);
        }
        if (state == 2) {
            restoreRefundable(refund);
        }
        if (state == 1) {
            refund.addProperty("successTime", Store.now());
        }
        refund.addProperty("state", state);
        refund.addProperty("auditRemark", auditRemark == null ? "" : auditRemark);
        refund.addProperty("auditUser", "商家");
        refund.addProperty("auditTime", Store.now());
        refund.addProperty("updateTime", Store.now());
        return refundView(refund);
    }

    // ---- activity applications ----

    /**
     * Applies for the merchant's activity with a done order (activityId, orderId, voucherImg, receiptQrcodeImg): add
     * makes or replaces the order's application, update changes the one with the id; either way it awaits audit (0).
     */
    private Object apply(StubRequest r, boolean updating) {
        JsonObject body = r.body();
        JsonObject order = Store.owned(store.orders, Store.number(body, "orderId"), r.memberId, "订单");
        requireState(order, 4, "订单完成后才能参加活动");
        JsonObject activity = Store.need(store.banners, Store.number(body, "activityId"), "活动");
        JsonObject application = Store.has(order, "memberActivityApplyDTO") ? order.getAsJsonObject("memberActivityApplyDTO") : null;
        if (updating && (application == null || Store.number(application, "id") != Store.number(body, "id"))) {
            throw new StubServer.Failure("活动申请不存在");
        }
        if (Store.text(body, "voucherImg") == null || Store.text(body, "voucherImg").isEmpty()) {
            throw new StubServer.Failure("请上传付款凭证");
        }
        if (application == null) {
            application = new JsonObject();
            application.addProperty("id", store.nextId());
            application.addProperty("createTime", Store.now());
            order.add("memberActivityApplyDTO", application);
        }
        JsonObject member = store.member(r.memberId);
        application.addProperty("activityId", Store.number(activity, "id"));
        application.addProperty("activityTitle", Store.text(activity, "title"));
        application.addProperty("activityRule", Store.text(activity, "rule"));
        application.addProperty("memberId", r.memberId);
        application.addProperty("memberName", Store.text(member, "nickName"));
        application.addProperty("phone", Store.text(member, "phone"));
        application.addProperty("merchantId", Store.number(order, "merchantId"));
        application.addProperty("merchantName", Store.text(order, "merchantName"));
        application.addProperty("orderId", Store.number(order, "id"));
        application.addProperty("orderNo", Store.text(order, "orderNo"));
        application.addProperty("orderCreateTime", Store.text(order, "placeOrderTime"));
        application.addProperty("voucherImg", Store.text(body, "voucherImg"));
        application.addProperty("receiptQrcodeImg", Store.has(body, "receiptQrcodeImg") ? Store.text(body, "receiptQrcodeImg") : "");
        application.addProperty("auditStatus", 0);
        application.addProperty("auditRemark", "");
        application.addProperty("updateTime", Store.now());
        return Store.number(application, "id");
    }

    JsonObject auditActivity(long applyId, int auditStatus, String auditRemark) {
        for (JsonObject order : store.orders) {
            JsonObject application = Store.has(order, "memberActivityApplyDTO") ? order.getAsJsonObject("memberActivityApplyDTO") : null;
            if (application != null && Store.number(application, "id") == applyId) {
                application.addProperty("auditStatus", auditStatus);
                application.addProperty("auditRemark", auditRemark == null ? "" : auditRemark);
                application.addProperty("auditUser", "商家");
                application.addProperty("auditTime", Store.now());
                return application.deepCopy();
            }
        }
        throw new StubServer.Failure("活动申请不存在");
    }
}
