/*
 * Holds one TradPlus native banner object as a banner entry, with code 3 set at construction. The
 * setter can replace the banner later without changing that code.
 */
package com.dallevex.nimo.homepage.data;

import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.tradplus.ads.open.nativead.TPNativeBanner;

public class AdTpBannerBean extends BaseBannerBean {
    private TPNativeBanner tpNativeBanner;

    public AdTpBannerBean(TPNativeBanner tpNativeBanner) {
        setCode(3);
        this.tpNativeBanner = tpNativeBanner;
    }

    public TPNativeBanner getTpNativeBanner() {
        return tpNativeBanner;
    }

    public void setTpNativeBanner(TPNativeBanner tpNativeBanner) {
        this.tpNativeBanner = tpNativeBanner;
    }
}
