/*
 * Connects the MultiLinkManager singleton to the UI through LiveData fields. start() starts the
 * manager, fills in the seat list and the owner seat, and registers one listener that copies each
 * manager event into its LiveData. searchUsers, isLinkEnabled and isLinking all use the manager,
 * so they need start() first. release() must be called explicitly to unregister the listener and
 * destroy the manager.
 */
package com.dallevex.nimogameassist.multi_linkmic.viewmodel;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.multi_linkmic.api.MultiLinkCode;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;
import com.dallevex.nimogameassist.multi_linkmic.bean.SeatInfo;
import com.dallevex.nimogameassist.multi_linkmic.manager.IMultiLinkEventListener;
import com.dallevex.nimogameassist.multi_linkmic.manager.MulLinkParam;
import com.dallevex.nimogameassist.multi_linkmic.manager.MultiLinkManager;
import com.dallevex.nimogameassist.viewmodel.base.BaseLiveData;
import com.dallevex.nimogameassist.viewmodel.base.BaseViewModel;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MultiLinkViewModel extends BaseViewModel {

    /**
     * This is null until start() runs and becomes null again after release(). Any delegate call
     * made in either state throws a NullPointerException.
     */
    private MultiLinkManager manager;
    private BaseLiveData<List<SeatInfo>> seatsLiveData = new BaseLiveData<>(this);
    private BaseLiveData<String> tipLiveData = new BaseLiveData<>(this);
    private BaseLiveData<SeatInfo> currentSeatLiveData = new BaseLiveData<>(this);
    private BaseLiveData<ArrayList<MultiLinkUserInfo>> inviteListLiveData = new BaseLiveData<>(this);
    private BaseLiveData<Long> speakingUidLiveData = new BaseLiveData<>(this);
    private BaseLiveData<MultiLinkCode> codeLiveData = new BaseLiveData<>(this);
    private BaseLiveData<MultiLinkUserInfo> userLiveData = new BaseLiveData<>(this);
    private BaseLiveData<Boolean> requestingLiveData = new BaseLiveData<>(this);
    private BaseLiveData<Boolean> micOpenLiveData = new BaseLiveData<>(this);
    private BaseLiveData<Boolean> cameraOpenLiveData = new BaseLiveData<>(this);
    /**
     * The listener is kept so that release() can remove the same instance it registered.
     */
    private IMultiLinkEventListener eventListener;

    public void start(MulLinkParam param) {
        manager = MultiLinkManager.getInstance();
        manager.start(param);
        // These are set from the manager before the listener is registered, so observers get the
        // current state before any event arrives.
        seatsLiveData.setValue(manager.getSeats());
        currentSeatLiveData.setValue(manager.getOwnerSeat());
        eventListener = new IMultiLinkEventListener() {
            @Override
            public void onSeatChanged(SeatInfo seatInfo) {
                // The changed seat is ignored here, and the manager's full seat list is published
                // again.
                seatsLiveData.setValue(manager.getSeats());
            }

            @Override
            public void onSeatRemoved(SeatInfo seatInfo) {
                // The removed seat is written into the same LiveData that start() filled with the
                // owner seat.
                currentSeatLiveData.setValue(seatInfo);
            }

            @Override
            public void onTimer(boolean finished, long activeUid) {
                // A finished timer publishes 0 in place of the active uid.
                speakingUidLiveData.setValue(finished ? 0L : activeUid);
            }

            @Override
            public void onCode(MultiLinkCode code) {
                codeLiveData.setValue(code);
            }

            @Override
            public void onMicEnabled(boolean enabled) {
                micOpenLiveData.setValue(enabled);
            }

            @Override
            public void onCameraEnabled(boolean enabled) {
                cameraOpenLiveData.setValue(enabled);
            }

            @Override
            public void onMessage(String message) {
                tipLiveData.setValue(message);
            }

            @Override
            public void onUserInfo(MultiLinkUserInfo info) {
                userLiveData.setValue(info);
            }

            @Override
            public void onLoading(boolean requesting) {
                requestingLiveData.setValue(requesting);
            }
        };
        manager.addEventListener(eventListener);
    }

    /**
     * Search results go to inviteListLiveData, and a failure publishes null to it.
     */
    public void searchUsers(String keyword) {
        manager.searchUsers(keyword, new Consumer<ArrayList<MultiLinkUserInfo>>() {
            @Override
            public void accept(ArrayList<MultiLinkUserInfo> list) throws Exception {
                inviteListLiveData.setValue(list);
            }
        }, new Consumer<MultiLinkCode>() {
            @Override
            public void accept(MultiLinkCode multiLinkCode) throws Exception {
                inviteListLiveData.setValue(null);
            }
        });
    }

    public BaseLiveData<Long> getSpeakingUidLiveData() {
        return speakingUidLiveData;
    }

    public BaseLiveData<Boolean> getMicOpenLiveData() {
        return micOpenLiveData;
    }

    public BaseLiveData<Boolean> getCameraOpenLiveData() {
        return cameraOpenLiveData;
    }

    public BaseLiveData<MultiLinkCode> getCodeLiveData() {
        return codeLiveData;
    }

    public BaseLiveData<ArrayList<MultiLinkUserInfo>> getInviteListLiveData() {
        return inviteListLiveData;
    }

    public BaseLiveData<List<SeatInfo>> getSeatsLiveData() {
        return seatsLiveData;
    }

    public BaseLiveData<String> getTipLiveData() {
        return tipLiveData;
    }

    public BaseLiveData<MultiLinkUserInfo> getUserLiveData() {
        return userLiveData;
    }

    public BaseLiveData<SeatInfo> getSeatLiveData() {
        return currentSeatLiveData;
    }

    public BaseLiveData<Boolean> getRequestingLiveData() {
        return requestingLiveData;
    }

    public boolean isLinkEnabled() {
        return manager.isSessionActive();
    }

    public boolean isLinking() {
        return manager.isLinking();
    }

    /**
     * After this, manager is null, so a second call only logs. The listener is removed before
     * destroy(), so the manager's teardown cannot reach this view model.
     */
    public void release() {
        if (manager != null) {
            manager.removeEventListener(eventListener);
            manager.destroy();
            manager = null;
        }
        KLog.info("MultiLinkManager ->", "onDestroyView");
    }

    /**
     * This only calls super and does not run release(). The manager keeps running until release()
     * is called.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
