/*
 * Wraps an ad View as a banner entry and keeps a primary-page flag, which is pushed to one
 * optional listener each time it is set.
 */
package com.dallevex.nimo.homepage.data;

import android.view.View;

import com.dallevex.nimo.repository.home.bean.BaseBannerBean;

public class AdMaxBannerBean extends BaseBannerBean {
    private View adView;
    private PrimaryPageListener primaryPageListener;
    private boolean primaryPage;

    public AdMaxBannerBean(View adView) {
        setCode(4);
        this.adView = adView;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        // The views are compared by reference. Passing the same instance keeps the flag. Any other
        // view, null included, clears the flag and notifies the listener before the swap.
        if (this.adView != adView) {
            this.setPrimaryPage(false);
        }
        this.adView = adView;
    }

    public void setPrimaryPage(boolean primaryPage) {
        this.primaryPage = primaryPage;
        if (null != primaryPageListener) {
            primaryPageListener.onPrimaryPageChanged(primaryPage);
        }
    }

    public void setPrimaryPageListener(PrimaryPageListener pageListener) {
        this.primaryPageListener = pageListener;
        // The current flag is sent at once, so a listener attached after the flag was set still
        // learns its value.
        if (null != primaryPageListener) {
            primaryPageListener.onPrimaryPageChanged(this.primaryPage);
        }
    }

    public interface PrimaryPageListener {
        void onPrimaryPageChanged(boolean isPrimaryPage);
    }
}
