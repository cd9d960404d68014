// Stand-in for the app's backend (stubs/server): the in-memory HTTP server the app talks to at http://127.0.0.1:8089/.
package com.galvonex.custom.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

/**
 * The app's server can't be had, so this answers every path of the app's ApiRepositoryDelegate from memory, with the
 * envelope {@code {"code":0,"msg":"...","data":...}} that ResponseData reads. Runs and tests start it on the port of
 * the app's setting ({@code StubServer.start(8089)}), call {@link #reset()} between tests, and play the merchant's
 * side through the Java methods below or the {@code /stub/...} routes.
 */
public final class StubServer {
    /** A refusal: answered as code 500 with the message (the Java methods below throw it as is). */
    public static final class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    interface Handler {
        Object handle(StubRequest request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final int successCode;
        final Handler handler;

        Route(String method, String pattern, int successCode, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.successCode = successCode;
            this.handler = handler;
        }

        boolean matches(StubRequest request) {
            String[] parts = request.path.split("/");
            if (!method.equals(request.method) || parts.length != segments.length) {
                return false;
            }
            List<String> values = new ArrayList<>();
            for (int i = 0; i < parts.length; i++) {
                if ("*".equals(segments[i])) {
                    values.add(parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return false;
                }
            }
            request.pathValues.addAll(values);
            return true;
        }
    }

    /** Paths under /api/member/ that need no token; every other one needs `Authorization: Bearer <token>`. */
    private static final Set<String> OPEN_PATHS = new HashSet<>(Arrays.asList(
            "/api/member/getSmsCode", "/api/member/register", "/api/member/login", "/api/member/forgetPassword",
            "/api/member/appVersion/getByAppNameAndPlatform"));

    private static StubServer running;

    private final Gson gson = new Gson();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Accounts accounts;
    private final Orders orders;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        Catalogue catalogue = new Catalogue(store);
        accounts = new Accounts(store);
        Carts carts = new Carts(store, catalogue);
        orders = new Orders(store, catalogue, accounts);
        accounts.register(this);
        catalogue.register(this);
        carts.register(this);
        orders.register(this);
        registerStubRoutes();
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /**
     * Starts the server on the port (the app's setting is 8089); a server already running on it is returned as is. One
     * left running by another class loader (e.g. another Robolectric sandbox) is asked to stop through /stub/stop.
     */
    public static synchronized StubServer start(int port) {
        if (running != null && running.port() == port) {
            return running;
        }
        for (int attempt = 0; ; attempt++) {
            try {
                running = new StubServer(port);
                return running;
            } catch (BindException e) {
                if (attempt == 0) {
                    askToStop(port);
                } else if (attempt == 50) {
                    throw new IllegalStateException("stub server can't listen on port " + port, e);
                }
                sleep(100);
            } catch (IOException e) {
                throw new IllegalStateException("stub server can't listen on port " + port, e);
            }
        }
    }

    private static void askToStop(int port) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/stub/stop").openConnection();
            connection.setRequestMethod("POST");
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            // the port is held by something else, or the server closed before answering: the retries tell
        }
    }

