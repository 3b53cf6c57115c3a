/*
 * Common feature API that holds the H5-jump and share handlers the caller sets, and forwards
 * adding and removing data-report listeners to the shared DataReportManager singleton, so those
 * listeners live there and not in this object.
 */
package com.dallevex.nimo.impl;

import com.dallevex.nimo.baseapi.api.BaseFeatureApi;
import com.dallevex.nimo.baseapi.api.feature.CommonFeatureApi;
import com.dallevex.nimo.baseapi.data.DataReportListener;
import com.dallevex.nimo.baseapi.listener.IJumpH5;
import com.dallevex.nimo.base.ILog;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.baseapi.share.IJumpShare;

public class CommonFeatureImpl extends BaseFeatureApi implements CommonFeatureApi {

    private ILog iLog;
    private IJumpH5 jumpH5;
    private IJumpShare jumpShare;

    /**
     * Package-private no-argument constructor; this is what FeatureManager.newApiInstance calls
     * through newInstance from the same package.
     */
    CommonFeatureImpl() {

    }

    @Override
    public void addDataReportListener(DataReportListener dataReportListener) {
        DataReportManager.getInstance().addListener(dataReportListener);
    }

    @Override
    public IJumpH5 getJumpH5() {
        // Null until setJumpH5 has been called; getJumpShare likewise returns null before
        // setJumpShare.
        return jumpH5;
    }

    @Override
    public IJumpShare getJumpShare() {
        return jumpShare;
    }

    @Override
    public void removeDataReportListener(DataReportListener dataReportListener) {
        DataReportManager.getInstance().removeListener(dataReportListener);
    }

    @Override
    public void setJumpH5(IJumpH5 jumpH5) {
        this.jumpH5 = jumpH5;
    }

    @Override
    public void setJumpShare(IJumpShare jumpShare) {
        this.jumpShare = jumpShare;
    }
}
