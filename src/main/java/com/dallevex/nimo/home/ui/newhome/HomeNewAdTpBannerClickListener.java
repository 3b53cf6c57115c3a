/*
 * Holds the home list adapter, set once at construction, for the banner container's ad banner
 * click callback.
 */
package com.dallevex.nimo.home.ui.newhome;

import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer;

public final class HomeNewAdTpBannerClickListener implements BannerViewContainer.OnAdTpBannerViewClickListener {
    public final HomeNewRecyclerViewAdapter adapter;

    public HomeNewAdTpBannerClickListener(HomeNewRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }
}
