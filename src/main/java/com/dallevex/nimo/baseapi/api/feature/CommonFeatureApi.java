/*
 * Holds the H5 page jumper and the share jumper through getter and setter pairs, and keeps a set
 * of data-report listeners that callers add and remove.
 */
package com.dallevex.nimo.baseapi.api.feature;

import com.dallevex.nimo.baseapi.data.DataReportListener;
import com.dallevex.nimo.baseapi.listener.IJumpH5;
import com.dallevex.nimo.baseapi.share.IJumpShare;

public interface CommonFeatureApi {

    IJumpH5 getJumpH5();

    void setJumpH5(IJumpH5 jumpH5);

    void setJumpShare(IJumpShare jumpShare);

    IJumpShare getJumpShare();

    void addDataReportListener(DataReportListener listener);

    void removeDataReportListener(DataReportListener listener);
}
