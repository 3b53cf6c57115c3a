/*
 * Builds and reads purchase developer payloads. The create methods emit JSON with orderId, amount
 * and productType keys, and the getters parse them back. When JSON parsing or a key lookup fails,
 * the getters for order id and amount fall back to a semicolon-separated legacy form. Payload text
 * is passed to SharedPreferenceManager under the "payment_pref" name, keyed by SKU on save and by
 * the skusToString join on read. The class also supplies a UUID for the "unique_id" key, the
 * user's nationality text, and a mapping from billing status codes to the app's response codes.
 */
package com.dallevex.nimo.libpayment.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import huya.com.libcommon.udb.util.UdbUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentUtils {
    /**
     * Keys shared by both create methods and the parsers below; the JSON written and the JSON read
     * must use the same names.
     */
    private static final String ORDER_ID_KEY = "orderId";
    private static final String AMOUNT_KEY = "amount";
    private static final String PRODUCT_TYPE_KEY = "productType";

    /**
     * For example, ("A1", "9.99", 2) yields an object with orderId "A1", amount "9.99" and
     * productType 2; amount stays a JSON string while productType is a JSON number.
     */
    public static String createDeveloperPayload(String orderId, String amount, int productType) {
        Map<String, Object> devPayload = new LinkedHashMap<>();
        devPayload.put(ORDER_ID_KEY, orderId);
        devPayload.put(AMOUNT_KEY, amount);
        devPayload.put(PRODUCT_TYPE_KEY, productType);
        return new JSONObject(devPayload).toString();
    }

    /**
     * Same shape without orderId, so getBusinessOrderIdFromDeveloperPayload on this output fails
     * the key lookup and applies the legacy split to the JSON text itself.
     */
    public static String createDeveloperPayload(String amount, int productType) {
        Map<String, Object> devPayload = new LinkedHashMap<>();
        devPayload.put(AMOUNT_KEY, amount);
        devPayload.put(PRODUCT_TYPE_KEY, productType);
        return new JSONObject(devPayload).toString();
    }

    /**
     * The SKU alone is the key, so getDeveloperPayloadTemporary only reaches this entry with a
     * one-element list holding the same SKU, since that list joins to the bare SKU.
     */
    public static void saveDeveloperPayloadTemporary(@NonNull String sku, @NonNull String developerPayload) {
        SharedPreferenceManager.r("payment_pref",
                sku, developerPayload);
    }

    public static void clearTemporaryDeveloperPayload(@NonNull String sku) {
        SharedPreferenceManager.r("payment_pref",
                sku, null);
    }

    /**
     * The key comes from skusToString, e.g. ["gem_100"] gives "gem_100" and ["a","b"] gives "a:b";
     * null is passed as the last argument.
     */
    public static String getDeveloperPayloadTemporary(@NonNull List<String> skus) {
        String sDevPayload = SharedPreferenceManager.j("payment_pref",
                skusToString(skus), null);
        return sDevPayload;
    }

    public static String getBusinessOrderIdFromDeveloperPayload(@NonNull String developerPayload) {
        String sOrderId;
        try {
            JSONObject json = new JSONObject(developerPayload);
            // getString throws JSONException when the key is absent, so valid JSON without orderId
            // also reaches the legacy branch.
            sOrderId = json.getString(ORDER_ID_KEY);
        } catch (JSONException e) {
            // legacy payload: "orderId;amount;..."
            int separator = developerPayload.indexOf(";");
            // Legacy split: "A1;9.99;2" gives "A1"; text with no ';' is returned whole.
            sOrderId = separator > -1
                    ? developerPayload.substring(0, separator) : developerPayload;
        }
        return sOrderId;
    }

    public static String getAmountFromDeveloperPayload(@NonNull String developerPayload) {
        String sAmount = null;
        try {
            JSONObject json = new JSONObject(developerPayload);
            sAmount = json.getString(AMOUNT_KEY);
        } catch (JSONException e) {
            // legacy payload: the amount follows the first ';'
            int separator = developerPayload.indexOf(";");
            if (separator > -1) {
                // Takes the text between the first and second ';', e.g. "A1;9.99;2" gives from 3,
                // next 7, so "9.99"; "A1;9.99" runs to the end. A trailing ';' as in "A1;" leaves
                // from equal to the length, so nothing is read.
                int from = separator + 1;
                if (from < developerPayload.length()) {
                    int next = developerPayload.indexOf(";", from);
                    int to = next > -1 ? next : developerPayload.length();
                    sAmount = developerPayload.substring(from, to);
                }
            }
        }
        // Null from any path, including text with no ';', becomes "0", so this method never
        // returns null.
        if (null == sAmount) {
            sAmount = "0";
        }
        return sAmount;
    }

    public static int getProductTypeFromDeveloperPayload(String sDevPayload) {
        int productType = 0;
        try {
            JSONObject json = new JSONObject(sDevPayload);
            // There is no legacy fallback here: unparseable text, or a productType that is missing
            // or that getInt cannot convert, leaves 0, and the exception message goes to
            // LogUtil.h.
            productType = json.getInt(PRODUCT_TYPE_KEY);
        } catch (JSONException e) {
            LogUtil.h("", e.getMessage());
        }
        return productType;
    }

    public static String skusToString(@NonNull List<String> skus) {
        // builder stays null until the first SKU so ':' goes only between items: ["a","b","c"]
        // gives "a:b:c", and an empty list gives "".
        StringBuilder builder = null;
        for (String sku : skus) {
            if (builder == null) {
                builder = new StringBuilder();
            } else {
                builder.append(":");
            }
            builder.append(sku);
        }
        String key = builder != null ? builder.toString() : "";
        return key;
    }

    public static String getUniqueId() {
        String sUniqueId = SharedPreferenceManager.j("payment_pref",
                "unique_id", null);
        // Null and empty reads both count as missing; a new random UUID is then passed to
        // SharedPreferenceManager.r under the same "unique_id" key that was read.
        if (TextUtils.isEmpty(sUniqueId)) {
            sUniqueId = UUID.randomUUID().toString();
            SharedPreferenceManager.r("payment_pref", "unique_id", sUniqueId);
        }
        return sUniqueId;
    }

    public static String getNationalityOrNullString() {
        // Returns the four-character text "null" when UdbUtil gives null or empty, otherwise the
        // result of a second UdbUtil call.
        return TextUtils.isEmpty(UdbUtil.getNationalityOrNullString()) ? "null" : UdbUtil.getNationalityOrNullString();
    }

    // Maps billing and payment status codes to the app's response codes; unknown codes pass through.
    public static int parsedResponseCode(int statusCode) {
        int responseCode;
        // Several inputs share one result, e.g. 12015 and 200 both give 100, and 12002, 12003,
        // 12004, 12006 and 12007 all give 108. A code not listed, such as 12010, is returned
        // unchanged, so it can equal a mapped result: input 105 comes back as 105, the same as
        // 12009.
        switch (statusCode) {
            case 12015:
                responseCode = 100;
                break;
            case 12014:
            case 12019:
                responseCode = 101;
                break;
            case 12009:
                responseCode = 105;
                break;
            case 12012:
            case 12017:
            case 12018:
                responseCode = 107;
                break;
            case 12002:
                responseCode = 108;
                break;
            case -2:
                responseCode = 118;
                break;
            case -1:
                responseCode = 119;
                break;
            case 200:
                responseCode = 100;
                break;
            case 13009:
                responseCode = 126;
                break;
            case 12039:
                responseCode = 127;
                break;
            case 14012:
            case 14016:
                responseCode = 107;
                break;
            case 14011:
                responseCode = 105;
                break;
            case -3:
                responseCode = 117;
                break;
            case 14005:
                responseCode = 109;
                break;
            case 7:
                responseCode = 122;
                break;
            case 3:
            case 5:
            case 6:
                responseCode = 121;
                break;
            case 12020:
                responseCode = 115;
                break;
            case 1:
                responseCode = 113;
                break;
            case 2:
                responseCode = 112;
                break;
            case 4:
                responseCode = 120;
                break;
            case 12025:
                responseCode = 125;
                break;
            case 12027:
                responseCode = 130;
                break;
            case 12011:
                responseCode = 105;
                break;
            case 12004:
            case 12006:
                responseCode = 108;
                break;
            case 12003:
                responseCode = 108;
                break;
            case 12008:
                responseCode = 101;
                break;
            case 12030:
                responseCode = 114;
                break;
            case 12013:
                responseCode = 106;
                break;
            case 12005:
                responseCode = 109;
                break;
            case 12016:
                responseCode = 116;
                break;
            case 12052:
                responseCode = 123;
                break;
            case 12062:
                responseCode = 124;
                break;
            case 12007:
                responseCode = 108;
                break;
            case 12001:
                responseCode = 102;
                break;
            default:
                responseCode = statusCode;
                break;
        }
        return responseCode;
    }
}
