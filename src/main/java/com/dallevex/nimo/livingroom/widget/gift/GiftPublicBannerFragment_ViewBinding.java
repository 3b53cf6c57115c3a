/*
 * Links GiftPublicBannerFragment's banner field to the view with the matching id in the inflated
 * layout, and clears that field again on unbind, in the ButterKnife binding style.
 */
package com.dallevex.nimo.livingroom.widget.gift;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.R;

public class GiftPublicBannerFragment_ViewBinding implements Unbinder {
    private GiftPublicBannerFragment target;

    @UiThread
    public GiftPublicBannerFragment_ViewBinding(GiftPublicBannerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain a GiftBannerAnimEffectView with this id.
        target.giftPublicBannerEffectView = Utils.findRequiredViewAsType(source, R.id.gift_public_banner_effect_view, "field 'giftPublicBannerEffectView'", GiftBannerAnimEffectView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftPublicBannerFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftPublicBannerEffectView = null;
    }
}
