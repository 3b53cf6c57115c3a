/*
 * Stand-in for com.tradplus.ads.base.common.TPImageLoader (the TradPlus ads SDK, which Maven Central does not serve).
 * No ad network answers here: every load fails with no fill, and no ad is ever ready.
 */
package com.tradplus.ads.base.common;

import android.widget.ImageView;

/** Loads the images of ads into views; there are no ads here, so it loads none. */
public class TPImageLoader {

    private static final TPImageLoader INSTANCE = new TPImageLoader();

    public static TPImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView imageView, String url) {
    }
}
