/*
 * Collects app-wide constants as public static finals, grouped into nested static classes by
 * topic, plus one helper that opens this app's notification settings. Strings are equal by value,
 * so any two constants holding the same text match each other under equals, whichever group they
 * belong to. Several groups reuse the same text, such as "repair", "card", "order", "product",
 * "serve" and "recharge", so a value alone does not show which group it came from. The helper
 * goToSet picks an intent by the running Android version and starts it from any Context.
 */
package com.galvonex.custom.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

public class Consts {

    public final static String SOURCE_TYPE = "android";
    /**
     * PAGE_SIZE is an int compile-time constant, so its value of 20 is inlined wherever it is
     * referenced, and changing it takes effect only in recompiled code.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * These three refresh names hold text identical to their field names, and each differs from
     * the others, so they never match one another.
     */
    public final static String onRefresh = "onRefresh";
    public final static String onRefreshRenZheng = "onRefreshRenZheng";

    public final static String onRefreshSlectOrder = "onRefreshSlectOrder";//选择商品购物车接口
    public final static String NETWORK = "network";

    public final static String PRODUCTS_DATA ="productsData";
    public final static String PRODUCTS_TIME ="productsTime";
    public final static String ADDCART ="addCart";

    public final static String SERVERS_DATA ="serversData";
    public final static String SERVERS_TIME ="serversTime";

    public final static String APP_NAME = "yskapp";

    //友盟
    public final static String UMENG_APP_KEY = "UMENG_APP_KEY_PLACEHOLDER";



    public static class OrderStatus {
        /**
         * ORDER_GIVEAWAY_UP holds the same text as ORDER_CANCELLATION_UP, so the two are equal by
         * value, and anything matching on one also matches the other.
         */
        public final static String ORDER_GIVEAWAY_UP = "OrderCancellationUP";//赠送订单车
        public final static String ORDER_CANCELLATION_UP = "OrderCancellationUP";//取消作废订单成功
        /**
         * ORDER_CONTENT_CLOSE and ORDER_CONTENT_DATA share the prefix Order_Content_ but differ in
         * suffix, so they stay distinct under equals.
         */
        public final static String ORDER_CONTENT_CLOSE = "Order_Content_close";//关闭订单详情
        public final static String ORDER_CONTENT_DATA = "Order_Content_data";//订单详情

    }

    public static class RepairDressing {
        /**
         * These values mix capitalized words with underscores, and String.equals is
         * case-sensitive, so the exact casing must be kept.
         */
        public final static String REPAIR_DRESSING_LIST_UP = "Repair_Dressing_list_up";//返修包车接口
        public final static String REPAIR_REVIEW_UP = "Repair_Review_up";//评价返修回调接口

    }

    /**
     * 资金调拨
     */
    public static class Transfer {
        public final static String TRANSFER_LIST_UP = "Transfer_list_up";//资金调拨列表
        public final static String TRANSFER_DETAILS_UP = "Transfer_details_up";//资金调拨详情


    }

    public static class Deposit {
        /**
         * DEPOSIT_LIST_UPDATE uses the suffix update, while the other list groups use up. The text
         * must be matched exactly as written.
         */
        public final static String DEPOSIT_LIST_UPDATE = "Deposit_list_update";//押金退还列表

    }

    public static class FundTransfer {
        public final static String FUND_TRANSFER_UP = "fund_transfer_up";//发起调拨审核

    }

    public static class Authorized {
        public final static String MEITUAN = "meituan";

    }

    /**
     * 核销
     */
    public static class WriteOff {
        public final static String UP_LIST = "up_list";//核销列表刷新

    }

    public static class SMS {
        public final static String sms_send_success = "sms_send_success";//短信发送成功

    }

    /**
     * 短信订单
     */
    public static class SMSOrder {
        public final static String sms_order_list = "sms_order_list";//刷新列表

    }

    public static class CompanyStaff {
        /**
         * ENABLE, DISABLE and QUIT are three distinct lower-case words, so a staff value can equal
         * at most one of them.
         */
        public final static String ENABLE = "enable";//参与审核
        public final static String DISABLE = "disable";//不参与审核
        public final static String QUIT = "quit";//员工已离职

    }

    /**
     *  微信支付
     */
    public static class WxPayData {
        /**
         * The three payment outcome values are distinct strings, and PAY_CANCLE keeps the same
         * spelling in both its name and its value.
         */
        public final static String PAY_SUCCESS = "pay_success";
        public final static String PAY_FAIL = "pay_fail";
        public final static String PAY_CANCLE = "pay_cancle";

    }

    public static class ComPany {
        /**
         * COMPANY_LIST_UP and MEMBER_LIST_UP use their own field names in upper case as the value,
         * unlike most groups here, which use lower case.
         */
        public final static String COMPANY_LIST_UP = "COMPANY_LIST_UP";
    }

    /**
     * 会员更新
     */
    public static class Member {
        public final static String MEMBER_LIST_UP = "MEMBER_LIST_UP";
    }

