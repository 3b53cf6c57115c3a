/*
 * Stand-in for com.tradplus.ads.open.nativead.TPNativeAdRender (the TradPlus ads SDK, which Maven Central does not serve).
 */
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

import java.util.ArrayList;
import java.util.List;

/** Lays out a native ad: subclasses make the layout and fill it; the views they name get clicks. */
public abstract class TPNativeAdRender {

    private final List<View> clickViews = new ArrayList<>();

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView tpNativeAdView);

    public List<View> getClickViews() {
        return clickViews;
    }

    private void register(View view, boolean clickable) {
        if (view != null && clickable) {
            clickViews.add(view);
        }
    }

    public void setImageView(View view, boolean clickable) {
        register(view, clickable);
    }

    public void setIconView(View view, boolean clickable) {
        register(view, clickable);
    }

    public void setTitleView(View view, boolean clickable) {
        register(view, clickable);
    }

    public void setSubTitleView(View view, boolean clickable) {
        register(view, clickable);
    }

    public void setCallToActionView(View view, boolean clickable) {
        register(view, clickable);
    }

    public void setAdChoicesContainer(ViewGroup view, boolean clickable) {
        register(view, clickable);
    }

    public void setAdChoiceView(View view, boolean clickable) {
        register(view, clickable);
    }
}
