/*
 * A reflection proxy around a billing service object. Every call is logged and forwarded to the
 * wrapped service. For the buy-intent methods, the SKU argument is first rewritten through
 * PaymentUtils and the payload argument is replaced with one derived from the original SKU.
 */
package com.dallevex.nimo.libpayment.purchase.google;

import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

class GoogleInAppBillingService implements InvocationHandler {
    private static final String TAG = "BillingService";

    private Object mService;

    private static final String METHOD = "getBuyIntentToReplaceSkus";
    private static final List<String> METHODS = Arrays.asList(
            "getBuyIntentExtraParams", "getBuyIntent");

    GoogleInAppBillingService(Object service) {
        mService = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        LogUtil.a(TAG, method.getName());
        LogUtil.a(TAG, "before update:" + Arrays.toString(args));
        try {
            // For getBuyIntent and getBuyIntentExtraParams the SKU is argument 2 and the payload
            // is argument 4. Both are computed from the SKU string captured before args[2] is
            // overwritten.
            if (METHODS.contains(method.getName()) && args.length >= 5) {
                Object sku = args[2];
                if (sku != null) {
                    args[2] =  PaymentUtils.getRealSku(sku.toString());
                    args[4] = PaymentUtils.getDeveloperPayloadFromSku(sku.toString());
                }
            } else if (METHOD.equals(method.getName()) && args.length >= 5) {
                Object sku = args[3];
                if (sku != null) {
                    args[3] = PaymentUtils.getRealSku(sku.toString());
                    args[5] = PaymentUtils.getDeveloperPayloadFromSku(sku.toString());
                }
            }
            LogUtil.a(TAG, "after update:" + Arrays.toString(args));
            return method.invoke(mService, args);
        } catch (Exception e) {
            e.printStackTrace();
            return method.invoke(mService, args);
        }
    }
}
