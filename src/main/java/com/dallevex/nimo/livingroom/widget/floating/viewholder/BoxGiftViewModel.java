/*
 * Drives the floating treasure-box gift. It fetches box state from IBoxGiftModel, merges live
 * broadcasts into one cached QueryBoxGiftRsp and exposes the results through LiveData. A box moves
 * from a countdown (status 2) to an awarding delay (status 3). When the delay ends, the box count
 * drops and the next box is queried, or finishLiveData reports that none are left. BoxNode tracks
 * the current sequence id and state so that repeated or out-of-turn broadcasts are ignored. The
 * inherited countdownSeconds value is passed to every query and award call.
 */
package com.dallevex.nimo.livingroom.widget.floating.viewholder;

import android.arch.lifecycle.MutableLiveData;

import com.duowan.Nimo.BlackWhiteListRsp;
import com.duowan.Nimo.GetLuckyPoolRsp;
import com.dallevex.nimo.livingroom.model.IBoxGiftModel;

import huya.com.libcommon.log.LogManager;
import com.calnorel.wup.nimobase.BGBoardcastData;
import huya.com.libcommon.udb.bean.taf.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

public class BoxGiftViewModel extends BaseFloatViewModel {
    public static final String TAG = "BoxGiftViewModel";

    private MutableLiveData<QueryBoxGiftRsp> boxGiftLiveData = new MutableLiveData<>();
    private MutableLiveData<GetBoxGiftAwardRsp> awardLiveData = new SingleLiveEvent<>();

    private MutableLiveData<Boolean> finishLiveData = new MutableLiveData<>();
    private MutableLiveData<Long> countdownLiveData = new MutableLiveData<>();
    public final MutableLiveData<GetLuckyPoolRsp> luckyPoolLiveData = new MutableLiveData<>();
    public final MutableLiveData<BlackWhiteListRsp> blackWhiteLiveData = new MutableLiveData<>();
    private boolean opening;
    private QueryBoxGiftRsp boxGiftInfo;
    private boolean awarded;
    /**
     * Per-box progress that onBroadcast uses to drop repeated start broadcasts and to accept end
     * broadcasts only for a sequence that BoxNode marks as ended or previous.
     */
    BoxNode boxNode = new BoxNode();

    public void getLuckyPool(long liveId) {
        getModule(IBoxGiftModel.class).getLuckyPool(liveId)
                .subscribe(new ModuleCoreCallBackAdapter<GetLuckyPoolRsp>() {
                    @Override
                    public void onResult(ModuleCoreResult<GetLuckyPoolRsp> result) {
                        if (result.data != null) {
                            LogManager.d("BoxGiftViewModel", "getLuckyPool: " + result.data);
                            luckyPoolLiveData.setValue(result.data);
                        }
                    }
                });
    }

    public void queryLuckyFloatSwitch(long anchorId, int level, String ext, long liveId, String apkVersion) {
        getModule(IBoxGiftModel.class).getBlackWhiteList(anchorId, level, ext, liveId, apkVersion)
                .subscribe(new ModuleCoreCallBackAdapter<BlackWhiteListRsp>() {
                    @Override
                    public void onResult(ModuleCoreResult<BlackWhiteListRsp> result) {
                        if(result.data != null) {
                            LogManager.d("BoxGiftViewModel", "getLuckyFloatSwitch: " + result.data);
                            blackWhiteLiveData.setValue(result.data);
                        }
                    }
                });
    }

    /**
     * Running timers are cancelled before the request, so an old countdown cannot fire while the
     * reply is pending. A successful reply (iCode 0) resets the awarded flag, records the sequence
     * id and applies the status. Any other reply publishes null.
     */
    public void queryBoxGift(final long curCountdown) {
        cancelTimers();

        countdownSeconds = curCountdown;
        getModule(IBoxGiftModel.class)
                .queryBoxGift(countdownSeconds)
                .subscribe(new ModuleCoreCallBackAdapter<QueryBoxGiftRsp>() {
                    @Override
                    public void onResult(ModuleCoreResult<QueryBoxGiftRsp> result) {
                        if (result.data != null && result.data.iCode == 0) {
                            awarded = false;
                            boxNode.setSeqId(result.data.lCurSeqId);
                            boxGiftInfo = result.data;
                            applyStatus();
                        } else {
                            boxGiftLiveData.setValue(null);
                        }
                    }
                });
    }

    /**
     * 查询宝箱信息&主播已发送宝箱时，需验证当前宝箱状态
     */
    void applyStatus() {
        // Observers receive the box first. Status 2 then starts the countdown from iCountDown
        // seconds, status 3 starts the awarding delay, and any other status starts nothing.
        boxGiftLiveData.setValue(boxGiftInfo);
        if (boxGiftInfo.iStatus == 2) {
            boxNode.setState(BoxNode.STATE_COUNTING);
            startCountdown(boxGiftInfo.iCountDown);
        } else if (boxGiftInfo.iStatus == 3) {
            boxNode.setState(BoxNode.STATE_ENDED);
            startAwarding();
        }
    }

