/*
 * Holds the state of a share-reward panel: the reward response for an anchor, the percentage of
 * new users reached, and a countdown value. Both loadShareReward and setShareReward go through
 * applyReward, which starts the inherited countdown, publishes the response and recomputes
 * progress. updateShareReward later patches the counters of the response already held. The
 * countdown ends on a zero tick or on resetCountdown, and either one marks the held response with
 * status 2 in place.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.repository.living_room.model.impl.GroupUpModelImpl;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class GroupUpViewModel extends BaseFloatViewModel {
    private GroupUpModelImpl repository;

    private MutableLiveData<QueryShareRewardRsp> shareRewardLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<Long> countdownLiveData = new MutableLiveData<>();
    private OpenLotteryRecordRsp openLotteryRecord;
    private boolean rewardSettled;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public GroupUpViewModel() {
        this.repository = new GroupUpModelImpl();
    }

    @Override
    protected void onCountdownTick(long TimeLeft) {
        // Every tick is published, including the zero tick. A zero tick also marks the held
        // response as ended, just as resetCountdown does.
        countdownLiveData.setValue(TimeLeft);
        if (TimeLeft == 0) {
            endCountdown();
        }
    }

    @Override
    protected void onCountdownFinished() {
    }

    /**
     * Changes the held response in place without calling setValue, so shareRewardLiveData
     * observers are not told about the status change; they only see it on their next read.
     */
    private void endCountdown() {
        if (shareRewardLiveData.getValue() != null) {
            shareRewardLiveData.getValue().setStatus(2);
        }
    }

    public MutableLiveData getCountdownLiveData() {
        return countdownLiveData;
    }


    public OpenLotteryRecordRsp getOpenLotteryRecord() {
        return openLotteryRecord;
    }


    public MutableLiveData getProgressLiveData() {
        return progressLiveData;
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
        super.onCleared();
    }

    public MutableLiveData getShareRewardLiveDataField() {
        return shareRewardLiveData;
    }

    public boolean isRewardSettled() {
        return rewardSettled;
    }

    private void applyReward(QueryShareRewardRsp rsp) {
        if (rsp != null) {
            // millsSecondsEnd is turned into whole seconds by integer division, so 90500 becomes
            // 90. A value of zero or less starts no countdown, but the response is still
            // published.
            long endMilliseconds = rsp.millsSecondsEnd;
            if (endMilliseconds > 0) {
                startCountdown(endMilliseconds / 1000);
            }
            shareRewardLiveData.setValue(rsp);
            updateProgress(rsp);
        } else {
            // A null response publishes null but leaves the countdown and the progress value as
            // they were.
            shareRewardLiveData.setValue(null);
        }
    }

    private void updateProgress(QueryShareRewardRsp rsp) {
        if (rsp != null) {
            int target = rsp.targetNewUserNum;
            int newUser = rsp.newUserNum;
            // Example: 3 new users against a target of 8 gives 3 * 100 / 8 = 37.5, which the cast
            // cuts to 37. A target of zero or less skips the update, so the previous percentage
            // stays.
            if (target > 0) {
                progressLiveData.setValue((int) (newUser * 100.0f / target));
            }
        }
    }

    public void loadShareReward(long anchorId) {
        // Stops any countdown left from an earlier response and drops the old lottery record
        // before the new fetch starts.
        cancelTimers();
        openLotteryRecord = null;
        disposables.add(repository.queryShareReward2(anchorId).subscribe(new Consumer<QueryShareRewardRsp>() {
            @Override
            public void accept(QueryShareRewardRsp rsp) throws Exception {
                applyReward(rsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed fetch publishes null, the same as a null response in applyReward.
                shareRewardLiveData.setValue(null);
            }
        }));
    }

    public void queryOpenLotteryRecord() {
        // Does nothing unless a response is held and its unique id is non-empty. The record found
        // is only posted as event code 60; it is never written to openLotteryRecord, which only
        // setOpenLotteryRecord sets and loadShareReward clears.
        if (shareRewardLiveData.getValue() != null && !TextUtils.isEmpty(shareRewardLiveData.getValue().getUniqueId())) {
            disposables.add(repository.queryOpenLotteryRecord2(shareRewardLiveData.getValue().getUniqueId()).subscribe(new Consumer<OpenLotteryRecordRsp>() {
                @Override
                public void accept(OpenLotteryRecordRsp rsp) throws Exception {
                    if (rsp != null) {
                        EventBusManager.postIfHasSubscriber(new EventCenter<>(60, rsp));
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            }));
        }
    }

    public void setOpenLotteryRecord(OpenLotteryRecordRsp openLotteryRecord) {
        this.openLotteryRecord = openLotteryRecord;
    }

    public void setRewardSettled(boolean rewardSettled) {
        this.rewardSettled = rewardSettled;
    }

    public void resetCountdown() {
        cancelTimers();
        countdownLiveData.setValue(0L);
        endCountdown();
    }

    public void setShareReward(QueryShareRewardRsp rsp) {
        applyReward(rsp);
    }

    public void updateShareReward(QueryShareRewardRsp rsp) {
        // Ignored when no response is held. Only the status and the four counters are copied into
        // the held object, which keeps its end time and unique id. Only progressLiveData emits.
        if (shareRewardLiveData.getValue() != null) {
            QueryShareRewardRsp queryShareRewardRsp = shareRewardLiveData.getValue();
            queryShareRewardRsp.setStatus(rsp.status);
            queryShareRewardRsp.setNewUserNum(rsp.getNewUserNum());
            queryShareRewardRsp.setTargetNewUserNum(rsp.getTargetNewUserNum());
            queryShareRewardRsp.setAnnouncerNewUserNum(rsp.getAnnouncerNewUserNum());
            queryShareRewardRsp.setTargetAnnouncerNewUserNum(rsp.getTargetAnnouncerNewUserNum());
            updateProgress(rsp);
        }
    }
}
