/*
 * Declares the two wallet calls that WalletBannerModel implements; both return raw Observable
 * types, so callers receive untyped items.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.nimo.repository.payments.request.BonusUserListRequest;
import com.duowan.NimoBuss.WalletBannerReq;

import io.reactivex.Observable;

public interface IWalletBannerModel {

    Observable getBonusUserList2(BonusUserListRequest request);

    /**
     * 获取钱包bannner文案
     */
    Observable getWalletBanner(WalletBannerReq req);
}
