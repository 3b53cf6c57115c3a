/*
 * Central table of shared values for the payment module: server base URLs, account and change-type
 * codes, business IDs and their sub IDs, preference names, request and type codes, and the event
 * IDs sent to data tracking. Nearly every member is a String or int literal; GOOGLE_PAY_PUBLIC_KEY
 * alone is computed at class initialization from the flavor configuration. Where a field name and
 * its value disagree, the value is what any comparison or tracker sees.
 */
package com.dallevex.nimo.libpayment.utils;

import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.manager.FlavorManager;

/**
 * The String and int literals here are compile-time constants that javac copies into each class
 * reading them, so a changed value reaches callers only once those are recompiled too.
 */
public class PaymentConstant {

    public static final int PAGE_SIZE = 20;

    // url
    public static final String COMMISSION_URL = "https://commission.payment.example";
    /**
     * These base URLs, like COMMISSION_URL above, end without a trailing slash, so a path joined
     * onto one has to supply its own separator.
     */
    public static final String PAYMENT_URL = "https://pay.payment.example";
    public static final String RECOMMEND_URL = "https://recommend.payment.example";

    // from
    public static final String COMMISSION_APP_ID = "YOUR_COMMISSION_APP_ID";

    // type
    public static final String ACCOUNT_TYPE_DIAMOND = "jb";
    /**
     * Account type codes are short lowercase strings, all distinct; String matching is
     * case-sensitive, so an upper-case variant matches none of them.
     */
    public static final String ACCOUNT_TYPE_R_DIAMOND = "rdiamond";
    public static final String ACCOUNT_TYPE_COIN = "yb";
    public static final String ACCOUNT_TYPE_GEMS = "jyb";
    public static final String ACCOUNT_TYPE_BONUS = "bonus";

    public static final String CHANGE_TYPE_CHARGE = "charge";
    public static final String CHANGE_TYPE_TRANSFER = "transfer";
    public static final String CHANGE_TYPE_FROZEN = "frozen";
    public static final String CHANGE_TYPE_UNFROZEN = "unfrozen";
    public static final String CHANGE_TYPE_CONSUME = "consume";

    /**
     * Business IDs are kept as digit strings, not numbers, so they must be compared with equals;
     * BUSINESS_ID_R_DIAMOND has three digits where the rest have four, so nothing may assume a
     * fixed width.
     */
    public static final String BUSINESS_ID_DIAMOND = "1002";
    public static final String BUSINESS_ID_COIN = "1003";
    public static final String BUSINESS_ID_GEMSTORE = "1004";
    public static final String BUSINESS_ID_COMMISSION = "1000";
    public static final String BUSINESS_ID_BONUS = "1041";
    public static final String BUSINESS_ID_SUBS = "1047";
    public static final String BUSINESS_ID_R_DIAMOND = "900";
    public static final String BUSINESS_ID_CHIPS = "3008"; // 筹码

    // google play billing
    public static final int REQ_CODE_LOGIN = 2001;
    /**
     * The two request codes differ, so a result callback can tell a login result from a purchase
     * result by code alone; a new code must not reuse either value.
     */
    public static final int REQ_CODE_BUY = 4002;
    /**
     * Zero, so an int product-type field never assigned, and thus holding Java's default 0,
     * already reads as consumable.
     */
    public static final int PRODUCT_TYPE_CONSUMABLE = 0;

    // preference
    public static final String PAYMENT_PREF = "payment_pref";
    /**
     * PAYMENT_PREF just above names the preference group in which GoogleAppCampaign keeps
     * "ad_click_time".
     */
    public static final String AB_TEST_LABEL_NEW = "ab_test_label_new";
    /**
     * Not a compile-time constant: it is evaluated once, when this class is initialized, by
     * fetching the IFlavorApi feature from FlavorManager and reading its flavor config, so that
     * feature must be available before this field is first read, and the key cannot change
     * afterward in the same process.
     */
    public static final String GOOGLE_PAY_PUBLIC_KEY = ((IFlavorApi)FlavorManager.getFeature(IFlavorApi.class)).getFlavorConfig().getGooglePayPublicKey();

