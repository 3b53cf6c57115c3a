/*
 * Runs Play Billing operations for the payment layer. Most operations are wrapped in a
 * PurchaseRunnable and passed to executeServiceTask. That method runs the task at once when
 * connected; otherwise it opens the billing connection, then either runs the task or calls
 * purchaseUnavailable. init must come first: it creates the client and sweeps unfinished purchases
 * of both product types. Detail queries fill a country-keyed cache that is cleared on each
 * successful connection. Purchases from the sweep or from onPurchasesUpdated go to handlePurchase,
 * which verifies them on the server and then consumes or acknowledges them, using retry counters
 * shared across purchases.
 */
package com.dallevex.nimo.libpayment.purchase.google;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.appsflyer.AppsFlyerLib;
import com.dallevex.nimo.libpayment.listener.ProductDetailsListResultListener;
import com.dallevex.nimo.libpayment.listener.ProductDetailsResultListener;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.purchase.DeveloperPayloadNullException;
import com.dallevex.nimo.libpayment.purchase.PurchaseData;
import com.dallevex.nimo.libpayment.purchase.PurchaseResult;
import com.dallevex.nimo.libpayment.purchase.PurchaseRunnable;
import com.dallevex.nimo.libpayment.purchase.PurchaseService;
import com.dallevex.nimo.libpayment.purchase.QueryProductItem;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsData;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsListResult;
import com.dallevex.nimo.libpayment.purchase.SkuDetailsResult;
import com.dallevex.nimo.libpayment.server.VerifyHelper;
import com.dallevex.nimo.libpayment.server.bean.VerifyResponseBean;
import com.dallevex.nimo.libpayment.utils.PaymentConstant;
import com.dallevex.nimo.libpayment.utils.PaymentReport;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The instance is registered as the client's PurchasesUpdatedListener in init, so the outcome of
 * every launched billing flow comes back to onPurchasesUpdated on this same object.
 */
public class GooglePurchaseService extends PurchaseService implements PurchasesUpdatedListener {
    /**
     * Created only in init and set to null by destroy. While it is null, executeServiceTask logs
     * and drops every task it is given.
     */
    private BillingClient mBillingClient;
    /**
     * Set true only after a setup callback with OK while the client still exists. It is reset by a
     * failed setup, a disconnect or destroy; while it is false, each task triggers a new
     * startConnection.
     */
    private boolean isServiceConnected;
    /**
     * One attempt budget shared by every consume. Each failure decrements it, and a retry happens
     * only while the new value is above zero. Starting at 3, failures give 2 (retry), 1 (retry)
     * and 0 (stop, log, reset to 3), so three attempts in total.
     */
    private AtomicInteger consumeRetryCount = new AtomicInteger(3);
    /**
     * Same budget rule as the consume counter but for acknowledgements: at most three attempts,
     * reset to 3 on success or once it reaches zero.
     */
    private AtomicInteger acknowledgeRetryCount = new AtomicInteger(3);
    //一次最多查询20条商品详情信息
    private static final int SKU_DETAILS_QUERY_LIMIT = 20;
    /**
     * Maps cacheKey strings to wrapped details. Billing callbacks write to it while list queries
     * read it, and every successful connection setup clears it.
     */
    private final Map<String, SkuDetailsData> skuDetailsCache = new ConcurrentHashMap<>();
    /**
     * Holds the orderId of the most recent startPayFlow call. onPurchasesUpdated copies it into
     * pending, failure and parse-error results, so it names the latest flow, not necessarily the
     * purchase being reported.
     */
    private String businessOrderId;

    /**
     * Joins the default locale's country, the numeric type and the id. For example, country "US",
     * type 1 and id "vip_month" give "US:1:vip_month". After the default country changes, entries
     * stored under the old country are no longer found.
     */
    private static String cacheKey(@NonNull String productId, int productType) {
        return Locale.getDefault().getCountry() + ":" + productType + ":" + productId;
    }

    /**
     * Two-argument callback that the list query uses to run its batching lambda once per product
     * type, with that type's product list and its billing type string.
     */
    public interface BatchQueryConsumer<T, U> {
        void accept(T list, U type);
    }

