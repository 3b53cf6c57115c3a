/*
 * Drives a box-gift display. queryBoxGift loads the box for an event, broadcasts update the held
 * QueryBoxGiftRsp, and the inherited timers move the box from one status to the next. In status 2,
 * a per-second countdown of iCountDown seconds runs; when it ends, the status becomes 3 and a
 * one-shot timer of iAwardingTime seconds starts. When that timer fires, the box count drops
 * unless this user's award already lowered it, and the next box or an empty signal is published.
 * requestAward claims a box and queries again on success. BoxNode keeps sequence ids so that
 * repeated type 1 broadcasts and type 3 broadcasts for another box are ignored.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.SingleLiveEvent;
import com.dallevex.nimo.repository.living_room.model.IBoxGiftModel;
import com.dallevex.nimo.repository.living_room.model.impl.BoxGiftModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataRsp;
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataRsp;
import com.calnorel.wup.nimobase.BGBoardcastData;
import com.calnorel.wup.nimobase.BlackWhiteListResult;
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BoxGiftViewModel extends BaseFloatViewModel {


    /**
     * Carries the current box info, or null when there is no box: a failed query, a non-zero query
     * code, or broadcast type 4.
     */
    private MutableLiveData boxLiveData = new MutableLiveData();
    /**
     * Gets every non-null award response, whatever its code, so the view can react to failures
     * too.
     */
    private MutableLiveData awardEvent = new SingleLiveEvent();
    /**
     * Set to true when the award timer ends with no info held or with no boxes left.
     */
    private MutableLiveData emptyLiveData = new MutableLiveData();
    /**
     * Receives each countdown value in milliseconds, and -1 when the countdown ends.
     */
    private MutableLiveData countdownLiveData = new MutableLiveData();


    public final MutableLiveData eventLiveData = new MutableLiveData();
    public final MutableLiveData matchBoostLiveData = new MutableLiveData();
    public final MutableLiveData historyLiveData = new MutableLiveData();
    /**
     * Box state shared by queries, broadcasts and timers; null until the first successful query or
     * the first broadcast.
     */
    private QueryBoxGiftRsp info;
    /**
     * True once this user's award request has succeeded for the current box; reset by a successful
     * query and by broadcast type 1. It keeps onCountdownFinished from lowering iBoxNum a second
     * time.
     */
    private boolean awarded;
    public int boxStatus;
    BoxNode boxNode = new BoxNode();
    private IBoxGiftModel model = new BoxGiftModelImpl();
    private CompositeDisposable disposables5 = new CompositeDisposable();


    /**
     * Copies the broadcast fields into info, creating info if needed. The status comes from the
     * broadcast type, not from the broadcast's iStatus: type 1 gives 2 and clears awarded, 3 gives
     * 3, 4 gives 4, and type 2 or any other type keeps the current status.
     */
    private void applyBroadcast(BGBoardcastData d) {
        if (info == null) {
            info = new QueryBoxGiftRsp();
        }
        int state = info.iStatus;
        switch (d.eBoardcastType) {
            case 1:
                this.awarded = false;
                state = 2;
                break;
            case 3:
                state = 3;
                break;
            case 4:
                state = 4;
                break;
            case 2:
                break;
        }
        info.iStatus = state;
        info.sBoxIcon = d.sBoxIcon;
        info.iBoxNum = d.iBoxNum;
        info.iCountDown = d.iCountDown;
        info.lEndTime = d.lEndTime;
        info.lDataTime = d.lDataTime;
        info.sNickName = d.sNickName;
        info.sAvatarUrl = d.sAvatarUrl;
        info.iAwardingTime = d.iAwardingTime;
        info.lCurSeqId = d.lCurSeqId;
        info.iGiftId = d.iGiftId;
    }

    public void onBroadcast(BGBoardcastData bgBoardcastData) {
        int broadcastType = bgBoardcastData.eBoardcastType;
        boxStatus = bgBoardcastData.iStatus;
        LogUtil.info("BoxGiftViewModel", "BGBoardcastData:" + broadcastType + ", iStatus=" + bgBoardcastData.iStatus + ", lCurSeqId=" + bgBoardcastData.lCurSeqId + ", lNextSeqId=" + bgBoardcastData.lNextSeqId);
        // Type 4 stops both timers and publishes null, but leaves info and its fields as they
        // were.
        if (broadcastType == 4) {
            cancelTimers();
            boxLiveData.setValue(null);
            return;
        }
        QueryBoxGiftRsp rsp = info;
        // With no box held yet, any other type builds info from the broadcast and starts the
        // timers for the resulting status.
        if (rsp == null) {
            applyBroadcast(bgBoardcastData);
            dispatchStatus();
            return;
        }
        switch (broadcastType) {
            case 1:
                // For type 1, a sequence id equal to the stored one is a repeat and is ignored. A
                // new id is stored, and the running timers are replaced by those for status 2.
                if (boxNode.updateSeqIfChanged(bgBoardcastData.getLCurSeqId())) {
                    return;
                }
                cancelTimers();
                applyBroadcast(bgBoardcastData);
                dispatchStatus();
                return;
            case 2:
                // Type 2 refreshes the fields but keeps the awarding time already held, and
                // restarts no timer.
                bgBoardcastData.iAwardingTime = rsp.iAwardingTime;
                applyBroadcast(bgBoardcastData);
                boxLiveData.setValue(info);
                return;
            case 3:
                // Type 3 is ignored unless its sequence id is the active one according to BoxNode.
                if (!boxNode.matchesActiveSeq(bgBoardcastData.getLCurSeqId())) {
                    return;
                }
                // Without an award, this runs the end-of-countdown path: it posts -1, sets status
                // 3 and starts the award timer. The award timer is then cancelled and started
                // again either way, so exactly one remains.
                if (!awarded) {
                    onCountdownTick(-1);
                }
                cancelTimers();
                startAwardCountdown();
                return;
            default:
                return;
        }
    }


    @Override
    protected void onCountdownTick(long forSecond) {
        LogUtil.debug("BoxGiftViewModel", forSecond + "");
        countdownLiveData.setValue(forSecond);
        // A negative value marks the end of the countdown: the box moves to status 3 and the award
        // timer for info's awarding time starts. info must already be set here.
        if (forSecond < 0) {
            info.setIStatus(3);
            boxNode.setNodeStatus(2);
            boxLiveData.setValue(info);
            startAwardCountdown();

        }

    }

    /**
     * Runs when the award timer fires. requestAward already lowered the count on success, so it is
     * lowered here only when awarded is false. For example, iBoxNum 2 becomes 1 and info is
     * published again, while 1 becomes 0 and emptyLiveData is set.
     */
    @Override
    protected void onCountdownFinished() {
        if (info == null) {
            emptyLiveData.setValue(true);
            return;
        }
        if (!awarded) {
            info.iBoxNum--;
        }
        boolean hasNext = info.iBoxNum > 0;
        if (hasNext) {
            boxLiveData.setValue(info);
        } else {
            emptyLiveData.setValue(true);
        }
    }

    /**
     * 开始倒计时
     */
    public void startAwardCountdown() {
        // Does nothing without info; otherwise schedules onCountdownFinished after iAwardingTime
        // seconds.
        if (info != null) {
            startTimer(info.getIAwardingTime());
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables5.isDisposed()) {
            disposables5.dispose();
        }
    }

    public void checkBlackWhiteList() {

        disposables5.add(model.receiveBoxGift()
                .subscribe(rsp -> {
                    if (rsp != null && rsp.mIsInList != null) {
                        // Reads the entry keyed 10088 from the response map; a missing entry or
                        // one without permission sets followed to false.
                        BlackWhiteListResult blackWhiteListResult = rsp.mIsInList.get(10088L);
                        LogUtil.info("BoxGiftViewModel", "checkBlackWhiteList:" + blackWhiteListResult);
                        LivingRoomManager.getInstance().setFollowed(blackWhiteListResult != null && blackWhiteListResult.bHasPermission);
                    }
                }, throwable -> {
                    LogUtil.error("BoxGiftViewModel", "checkBlackWhiteList:" + throwable.getMessage());

                }));

    }


    public MutableLiveData getEmptyLiveData() {
        return emptyLiveData;
    }


    public MutableLiveData getBoxLiveData() {
        return boxLiveData;
    }

    private boolean awarding;

    /**
     * Requests the award for the stored eventId. Only codes 0 and 1602 count as success; that
     * marks the box awarded, lowers iBoxNum, publishes it and reloads the box through
     * queryBoxGift. info must already be set when a success arrives.
     */
    public void requestAward(boolean inAwardTime) {
        this.awarding = inAwardTime;
        LogUtil.info("BoxGiftViewModel", "getBoxGiftAward-request");
        Disposable disposable = model.getBoxGiftCount(eventId)
                .subscribe(new Consumer<GetBoxGiftAwardRsp>() {
                    @Override
                    public void accept(GetBoxGiftAwardRsp rsp) {
                        if (rsp == null) {
                            return;
                        }
                        LogUtil.info("BoxGiftViewModel", "reactRsp:" + rsp.iCode);
                        awardEvent.setValue(rsp);
                        if (rsp.iCode != 0 && rsp.iCode != 1602) {
                            return;
                        }
                        awarded = true;
                        boxNode.setNodeStatus(3);
                        info.iBoxNum--;
                        boxLiveData.setValue(info);
                        queryBoxGift(eventId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info("BoxGiftViewModel", "getBoxGiftAward error:" + throwable.getLocalizedMessage());
                    }
                });
        disposables5.add(disposable);

    }

    /**
     * Publishes the first history entry, or null when the response is null, the list is empty, or
     * the call fails. In every case it then calls onRoomChanged(0L) on LivingAutoPushManager.
     */
    public void requestHistory() {
        Disposable disposable = model.sendBoxGift(eventId, 0)
                .subscribe(new Consumer<GetBoxGiftRoomHistoryDataRsp>() {
                    @Override
                    public void accept(GetBoxGiftRoomHistoryDataRsp rsp) {


                        if (rsp == null || rsp.vDetailInfo == null || rsp.vDetailInfo.size() <= 0) {
                            historyLiveData.setValue(null);
                        } else {
                            historyLiveData.setValue(rsp.vDetailInfo.get(0));

                        }
                        LivingAutoPushManager.INSTANCE.onRoomChanged(0L);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        historyLiveData.setValue(null);
                        LivingAutoPushManager.INSTANCE.onRoomChanged(0L);
                    }
                });
        disposables5.add(disposable);
    }

    public MutableLiveData getCountdownLiveData() {
        return countdownLiveData;
    }

    public MutableLiveData getAwardEvent() {
        return awardEvent;
    }

    /**
     * Publishes only non-null responses; errors are only logged.
     */
    public void requestMatchBoost(long tId) {
        Disposable disposable = model.getBoxGiftRecords(tId).subscribe(new Consumer<GetActivityHelpDataRsp>() {
            @Override
            public void accept(GetActivityHelpDataRsp matchBoostRsp) throws Exception {
                if (matchBoostRsp != null) {
                    LogUtil.debug("BoxGiftViewModel", "getMatchBoost: " + matchBoostRsp);
                    matchBoostLiveData.setValue(matchBoostRsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.error("BoxGiftViewModel", "getMatchBoost error:" + throwable.getMessage());
            }
        });
        disposables5.add(disposable);
    }


    /**
     * Stops the running timers and stores eventId before loading, so later award and history
     * requests use this event. Code 0 replaces info, resets awarded, syncs the sequence id and
     * starts the timers for its status. Any other code, or an error, publishes null; a non-zero
     * code also loads history when isAutoToastType is true.
     */
    public void queryBoxGift(long eventId) {
        cancelTimers();
        this.eventId = eventId;
        Disposable disposable = model.getBoxGiftInfo(eventId).subscribe(new Consumer<QueryBoxGiftRsp>() {
            @Override
            public void accept(QueryBoxGiftRsp rsp) {
                LogUtil.info("BoxGiftViewModel", "queryBoxGiftEvent:" + rsp.iCode);
                if (rsp.iCode == 0) {
                    awarded = false;
                    boxNode.updateSeqId(rsp.lCurSeqId);
                    info = rsp;
                    boxStatus = rsp.iStatus;

                    dispatchStatus();
                } else {
                    boxLiveData.setValue(null);
                    if (LivingAutoPushManager.INSTANCE.isAutoToastType()) {
                        requestHistory();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.info("BoxGiftViewModel", "queryBoxGiftEvent:Throwable");
                boxLiveData.setValue(null);

            }
        });
        disposables5.add(disposable);
    }

    /**
     * Publishes info, then starts the timers for its status: 2 runs the per-second countdown of
     * iCountDown seconds, 3 starts the award timer, and 4 loads history when isAutoToastType is
     * true. Other statuses are only published. Callers must have set info.
     */
    void dispatchStatus() {
        boxLiveData.setValue(info);
        LogUtil.info("BoxGiftViewModel", "reactRsp:" + info.iStatus);
        switch (info.iStatus) {
            case 2:
                boxNode.setNodeStatus(1);
                startCountdown(info.iCountDown);
                break;
            case 3:
                boxNode.setNodeStatus(2);
                startAwardCountdown();
                break;
            case 4:
                if (LivingAutoPushManager.INSTANCE.isAutoToastType()) {
                    requestHistory();
                }
                break;
            default:

                break;
        }
    }

    /**
     * Tracks the current box sequence id, the id expected next, and a node status. That status is
     * set to 1 during the countdown, 2 in the award window, and 3 after a successful award
     * request.
     */
    public static class BoxNode {
        int nodeStatus;
        long seqId;
        long nextSeqId;

        /**
         * Sets both ids to curSeqId, but only when it differs from the stored seqId.
         */
        public void updateSeqId(long curSeqId) {
            if (curSeqId != seqId) {
                nextSeqId = curSeqId;
                seqId = curSeqId;
            }
        }

        public void setNodeStatus(int status) {
            nodeStatus = status;
        }

        /**
         * Returns true and changes nothing when newSeq equals the stored id; otherwise it stores
         * newSeq and returns false. For example, with 5 stored, newSeq 5 gives true, while newSeq
         * 6 stores 6 and gives false.
         */
        public boolean updateSeqIfChanged(long newSeq) {
            if (newSeq == seqId) {
                return true;
            }
            updateSeqId(newSeq);
            return false;
        }

        // 节点状态不低于 2 且序列号匹配当前序列号, 或者序列号匹配下一个序列号
        public boolean matchesActiveSeq(long seq) {
            // && binds tighter than ||, so a match on nextSeqId returns true whatever nodeStatus
            // is.
            return seq == seqId && nodeStatus >= 2 || nextSeqId == seq;
        }
    }


}