    // statistics
    public static final String EVENT_ID_COIN_CHARGE_CLICK = "usr/click/coinrecharge";
    public static final String EVENT_ID_COIN_CHARGE_PAGE_SHOWN = "sys/shown/coin_recharge";
    public static final String EVENT_ID_COIN_CHARGE_PACKAGE = "usr/click/coin_recharge/package";
    public static final String EVENT_ID_COIN_CHARGE_BTN_CLICK = "usr/click/coin_recharge/recharge";
    /**
     * Differs from EVENT_ID_COIN_CHARGE_PAGE_SHOWN only by the underscore ("coinrecharge" against
     * "coin_recharge"), so the tracker sees two separate events.
     */
    public static final String EVENT_ID_COIN_CHARGE_SHOWN = "sys/shown/coinrecharge";
    public static final String EVENT_ID_COIN_CHARGE_SUCCESS = "sys/shown/coin_recharge/success";
    public static final String EVENT_ID_COIN_CHARGE_FAILED = "sys/shown/fail/coin_recharge/fail";
    public static final String EVENT_ID_COIN_CHARGING_DIALOG = "sys/shown/coin_recharge/charging";

    public static final String EVENT_ID_BANK_CLICK = "usr/click/bank";

    /**
     * Unlike its neighbours this ID has no "usr/" or "sys/" prefix; the string counts exactly as
     * written.
     */
    public static final String EVENT_ID_CLICK_OTHER_RECHARGEWAY_ENTER = "click/other_rechargeway_enter";

    public static final String EVENT_ID_WALLET_ENTER = "wallet_shown";
    public static final String EVENT_ID_USER_ACCOUNT_CHARGE_CLICK = "useraccount_charge_click";
    public static final String EVENT_ID_USER_ACCOUNT_HELP_CLICK = "useraccount_help_click";
    public static final String EVENT_ID_USER_ACCOUNT_DIAMOND_DETAILS_CLICK = "useraccount_diamonddetail_click";
    public static final String EVENT_ID_ANCHOR_ACCOUNT_CHARGE_CLICK = "anchoraccount_charge_click";
    public static final String EVENT_ID_ANCHOR_ACCOUNT_COMMISSION_DETAILS_CLICK = "anchoraccount_commissiondetail_click";
    public static final String EVENT_ID_ANCHOR_ACCOUNT_GEMDETAILS_CLICK = "anchoraccount_gemdetail_click";
    public static final String EVENT_ID_ANCHOR_ACCOUNT_HELP_CLICK = "anchoraccount_help_click";
    public static final String EVENT_ID_COMMISSION_PAYONEER= "usr/click/commission/payoneer";
    public static final String EVENT_ID_COMMISSION_PAYONEER_HELP= "usr/click/commission/payoneer_help";
    public static final String EVENT_ID_COMMISSION_AIRWALLEX = "usr/click/commission/airwallex";
    public static final String EVENT_ID_COMMISSION_AIRWALLEX_HELP = "usr/click/commission/airwallex_help";

    public static final String EVENT_ID_CHARGE_SHOWN= "charge_shown";
    public static final String EVENT_ID_CHARGE_FAILED_SHOWN= "charge_fail_shown";
    public static final String EVENT_ID_CHARGING_SHOWN= "charge_charging_shown";
    public static final String EVENT_ID_CHARGE_BTN_CLICK= "charge_chargebtn_click";
    public static final String EVENT_ID_CHARGE_SUCCESS_SHOWN= "charge_success_shown";

    /**
     * The user, gem and commission detail pages each get a general filter ID plus 1, 3 and 6 month
     * variants named the same way.
     */
    public static final String EVENT_ID_USER_DETAILS_SHOWN= "userdetail_shown";
    public static final String EVENT_ID_USER_DETAILS_FILTER_1MONTH_CLICK= "userdetail_filter_1month_click";
    public static final String EVENT_ID_USER_DETAILS_FILTER_3MONTH_CLICK= "userdetail_filter_3month_click";
    public static final String EVENT_ID_USER_DETAILS_FILTER_6MONTH_CLICK= "userdetail_filter_6month_click";