    /**
     *  加载充值卡
     */
    public static class CardList {
        public final static String CARD_LIST_UP = "card_list_up";
    }

    /**
     *  支付类型
     */
    public static class PayStatus {
        /**
         * These values end in _data, so they never equal the plain payment names in OrderPayType,
         * such as "alipay" and "wxpay".
         */
        public final static String ALIPAY_DATA = "alipay_data"; //支付宝
        public final static String WX_DATA = "wx_data"; //微信
    }

    public static class photoType {
        /**
         * photoType values are mostly lower-case or camelCase words. CARD, REPAIR, SERVE and
         * PRODUCT hold the same text as constants in commissionAllocation, payWay, refundType and
         * SendCodeBizType.
         */
        public final static String COMPANYLEAVE = "companyLeave";//公司离职
        public final static String COMPANYQUIT = "companyQuit";//公司退股
        public final static String HEAD = "head";
        public final static String MEMBERMOBILE = "memberMobile";
        public final static String REPAIR = "repair";//售后
        public final static String PAPERSIGN = "paperSign";//电子卡签名
        public final static String REPAIRSIGN = "repairSign";//返修单签名
        public final static String INVOICE = "invoice";//发票
        public final static String SHOP = "shop";
        public final static String QRCODE = "qrcode";
        public final static String BUSINESS = "business";
        public final static String IDCARD = "idcard";
        public final static String CARD = "card";
        public final static String SANITARYPERMIT = "sanitarypermit";//卫生证
        public final static String SERVE = "serve";
        public final static String PRODUCT = "product";
        public final static String INVENTORY = "inventory";
        /**
         * bankCard and agentBook are named in lower camel case, unlike the rest of the group, but
         * each value still equals its own field name.
         */
        public final static String bankCard = "bankCard";
        public final static String agentBook = "agentBook";

    }

    public static class EventType {
        /**
         * Each EventType value is a distinct string. Some are all lower case and others camelCase,
         * so matching must use the exact text.
         */
        public final static String REFRESHNAME = "refreshName";
        public final static String ORDERTYPEFRAGMENT = "ordertypefragment";//是订单炒，传值过去
        public final static String PAPERPEAIRCARDENTRY = "paperpeaircardentry";//电子卡确认录入
        public final static String PAPERPACKAGEENTRY = "paperpackageentry";//电子卡确认录入
        public final static String CURRENTSTAFF = "currentStaff";
        public final static String FILEREPAIRDETAILFRAGMENT = "filerepairdetailfragment";
        public final static String INVOICELISTFRAGMENT = "invoicelistfragment";//发票回调
        public final static String MYINVOICELISTFRAGMENT = "myinvoicelistfragment";//发票回调
        public final static String MEMBERLISTFRAGMENT = "memberlistfragment";//会员列表刷新
        public final static String MEMBERBINDMOBLE = "MemberBindMoble";
        public final static String APPLYRECORDING = "applyRecording";
        public final static String APPLY_COMPANYQUIT = "applyCompanyQuit";//公司退股
        public final static String COMPANYREFUND = "companyRefund";
        public final static String SUCCESSFUL_RECHARGE = "successful_recharge";//成功充值
        public final static String SELECTPRODUCTSFINISH = "selectproductsfinish";//选择商品确定传值

    }

    /**
     * 订单类型
     */
    public static class orderType {
        /**
         * Eight order states with distinct values. The three waiting states are camelCase, and the
         * others are single lower-case words.
         */
        public final static String WAITPAY = "waitPay";
        public final static String WAITCONSUME = "waitConsume";
        public final static String WAITEXTRACT = "waitExtract";

        public final static String INVALID = "invalid";
        public final static String OVERTIME = "overtime";
        public final static String REFUND = "refund";
        public final static String FINISH = "finish";
        public final static String CANCEL = "cancel";
    }


    /**
     * 发票审核
     */
    public static class invoiceType {
        /**
         * Four invoice states with distinct lower-case values, one per trailing comment.
         */
        public final static String WAIT = "wait";               // 待处理
        public final static String PROCESSING = "processing";   // 处理中
        public final static String PASS = "pass";               //  通过
        public final static String REFUSE = "refuse";           // 拒绝
    }


    public static class PayType {
        /**
         * PayType values differ from those in OrderPayType, for example "tonglianPay" against
         * "tonglianweixin", so the two groups do not overlap.
         */
        public final static String TONGLIAN_PAY = "tonglianPay";
        public final static String WEIXIN_CODE = "weixinCode";
        public final static String SMSCODE = "smsCode";
        public final static String TRADEPWD = "tradePwd";
        public final static String TRADENOPWD = "tradeNoPwd";
        public final static String MEMBER_ACCOUNT_QRCODE = "memberAccountQrCode";
    }

    public static class OrderPayType {
        /**
         * Eight distinct lower-case payment-method names. CASH and BANK_CARD share no text with
         * the other groups.
         */
        public final static String ALIPAY = "alipay";
        public final static String WXPAY = "wxpay";
        public final static String TONGLIAN_WEIXIN = "tonglianweixin";
        public final static String YINLIAN_POS = "yinlianpos";
        public final static String TONGLIAN_POS = "tonglianpos";
        public final static String BANK_CARD = "bankcard";
        public final static String CASH = "cash";
        public final static String YUANYUANCARD = "yuanyuancard";
    }


