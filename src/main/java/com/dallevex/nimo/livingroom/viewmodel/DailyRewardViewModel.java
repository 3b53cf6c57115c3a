/*
 * Tracks the daily reward chests of a live room and publishes their state and countdown to the
 * screen through LiveData. loadBoxTaskInfoAndFinish fetches the box list through
 * TreasureChestModel, and refreshBoxStates turns it into counts on a single reused
 * LivingTreasureBean. resumeCountDown then starts a CountDownTimer for the current box; when it
 * ends, finishBoxTask2 asks the server to finish the box and, success or failure, resumes the
 * countdown. Remaining time lives in the static lastCountDownTime and LivingConstant.elapsedTime,
 * so it carries over from one instance to the next. A load must come first, since it sets the room
 * and anchor ids that prize and finish requests send.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.common.websocket.bean.SpecialBoxEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.BoxTaskPrizeBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.living_room.model.impl.TreasureChestModel;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.network.api.ErrorCode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lives as long as its ViewModelStore; onCleared cancels the timer, saves the bean and disposes
 * every request still pending.
 */
public class DailyRewardViewModel extends ViewModel {

    private static final String TAG = "DailyRewardViewModel";

    /**
     * At most one timer runs at a time, because startCountDown cancels the previous one before
     * replacing it; stopCountDown cancels it but keeps the reference.
     */
    private CountDownTimer countDownTimer;

    /**
     * Written only by loadBoxTaskInfoAndFinish; a prize or finish request built before that call
     * sends the default 0.
     */
    private long roomId;
    private long anchorId;
    private boolean fromFloat;

    /**
     * Static, so all instances share it: the wall-clock time of the latest tick or finish, which
     * resumeCountDown subtracts from now to learn how long no timer was ticking.
     */
    private static long lastCountDownTime;
    /**
     * Every setValue posts the same treasureBean instance, mutated in place, so observers must
     * read its fields again on each change.
     */
    private MutableLiveData treasureBeanLiveData = new MutableLiveData();
    /**
     * Receives a BoxTaskPrizeBean after a successful claim and null after any failure, so null is
     * the failure signal for observers.
     */
    private MutableLiveData prizeLiveData = new SingleLiveEvent<>();
    /**
     * Set together with countDownMillisLiveData by postCountDown on every tick, so the text and
     * the millis always describe the same moment.
     */
    private MutableLiveData countDownTextLiveData = new MutableLiveData();
    private MutableLiveData countDownMillisLiveData = new MutableLiveData();
    /**
     * Holds the surprise box from loadSurpriseBox, or null after an empty or failed response or
     * clearSpecialBox.
     */
    private MutableLiveData specialBoxLiveData = new MutableLiveData();