    public static final String EVENT_ID_USER_DETAILS_FILTER_CLICK= "userdetail_filter_click";
    public static final String EVENT_ID_GEM_DETAILS_SHOWN= "gemdetail_shown";
    public static final String EVENT_ID_GEM_DETAILS_FILTER_1MONTH_CLICK= "gemdetail_filter_1month_click";
    public static final String EVENT_ID_GEM_DETAILS_FILTER_3MONTH_CLICK= "gemdetail_filter_3month_click";
    public static final String EVENT_ID_GEM_DETAILS_FILTER_6MONTH_CLICK= "gemdetail_filter_6month_click";
    public static final String EVENT_ID_GEM_DETAILS_FILTER_CLICK= "gemdetail_filter_click";

    public static final String EVENT_ID_BIGR_SHOWN = "bigR_shown";
    public static final String EVENT_ID_BIGR_INNEED = "bigR_inneed";
    public static final String EVENT_ID_BIGR_TIEPHONE = "bigR_tiephone";

    /**
     * The value ends in "choice", not "click", and that value is what gets sent.
     */
    public static final String EVENT_ID_COIN_ENTER= "coin_enter_all";
    public static final String EVENT_ID_COIN_DETAILS_CLICK= "coin_details_click";
    public static final String EVENT_ID_COIN_DETAILS_FILTER_CLICK= "coin_details_choice";
    public static final String EVENT_ID_COMMISSION_DETAILS_FILTER_CLICK = "commissiondetail_filter_click";
    public static final String EVENT_ID_COMMISSION_DETAILS_FILTER_1MONTH_CLICK = "commissiondetail_filter_1month_click";
    public static final String EVENT_ID_COMMISSION_DETAILS_FILTER_3MONTH_CLICK = "commissiondetail_filter_3month_click";
    public static final String EVENT_ID_COMMISSION_DETAILS_FILTER_6MONTH_CLICK = "commissiondetail_filter_6month_click";

    /**
     * Most names from here on are the value with slashes and hyphens turned into underscores, so
     * the name shows the exact path.
     */
    public static final String USR_CLICK_DETAIL_REDGEM = "usr/click/detail/redgem";
    public static final String USR_CLICK_DETAIL_BLUEGEM = "usr/click/detail/bluegem";
    public static final String USR_CLICK_DETAIL_COMMISSION = "usr/click/detail/commission";
    public static final String USR_CLICK_REQUEST_REDGEMDETAIL = "usr/click/request/redgemdetail";
    public static final String SYS_SHOW_FRONZE_REDGEMDETAIL = "sys/show/fronze/redgemdetail";
    public static final String SYS_SHOW_STATEMENT_REDGEMDETAIL = "sys/show/statement/redgemdetail";
    public static final String USR_CLICK_SELECTTIME_REDGEMDETAIL = "usr/click/selecttime/redgemdetail";
    public static final String SYS_SHOW_OPERATION_BLUEGEMDETAIL = "sys/show/operation/bluegemdetail";
    public static final String SYS_SHOW_SHARE_BLUEGEMDETAIL = "sys/show/share/bluegemdetail";
    public static final String SYS_SHOW_SUBSCRIBE_BLUEGEMDETAIL = "sys/show/subscribe/bluegemdetail";
    public static final String USR_CLICK_SELECTTIME_BLUEGEMDETAIL = "usr/click/selecttime/bluegemdetail";
    public static final String USR_CLICK_SELECTTIME_COMMISSIONDETAIL = "usr/click/selecttime/commissiondetail";

    /**
     * This value starts with "use/", not "usr/" like the lines after it.
     */
    public static final String USE_ENTER_GEM_ANCHOR_ENTER = "use/enter/gem/anchor-enter";
    public static final String USR_CLICK_MYGEM_ANCHOR_ENTER = "usr/click/mygem/anchor-enter";
    public static final String USR_CLICK_OPERATEBONUQA_ANCHOR_ENTER = "usr/click/operatebonuQA/anchor-enter";
    public static final String USR_CLICK_OPERATEBONUDETAIL_ANCHOR_ENTER = "usr/click/operatebonudetail/anchor-enter";
    public static final String USR_CLICK_COMMISSIONFROM_ANCHOR_ENTER = "usr/click/commissionfrom/anchor-enter";
    public static final String USR_CLICK_COMMISSIONDETAIL_ANCHOR_ENTER = "usr/click/commissiondetail/anchor-enter";