    /**
     * Builds the client only on the first call; later calls keep the existing client and listener.
     * Pending purchases are enabled for one-time products only. Every call, including a repeated
     * one, starts a new purchase sweep.
     */
    @Override
    public void init(Activity activity) {
        if (mBillingClient == null) {
            mBillingClient = BillingClient.newBuilder(activity)
                    .enablePendingPurchases(
                            PendingPurchasesParams.newBuilder()
                                    .enableOneTimeProducts()
                                    .build()) // Registered to handle pending purchases
                    .setListener(this)
                    .build();
        }
        // Placed after the client is built, because executeServiceTask drops tasks while
        // mBillingClient is null.
        checkPurchases();
    }

    /**
     * 检测还未consume的商品
     */
    private void checkPurchases() {
        // Both queries sit inside one task, so a single connection setup comes first. Inside run
        // the flag is already true, so each nested queryPurchases goes straight to the client
        // without opening another connection.
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                // queryPurchases maps 0 to one-time products and 1 to subscriptions.
                queryPurchases(0);
                queryPurchases(1);
            }

            @Override
            public void purchaseUnavailable(int errorCode) {
                // The base class handles the failure first; the error log adds only the code.
                super.purchaseUnavailable(errorCode);
                LogUtil.error("PayLog", "check purchases Unavailable " + errorCode);
            }
        });
    }

    /**
     * productType 1 selects subscriptions and any other value selects one-time products. Results
     * arrive later on the billing callback, and nothing is returned to the caller.
     */
    @Override
    public void queryPurchases(int productType) {
        LogUtil.info("PayLog", "query purchases " + productType);
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                        .setProductType(productType == 1 ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                        .build();

                mBillingClient.queryPurchasesAsync(params, new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                        LogUtil.info("PayLog", "query purchases " + productType + " finished " + billingResult.getResponseCode());
                        // A non-OK code is only logged, and an OK response with an empty list does
                        // nothing, so no result is dispatched from this query in either case.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            //支付成功的商品,进行验签
                            for (Purchase purchase : list) {
                                // Only PURCHASED entries are handled; pending and other states are
                                // skipped by this sweep.
                                if (Purchase.PurchaseState.PURCHASED != purchase.getPurchaseState()) {
                                    continue;
                                }
                                try {
                                    // Sends each purchased item through server verification and
                                    // then consume or acknowledge. Unlike onPurchasesUpdated, this
                                    // path dispatches no PurchaseResult to listeners.
                                    handlePurchase(PurchaseData.parse(purchase));
                                } catch (DeveloperPayloadNullException e) {
                                    e.printStackTrace();
                                    PaymentReport.reportDeveloperPayloadError(purchase.getOriginalJson());
                                    LogUtil.error("PayLog", "query purchases DeveloperPayloadNullException:" + e.getMessage());
                                }
                            }
                        } else {
                            LogUtil.error("PayLog", "query purchases failed, the response code is:" + billingResult.getResponseCode());
                        }
                    }
                });
            }

            @Override
            public void purchaseUnavailable(int errorCode) {
                super.purchaseUnavailable(errorCode);
                // Logged at info level; the base class has already handled the failure.
                LogUtil.info("PayLog", "query purchases Unavailable " + productType);
            }
        });
    }

    /**
     * Queries a single product. The cache is written here but never read, so every call reaches
     * the billing client. The listener gets 200 with the first returned details, or null details
     * if none came back; 202 with the billing code on a query error; or 202 with the setup code,
     * or -1 on disconnect, when the service is unavailable.
     */
    @Override
    public void querySkuDetails(final String productId,
                                final int productType,
                                @NonNull final ProductDetailsResultListener responseListener) {
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                final List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                productList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(productType == 1 ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP)
                                .build());

                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();
                mBillingClient.queryProductDetailsAsync(params,
                        new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult) {
                                // The result object may be null. An empty list then stands in, and
                                // the code below still guards the list against null.
                                List<ProductDetails> productDetailsList;
                                if (queryProductDetailsResult != null) {
                                    productDetailsList = queryProductDetailsResult.getProductDetailsList();
                                } else {
                                    productDetailsList = Collections.emptyList();
                                }
                                LogUtil.info("PayLog", "query sku response code: " + billingResult.getResponseCode());
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    if (productDetailsList != null) {
                                        for (ProductDetails detail : productDetailsList) {
                                            if (detail != null && !TextUtils.isEmpty(detail.getProductId())) {
                                                // Each returned item is cached under the requested
                                                // productType int, the same form the list query uses
                                                // to build its lookup key.
                                                skuDetailsCache.put(cacheKey(detail.getProductId(), productType), new SkuDetailsData(detail));
                                            }
                                        }
                                    }
                                    // Only the first element is wrapped for the listener; any
                                    // further elements are only cached. An empty list still gives
                                    // a 200 result, with null details.
                                    SkuDetailsResult result = SkuDetailsResult.newBuilder(200)
                                            .skuDetailsData(productDetailsList != null && productDetailsList.size() > 0
                                                    ? new SkuDetailsData(productDetailsList.get(0)) : null)
                                            .build();
                                    responseListener.onProductDetailsResponse(result);
                                } else {
                                    SkuDetailsResult result = SkuDetailsResult.newBuilder(202)
                                            .reasonCode(billingResult.getResponseCode())
                                            .debugMessage("sku queried error")
                                            .build();
                                    responseListener.onProductDetailsResponse(result);
                                }
                            }
                        });
            }

            @Override
            public void purchaseUnavailable(int errorCode) {
                // Reached both when setup fails, with the billing code, and on disconnection, with
                // -1. The listener gets 202 and the failure is reported.
                SkuDetailsResult result = SkuDetailsResult.newBuilder(202)
                        .reasonCode(errorCode)
                        .debugMessage("billing service unavailable")
                        .build();
                responseListener.onProductDetailsResponse(result);
                PaymentReport.reportIapServiceUnavailable(errorCode);
                LogUtil.error("PayLog", "query sku service unavailable, can't start pay flow!" + errorCode);
            }
        });
    }

    @Override
    public Single<SkuDetailsResult> querySkuDetailsRx(String productId, int productType) {
        return Single.<SkuDetailsResult>create(emitter -> {
            // 设置取消回调, 当订阅者取消订阅时, 会调用这个 lambda
            emitter.setCancellable(() -> {
                LogUtil.warn("PayLog", "querySkuDetailsRx subscription cancelled.");
            });

            // 调用基于回调的方法
            querySkuDetails(productId, productType, new ProductDetailsResultListener() {
                @Override
                public void onProductDetailsResponse(@NonNull SkuDetailsResult result) {
                    // A result that arrives after disposal is dropped with a warning instead of
                    // being emitted.
                    if (emitter.isDisposed()) {
                        LogUtil.warn("PayLog", "querySkuDetailsRx result received but emitter is disposed.");
                        return;
                    }
                    emitter.onSuccess(result);
                }
            });

        }).subscribeOn(Schedulers.io());
    }

    /**
     * Stores orderId first, so later purchase updates can carry it. The activity is held weakly,
     * so a task queued behind a connection setup does not keep it alive. A 202 result goes out if
     * the subscription offer is missing, the launch fails or the service is unavailable. A
     * successful launch dispatches purchasing state 2; the actual payment outcome arrives later in
     * onPurchasesUpdated.
     */
    @Override
    public void startPayFlow(Activity activity,
                             @NonNull SkuDetailsData skuDetails,
                             String orderId,
                             String amount,
                             int productType) {
        //记录最后一次购买的orderId
        this.businessOrderId = orderId;
        WeakReference<Activity> context = new WeakReference<>(activity);
        LogUtil.info("PayLog", "startPayFlow, orderId: " + orderId + " -productId: " + skuDetails.getProductId() + " -productType: " + productType + " -price: " + skuDetails.getPrice());
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                // If the activity has become invalid while waiting, the task returns without
                // dispatching any result, so no completion is delivered for this order.
                if (CommonViewUtil.isActivityInvalid(context.get())) {
                    return;
                }
                //保存developer关键字
                String developerPayload =
                        PaymentUtils.createDeveloperPayload(amount, productType);

                ProductDetails details = skuDetails.getgSku();
                String offerToken = null;
                // 根据商品类型获取 OfferToken
                if (details.getProductType().equals(BillingClient.ProductType.INAPP)) {
                    if (details.getOneTimePurchaseOfferDetails() == null) {
                        LogUtil.error("PayLog", "OneTimePurchaseOfferDetails is null for INAPP product: " + details.getProductId());
                    }

                } else if (details.getProductType().equals(BillingClient.ProductType.SUBS)) {
                    // A subscription uses the first offer in its list, whatever that offer is. A
                    // null or empty list leaves offerToken null, and the check below then stops
                    // the flow.
                    if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
                        // 选择第一个可用的订阅方案的 OfferToken
                        offerToken = details.getSubscriptionOfferDetails().get(0).getOfferToken();
                        LogUtil.warn("PayLog", "No specific offerToken provided for subscription. Using the first available offer's token: " + offerToken);
                    }
                }

                // 如果是订阅商品，但没有找到 offerToken，直接返回错误
                if (details.getProductType().equals(BillingClient.ProductType.SUBS) && offerToken == null) {
                    LogUtil.error("PayLog", "Could not determine offerToken for product: " + details.getProductId());
                    // No billing call was made in this case, so BillingResponseCode.ERROR is used
                    // as the reason code.
                    dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                            .reasonCode(BillingClient.BillingResponseCode.ERROR)
                            .businessOrderId(orderId)
                            .debugMessage("start billing service error")
                            .build());
                    return;
                }

                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList;
                BillingFlowParams.ProductDetailsParams.Builder productDetailsParamsBuilder =
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(details);

                // 只有当 offerToken 不为 null 时才设置
                if (offerToken != null) {
                    productDetailsParamsBuilder.setOfferToken(offerToken);
                }

                // Exactly one product goes into each billing flow.
                productDetailsParamsList = Collections.singletonList(productDetailsParamsBuilder.build());

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .setObfuscatedAccountId(orderId)
                        .setObfuscatedProfileId(developerPayload)
                        .build();

                // The returned code only tells whether the purchase dialog launched; payment
                // success or failure comes later through onPurchasesUpdated.
                BillingResult billingResult = mBillingClient.launchBillingFlow(context.get(), billingFlowParams);
                int responseCode = billingResult.getResponseCode();
                if (responseCode != BillingClient.BillingResponseCode.OK) {
                    dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                            .reasonCode(responseCode)
                            .businessOrderId(orderId)
                            .debugMessage("start billing service error")
                            .build());
                    LogUtil.info("PayLog", "can't start pay flow, the error code:" + responseCode);
                } else {
                    //支付行为发生，保存developerPayload，防止其他回调丢失
                    PaymentUtils.saveDeveloperPayloadTemporary(skuDetails.getProductId(), developerPayload);
                    // The payload saved just above under the product id stays stored until
                    // handlePurchase clears it after a verify result of 100.
                    dispatchPurchasing(2);
                    LogUtil.info("PayLog", "start pay flow, please pay in google pay dialog!");
                }
            }

            @Override
            public void purchaseUnavailable(int errorCode) {
                // Carries the setup response code, or -1 when the connection dropped, together
                // with the order id so the caller can match the failure.
                dispatchPurchaseCompleted(PurchaseResult.newBuilder(202)
                        .reasonCode(errorCode)
                        .businessOrderId(orderId)
                        .debugMessage("start billing service error")
                        .build());
                LogUtil.error("PayLog", "purchase service unavailable, can't start pay flow!" + errorCode);
            }
        });
    }

    /**
     * Resolves many items and answers the listener once per call. Empty or all-invalid input gets
     * 200 with an empty list. Cached items are taken straight from the cache. The remaining items
     * are queried in batches of at most 20 per product type, and triggerFinalResponse merges the
     * replies.
     */
    @Override
    public void querySkuDetails(
            @NonNull final List<QueryProductItem> productIds,
            @NonNull final ProductDetailsListResultListener responseListener) {
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                // Prepare inputs and dedupe exactly
                if (productIds.isEmpty()) {
                    responseListener.onProductDetailsListResponse(
                            SkuDetailsListResult.newBuilder(200)
                                    .skuDetailsDataList(Collections.emptyList())
                                    .build()
                    );
                    return;
                }

                // Dedupe thread-safely
                final Set<QueryProductItem> uniqueItems = Collections.newSetFromMap(new ConcurrentHashMap<>());
                for (QueryProductItem item : productIds) {
                    // Null items and items with an empty id are dropped silently and do not appear
                    // in the result.
                    if (item == null || TextUtils.isEmpty(item.getProductId())) continue;
                    uniqueItems.add(item);
                }

                // For example, an input of [null, item with ""] ends here with a 200 result and an
                // empty list.
                if (uniqueItems.isEmpty()) {
                    responseListener.onProductDetailsListResponse(
                            SkuDetailsListResult.newBuilder(200)
                                    .skuDetailsDataList(Collections.emptyList())
                                    .build()
                    );
                    return;
                }

                // Thread-safe aggregate result list
                final List<SkuDetailsData> aggregated = Collections.synchronizedList(new java.util.ArrayList<>());

                // Partition items by product type
                final List<QueryProductDetailsParams.Product> inappProducts = new ArrayList<>();
                final List<QueryProductDetailsParams.Product> subsProducts = new ArrayList<>();

                for (QueryProductItem item : uniqueItems) {
                    // if cached, short-circuit
                    final String key = cacheKey(item.getProductId(), item.getProductType());
                    // A cache hit skips the network. If every item is cached, the answer comes
                    // from memory in the early return below.
                    final SkuDetailsData cached = skuDetailsCache.get(key);
                    if (cached != null) {
                        aggregated.add(cached);
                        continue;
                    }
                    final QueryProductDetailsParams.Product p =
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(item.getProductId())
                                    .setProductType(
                                            item.getProductType() == 1
                                                    ? BillingClient.ProductType.SUBS
                                                    : BillingClient.ProductType.INAPP
                                    )
                                    .build();
                    // Only type 1 is treated as a subscription; 0 and any other int are queried as
                    // one-time products.
                    if (item.getProductType() == 1) {
                        subsProducts.add(p);
                    } else {
                        inappProducts.add(p);
                    }
                }

                // Reached when every item was a cache hit, so the list holds only cached entries.
                if (inappProducts.isEmpty() && subsProducts.isEmpty()) {
                    responseListener.onProductDetailsListResponse(
                            SkuDetailsListResult.newBuilder(200)
                                    .skuDetailsDataList(aggregated)
                                    .build()
                    );
                    return;
                }

                // Number of requests = ceil(inapp/limit) + ceil(subs/limit)
                final int totalBatches =
                        ((inappProducts.size() + SKU_DETAILS_QUERY_LIMIT - 1) / SKU_DETAILS_QUERY_LIMIT) +
                                ((subsProducts.size() + SKU_DETAILS_QUERY_LIMIT - 1) / SKU_DETAILS_QUERY_LIMIT);

                // Example: 45 one-time and 3 subscription items give (45+19)/20 = 3 plus (3+19)/20
                // = 1, so 4 batches in total.
                if (totalBatches == 0) {
                    responseListener.onProductDetailsListResponse(
                            SkuDetailsListResult.newBuilder(200)
                                    .skuDetailsDataList(aggregated)
                                    .build()
                    );
                    return;
                }

                // Counts batches still outstanding. Each reply decrements it, whether it succeeded
                // or failed, and whichever reply brings it to 0 sends the merged result. With 4
                // batches, only the fourth reply to arrive triggers the listener.
                final AtomicInteger remaining = new AtomicInteger(totalBatches);
                // -1 means no batch has failed; compareAndSet keeps only the first non-OK code
                // seen, and later errors are ignored for the code.
                final AtomicInteger firstErrorCode = new AtomicInteger(-1);
                // Collects the non-empty debug messages of failed batches, each followed by "; ",
                // for the final error result.
                final StringBuilder mergedDebug = new StringBuilder();
                // Sends one queryProductDetailsAsync call per slice, each with its own copied
                // product list. The type tag appears only in the log line of each reply.
                BatchQueryConsumer<List<QueryProductDetailsParams.Product>, String> queryBatches = (batchList, productTypeTag) -> {
                    if (batchList.isEmpty()) {
                        if (remaining.decrementAndGet() == 0) {
                            triggerFinalResponse(responseListener, aggregated, firstErrorCode.get(), mergedDebug.toString());
                        }
                        return;
                    }
                    // With 45 products, i takes the values 0, 20 and 40, giving slices [0,20),
                    // [20,40) and [40,45) of sizes 20, 20 and 5.
                    for (int i = 0; i < batchList.size(); i += SKU_DETAILS_QUERY_LIMIT) {
                        final List<QueryProductDetailsParams.Product> slice =
                                new ArrayList<>(batchList.subList(i, Math.min(i + SKU_DETAILS_QUERY_LIMIT, batchList.size())));

                        final QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                                .setProductList(slice)
                                .build();
                        mBillingClient.queryProductDetailsAsync(params, new ProductDetailsResponseListener() {
                            @Override
                            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull QueryProductDetailsResult queryProductDetailsResult) {
                                final List<ProductDetails> detailsList = queryProductDetailsResult.getProductDetailsList();
                                int rc = billingResult.getResponseCode();
                                LogUtil.info("PayLog",
                                        "query Sku list details response code (" + productTypeTag + "): " + rc);

                                if (rc == BillingClient.BillingResponseCode.OK) {
                                    // Each valid detail is cached and added to the merged list.
                                    // Here the cache key uses the wrapped details' own product
                                    // type.
                                    for (ProductDetails d : detailsList) {
                                        if (d == null || TextUtils.isEmpty(d.getProductId())) {
                                            continue;
                                        }
                                        final SkuDetailsData wrap = new SkuDetailsData(d);
                                        skuDetailsCache.put(cacheKey(wrap.getProductId(), wrap.getProductType()), wrap);
                                        aggregated.add(wrap);
                                    }
                                } else {
                                    // record first error only; continue processing remaining
                                    firstErrorCode.compareAndSet(-1, rc);
                                    if (!TextUtils.isEmpty(billingResult.getDebugMessage())) {
                                        mergedDebug.append(billingResult.getDebugMessage()).append("; ");
                                    }
                                }

                                // Runs on both the success and the error path, so a failed batch
                                // cannot stop the final response.
                                if (remaining.decrementAndGet() == 0) {
                                    // All done; deliver final merged result once
                                    triggerFinalResponse(responseListener, aggregated, firstErrorCode.get(), mergedDebug.toString());
                                }
                            }
                        });
                    }
                };
                // One-time batches are issued before subscription batches. Replies may arrive in
                // any order, so the merged list holds cache hits first and then items in
                // reply-arrival order.
                queryBatches.accept(inappProducts, BillingClient.ProductType.INAPP);
                queryBatches.accept(subsProducts, BillingClient.ProductType.SUBS);
            }

            @Override
            public void purchaseUnavailable(int errorCode) {
                // Same failure shape as the single query: 202 with the setup code, or -1 on
                // disconnect, and no product list.
                SkuDetailsListResult result = SkuDetailsListResult.newBuilder(202)
                        .reasonCode(errorCode)
                        .debugMessage("billing service unavailable")
                        .build();
                responseListener.onProductDetailsListResponse(result);
                PaymentReport.reportIapServiceUnavailable(errorCode);
                LogUtil.error("PayLog", "query sku list service unavailable, can't query local price!" + errorCode);
            }
        });
    }

    @Override
    public Single<SkuDetailsListResult> querySkuDetailsRx(@NonNull List<QueryProductItem> itemList) {
        return Single.<SkuDetailsListResult>create(emitter -> {
            // 设置取消回调, 当订阅者取消订阅时, 会调用这个 lambda
            emitter.setCancellable(() -> {
                LogUtil.warn("PayLog", "querySkuDetailsRx subscription cancelled.");
            });

            // 调用基于回调的方法
            querySkuDetails(itemList, new ProductDetailsListResultListener() {
                @Override
                public void onProductDetailsListResponse(SkuDetailsListResult result) {
                    // 在回调中，通过 emitter 发射结果
                    if (emitter.isDisposed()) {
                        LogUtil.warn("PayLog", "querySkuDetailsRx result received but emitter is disposed.");
                        return;
                    }
                    emitter.onSuccess(result);
                }
            });

        }).subscribeOn(Schedulers.io());
    }

    /**
     * A code of -1 gives 200 with everything collected. Any other code gives 202 with that first
     * error code, the merged messages or "sku queried error" when none came, and still the partial
     * list. Example: one batch returns 20 items and another fails, so the listener gets 202
     * carrying those 20 items.
     */
    private void triggerFinalResponse(@NonNull ProductDetailsListResultListener responseListener,
                                      @NonNull List<SkuDetailsData> dataList,
                                      int code, @NonNull String debugMessage) {
        SkuDetailsListResult result;
        if (code == -1) {
            result = SkuDetailsListResult.newBuilder(200)
                    .skuDetailsDataList(dataList)
                    .build();
        } else {
            result = SkuDetailsListResult.newBuilder(202)
                    .reasonCode(code)
                    .debugMessage(debugMessage.isEmpty() ? "sku queried error" : debugMessage)
                    .skuDetailsDataList(dataList)
                    .build();
        }
        responseListener.onProductDetailsListResponse(result);
    }

    /**
     * 建立服务调用
     */
    private void startServiceConnection(
            final PurchaseRunnable executeOnSuccess) {
        // Each call opens a new connection attempt with a listener bound to one task. On OK setup
        // the task runs; otherwise it is told purchaseUnavailable with the setup code, or with -1
        // on a later disconnect.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    LogUtil.info("PayLog", "Billing in app service connect success!");
                    // Cleared on each successful setup, so details cached before a reconnect are
                    // fetched again.
                    skuDetailsCache.clear();
                    // If destroy nulled the client while setup was pending, the task is neither
                    // run nor told it failed, and the flag stays false.
                    if (mBillingClient != null) {//避免异步操作,service连接成功后，先断开了
                        dispatchPurchaseReady();
                        // The flag is set before the task runs, so tasks that call
                        // executeServiceTask from inside run, as checkPurchases does, execute
                        // directly instead of opening another connection.
                        isServiceConnected = true;
                        if (executeOnSuccess != null) {
                            executeOnSuccess.run();
                        }
                    }
                } else {
                    LogUtil.error("PayLog", "Billing in app service connect Unavailable " + responseCode);
                    isServiceConnected = false;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.purchaseUnavailable(responseCode);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtil.info("PayLog", "Billing in app service disconnected!");
                // Once the flag is false, the next executeServiceTask call starts a new
                // connection.
                isServiceConnected = false;
                if (executeOnSuccess != null) {
                    executeOnSuccess.purchaseUnavailable(-1);
                }
            }
        });
    }

    /**
     * 执行service操作，已连接则直接执行，否则先建立连接再执行
     */
    private void executeServiceTask(@NonNull PurchaseRunnable execute) {
        // Calls made before a setup finishes each call startConnection with their own task, and
        // each task is handled by its own listener.
        if (isServiceConnected) {
            execute.run();
        } else {
            if (mBillingClient == null) {
                // Without init the task is dropped: neither run nor purchaseUnavailable is called,
                // so that call's listener gets no answer.
                LogUtil.error("PayLog", "must init service first!");
                return;
            }
            startServiceConnection(execute);
        }
    }

    /**
     * Asks the server to verify the purchase. Only a verify result of 100 leads to consuming or
     * acknowledging it; otherwise it is left untouched and reported with its order id.
     */
    @Override
    public void handlePurchase(@NonNull PurchaseData purchaseData) {
        LogUtil.info("PayLog", "purchase verify: " + purchaseData.getBusinessOrderId());
        // The verify call is asynchronous. The attribution report that follows is sent at once,
        // whatever the verify outcome, with the currency fixed to "USD".
        VerifyHelper.verify("200",
                purchaseData.getOriginalJson(),
                purchaseData.getSignature(),
                purchaseData.getBusinessOrderId(),
                new ResponseListener<VerifyResponseBean>() {
                    @Override
                    public void onResponse(int resultCode, VerifyResponseBean responseBody) {
                        int verifyResult = PaymentUtils.parsedResponseCode(resultCode);
                        LogUtil.info("PayLog", "purchase verify resultCode: " + verifyResult);
                        // Product type 1 is acknowledged and any other type is consumed, matching
                        // how startPayFlow and the queries map type 1 to subscriptions.
                        if (verifyResult == 100) {
                            //消耗或确认商品
                            if (purchaseData.getProductType() == 1) {
                                //确认订阅
                                acknowledgePurchase(purchaseData.getPurchaseToken());
                            } else {
                                //消耗商品
                                consumePurchase(purchaseData.getPurchaseToken());
                            }

                            // 验签成功，移除临时保存的developerPayload
                            PaymentUtils.clearTemporaryDeveloperPayload(purchaseData.getProductId());
                        } else {
                            // The temporary payload is kept in this branch, and the purchase stays
                            // unconsumed and unacknowledged.
                            PaymentReport.reportCheckedError(verifyResult, purchaseData.getBusinessOrderId());
                        }
                    }
                });
        //AF的上报
        AppsFlyerLib.getInstance().validateAndLogInAppPurchase(AppProvider.getContext(),
                PaymentConstant.GOOGLE_PAY_PUBLIC_KEY,
                purchaseData.getSignature(),
                purchaseData.getOriginalJson(),
                purchaseData.getAmount(),
                "USD",
                null);
    }

    /**
     * Consumes a one-time purchase through the connection gate. Failures retry against the shared
     * three-attempt budget in consumeRetryCount.
     */
    @Override
    public void consumePurchase(String purchaseToken) {
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();
                mBillingClient.consumeAsync(consumeParams, new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String s) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            LogUtil.info("PayLog", "purchase consume success!");
                            // Resets the budget only if earlier failures had used part of it.
                            if (consumeRetryCount.get() != 3) {
                                consumeRetryCount.set(3);
                            }
                        } else {
                            // Example: the first failure moves 3 to 2 and retries, the second
                            // moves to 1 and retries, the third reaches 0, logs and resets to 3.
                            int currentCount = consumeRetryCount.decrementAndGet();
                            if (currentCount > 0) {
                                // The retry uses the token returned by the callback, not the
                                // purchaseToken parameter.
                                consumePurchase(s);
                            } else {
                                LogUtil.error("PayLog", "purchase consume and retry 3 times failed!");
                                consumeRetryCount.set(3);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Acknowledges a subscription purchase. It uses the same connection gate and three-attempt
     * retry rule as consumePurchase, but with its own counter.
     */
    @Override
    public void acknowledgePurchase(String purchaseToken) {
        executeServiceTask(new PurchaseRunnable() {
            @Override
            public void run() {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();

                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            LogUtil.info("PayLog", "purchase acknowledge success!");
                            if (acknowledgeRetryCount.get() != 3) {
                                acknowledgeRetryCount.set(3);
                            }
                        } else {
                            int currentCount = acknowledgeRetryCount.decrementAndGet();
                            if (currentCount > 0) {
                                // Retries with the original token captured from the enclosing
                                // call.
                                acknowledgePurchase(purchaseToken);
                            } else {
                                LogUtil.error("PayLog", "purchase acknowledge retry 3 times failed!");
                                acknowledgeRetryCount.set(3);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Each purchase in an OK list yields one dispatchPurchaseCompleted: 200 with state 4 for
     * PURCHASED, 101 for PENDING, and 202 for any other state. An OK response with a null list, or
     * any non-OK code, yields a single 202 result.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        LogUtil.info("PayLog", "on purchases updated!");
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            LogUtil.info("PayLog", "purchases update success, start handle purchase");
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    LogUtil.info("PayLog", "purchases update state: " + purchase.getPurchaseState());
                    if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState()) {
                        //支付成功的商品,进行验签
                        try {
                            PurchaseData purchaseData = PurchaseData.parse(purchase);
                            //验签
                            handlePurchase(purchaseData);
                            //回调
                            PurchaseResult result = PurchaseResult.newBuilder(200)
                                    .state(4)
                                    .purchaseData(purchaseData)
                                    .build();
                            // handlePurchase returns before the server answers, so this 200 result
                            // means the purchase was received and parsed, not that verification
                            // passed.
                            dispatchPurchaseCompleted(result);
                        } catch (DeveloperPayloadNullException e) {
                            // Parsing failed, so there is no purchase data. The result carries
                            // reasonCode 6 and the order id from the last startPayFlow.
                            PurchaseResult result = PurchaseResult.newBuilder(202)
                                    .reasonCode(6)
                                    .businessOrderId(businessOrderId)
                                    .debugMessage("develop payload is null")
                                    .build();
                            dispatchPurchaseCompleted(result);
                            PaymentReport.reportDeveloperPayloadError(purchase.getOriginalJson());
                            LogUtil.error("PayLog", "purchases DeveloperPayloadNullException ");
                        }
                    } else if (Purchase.PurchaseState.PENDING == purchase.getPurchaseState()) {
                        // The reason code here is always OK, because this branch runs only for OK
                        // responses.
                        PurchaseResult result = PurchaseResult.newBuilder(101)
                                .reasonCode(responseCode)
                                .businessOrderId(businessOrderId)
                                .debugMessage("play sdk status pending")
                                .build();
                        dispatchPurchaseCompleted(result);
                    } else {
                        PurchaseResult result = PurchaseResult.newBuilder(202)
                                .reasonCode(responseCode)
                                .businessOrderId(businessOrderId)
                                .debugMessage("not purchase")
                                .build();
                        dispatchPurchaseCompleted(result);
                        // The whole purchases list is reported, not only the purchase that reached
                        // this branch.
                        PaymentReport.reportPaymentError(responseCode, purchases);
                    }
                }
            } else {
                PurchaseResult result = PurchaseResult.newBuilder(202)
                        .reasonCode(responseCode)
                        .businessOrderId(businessOrderId)
                        .debugMessage("not purchase")
                        .build();
                dispatchPurchaseCompleted(result);
                LogUtil.info("PayLog", "purchases empty");
            }
        } else {
            // Non-OK codes, such as a user cancel, end here with the code as the reason.
            PurchaseResult result = PurchaseResult.newBuilder(202)
                    .reasonCode(responseCode)
                    .businessOrderId(businessOrderId)
                    .debugMessage("purchase with error")
                    .build();
            dispatchPurchaseCompleted(result);
            LogUtil.error("PayLog", "purchases update failed, response code is:" + responseCode);
            PaymentReport.reportPaymentError(responseCode, purchases);
        }
    }

    /**
     * Runs the base class cleanup first and ends the connection only if the client is ready. It
     * then clears the flag and drops the client, so later tasks are discarded until init builds a
     * new one, and any pending setup callback finds a null client.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
        }
        isServiceConnected = false;
        mBillingClient = null;
    }

}
