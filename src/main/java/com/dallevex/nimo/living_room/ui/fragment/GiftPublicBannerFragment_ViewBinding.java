/*
 * Binds the one view of GiftPublicBannerFragment for ButterKnife: the constructor finds the effect
 * view by id, failing if it is absent, and unbind nulls both the field and this binding's
 * reference to the fragment.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.giftbanner.GiftBannerAnimEffectView;

public final class GiftPublicBannerFragment_ViewBinding implements Unbinder {
    private GiftPublicBannerFragment target;

    @UiThread
    public GiftPublicBannerFragment_ViewBinding(GiftPublicBannerFragment target, View source) {
        this.target = target;

        target.giftPublicBannerEffectView = Utils.findRequiredViewAsType(source, R.id.gift_public_banner_effect_view, "field 'giftPublicBannerEffectView'", GiftBannerAnimEffectView.class);
    }

    @Override
    public void unbind() {
        GiftPublicBannerFragment target = this.target;
        // A repeated unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftPublicBannerEffectView = null;
    }
}