    // bonus统计sub business id
    public static final String BUSINESS_ID_BONUS_SUB_FLOW = "1";
    /**
     * Bonus sub IDs run "1" to "3" and only mean something next to BUSINESS_ID_BONUS, since the
     * gem sub IDs below reuse "1" and "2".
     */
    public static final String BUSINESS_ID_BONUS_SUB_SUB_SUBSCRIPTION = "2";
    public static final String BUSINESS_ID_BONUS_SUB_SUB_DIVIDE = "3";
    // gem的目标账号
    public static final String BUSINESS_ID_GEMSTORE_SUB_FLOW = "1";
    public static final String BUSINESS_ID_GEMSTORE_SUB_FREEZE = "2";
    /**
     * GEM_CONFIG and GEM_WIHITE are both "1", the same as BUSINESS_ID_GEMSTORE_SUB_FLOW, so a
     * switch or map keyed on these values cannot tell them apart.
     */
    public static final String GEM_CONFIG = "1";
    public static final String GEM_WIHITE = "1";

    // coupon
    public static final String EVENT_ID_COUPON_ENTRANCE_CLICK = "usr/click/wallet/mycoupon";
    /**
     * All coupon confirm IDs sit under "usr/click/wallet/popups", including the one named as a
     * show event.
     */
    public static final String EVENT_ID_COUPON_CONFIRM_SHOW = "usr/click/wallet/popups";
    public static final String EVENT_ID_COUPON_CONFIRM_SWITCH = "usr/click/wallet/popups/switch";
    public static final String EVENT_ID_COUPON_CONFIRM_PRICE = "usr/click/wallet/popups/couponprice";
    public static final String EVENT_ID_COUPON_CONFIRM_SWITCH_ENTRANCE_CLICK = "usr/click/wallet/popups/switchentrance";

    // first charge
    public static final String SYS_FIRSTCHARGE_SHOW_LIVESHOW_ENTRANCE = "sys/firstcharge/show/liveshow/entrance";
    public static final String USR_FIRSTCHARGE_CLICK_ENTRY = "usr/firstcharge/click/entry";
    public static final String USR_FIRSTCHARGE_CLICK_LIVESHOW_ENTRANCE = "usr/firstcharge/click/liveshow/entrance";
    public static final String USR_FIRSTCHARGE_SHOW_ENTRY = "usr/firstcharge/show/entry";
    public static final String USR_FIRSTCHARGE_SHOW_POPUP = "usr/firstcharge/show/popup";
    public static final String SYS_FIRSTCHARGE_SHOW_SUCCESS = "sys/firstcharge/show/success";
    public static final String SYS_FIRSTCHARGE_SHOW_FAIL = "sys/firstcharge/show/fail";
    public static final String SYS_FIRSTCHARGE_SHOW_CANCEL = "sys/firstcharge/show/cancel";

    public static final String EVENT_ID_USER_CARD_CLICK_WALLET_ENTRY = "user/card/click/wallet/entry";


    // keys for SP
    public static final String KEY_PREF_ISRICHER = "isShowRicher";
    /**
     * Stored key text differs from the constant names: KEY_PREF_ISRICHER stores under
     * "isShowRicher".
     */
    public static final String KEY_PREF_FIRST_CHARGE_SHOW_TIME = "firstcharge_show_time";
    public static final String KEY_PREF_PRE_CHARGE_SHOW_TIME = "precharge_show_time";

    /**
     * Pay-confirm sources start at 1, so an int left at 0 matches neither.
     */
    public static final int PAY_CONFIRM_FROM_PKG_CLICK = 1;
    public static final int PAY_CONFIRM_FROM_MY_COUPON = 2;

    /**
     * Type codes run 1 to 4 with no 0; they are separate from the ACCOUNT_TYPE strings and
     * BUSINESS_ID values, so any mapping between those sets must be written out by hand.
     */
    public static final int TYPE_DIAMOND = 1; // 紫色钻石
    public static final int TYPE_COIN = 2;    // 金币
    public static final int TYPE_R_DIAMOND = 3; // 红色钻石
    public static final int TYPE_CHIPS = 4;   // 筹码
}