    /**
     * Mirrors the last value posted to specialBoxLiveData.
     */
    private BoxTaskUserInfo currentBox = null;
    private TreasureChestModel chestModel = new TreasureChestModel();
    private LivingTreasureBean treasureBean = new LivingTreasureBean();
    /**
     * Every request subscription is added here so onCleared can dispose of them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sorts the caller's list in place, keeps at most six boxes, recounts states into treasureBean
     * and posts it. Callers that are not handling a claim pass -1, -1, 0 for clickPosition, nowPos
     * and priceType.
     */
    private void refreshBoxStates(List<BoxTaskUserInfo> boxItems, int clickPosition, int nowPos, int priceType) {
        LogUtil.infoFormat(TAG, "refreshState: clickPos=%s, nowPos=%s", clickPosition, nowPos);

        // Ascending iPos, so loop index i is the i-th position; e.g. positions 5, 1, 3 become 1,
        // 3, 5, and the special slot test at i == 3 relies on this order.
        Collections.sort(boxItems, new Comparator<BoxTaskUserInfo>() {
            @Override
            public int compare(BoxTaskUserInfo o1, BoxTaskUserInfo o2) {
                return o1.iPos - o2.iPos;
            }
        });

        // A subList view of the sorted list; with eight boxes only the six lowest positions are
        // counted or checked.
        boxItems = boxItems.size() > 6
                ? boxItems.subList(0, 6) : boxItems;

        // The bean is reused across refreshes, so the counters must restart at zero or they would
        // add up across responses.
        treasureBean.chestCount = 0;
        treasureBean.unFinishedCount = 0;
        treasureBean.openedCount = 0;

        treasureBean.setClickPos(clickPosition);
        treasureBean.setNowPos(nowPos);
        treasureBean.setPriceType(priceType);
        treasureBean.resetCountDownIndex();

        for (int i = 0; i < boxItems.size(); i++) {
            BoxTaskUserInfo boxTaskUserInfo = boxItems.get(i);
            // Counting happens only for a logged-in user; for a guest all three counts stay zero
            // here and are set after the loop.
            if (UserMgr.getInstance().hasUserInfo()) {
                switch (boxTaskUserInfo.iStat) {
                    // States 0 and 3 both count as unfinished, 1 as a chest ready to open, 2 as
                    // opened; e.g. states [2, 1, 0, 0] give opened 1, chests 1, unfinished 2.
                    case 0:
                    case 3:
                        treasureBean.unFinishedCount++;
                        // Called once for each unfinished box in ascending position order, so with
                        // [2, 1, 0, 0] it receives 2 and then 3.
                        treasureBean.setCountDownIndex(i);
                        break;
                    case 1:
                        treasureBean.chestCount++;
                        break;
                    case 2:
                        treasureBean.openedCount++;
                        break;
                    default:
                        break;
                }
            }

            // The fourth box by position is the special-box slot, marked by iType 3. With fewer
            // than four boxes this branch never runs, and hasSpecialBox and the name keep their
            // values from the previous refresh.
            if(i == 3){
                if(boxTaskUserInfo.iType == 3){
                    treasureBean.hasSpecialBox = true;
                    treasureBean.mSpecialBoxItemName = boxTaskUserInfo.sName;
                }else{
                    treasureBean.hasSpecialBox = false;
                    treasureBean.mSpecialBoxItemName = "";
                }
            }

            // For item type 1005 the icon and name are overwritten from the local gift catalog,
            // looked up by iBackpackGiftId; when the gift or its resource is missing, the server's
            // values stay.
            if(boxTaskUserInfo.iItemType == 1005){
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(boxTaskUserInfo.iBackpackGiftId);
                if(giftItem != null && giftItem.tGiftResource !=null){
                    boxTaskUserInfo.sIcon = giftItem.tGiftResource.sIcon;
                    boxTaskUserInfo.sName = giftItem.sGiftName;
                }
            }
        }
        // A guest gets exactly one chest to open once the first-reward countdown flag has been
        // stored as finished; otherwise all counts stay zero.
        if (!UserMgr.getInstance().hasUserInfo()) {
            if (isFirstRewardCountdownFinished()) {
                treasureBean.chestCount = 1;
            }
        }

        treasureBeanLiveData.setValue(treasureBean);
    }

    /**
     * Stored in the "living_reward" preferences, so the flag outlives both the ViewModel and the
     * process.
     */
    public static void saveFirstRewardCountdownFinish(boolean finish) {
        SharedPreferenceManager.putBoolean(
                "living_reward", "living_first_reward_countdown_finish", finish);
    }

    public static long getLastCountDownTime() {
        return lastCountDownTime;
    }

    /**
     * Reads false when the flag was never stored.
     */
    public static boolean isFirstRewardCountdownFinished() {
        return SharedPreferenceManager.getBoolean(
                "living_reward", "living_first_reward_countdown_finish", Boolean.FALSE);
    }

    /**
     * Setting 0 also zeroes elapsedTime, which makes the next resumeCountDown fail its elapsedTime
     * > 1 test and start the box's full duration.
     */
    public static void setLastCountDownTime(long lastCountDownTime) {
        DailyRewardViewModel.lastCountDownTime = lastCountDownTime;
        if(DailyRewardViewModel.lastCountDownTime == 0){
            LivingConstant.elapsedTime = 0;
        }
    }

    /**
     * Stamps the current time on the bean and saves the bean through chestModel; called whenever
     * the countdown is stopped.
     */
    private void recordEnterFloatingTime(){
        if(this.treasureBean != null){
            this.treasureBean.setRecordEnterFloatingTime(System.currentTimeMillis());
            chestModel.saveTreasure(treasureBean);
        }
    }


