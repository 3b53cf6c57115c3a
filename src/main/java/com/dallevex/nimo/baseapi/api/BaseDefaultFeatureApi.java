/*
 * Abstract feature API kept through shrinking, adding nothing to BaseFeatureApi.
 */
package com.dallevex.nimo.baseapi.api;

import androidx.annotation.Keep;

@Keep
public abstract class BaseDefaultFeatureApi extends BaseFeatureApi {


}
