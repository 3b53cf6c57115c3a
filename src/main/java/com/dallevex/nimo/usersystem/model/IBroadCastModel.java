/*
 * Fetches an anchor's live-record history: the record dates for an anchor id, and the history
 * detail for an anchor id plus a string argument, each pushed to an Observer.
 */
package com.dallevex.nimo.usersystem.model;

import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordDateResponse;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordHistoryDetailResponse;

import huya.com.libcommon.view.manager.rxmanager.RxActivityLifeManager;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.Observer;

public interface IBroadCastModel {
    void getLiveRecordDates(RxActivityLifeManager rxManager, long anchorId, Observer<LiveRecordDateResponse> observer);

    /**
     * Uses a fragment lifecycle manager, while getLiveRecordDates uses an activity one.
     */
    void getLiveRecordHistoryDetail(RxFragmentLifeManager rxManager, long anchorId, String result, Observer<LiveRecordHistoryDetailResponse> observer);
}