    /**
     * Ticks every 1000 ms. Each tick records the remaining millis in elapsedTime and stamps the
     * time, so a later resumeCountDown can subtract the time during which no timer ran.
     */
    private void startCountDown(long countdownMills) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countdownMills, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                postCountDown(millisUntilFinished);
                LivingConstant.elapsedTime = millisUntilFinished;
                setLastCountDownTime(System.currentTimeMillis());
            }

            @Override
            public void onFinish() {
                // Posts a final 0 so observers show an expired countdown before the finish request
                // returns.
                postCountDown(0);
                LogUtil.debugWithTag(TAG, "finishBoxTask countDownTimer 0");
                LivingConstant.elapsedTime = 0;
                setLastCountDownTime(System.currentTimeMillis());
                // With ifZero false only the bean's current countdown box is finished; the by-zero
                // fallback is not tried.
                finishCurrentBox(false);
            }
        };
        countDownTimer.start();
    }

    /**
     * Guests get no timer. The saved remaining time is used only when it lies strictly between 1
     * ms and the box's total; e.g. iCountdownTimeS 300 gives 300000, so elapsedTime 120000 with a
     * last tick 30000 ms ago restarts at 90000, while elapsedTime 0 restarts at the full 300000.
     */
    private void resumeCountDown() {
        if(!UserMgr.getInstance().hasUserInfo()){
            return;
        }
        BoxTaskUserInfo currCountDownBox = treasureBean.getCurrentCountDownBox();
        // Nothing starts when no box is unfinished or the bean names no current box, so a fully
        // finished row leaves the previous timer values posted.
        if(treasureBean.unFinishedCount > 0 && currCountDownBox != null){
            int totalDuration = currCountDownBox.iCountdownTimeS * 1000;
            if(LivingConstant.elapsedTime > 1 && LivingConstant.elapsedTime < totalDuration){
                long duration = System.currentTimeMillis() - getLastCountDownTime();
                long newTime = LivingConstant.elapsedTime - duration;
                // If more time passed than remained, the timer starts at zero and finishes at
                // once.
                if(newTime <= 0){
                    newTime = 0;
                }
                LogUtil.debugFormat(TAG, "sLastCountDownLeftTime=%s,duration=%s,newTime=%s", LivingConstant.elapsedTime, duration, newTime);

                startCountDown(newTime);
            }else{
                startCountDown(totalDuration);
            }
        }
    }

    /**
     * Negative values are dropped; 0 is still posted, so the text shows the formatted zero time at
     * the end.
     */
    private void postCountDown(long millisUntilFinished) {
        if (millisUntilFinished >= 0) {
            countDownMillisLiveData.setValue(millisUntilFinished);
            countDownTextLiveData.setValue(TimeUtils.formatMinutesSecondsUtc(millisUntilFinished));
        }
    }

    /**
     * Returns true only when a finish request was sent. The by-zero lookup is a fallback used only
     * when ifZero is true and the bean names no current countdown box.
     */
    private boolean finishCurrentBox(boolean ifZero) {
        BoxTaskUserInfo item = treasureBean.getCurrentCountDownBox();
        if(item != null){
            LogUtil.debugFormat(TAG,"finishBoxTask ---%s",item);
        }else if(ifZero) {
            item = treasureBean.getCurrentCountDownBoxByZero();
            LogUtil.debugFormat(TAG,"finishBoxTask 0 ---%s",item);
        }

        if (item != null) {
            finishBoxTask2(item, null);
            return true;
        }
        return false;
    }

    /**
     * Sends a finish request for the box's iBoxId in the loaded roomId. On success with a
     * non-empty list the bean is replaced and refreshed. On both success and failure the countdown
     * resumes and the listener, if any, is told the outcome. A null model or item returns without
     * calling the listener.
     */
    public void finishBoxTask2(BoxTaskUserInfo item, OnTaskFinishedListener listener) {
        if (chestModel == null || item == null) {
            return;
        }
        Disposable disposable = chestModel.finishBoxTask(
                roomId,
                item.iBoxId
        ).subscribe(new Consumer<FinishBoxTaskRsp>() {
            @Override
            public void accept(FinishBoxTaskRsp finishBoxTaskRsp) {
                LogUtil.error(TAG, "finishBoxTask ---success =%s");

                // A null or empty response leaves the bean unchanged; the countdown still resumes
                // from the old state.
                if (finishBoxTaskRsp != null && finishBoxTaskRsp.iBoxListSize > 0) {
                    if(treasureBean != null) {
                        treasureBean.setBoxTaskUserInfoList(finishBoxTaskRsp.getVBoxList());
                        LogUtil.info(TAG, "DailyRewardFragmentDialog mTreasureBean 3");
                        refreshBoxStates(finishBoxTaskRsp.getVBoxList(), -1, -1, 0);
                    }
                }
                // After onFinish, elapsedTime is 0, so this starts the full duration of whichever
                // box the refreshed bean now marks as current.
                resumeCountDown();
                if(listener != null){
                    listener.onFinished(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.errorFormat(TAG, "finishBoxTask failed =%s", throwable);
                // On failure the bean is unchanged, so the same box is picked again and, with
                // elapsedTime at 0, its full countdown restarts.
                resumeCountDown();
                if(listener != null){
                    listener.onFinished(false);
                }
            }
        });

        disposables.add(disposable);
    }

    /**
     * Applies a pushed special-box update to the fourth stored box and reposts the bean. Lists of
     * four or fewer boxes ignore the event. hasSpecialBox is true only when userState is 2, the
     * box is not opened (iStat 2), the event's room is this room and the new type is 3; e.g. the
     * same event for another roomId still copies the fields but clears the flag.
     */
    public void onSpecialBoxEvent(SpecialBoxEvent event){
        if(event == null || treasureBeanLiveData == null || treasureBean == null){
            return;
        }
        if(treasureBean.getBoxTaskUserInfoList().size() > 3){
            BoxTaskUserInfo boxTaskUserInfo = treasureBean.getBoxTaskUserInfoList().get(3);
            boxTaskUserInfo.iType = event.boxType;
            boxTaskUserInfo.iBoxId = event.boxId;
            boxTaskUserInfo.sIcon = event.icon;
            boxTaskUserInfo.sName = event.name;
            treasureBean.hasSpecialBox =  event.userState == 2 && boxTaskUserInfo.iStat != 2 && roomId == event.roomId && boxTaskUserInfo.iType == 3;
            treasureBean.mSpecialBoxItemName = boxTaskUserInfo.sName;
            LogUtil.info(TAG, "DailyRewardFragmentDialog mTreasureBean 6");
            treasureBeanLiveData.setValue(treasureBean);
        }
    }

    /**
     * Receives true whenever the server call succeeds, even if its box list was empty.
     */
    public interface OnTaskFinishedListener {
        void onFinished(boolean success);
    }

    /**
     * Copies tBonus onto every stored box whose iPos matches; the bean is not reposted, so
     * observers see the new bonus only on the next setValue.
     */
    public void updateBoxBonus(int index, BoxTaskUserInfo boxTaskUserInfo){
        if(this.treasureBean == null){
            return;
        }
        List<BoxTaskUserInfo> boxTaskUserInfos = this.treasureBean.getBoxTaskUserInfoList();
        if(boxTaskUserInfos == null){
            return;
        }
        for(int i=0; i<boxTaskUserInfos.size(); i++){
            BoxTaskUserInfo  current = boxTaskUserInfos.get(i);
            if(current.iPos == boxTaskUserInfo.iPos){
                current.tBonus = boxTaskUserInfo.tBonus;
            }
        }
    }

    /**
     * The saved elapsedTime and lastCountDownTime are kept, so a later resumeCountDown continues
     * from the remaining time instead of restarting.
     */
    public void stopCountDown(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        recordEnterFloatingTime();
    }

    /**
     * Posting null tells observers to drop any shown surprise box.
     */
    public void clearSpecialBox(){
        if(specialBoxLiveData != null){
            specialBoxLiveData.setValue(null);
        }
    }

    /**
     * Claims a box's prize; index is sent as the box id, as the boxId name in getBoxTaskPrizeAtPos
     * shows. Guests get no request and no event. On success it tracks the claim, replaces and
     * refreshes the bean with position and nowPos as the clicked and current slots, and posts the
     * prize. Any failure shows a toast and posts null.
     */
    public void getBoxTaskPrize(int index, int position, int nowPos,int rewardCurrencyType,int rewardNum, boolean isPortrait, int priceType) {
        if(!UserMgr.getInstance().hasUserInfo()){
            return;
        }
        LogUtil.infoFormat("DailyRewardViewModel", "getBoxTaskPrize: boxId=%s, iPos=%s, nowPos=%s", index, position, nowPos);
        Disposable disposable = chestModel.fetchBoxTaskPrize(this.roomId, index, this.anchorId, priceType)
                .subscribe(new Consumer<GetBoxTaskPrizeRsp>() {
                    @Override
                    public void accept(GetBoxTaskPrizeRsp getBoxTaskPrizeRsp) {
                        LogUtil.debugWithTag(TAG, "getBoxTaskPrizeRsp=%s" + getBoxTaskPrizeRsp);
                        // 埋点上报
                        Map<String, String> map = new HashMap<>();
                        map.put("udbid", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
                        map.put("position", position + "");
                        // 1003 maps to "coin" and every other value to "flower".
                        map.put("type", rewardCurrencyType == 1003 ? "coin" : "flower");
                        map.put("amount", rewardNum + "");
                        // Room type index 2 or 3 reports "show"; any other index reports
                        // "horizontal" when isPortrait is true and "vertical" when it is false.
                        map.put("status",
                                LivingRoomManager.getInstance().getRoomTypeIndex() != 2 &&
                                        LivingRoomManager.getInstance().getRoomTypeIndex() != 3 ?
                                        (isPortrait ? "horizontal" : "vertical") :
                                        "show");
                        DataTrackerManager.getInstance().track("sys/receive/get_success", map);
                        // A null response counts as a failure: toast, then a null prize event.
                        if (getBoxTaskPrizeRsp != null) {
                            treasureBean.setBoxTaskUserInfoList(getBoxTaskPrizeRsp.vBoxList);
                            LogUtil.info(TAG, "领取位置宝箱普通奖励成功.iPos=" + position);

                            refreshBoxStates(getBoxTaskPrizeRsp.vBoxList, position, nowPos, priceType);
                            prizeLiveData.setValue(new BoxTaskPrizeBean(getBoxTaskPrizeRsp, position));
                            // Checked after refreshBoxStates, so it sees the counts from the new
                            // list.
                            if (treasureBean.isAllChestOpened()) {
                                Map<String, String> map1 = new HashMap<>();
                                DataTrackerManager.getInstance().track("sys/receive/success_all", map1);
                            }
                        } else {
                            ToastUtil.showShortTextAlias(ResourceUtils.getString2(R.string.live_coingain_gainfail));
                            prizeLiveData.setValue(null);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if(throwable != null){
                            // Server error code 105 selects the wrong-account message; every other
                            // error, and a null throwable, selects the generic failure message.
                            if (ErrorCode.fromThrowable(throwable) == 105) {
                                ToastUtil.showShortTextAlias(ResourceUtils.getString2(R.string.box_wrong_account));
                            } else {
                                ToastUtil.showShortTextAlias(ResourceUtils.getString2(R.string.live_coingain_gainfail));
                            }
                        }else {
                            ToastUtil.showShortTextAlias(ResourceUtils.getString2(R.string.live_coingain_gainfail));
                        }

                        //上报失败
                        prizeLiveData.setValue(null);
                        Map<String, String> map = new HashMap<>();
                        map.put("udbid", LivingRoomManager.getInstance().getCurrentAnchorId() + "");
                        map.put("reason", throwable.getMessage());
                        DataTrackerManager.getInstance().track("sys/receive/get_fail", map);

                    }
                });
        disposables.add(disposable);
    }

    /**
     * Pending requests are disposed so their callbacks no longer touch the LiveData or the bean
     * after clearing.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        stopCountDown();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Passes -1 as nowPos, the same value other non-click refreshes use.
     */
    public void getBoxTaskPrizeAtPos(int boxId, int position,int rewardCurrencyType,int rewardNum, boolean isPortrait, int priceType) {
        getBoxTaskPrize(boxId, position, -1,rewardCurrencyType,rewardNum, isPortrait, priceType);
    }

    public MutableLiveData getPrizeEvent(){
        return prizeLiveData;
    }
    public LiveData getCountDownMillisLiveData() {
        return countDownMillisLiveData;
    }

    public LiveData getCountDownTextLiveData() {
        return countDownTextLiveData;
    }

    /**
     * Loads without finishing a box first; the countdown resumes from whatever the server returns.
     */
    public void loadBoxTaskInfo(long roomId, long anchorId, boolean fromfloat) {
        loadBoxTaskInfoAndFinish(roomId, anchorId, fromfloat, false);
    }

    /**
     * Ids are stored before the request goes out, so calls made while it is pending already use
     * the new room. An error, or a response with no boxes, changes nothing and starts no timer.
     */
    public void loadBoxTaskInfoAndFinish(long roomId, long anchorId, boolean fromfloat, boolean shouldFinish) {
        this.anchorId = anchorId;
        this.roomId = roomId;
        this.fromFloat = fromfloat;
        Disposable disposable = chestModel.fetchUserBoxTaskInfo(roomId, fromfloat)
                .subscribe(new Consumer<GetUserBoxTaskInfoRsp>() {
                    @Override
                    public void accept(GetUserBoxTaskInfoRsp getUserBoxTaskInfoRsp) {

                        LogUtil.infoFormat("DailyRewardViewModel", "getUserBoxTaskInfo: anchorId=%s, roomId=%s, mFromFloat=%s",
                                anchorId, roomId, fromfloat);

                        if (getUserBoxTaskInfoRsp != null
                                && getUserBoxTaskInfoRsp.iBoxListSize > 0) {
                            ArrayList<BoxTaskUserInfo> boxTaskUserInfoList = getUserBoxTaskInfoRsp.vBoxList;

                            treasureBean.setBoxTaskUserInfoList(boxTaskUserInfoList);
                            // The server-reported size is stored as given, even though
                            // refreshBoxStates counts at most six boxes.
                            treasureBean.setiBoxListSize(getUserBoxTaskInfoRsp.iBoxListSize);
                            treasureBean.setlUid(getUserBoxTaskInfoRsp.lUid);

                            // finishCurrentBox runs only when shouldFinish is set. When it sent a
                            // request, the refresh and resume are left to
                            // finishBoxTask2's callbacks.
                            if(!shouldFinish || !finishCurrentBox(shouldFinish)){
                                LogUtil.infoFormat(TAG, "!finishBoxTask(shouldFinishFirst) || !shouldFinishFirst; shouldFinishFirst=%s", shouldFinish);
                                refreshBoxStates(boxTaskUserInfoList, -1, -1, 0);
                                resumeCountDown();
                            }


                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.infoFormat("DailyRewardViewModel", "getUserBoxTaskInfo failed %s", throwable);

                    }
                });

        disposables.add(disposable);
    }

    public MutableLiveData observeSpecialBox() {
        return specialBoxLiveData;
    }

    public MutableLiveData getTreasureBeanLiveData() {
        return treasureBeanLiveData;
    }

    /**
     * Posts the response's surprise box, which itself may be null, or null when the response is
     * null or the request fails; currentBox always follows the posted value.
     */
    public void loadSurpriseBox(long roomId) {
        Disposable disposable = chestModel.fetchSurpriseBoxInfo(roomId)
                .subscribe(new Consumer<GetUserBoxTaskInfoRsp>() {
                    @Override
                    public void accept(GetUserBoxTaskInfoRsp getUserBoxTaskInfoRsp) {
                        LogUtil.info(TAG,"惊喜宝箱：重新请求getTreasureSpecial接口");
                        if (getUserBoxTaskInfoRsp != null ) {
                            LogUtil.info(TAG,"惊喜宝箱：tSurpriseBoxInfo=" + getUserBoxTaskInfoRsp.tSurpriseBoxInfo);
                            LogUtil.info(TAG,"getTreasureSpecial tSurpriseBoxInfo is null: "+(getUserBoxTaskInfoRsp.tSurpriseBoxInfo == null));
                            currentBox = getUserBoxTaskInfoRsp.tSurpriseBoxInfo;
                            specialBoxLiveData.setValue(getUserBoxTaskInfoRsp.tSurpriseBoxInfo);
                        }else{
                            LogUtil.info(TAG,"getTreasureSpecial getUserBoxTaskInfoRsp is null: ");
                            currentBox = null;
                            specialBoxLiveData.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info(TAG,"DailyRewardFragmentDialog click getTreasureSpecial getUserBoxTaskInfoRsp is error");
                        currentBox = null;
                        specialBoxLiveData.setValue(null);
                        // Failures are only logged here; observers learn of them through the null
                        // already posted.
                        throwable.printStackTrace();
                    }
                });

        disposables.add(disposable);
    }
}
