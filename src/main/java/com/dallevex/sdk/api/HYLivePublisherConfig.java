package com.dallevex.sdk.api;

import com.dallevex.sdk.newapi.Rtc.HYPublisherConfig;

/**
 * Stand-in for a settings bean of the native live media SDK (the media engine is not part of this
 * build): the publisher settings under the name of the older API.
 */
public class HYLivePublisherConfig extends HYPublisherConfig {
}
