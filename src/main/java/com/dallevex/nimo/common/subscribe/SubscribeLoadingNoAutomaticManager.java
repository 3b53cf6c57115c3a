/*
 * Adapts the shared loading manager for the live-subscription screen: from the given root view it
 * points the common loading animation at the subscribe_loading json file and image folder, and
 * paints the loading layout black.
 */
package com.dallevex.nimo.common.subscribe;

import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.loading.LoadingNoAutomaticManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;

/**
 * 预约直播Loading
 */

public class SubscribeLoadingNoAutomaticManager extends LoadingNoAutomaticManager {
    public NiMoAnimationView loadingAnimationView;

    public SubscribeLoadingNoAutomaticManager(View view) {
        super(view);
        // With a null view only the superclass constructor runs, so loadingAnimationView stays
        // null. The no-argument constructor reaches the same state.
        if (view == null) return;
        loadingAnimationView = loadingLayout.findViewById(R.id.common_loading_view);
        loadingAnimationView.setAnimation("anim/subscribe_loading/data.json");
        loadingAnimationView.setImageAssetsFolder("anim/subscribe_loading/images/");
        loadingLayout.setBackgroundColor(view.getContext().getResources().getColor(R.color.common_black));
    }

    public SubscribeLoadingNoAutomaticManager() {
        super(null);
    }
}
