/*
 * Supplies the flavor API for the default build. init creates a flavor config that reports the
 * name "default" and a third-party login config. The two getters hand back those same instances,
 * and both return null until init has run.
 */
package com.dallevex.nimo.baseflavor.impl;

import androidx.annotation.Keep;

import com.dallevex.nimo.baseapi.api.BaseDefaultFeatureApi;
import com.dallevex.nimo.baseflavor.base.BaseFlavorConfig;
import com.dallevex.nimo.baseflavor.base.BaseThirdLoginConfig;
import com.dallevex.nimo.flavorapi.api.IFlavorApi;
import com.dallevex.nimo.flavorapi.api.IFlavorConfig;
import com.dallevex.nimo.flavorapi.api.IThirdLoginConfig;

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class DefaultFlavorImpl extends BaseDefaultFeatureApi implements IFlavorApi {

    private BaseFlavorConfig mBaseFlavorConfig;

    private BaseThirdLoginConfig mBaseThirdLoginConfig;

    @Override
    public IFlavorConfig getFlavorConfig() {
        return mBaseFlavorConfig;
    }

    @Override
    public IThirdLoginConfig getThirdLoginConfig() {
        return mBaseThirdLoginConfig;
    }

    @Override
    public void init() {
        mBaseFlavorConfig = new BaseFlavorConfig() {
            @Override
            public String getFlavorName() {
                return "default";
            }
        };
        mBaseThirdLoginConfig = new BaseThirdLoginConfig();
    }
}