    public static class SendCodeBizType {
        /**
         * Casing varies within this group, with "addstaff" next to "cardReduce". REPAIR equals
         * photoType.REPAIR, payWay.SOURCEFROM_REPAIR and refundType.REPAIR.
         */
        public final static String ADDSTAFF = "addstaff";
        public final static String PAY = "pay";
        public final static String CARDREDUCE = "cardReduce";
        public final static String REPAIR = "repair";
        public final static String CHANGE_LOGINPWD = "changeloginpwd";
        public final static String CHANGEMOBILE = "changeMobile";
        public final static String ORDERUSE = "orderUse";
        public final static String ADD_MEMBER = "addmember";
        public final static String MEMBER_UP_INFO = "memberUpInfo";
        public final static String MEMBER_TRADE_NOPWD = "memberTradeNoPwd";
    }

    public static class payWay {
        /**
         * The first four values equal constants in refundType, commissionAllocation, photoType and
         * HeXiao, so a source value does not by itself identify its group.
         */
        public final static String SOURCEFROM_REPAIR = "repair";//返修
        public final static String SOURCEFROM_RECHARGE = "recharge";//充值
        public final static String SOURCEFROM_ORDER = "order";//订单
        public final static String SOURCEFROM_CARD = "card";//电子卡
        public final static String SOURCEFROM_WITHDRAW = "withdraw";//提现
    }


    public static class commissionAllocation {
        /**
         * These four values match payWay, photoType and SendCodeBizType entries of the same words.
         */
        public final static String PRODUCT = "product";
        public final static String SERVE = "serve";
        public final static String CARD = "card";
        public final static String RECHARGE = "recharge";
    }


    public static class refundType {
        /**
         * REPAIR and ORDER equal payWay.SOURCEFROM_REPAIR and payWay.SOURCEFROM_ORDER, while
         * WALLET is unique to this group.
         */
        public final static String REPAIR = "repair";
        public final static String WALLET = "wallet";
        public final static String ORDER = "order";

    }


    public static class ossType {
        public final static String OPEN = "open";
        /**
         * PRIVATE holds the text "privated", not the field name in lower case, so typed literals
         * must use that exact spelling.
         */
        public final static String PRIVATE = "privated";

    }

    //员工考勤
    public static class attendance {
        public final static String ATTENDANCE_WIFI_UPDATE = "attendance_wifi_update";

    }



    //银联支付
    public static class yinLian {
        public final static String YHK = "YHK";
        public final static String SMF = "SMF";
    }

    /**
     * 核销
     */
    public static class HeXiao {
        public final static String LOGIN = "login";
        public final static String ORDER = "order";
        public final static String COUPON = "coupon";
        public final static String USER = "user";
    }


    public static class Length {
        /**
         * All are ints. COMPLAINLENGTH and CARNUMLENGTH are both 7, and PASSWORDLENGTH and
         * PASSWORDMAXLENGTH form the pair 8 and 16.
         */
        public final static int PHONELENGTH = 11;
        public final static int CODELENGTH = 6;
        public final static int IDCARDLENGTH = 18;
        public final static int COMPLAINLENGTH = 7;
        public final static int PASSWORDLENGTH = 8;
        public final static int PASSWORDMAXLENGTH = 16;
        public final static int CARNUMLENGTH = 7;
    }

    public static class ItemHeadType {
        /**
         * The header is 0 and the item is 1, two distinct ints, so a check against either value
         * can tell the two row kinds apart.
         */
        public final static int ITEM_VIEW_TYPE_ITEM = 1;
        public final static int ITEM_VIEW_TYPE_HEADER = 0;

    }

    public static class ChoseType {
        /**
         * Five distinct camelCase or lower-case values.
         */
        public final static String NUMBER = "number";
        public final static String HANDFOOT = "handFoot";
        public final static String FINGER = "finger";
        public final static String HANDFOOTDETAIL = "handFootDetail";
        public final static String COMMON = "common";
    }

    /**
     * 打开设置界面页面
     */
    public static void goToSet(Context context) {
        // Builds one intent whose action and extras depend on the SDK level, then launches it from
        // the given context. It does not check that any screen handles the intent, so
        // startActivity can throw ActivityNotFoundException, and nothing here catches it.
        Intent mIntent = new Intent();

        // API 26 and later use the public ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE,
        // which opens this package's notification settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mIntent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            mIntent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 to 25 the same action is written as a literal, because the Settings
            // constant exists only from API 26, and the package name and uid travel in the
            // "app_package" and "app_uid" extras.
            mIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            mIntent.putExtra("app_package", context.getPackageName());
            mIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            // Below API 21, the intent opens the app's general details screen, addressed by a
            // package URI built from the package name.
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            mIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }

        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context, where startActivity without the flag throws.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(mIntent);
    }

}
