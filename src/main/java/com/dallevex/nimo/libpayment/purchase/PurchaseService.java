/*
 * Base for a store-specific payment backend. Subclasses implement initialization, product detail
 * queries (as callbacks or as RxJava Singles), the pay flow, purchase queries, and acknowledge or
 * consume by token. The base class keeps the purchase listener list and fans events out to it.
 * Subclasses call the dispatch methods, and destroy clears the list.
 */
package com.dallevex.nimo.libpayment.purchase;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.dallevex.nimo.libpayment.listener.ProductDetailsListResultListener;
import com.dallevex.nimo.libpayment.listener.ProductDetailsResultListener;
import com.dallevex.nimo.libpayment.listener.PurchaseResultListener;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物服务接口，定义实现
 */
public abstract class PurchaseService {

    protected final static String TAG = "PayLog";

    /**
     * Every access is guarded by this list's own monitor; listeners are notified in the order they
     * registered.
     */
    private final List<PurchaseResultListener> mPurchaseListeners = new ArrayList<>();

    /**
     * A null listener is ignored, and duplicates are dropped by equals through contains.
     */
    public void addOnPurchaseResultListener(PurchaseResultListener listener) {
        if (listener != null) {
            synchronized (mPurchaseListeners) {
                if (!mPurchaseListeners.contains(listener)) {
                    mPurchaseListeners.add(listener);
                }
            }
        }
    }

    public abstract void acknowledgePurchase(String token);

    public abstract void consumePurchase(String token);

    public abstract void handlePurchase(@NonNull PurchaseData data);

    /**
     * 初始化支付服务。
     */
    public abstract void init(Activity activity);


    public abstract void querySkuDetails(String skuId,int productType,@NonNull ProductDetailsResultListener listener);

    public abstract void querySkuDetails(@NonNull List<QueryProductItem> productItems,@NonNull ProductDetailsListResultListener listener);

    public abstract Single<SkuDetailsResult> querySkuDetailsRx(String skuId,int productType);

    public abstract Single<SkuDetailsListResult> querySkuDetailsRx(@NonNull List<QueryProductItem> productItems);

    public void removeOnPurchaseListener(PurchaseResultListener listener) {
        if (listener != null) {
            synchronized (mPurchaseListeners) {
                mPurchaseListeners.remove(listener);
            }
        }
    }

    /**
     * 执行支付流程
     */
    public abstract void startPayFlow(Activity activity, SkuDetailsData skuDetailsData, String goodId, String roomId, int version);

    /**
     * 查询现有的购买记录，查询到的购买记录可以用于补单或消耗。
     * @param productType  产品的类型
     */
    public abstract void queryPurchases(int productType);


    /**
     * Clears every registered listener, so later events reach only listeners added afterwards.
     */
    public void destroy(){
        synchronized (mPurchaseListeners) {
            mPurchaseListeners.clear();
        }
    }



    /**
     * Listeners run on the caller's thread while the lock is held, so other threads adding or
     * removing listeners wait; they are called from a copy, so a listener may remove itself
     * inside the callback.
     */
    public void dispatchPurchaseCompleted(@NonNull PurchaseResult result) {
        synchronized (mPurchaseListeners) {
            for (PurchaseResultListener listener : new ArrayList<>(mPurchaseListeners)) {
                listener.onPurchaseCompleted(result);
            }
        }
    }

    /**
     * Unlike dispatchPurchaseCompleted, this iterates the live list, so a listener must not add or
     * remove listeners inside onPurchaseReady. The lock is reentrant for the same thread, and the
     * ArrayList iterator would then throw ConcurrentModificationException.
     */
    public void dispatchPurchaseReady() {
        synchronized (mPurchaseListeners) {
            for (PurchaseResultListener listener : mPurchaseListeners) {
                listener.onPurchaseReady();
            }
        }
    }

    /**
     * Same rule as dispatchPurchaseReady: callbacks run under the lock over the live list, and
     * codeTag is passed through unchanged.
     */
    public void dispatchPurchasing(int codeTag) {
        synchronized (mPurchaseListeners) {
            for (PurchaseResultListener listener : mPurchaseListeners) {
                listener.onPurchasing(codeTag);
            }
        }
    }
}
