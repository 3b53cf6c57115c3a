/*
 * Wallet banner container that supplies its own adapter and a default height of 100dp converted to
 * pixels.
 */
package com.dallevex.nimo.payments.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.nimo.common.widget.nimo.banner.base.BaseBannerAdapter;
import com.dallevex.nimo.common.widget.nimo.banner.base.NormalBannerContainer;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;

public class WalletBannerContainer extends NormalBannerContainer {
    public WalletBannerContainer(Context context) {
        super(context);
    }

    public WalletBannerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseBannerAdapter getBannerAdapter() {
        // Builds a new adapter on each call, using this view's context for image loading.
        return new WalletBannerAdapter(getContext());
    }

    @Override
    public int getDefaultHeight() {
        return DensityUtil.dp2px(CommonApplication.getContext(), 100);
    }
}
