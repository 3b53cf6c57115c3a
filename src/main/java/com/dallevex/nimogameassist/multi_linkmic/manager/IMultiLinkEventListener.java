/*
 * Callback contract for multi-link events; EventDispatcher calls each method on the main thread,
 * one method per notify method.
 */
package com.dallevex.nimogameassist.multi_linkmic.manager;

import com.dallevex.nimogameassist.multi_linkmic.api.MultiLinkCode;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.bean.SeatInfo;

public interface IMultiLinkEventListener {
    void onUserInfo(MultiLinkUserInfo linkUserInfo);
    void onSeatChanged(SeatInfo seatInfo);
    /**
     * MultiLinkStateController also sends host-seat updates through this callback.
     */
    void onSeatRemoved(SeatInfo seatInfo);
    void onCode(MultiLinkCode linkCode);
    void onMessage(String message);
    void onTimer(boolean isTTL, long accumulateTime);
    void onMicEnabled(boolean isEnable);
    void onLoading(boolean isLoading);
    void onCameraEnabled(boolean isEnable);
}
