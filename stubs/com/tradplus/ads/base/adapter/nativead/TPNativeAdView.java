/*
 * Stand-in for com.tradplus.ads.base.adapter.nativead.TPNativeAdView (the TradPlus ads SDK, which Maven Central does not serve).
 */
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The parts of a native ad that a render lays out. */
public class TPNativeAdView {

    private String title;
    private String subTitle;
    private String callToAction;
    private View mediaView;
    private View iconView;
    private Drawable mainImage;
    private Drawable iconImage;
    private Drawable adChoiceImage;
    private String mainImageUrl;
    private String iconImageUrl;
    private String adChoiceUrl;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getIconView() {
        return iconView;
    }

    public Drawable getMainImage() {
        return mainImage;
    }

    public Drawable getIconImage() {
        return iconImage;
    }

    public Drawable getAdChoiceImage() {
        return adChoiceImage;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public String getAdChoiceUrl() {
        return adChoiceUrl;
    }
}
