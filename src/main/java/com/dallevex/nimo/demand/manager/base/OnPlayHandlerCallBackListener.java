/*
 * DemandPlayer calls these methods after translating consumer events into play events, play status
 * changes, back actions, land-way changes and boolean data changes.
 */
package com.dallevex.nimo.demand.manager.base;

import android.os.Bundle;

public interface OnPlayHandlerCallBackListener {

    void onPlayEvent(int event, Bundle bundle);

    void onPlayStatusChanged(boolean isStart);//播放状态改变

    void onBack();

    void onLandWayChanged(int landWay, boolean isLiving);

    void onBoolDataChanged(boolean boolData);
}