    private static void sleep(long milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (running == this) {
                running = null;
            }
        }
        http.stop(0);
        executor.shutdownNow();
    }

    /** Back to the seed: no accounts but the seeded one, no tokens, carts, orders, uploads, ... */
    public synchronized void reset() {
        store.reset();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return store.baseUrl;
    }

    /** Runs the server on its own: {@code java ... com.galvonex.custom.stub.server.StubServer [port]}. */
    public static void main(String[] arguments) {
        StubServer server = start(arguments.length > 0 ? Integer.parseInt(arguments[0]) : 8089);
        System.out.println("[stub-server] listening at " + server.baseUrl());
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, 0, handler));
    }

    /** A route whose callers read `code == 200` as success. */
    void route200(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, 200, handler));
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            StubRequest request = StubRequest.read(exchange);
            Route route = null;
            for (Route candidate : routes) {
                if (candidate.matches(request)) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) {
                sendEnvelope(exchange, 404, 404, "接口不存在: " + request.method + " " + path, null);
                return;
            }
            synchronized (this) {
                if (path.startsWith("/api/member/") && !OPEN_PATHS.contains(path)) {
                    Long memberId = request.token == null ? null : store.tokens.get(request.token);
                    if (memberId == null) {
                        sendEnvelope(exchange, 401, 401, "登陆状态失效，请重新登录", null);
                        return;
                    }
                    request.memberId = memberId;
                }
                Object data = route.handler.handle(request);
                sendEnvelope(exchange, 200, route.successCode, "success", data);
            }
        } catch (Failure failure) {
            sendEnvelope(exchange, 200, 500, failure.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            sendEnvelope(exchange, 200, 500, "服务器内部错误: " + e, null);
        } finally {
            exchange.close();
        }
    }

    private void sendEnvelope(HttpExchange exchange, int status, int code, String message, Object data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", message);
        envelope.add("data", gson.toJsonTree(data));
        send(exchange, status, "application/json;charset=UTF-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Uploads first, then the files shipped in resources/files, then a drawn picture for any files/seed/*.png. */
    private void serveFile(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = store.files.get(name);
        }
        if (bytes == null && !name.contains("..")) {
            bytes = Store.resource("/files/" + name);
        }
        if (bytes == null && name.startsWith("seed/") && name.endsWith(".png")) {
            bytes = drawPicture(name);
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".html") ? "text/html;charset=UTF-8" : lower.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    /** A plain picture whose colour follows the name, so each seed image looks different. */
    private static byte[] drawPicture(String name) throws IOException {
        int size = 240;
        int background = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        int frame = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.65f, 0.6f);
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                boolean border = x < 12 || y < 12 || x >= size - 12 || y >= size - 12;
                image.setRGB(x, y, border ? frame : background);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Keeps an uploaded file and gives the URL it is served at. */
    String keepFile(String originalName, byte[] bytes) {
        String extension = "jpg";
        if (originalName != null && originalName.lastIndexOf('.') > 0) {
            extension = originalName.substring(originalName.lastIndexOf('.') + 1).toLowerCase();
        }
        return putFile(UUID.randomUUID().toString().replace("-", "") + "." + extension, bytes);
    }

    // ---- the merchant's side and read-back: Java methods for tests, /stub/... routes for runs ----

    /** The last SMS code issued for the phone (also once used), or null. */
    public synchronized String smsCode(String phone) {
        return store.lastSmsCodes.get(phone);
    }

    /** The member as the server holds it (without the password; with its wallet `balance`), or null. */
    public synchronized JsonObject member(String phone) {
        JsonObject member = store.memberByPhone(phone);
        if (member == null) {
            return null;
        }
        JsonObject view = Accounts.view(member);
        view.add("balance", member.get("balance"));
        return view;
    }

    /** The cart count the app's badge shows: the sum of the member's cart quantities. */
    public synchronized int cartCount(String phone) {
        return Carts.quantity(store, memberId(phone));
    }

    /** The member's orders as the app sees them (drafts of the selection flow, state -1, included), oldest first. */
    public synchronized JsonArray orders(String phone) {
        JsonArray result = new JsonArray();
        for (JsonObject order : Store.ownedBy(store.orders, memberId(phone))) {
            result.add(orders.view(order));
        }
        return result;
    }

    public synchronized JsonArray refunds(String phone) {
        JsonArray result = new JsonArray();
        for (JsonObject refund : Store.ownedBy(store.refunds, memberId(phone))) {
            result.add(orders.refundView(refund));
        }
        return result;
    }

    /**
     * What the server holds of a kind, as stored, for the member with the phone (for everyone when phone is null):
     * "cartLines", "shortageNotes" (those not yet taken into an order), "addresses", "withdrawals", "incomes", "feedbacks".
     */
    public synchronized JsonArray records(String phone, String kind) {
        List<JsonObject> list = "cartLines".equals(kind) ? store.cartLines : "shortageNotes".equals(kind) ? store.shortageNotes
                : "addresses".equals(kind) ? store.addresses : "withdrawals".equals(kind) ? store.withdrawals
                : "incomes".equals(kind) ? store.incomes : "feedbacks".equals(kind) ? store.feedbacks : null;
        if (list == null) {
            throw new Failure("unknown kind: " + kind);
        }
        JsonArray result = new JsonArray();
        for (JsonObject item : list) {
            if (phone == null || Store.number(item, "memberId") == memberId(phone)) {
                result.add(item.deepCopy());
            }
        }
        return result;
    }

    /** Merchant accepts an order (0 → 1, awaiting payment), optionally setting freight and carrying fees. */
    public synchronized JsonObject acceptOrder(long orderId, BigDecimal freightAmount, BigDecimal carryAmount) {
        return orders.accept(orderId, freightAmount, carryAmount);
    }

    /** Merchant ships a paid order (2 → 3, delivering). */
    public synchronized JsonObject shipOrder(long orderId, String deliverImg, String deliverRemark) {
        return orders.ship(orderId, deliverImg, deliverRemark);
    }

    /** Merchant sets a refund to 1 refunded, 2 refused (quantities become refundable again) or 3 refunding. */
    public synchronized JsonObject setRefundState(long refundId, int state, String auditRemark) {
        return orders.setRefundState(refundId, state, auditRemark);
    }

    /** Audit of an activity application: 1 approved, 2 refused. */
    public synchronized JsonObject auditActivity(long applyId, int auditStatus, String auditRemark) {
        return orders.auditActivity(applyId, auditStatus, auditRemark);
    }

    /** Audit of the identity and bank details: 1 verified, 2 refused (authRemark is a number in the app). */
    public synchronized JsonObject setAuthStatus(String phone, int authStatus, int authRemark) {
        return accounts.setAuthStatus(store.member(memberId(phone)), authStatus, authRemark);
    }

    /** Puts money in the member's wallet (e.g. to test withdrawals). */
    public synchronized BigDecimal credit(String phone, BigDecimal amount) {
        return accounts.credit(memberId(phone), amount);
    }

    public synchronized JsonObject markWithdrawalPaid(long withdrawalId) {
        JsonObject withdrawal = Store.need(store.withdrawals, withdrawalId, "提现记录");
        withdrawal.addProperty("state", 1);
        return withdrawal.deepCopy();
    }

    /** The version getByAppNameAndPlatform answers; a versionCode above the app's makes it offer the update. */
    public synchronized JsonObject setVersion(int versionCode, String updateTitle, String updateContent, String downloadUrl, int forceUpdate) {
        store.version.addProperty("versionCode", versionCode);
        store.version.addProperty("updateTitle", updateTitle);
        store.version.addProperty("updateContent", updateContent);
        if (downloadUrl != null) {
            store.version.addProperty("downloadUrl", downloadUrl);
        }
        store.version.addProperty("forceUpdate", forceUpdate);
        return store.version.deepCopy();
    }

    /** Adds copies of the goods ("name 2", "name 3", ...) with copies of its merchants' SKUs, e.g. to page through lists. */
    public synchronized void copyGoods(long goodsId, int copies) {
        JsonObject goods = Store.need(store.goods, goodsId, "商品");
        for (int i = 2; i < copies + 2; i++) {
            JsonObject copy = goods.deepCopy();
            copy.addProperty("id", store.nextId());
            copy.addProperty("goodsName", Store.text(goods, "goodsName") + " " + i);
            copy.add("accessories", new JsonArray());
            store.goods.add(copy);
            for (JsonObject sku : new ArrayList<>(store.skus)) {
                if (Store.number(sku, "goodsId") == goodsId) {
                    JsonObject skuCopy = sku.deepCopy();
                    skuCopy.addProperty("id", store.nextId());
                    skuCopy.addProperty("goodsId", Store.number(copy, "id"));
                    store.skus.add(skuCopy);
                }
            }
        }
    }

    /** Serves bytes at http://127.0.0.1:port/files/name (e.g. the update's package), returns the URL. */
    public synchronized String putFile(String name, byte[] bytes) {
        store.files.put(name, bytes);
        return store.baseUrl + "files/" + name;
    }

    private long memberId(String phone) {
        JsonObject member = store.memberByPhone(phone);
        if (member == null) {
            throw new Failure("该手机号未注册: " + phone);
        }
        return Store.number(member, "id");
    }

    /** The upload (open, its callers read code 200) and the /stub/... routes of the merchant's side and read-back. */
    private void registerStubRoutes() {
        route("POST", "/stub/stop", r -> {
            new Thread(() -> {
                sleep(100);
                stop();
            }).start();
            return true;
        });
        route("POST", "/stub/reset", r -> {
            store.reset();
            return true;
        });
        route("GET", "/stub/sms", r -> smsCode(r.required("phone", "缺少 phone")));
        route("GET", "/stub/member", r -> member(r.required("phone", "缺少 phone")));
        route("GET", "/stub/cart/count", r -> cartCount(r.required("phone", "缺少 phone")));
        route("GET", "/stub/orders", r -> orders(r.required("phone", "缺少 phone")));
        route("GET", "/stub/refunds", r -> refunds(r.required("phone", "缺少 phone")));
        route("GET", "/stub/records", r -> records(r.text("phone"), r.text("kind")));
        route("POST", "/stub/merchant/order/*/accept", r -> acceptOrder(r.id(null), r.decimal("freightAmount"), r.decimal("carryAmount")));
        route("POST", "/stub/merchant/order/*/ship", r -> shipOrder(r.id(null), r.text("deliverImg"), r.text("deliverRemark")));
        route("POST", "/stub/merchant/refund/*/approve", r -> setRefundState(r.id(null), 1, r.text("auditRemark")));
        route("POST", "/stub/merchant/refund/*/refuse", r -> setRefundState(r.id(null), 2, r.text("auditRemark")));
        route("POST", "/stub/merchant/refund/*/refunding", r -> setRefundState(r.id(null), 3, r.text("auditRemark")));
        route("POST", "/stub/merchant/activity/*/audit", r -> auditActivity(r.id(null), r.integer("auditStatus") == null ? 1 : r.integer("auditStatus"), r.text("auditRemark")));
        route("POST", "/stub/merchant/member/auth", r -> setAuthStatus(r.required("phone", "缺少 phone"),
                r.integer("authStatus") == null ? 1 : r.integer("authStatus"), r.integer("authRemark") == null ? 0 : r.integer("authRemark")));
        route("POST", "/stub/merchant/wallet/credit", r -> credit(r.required("phone", "缺少 phone"), r.decimal("amount")));
        route("POST", "/stub/merchant/withdraw/*/paid", r -> markWithdrawalPaid(r.id(null)));
        route("POST", "/stub/merchant/version", r -> setVersion(r.integer("versionCode") == null ? 2 : r.integer("versionCode"),
                r.raw("updateTitle") == null ? "发现新版本" : r.raw("updateTitle"), r.raw("updateContent") == null ? "" : r.raw("updateContent"),
                r.text("downloadUrl"), r.integer("forceUpdate") == null ? 0 : r.integer("forceUpdate")));
        route200("POST", "/api/common/oss/upload", r -> {
            if (r.fileBytes == null || r.fileBytes.length == 0) {
                throw new Failure("请选择要上传的文件");
            }
            return keepFile(r.fileName, r.fileBytes);
        });
    }
}