    /**
     * opening is stored only for isOpening. Every non-null reply is published. On iCode 0 the box
     * is marked awarded, and the local box count is decremented and published at once. The next
     * box is then queried, and that query resets awarded to false when it succeeds.
     */
    public void getBoxAward(boolean opening) {
        this.opening = opening;
        getModule(IBoxGiftModel.class)
                .getBoxGiftAward(countdownSeconds)
                .subscribe(new ModuleCoreCallBackAdapter<GetBoxGiftAwardRsp>() {
                    @Override
                    public void onResult(ModuleCoreResult<GetBoxGiftAwardRsp> result) {
                        if (result.data != null) {
                            awardLiveData.setValue(result.data);
                            if (result.data.iCode == 0) {
                                BoxGiftViewModel.this.awarded = true;
                                boxNode.setState(BoxNode.STATE_AWARDED);
                                // 更新宝箱个数
                                boxGiftInfo.iBoxNum = boxGiftInfo.iBoxNum - 1;
                                boxGiftLiveData.setValue(boxGiftInfo);
                                queryBoxGift(countdownSeconds);
                            }
                        }
                    }
                });
    }

    @Override
    void onCountdownTick(long milliseconds) {
        LogManager.d(TAG, milliseconds + "");
        countdownLiveData.setValue(milliseconds);
        if (milliseconds < 0) {
            boxGiftInfo.setIStatus(3);
            boxNode.setState(BoxNode.STATE_ENDED);
            boxGiftLiveData.setValue(boxGiftInfo);
            startAwarding();
        }
    }

    @Override
    void onTimerFinished() {
        if (boxGiftInfo == null) {
            finishLiveData.setValue(true);
        } else {
            if (!awarded) {
                boxGiftInfo.iBoxNum = boxGiftInfo.iBoxNum - 1;
            }

            if (boxGiftInfo.iBoxNum > 0) {
                boxGiftLiveData.setValue(boxGiftInfo);
                queryBoxGift(countdownSeconds);
            } else {
                finishLiveData.setValue(true);
            }
        }
    }

    public MutableLiveData<QueryBoxGiftRsp> getBoxGiftLiveData() {
        return boxGiftLiveData;
    }

    public MutableLiveData<GetBoxGiftAwardRsp> getAwardLiveData() {
        return awardLiveData;
    }

    public MutableLiveData<Long> getCountdownLiveData() {
        return countdownLiveData;
    }

    /**
     * Type 4 removes the box. For any other type, if no box is cached yet, the broadcast alone
     * builds the cache and its status is applied.
     */
    public void onBroadcast(BGBoardcastData data) {
        switch (data.eBoardcastType) {
            case 4:
                cancelTimers();
                boxGiftLiveData.setValue(null);
                break;
            default:
                if (boxGiftInfo == null) {
                    updateFromBroadcast(data);
                    applyStatus();
                    return;
                }


                // Type 1 starts a box. A repeat of the current sequence id is ignored, while a new
                // id replaces the cache and restarts the countdown.
                if (data.eBoardcastType == 1) {
                    if (boxNode.checkAndSetSeqId(data.getLCurSeqId())) {
                        return;
                    }

                    cancelTimers();

                    updateFromBroadcast(data);
                    applyStatus();
                } else if (data.eBoardcastType == 3) {
                    if (!boxNode.isFinishedSeq(data.getLCurSeqId())) {
                        return;
                    }

                    if (!awarded) {
                        onCountdownTick(-1);
                    }

                    cancelTimers();
                    startAwarding();
                } else if (data.eBoardcastType == 2) {
                    // Type 2 refreshes box details but keeps the cached awarding time, because
                    // updateFromBroadcast copies that field from the broadcast.
                    data.iAwardingTime = boxGiftInfo.iAwardingTime;
                    updateFromBroadcast(data);
                    boxGiftLiveData.setValue(boxGiftInfo);
                }
                break;
        }
    }

    /**
     * Creates the cache on first use and copies each listed field from the broadcast.
     */
    private void updateFromBroadcast(BGBoardcastData data) {
        if (boxGiftInfo == null) {
            boxGiftInfo = new QueryBoxGiftRsp();
        }

        // Types 1, 3 and 4 set status 2, 3 and 4; any other type keeps the cached status.
        int status = boxGiftInfo.iStatus;
        if (data.eBoardcastType == 1) {
            status = 2;
        } else if (data.eBoardcastType == 3) {
            status = 3;
        } else if (data.eBoardcastType == 4) {
            status = 4;
        }

        boxGiftInfo.iStatus = status;

        boxGiftInfo.sBoxIcon = data.sBoxIcon;
        boxGiftInfo.iBoxNum = data.iBoxNum;
        boxGiftInfo.iCountDown = data.iCountDown;
        boxGiftInfo.lEndTime = data.lEndTime;
        boxGiftInfo.lDataTime = data.lDataTime;
        boxGiftInfo.sNickName = data.sNickName;
        boxGiftInfo.sAvatarUrl = data.sAvatarUrl;
        boxGiftInfo.iAwardingTime = data.iAwardingTime;
        boxGiftInfo.lCurSeqId = data.lCurSeqId;
        boxGiftInfo.iGiftId = data.iGiftId;
    }


    public MutableLiveData<Boolean> getFinishLiveData() {
        return finishLiveData;
    }

    /**
     * Without a cached box there is no awarding time, so nothing starts.
     */
    public void startAwarding() {
        if (boxGiftInfo != null) {
            startTimer(boxGiftInfo.getIAwardingTime());
        }
    }

    private long getCurSeqId() {
        return boxGiftInfo != null ? boxGiftInfo.lCurSeqId : -1;
    }

    private int getStatus() {
        return boxGiftInfo != null ? boxGiftInfo.iStatus : 0;
    }

    public boolean isOpening() {
        return opening;
    }
}
