// Stand-in for the app's backend (stubs/server): accounts, SMS codes, tokens, profile, identity, wallet, referrals,
// app version, feedback and addresses.
package com.galvonex.custom.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    private static final String[] ADDRESS_FIELDS = {"name", "phone", "province", "provinceCode", "city", "cityCode",
            "area", "areaCode", "detailAddress"};

    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    void register(StubServer server) {
        server.route("POST", "/api/member/getSmsCode", this::sendSmsCode);
        server.route("POST", "/api/member/register", this::registerMember);
        server.route("POST", "/api/member/login", this::login);
        server.route("POST", "/api/member/forgetPassword", this::forgetPassword);
        server.route("POST", "/api/member/logout", r -> {
            store.tokens.remove(r.token);
            return true;
        });
        server.route("POST", "/api/member/changePassword", this::changePassword);
        server.route("GET", "/api/member/getInfo", r -> view(store.member(r.memberId)));
        server.route("POST", "/api/member/updateInfo", this::updateInfo);
        server.route("POST", "/api/member/memberInfo/addOrUpdate", this::saveIdentity);
        server.route("GET", "/api/member/appVersion/getByAppNameAndPlatform", r -> store.version);
        server.route("POST", "/api/member/feedback/add", this::addFeedback);
        server.route("GET", "/api/member/memberWallet/myMoney", r -> store.member(r.memberId).get("balance"));
        server.route("POST", "/api/member/withdrawRecord/add", this::withdraw);
        server.route("GET", "/api/member/withdrawRecord/list", r -> Store.newestFirst(Store.ownedBy(store.withdrawals, r.memberId)));
        server.route("GET", "/api/member/incomeRecord/list", r -> r.page(Store.newestFirst(Store.ownedBy(store.incomes, r.memberId))));
        server.route("GET", "/api/member/recommendList", this::recommendList);
        server.route("GET", "/api/member/memberAddress/page", this::addressPage);
        server.route("GET", "/api/member/memberAddress/getIsDefault", r -> {
            for (JsonObject address : Store.ownedBy(store.addresses, r.memberId)) {
                if (Store.integer(address, "isDefault", 0) == 1) {
                    return address;
                }
            }
            return null;
        });
        server.route("POST", "/api/member/memberAddress/add", r -> saveAddress(r, null));
        server.route("POST", "/api/member/memberAddress/update", r -> saveAddress(r, Store.owned(store.addresses, r.id("id"), r.memberId, "地址")));
        server.route("POST", "/api/member/memberAddress/updateIsDefault", r -> {
            JsonObject address = Store.owned(store.addresses, r.id("id"), r.memberId, "地址");
            setDefault(address, r.integer("isDefault") == null ? 1 : r.integer("isDefault"));
            return address;
        });
        server.route("DELETE", "/api/member/memberAddress/remove/*", r -> {
            store.addresses.remove(Store.owned(store.addresses, r.id(null), r.memberId, "地址"));
            return null;
        });
    }

    /** Fills what a member holds besides what register (or the seed) gives. */
    static void completeMember(Store store, JsonObject member) {
        long id = Store.number(member, "id");
        String now = Store.now();
        member.addProperty("memberNo", String.format("GX%08d", id));
        member.addProperty("invitationCode", String.format("GX%04d", id));
        member.addProperty("headImg", Store.has(member, "headImg") ? Store.text(member, "headImg") : "");
        if (!Store.has(member, "nickName")) {
            String phone = Store.text(member, "phone");
            member.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        }
        member.addProperty("memberStatus", 0);
        member.addProperty("type", 0);
        member.addProperty("vipFlag", 0);
        member.addProperty("balance", BigDecimal.ZERO);
        member.addProperty("createTime", now);
        member.addProperty("updateTime", now);
        JsonObject info = new JsonObject();
        info.addProperty("id", store.nextId());
        info.addProperty("memberId", id);
        info.addProperty("authStatus", 3);
        info.addProperty("authRemark", 0);
        info.addProperty("status", 0);
        info.addProperty("phone", Store.text(member, "phone"));
        info.addProperty("createTime", now);
        info.addProperty("updateTime", now);
        member.add("memberInfoDTO", info);
    }

    /** The member as InfoVo reads it: without the password and the wallet balance. */
    static JsonObject view(JsonObject member) {
        JsonObject view = member.deepCopy();
        view.remove("password");
        view.remove("balance");
        return view;
    }

    private static void checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new StubServer.Failure("手机号格式不正确");
        }
    }

    private Object sendSmsCode(StubRequest r) {
        String phone = r.text("phone");
        checkPhone(phone);
        String code = String.format("%06d", store.random.nextInt(1000000));
        store.smsCodes.put(phone, code);
        store.lastSmsCodes.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return true;
    }

    /** Checks the code the server issued for the phone and uses it up. */
    private void useSmsCode(String phone, String code) {
        String issued = store.smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) {
            throw new StubServer.Failure("验证码错误或已失效");
        }
        store.smsCodes.remove(phone);
    }

    private Object registerMember(StubRequest r) {
        String phone = r.text("phone");
        checkPhone(phone);
        String password = r.required("password", "请输入密码");
        if (store.memberByPhone(phone) != null) {
            throw new StubServer.Failure("该手机号已注册");
        }
        JsonObject recommender = null;
        String invitation = r.text("invitationCode");
        if (invitation != null) {
            for (JsonObject member : store.members) {
                if (invitation.equals(Store.text(member, "invitationCode")) || invitation.equals(Store.text(member, "phone"))) {
                    recommender = member;
                }
            }
            if (recommender == null) {
                throw new StubServer.Failure("邀请码不存在");
            }
        }
        useSmsCode(phone, r.required("code", "请输入验证码"));
        JsonObject member = new JsonObject();
        member.addProperty("id", store.nextId());
        member.addProperty("phone", phone);
        member.addProperty("password", r.raw("password"));
        if (recommender != null) {
            member.addProperty("recommendMemberId", Store.number(recommender, "id"));
        }
        completeMember(store, member);
        store.members.add(member);
        return true;
    }

    private Object login(StubRequest r) {
        JsonObject member = store.memberByPhone(r.text("phone"));
        if (member == null) {
            throw new StubServer.Failure("该手机号未注册");
        }
        if (!Store.text(member, "password").equals(r.raw("password"))) {
            throw new StubServer.Failure("密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, Store.number(member, "id"));
        member.addProperty("lastLoginTime", Store.now());
        member.addProperty("lastLoginIp", "127.0.0.1");
        JsonObject login = new JsonObject();
        login.addProperty("accessToken", token);
        login.addProperty("refreshToken", UUID.randomUUID().toString().replace("-", ""));
        for (String field : new String[]{"phone", "nickName", "headImg", "memberNo", "invitationCode"}) {
            login.add(field, member.get(field));
        }
        login.add("authStatus", member.getAsJsonObject("memberInfoDTO").get("authStatus"));
        return login;
    }

    /** A new password ends every session of the member. */
    private void setPassword(JsonObject member, String password) {
        member.addProperty("password", password);
        member.addProperty("updateTime", Store.now());
        long id = Store.number(member, "id");
        store.tokens.values().removeIf(memberId -> memberId == id);
    }

    private Object forgetPassword(StubRequest r) {
        String phone = r.text("phone");
        JsonObject member = store.memberByPhone(phone);
        if (member == null) {
            throw new StubServer.Failure("该手机号未注册");
        }
        r.required("newPassword", "请输入新密码");
        useSmsCode(phone, r.required("code", "请输入验证码"));
        setPassword(member, r.raw("newPassword"));
        return null;
    }

    private Object changePassword(StubRequest r) {
        JsonObject member = store.member(r.memberId);
        if (!Store.text(member, "password").equals(r.raw("oldPassword"))) {
            throw new StubServer.Failure("原密码错误");
        }
        setPassword(member, r.required("newPassword", "请输入新密码"));
        return null;
    }

    private Object updateInfo(StubRequest r) {
        JsonObject member = store.member(r.memberId);
        if (r.raw("headImg") != null) {
            member.addProperty("headImg", r.raw("headImg"));
        }
        if (r.raw("nickName") != null) {
            member.addProperty("nickName", r.required("nickName", "昵称不能为空"));
            member.getAsJsonObject("memberInfoDTO").addProperty("nickName", r.text("nickName"));
        }
        member.addProperty("updateTime", Store.now());
        return true;
    }

    /** Identity and bank details (IdAuthInfo as JSON): stored as sent, then awaiting review (authStatus 0). */
    private Object saveIdentity(StubRequest r) {
        JsonObject info = store.member(r.memberId).getAsJsonObject("memberInfoDTO");
        for (Map.Entry<String, JsonElement> entry : r.body().entrySet()) {
            String name = entry.getKey();
            if (entry.getValue().isJsonPrimitive() && !name.equals("id") && !name.equals("memberId") && !name.startsWith("auth")
                    && !name.equals("status") && !name.equals("createTime")) {
                info.add(name, entry.getValue());
            }
        }
        info.addProperty("authStatus", 0);
        info.addProperty("updateTime", Store.now());
        return Store.number(info, "id");
    }

    JsonObject setAuthStatus(JsonObject member, int authStatus, int authRemark) {
        JsonObject info = member.getAsJsonObject("memberInfoDTO");
        info.addProperty("authStatus", authStatus);
        info.addProperty("authRemark", authRemark);
        return info.deepCopy();
    }

    private Object addFeedback(StubRequest r) {
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", store.nextId());
        feedback.addProperty("memberId", r.memberId);
        feedback.addProperty("content", r.required("content", "请填写反馈内容"));
        feedback.addProperty("img", r.raw("img") == null ? "" : r.raw("img"));
        feedback.addProperty("createTime", Store.now());
        store.feedbacks.add(feedback);
        return null;
    }

    BigDecimal credit(long memberId, BigDecimal amount) {
        JsonObject member = store.member(memberId);
        BigDecimal balance = Store.money(Store.decimal(member, "balance").add(amount));
        member.addProperty("balance", balance);
        return balance;
    }

    private Object withdraw(StubRequest r) {
        BigDecimal amount = r.decimal("withdrawAmount");
        if (amount == null || amount.signum() <= 0) {
            throw new StubServer.Failure("提现金额必须大于0");
        }
        if (amount.compareTo(Store.decimal(store.member(r.memberId), "balance")) > 0) {
            throw new StubServer.Failure("提现金额不能大于可提现余额");
        }
        credit(r.memberId, amount.negate());
        JsonObject record = new JsonObject();
        record.addProperty("id", store.nextId());
        record.addProperty("memberId", r.memberId);
        record.addProperty("withdrawAmount", Store.money(amount));
        record.addProperty("state", 0);
        record.addProperty("applyTime", Store.now());
        record.addProperty("createTime", Store.now());
        store.withdrawals.add(record);
        return null;
    }

    /** Commission of a finished order for the buyer's recommender, if any: into the wallet and the income records. */
    void payCommission(JsonObject order) {
        JsonObject buyer = store.member(Store.number(order, "memberId"));
        long recommenderId = Store.number(buyer, "recommendMemberId");
        if (recommenderId < 0 || Store.byId(store.members, recommenderId) == null) {
            return;
        }
        BigDecimal rate = Store.decimal(store.settings, "commissionRate");
        BigDecimal flow = Store.decimal(order, "totalAmount");
        BigDecimal commission = Store.money(flow.multiply(rate).divide(BigDecimal.valueOf(100)));
        credit(recommenderId, commission);
        JsonObject income = new JsonObject();
        income.addProperty("id", store.nextId());
        income.addProperty("memberId", recommenderId);
        income.addProperty("fromMemberId", Store.number(buyer, "id"));
        income.addProperty("memberOrderId", Store.number(order, "id"));
        income.addProperty("incomeTypeName", "推荐订单佣金");
        income.addProperty("displayUserName", Store.text(buyer, "nickName"));
        income.addProperty("flowAmount", Store.money(flow));
        income.addProperty("commissionRate", rate);
        income.addProperty("commissionAmount", commission);
        income.addProperty("createTime", Store.now());
        store.incomes.add(income);
    }

    private Object recommendList(StubRequest r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : store.members) {
            if (Store.number(member, "recommendMemberId") != r.memberId) {
                continue;
            }
            long id = Store.number(member, "id");
            BigDecimal orderAmount = BigDecimal.ZERO;
            for (JsonObject order : Store.ownedBy(store.orders, id)) {
                if (Store.integer(order, "state", -1) == 4) {
                    orderAmount = orderAmount.add(Store.decimal(order, "totalAmount"));
                }
            }
            BigDecimal commission = BigDecimal.ZERO;
            for (JsonObject income : Store.ownedBy(store.incomes, r.memberId)) {
                if (Store.number(income, "fromMemberId") == id) {
                    commission = commission.add(Store.decimal(income, "commissionAmount"));
                }
            }
            JsonObject row = view(member);
            row.addProperty("orderAmount", Store.money(orderAmount));
            row.addProperty("commissionAmount", Store.money(commission));
            rows.add(row);
        }
        return r.page(Store.newestFirst(rows));
    }

    // ---- addresses ----

    /** A PageResult: records, total, size, current, pages. */
    private Object addressPage(StubRequest r) {
        List<JsonObject> all = Store.newestFirst(Store.ownedBy(store.addresses, r.memberId));
        int size = r.integer("size") == null ? 10 : Math.max(1, r.integer("size"));
        JsonObject page = new JsonObject();
        page.add("records", Store.array(r.page(all)));
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", r.integer("current") == null ? 1 : r.integer("current"));
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }

    /** Adds (address null) or updates an address from the form; fields left out of an update stay as they were. */
    private Object saveAddress(StubRequest r, JsonObject address) {
        boolean adding = address == null;
        if (adding) {
            address = new JsonObject();
            address.addProperty("id", store.nextId());
            address.addProperty("memberId", r.memberId);
            address.addProperty("isDefault", 0);
            address.addProperty("status", 0);
        }
        for (String field : ADDRESS_FIELDS) {
            if (r.raw(field) != null) {
                address.addProperty(field, r.raw(field).trim());
            }
        }
        for (String field : new String[]{"name", "phone", "detailAddress"}) {
            if (Store.text(address, field) == null || Store.text(address, field).isEmpty()) {
                throw new StubServer.Failure("请填写完整的收货人、电话和详细地址");
            }
        }
        if (r.real("latitude") != null) {
            address.addProperty("latitude", r.real("latitude"));
        }
        if (r.real("longitude") != null) {
            address.addProperty("longitude", r.real("longitude"));
        }
        if (adding) {
            store.addresses.add(address);
        }
        if (r.integer("isDefault") != null) {
            setDefault(address, r.integer("isDefault"));
        }
        return address;
    }

    /** One default address per member. */
    private void setDefault(JsonObject address, int isDefault) {
        if (isDefault == 1) {
            for (JsonObject other : Store.ownedBy(store.addresses, Store.number(address, "memberId"))) {
                other.addProperty("isDefault", 0);
            }
        }
        address.addProperty("isDefault", isDefault == 1 ? 1 : 0);
    }
}
