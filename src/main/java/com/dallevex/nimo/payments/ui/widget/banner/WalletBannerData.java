/*
 * Wraps a WalletBanner as IBannerData; the adapter loads its appPicUrl and skips null banners.
 */
package com.dallevex.nimo.payments.ui.widget.banner;

import com.dallevex.nimo.common.widget.nimo.banner.base.IBannerData;
import com.duowan.NimoBuss.WalletBanner;

public class WalletBannerData implements IBannerData {

    private WalletBanner banner;

    public WalletBannerData(WalletBanner banner) {
        this.banner = banner;
    }

    public WalletBanner getBanner() {
        return banner;
    }
}
