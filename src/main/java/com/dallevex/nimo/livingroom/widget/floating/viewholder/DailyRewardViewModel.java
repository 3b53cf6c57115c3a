/*
 * Runs the daily reward treasure-box panel. It loads the user's box tasks, counts boxes by state
 * and counts down the current unfinished box. When that countdown ends, it finishes the box on the
 * server and starts the next countdown. Every server reply that carries a box list goes through
 * updateBoxList, which refreshes the shared LivingTreasureBean and publishes it. Prize claims and
 * special-box notices also edit that bean. Countdown text goes out through its own LiveData, and
 * releasing the timer saves the bean with a timestamp.
 */
package com.dallevex.nimo.livingroom.widget.floating.viewholder;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.util.Log;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.websocket.bean.SpecialBoxEvent;
import com.dallevex.nimo.livingroom.bean.LivingTreasureBean;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.model.impl.TreasureChestModel;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.widget.floating.bean.BoxTaskPrizeBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import huya.com.libcommon.udb.bean.taf.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DailyRewardViewModel extends ViewModel {

    private MutableLiveData<LivingTreasureBean> treasureLiveData = new MutableLiveData<>();
    private MutableLiveData<BoxTaskPrizeBean> prizeLiveData = new SingleLiveEvent<>();
    private MutableLiveData<String> countdownTextLiveData = new MutableLiveData<>();
    private TreasureChestModel treasureChestModel;
    /**
     * Only one timer exists at a time; startCountdown cancels the previous one before creating a
     * new one.
     */
    private CountDownTimer countDownTimer;
    private LivingTreasureBean treasureBean;
    /**
     * Kept from loadBoxTasks and reused by the finish, prize and special-box calls.
     */
    private long taskId;
    /**
     * Kept from loadBoxTasks and sent only with prize claims.
     */
    private long activityId;
    private boolean forceRefresh;
    /**
     * Set in onCleared so that server callbacks arriving later do not start new countdowns.
     */
    private boolean cleared;

    public DailyRewardViewModel() {
        this.treasureChestModel = new TreasureChestModel();
        this.treasureBean = new LivingTreasureBean();
    }


    /**
     * A null or empty reply leaves the bean and LiveData untouched, and failures are only logged.
     */
    public void loadBoxTasks(long taskId, long activityId, boolean forceRefresh) {
        this.activityId = activityId;
        this.taskId = taskId;
        this.forceRefresh = forceRefresh;
        treasureChestModel.queryUserBoxTaskInfo(UserMgr.getInstance().getUserInfo(),
                taskId,
                forceRefresh,
                new Consumer<GetUserBoxTaskInfoRsp>() {
                    @Override
                    public void accept(GetUserBoxTaskInfoRsp getUserBoxTaskInfoRsp) throws Exception {
                        onUserBoxTaskInfo(getUserBoxTaskInfoRsp);
                    }

                    public void onUserBoxTaskInfo(GetUserBoxTaskInfoRsp rsp) {
                        if (rsp != null && rsp.getIBoxListSize() > 0) {
                            treasureBean.setBoxTaskUserInfoList(rsp.getVBoxList());
                            treasureBean.setiBoxListSize(rsp.iBoxListSize);
                            treasureBean.setlUid(rsp.lUid);
                            updateBoxList(rsp.getVBoxList());
                            startCurrentCountdown();
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onLoadFailed(throwable);
                    }

                    public void onLoadFailed(Throwable throwable) {
                        Log.d("Daily Reward", "getUserBoxTaskInfo failed");
                    }
                });
    }



    /**
     * Sorts the list in place by ascending iPos and then looks at no more than the first six
     * entries. The three counters are always reset but are rebuilt only for a logged-in user, so a
     * logged-out user sees zeros.
     */
    private void updateBoxList(@NonNull List<BoxTaskUserInfo> list) {
        Collections.sort(list, new Comparator<BoxTaskUserInfo>() {
            @Override
            public int compare(BoxTaskUserInfo left, BoxTaskUserInfo right) {
                return comparePosition(left, right);
            }

            public int comparePosition(BoxTaskUserInfo left, BoxTaskUserInfo right) {
                return left.iPos - right.iPos;
            }
        });

        if(list.size() > 6){
            list = list.subList(0, 6);
        }

        treasureBean.chestCount = 0;
        treasureBean.unfinishCount = 0;
        treasureBean.openedCount = 0;


        treasureBean.resetCountDownIndex();

        //记录当前倒计时、未完成领取、已领取的宝箱数
        for (int index = 0; index < list.size(); index++) {
            BoxTaskUserInfo info = list.get(index);
            // iStat 0 or 3 counts as unfinished, and its index is passed to setCountDownIndex.
            // iStat 1 adds to chestCount, iStat 2 adds to openedCount, and other values are not
            // counted. For example, states 2, 2, 0, 0 give openedCount 2 and unfinishCount 2.
            if(UserMgr.getInstance().isLoggedIn()){
                if (info.iStat == 0 || info.iStat == 3) {
                    treasureBean.unfinishCount++;
                    treasureBean.setCountDownIndex(index);
                } else if (info.iStat == 1) {
                    treasureBean.chestCount++;
                } else if (info.iStat == 2) {
                    treasureBean.openedCount++;
                }
            }

            // The special-box flag is decided on every refresh from slot 3 alone, so a list
            // shorter than four leaves the previous flag unchanged.
            if (index == 3) { // 第四位置，特殊宝箱位置
                if (info.iType == 3) {// 特殊宝箱
                    treasureBean.hasSpecialBox = true;
                    treasureBean.mSpecialBoxItemName = info.sName;// 特殊宝箱显示礼物名
                } else {
                    treasureBean.hasSpecialBox = false;
                    treasureBean.mSpecialBoxItemName = "";
                }
            }
            //根据背包礼物id在本地查找礼物信息
            if (info.getIItemType() == 1005) {
                // Entries of type 1005 take their icon and name from the local gift list when the
                // gift is found; otherwise the server values stay.
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftItemById(info.getIBackpackGiftId());
                if (giftItem != null && giftItem.getTGiftResource() != null) {
                    info.sIcon = giftItem.getTGiftResource().sIcon;
                    info.sName = giftItem.getSGiftName();
                }
            }
        }

        treasureLiveData.setValue(treasureBean);
    }

    /**
     * 开始当前宝箱倒计时
     *
     */
    private void startCurrentCountdown() {
        // Needs a logged-in user, a view model that has not been cleared, at least one unfinished
        // box and a current countdown box. The box's seconds are converted to milliseconds.
        if(!UserMgr.getInstance().isLoggedIn()){return;}
        if (cleared) {return;}
        if (treasureBean.unfinishCount > 0) {
            if (treasureBean.getCurrentCountDownBox() != null) {
                startCountdown(treasureBean.getCurrentCountDownBox().getICountdownTimeS() * 1000);
            }
        }

    }

    public void startCountdown(final long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Ticks every second. onFinish posts 0, which updateCountdownText ignores, so the label
        // keeps its last value; then the current box is finished on the server.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountdownText(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                updateCountdownText(0);
                finishCurrentBox();
            }
        };
        countDownTimer.start();
    }

    /**
     * startCurrentCountdown runs again after both a reply and an error. It works from the bean as
     * it then stands, so the chain moves on to whichever box is current or stops when none are
     * unfinished.
     */
    private void finishCurrentBox() {
        if(!UserMgr.getInstance().isLoggedIn()){return;}
        if (treasureBean.getCurrentCountDownBox() != null) {
            BoxTaskUserInfo userInfo = treasureBean.getCurrentCountDownBox();
            treasureChestModel.finishBoxTask(UserMgr.getInstance().getUserInfo(),
                    taskId,
                    userInfo.iBoxId,
                    new Consumer<FinishBoxTaskRsp>() {
                        @Override
                        public void accept(FinishBoxTaskRsp finishBoxTaskRsp) throws Exception {
                            onFinishBoxRsp(finishBoxTaskRsp);
                        }

                        public void onFinishBoxRsp(FinishBoxTaskRsp rsp) {
                            if (rsp != null) {
                                if (rsp.iBoxListSize > 0) {
                                    treasureBean.setBoxTaskUserInfoList(rsp.getVBoxList());
                                    updateBoxList(rsp.getVBoxList());
                                }
                            }
                            startCurrentCountdown();
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            onFinishBoxError(throwable);
                        }

                        public void onFinishBoxError(Throwable throwable) {
                            startCurrentCountdown();
                        }
                    });
        }
    }

    /**
     * Only positive times are formatted and posted.
     */
    private void updateCountdownText(long millisUntilFinished) {
        if (millisUntilFinished > 0) {
            String countdownText = TimeUtils.formatCountdown(millisUntilFinished);
            countdownTextLiveData.setValue(countdownText);
        }
    }

    public LiveData<LivingTreasureBean> getTreasureLiveData() {
        return treasureLiveData;
    }

    public LiveData<String> getCountdownText() {
        return countdownTextLiveData;
    }

    public MutableLiveData<BoxTaskPrizeBean> getPrizeLiveData() {
        return prizeLiveData;
    }

    /**
     * 领取惊喜
     *
     * @param index 当前领取的第几个惊喜
     */
    public void receivePrize(final int index, final int type) {
        if(!UserMgr.getInstance().isLoggedIn()){return;}
        treasureChestModel.getBoxTaskPrize(UserMgr.getInstance().getUserInfo(),
                taskId,
                index,
                activityId,
                new Consumer<GetBoxTaskPrizeRsp>() {

                    @Override
                    public void accept(GetBoxTaskPrizeRsp rsp) throws Exception {
                        onPrizeRsp(rsp);
                    }

                    public void onPrizeRsp(GetBoxTaskPrizeRsp rsp) {
                        if (rsp != null) {
                            treasureBean.setBoxTaskUserInfoList(rsp.getVBoxList());
                            updateBoxList(rsp.getVBoxList());
                            prizeLiveData.setValue(new BoxTaskPrizeBean(rsp, type));
                        } else {
                            ToastUtil.showMedium(ResourceUtils.getString(R.string.live_coingain_gainfail));
                            prizeLiveData.setValue(null);
                        }
                    }
                },
                new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onPrizeError(throwable);
                    }

                    public void onPrizeError(Throwable throwable) {
                        prizeLiveData.setValue(null);
                        ToastUtil.showMedium(ResourceUtils.getString(R.string.live_coingain_gainfail));
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The flag is set before the timer is released, so callbacks that arrive afterward see it.
        cleared = true;
        releaseTimer();
    }


    /**
     * Each call cancels the countdown and saves the bean stamped with the current time.
     */
    public void releaseTimer(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //悬浮框销毁时记录进入时间
        recordFloatingExit();
    }

    /**
     * 记录悬浮框退出
     */
    private void recordFloatingExit(){
        if(treasureBean != null){
            treasureBean.setRecordEnterFloatingTime(System.currentTimeMillis());
            LivingRoomUtil.saveLivingTreasure(treasureBean);
        }
    }


    /**
     * 收到特殊宝箱通知
     */
    public void onSpecialBox(SpecialBoxEvent event){
        // Acts only when the bean already holds at least four boxes, and overwrites slot 3 with
        // the event's type, id, icon and name. The special-box flag becomes true only when
        // userState is 2, the slot is not opened (iStat 2), the task id matches and the box type
        // is 3.
        if (event != null) {
            if (treasureLiveData != null) {
                if (treasureBean != null && treasureBean.getBoxTaskUserInfoList().size() > 3) {
                    BoxTaskUserInfo userInfo = (BoxTaskUserInfo)treasureBean.getBoxTaskUserInfoList().get(3);
                    userInfo.iType = event.boxType;// 宝箱类型
                    userInfo.iBoxId = event.boxId;// 宝箱id
                    userInfo.sIcon = event.icon;// 宝箱icon
                    userInfo.sName = event.name;// 宝箱名
                    treasureBean.hasSpecialBox = (event.userState == 2)
                        && userInfo.iStat != 2 && taskId == event.taskId && event.boxType == 3;
                    treasureBean.mSpecialBoxItemName = event.name;
                    treasureLiveData.setValue(treasureBean);
                }
            }
        }
    }

}
