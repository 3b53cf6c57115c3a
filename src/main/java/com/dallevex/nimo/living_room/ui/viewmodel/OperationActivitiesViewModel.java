/*
 * Loads the room's operation activity list and a birthday activity entry, publishing each through
 * LiveData on the main thread. After a list arrives, the positions under key 1 get a local
 * countdown: a one-second ticker lowers each position's countDown by 1000 in place, for as many
 * seconds as the largest remaining value. refreshDisposable holds the single running countdown,
 * which a new list replaces or, when no key-1 position has time left, stops. Request subscriptions
 * and the countdown are collected in a composite disposed when the ViewModel is cleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.repository.living_room.api.OperationActivitiesServiceNS;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.nimo_buss.RoomActivityListReqV2;
import com.calnorel.wup.nimo_buss.RoomActivityListRsp;
import com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryReq;
import com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 直播间运营活动 ViewModel
 */
public class OperationActivitiesViewModel extends ViewModel {

    private Disposable refreshDisposable;
    /**
     * Built once in the constructor; each subscription starts its own count from 0 and receives
     * ticks on the main thread.
     */
    private Observable ticker;




    /**
     * Holds the last RoomActivityListRsp received; its position objects are the same ones the
     * countdown mutates, so their countDown values change without a new value being posted.
     */
    public MutableLiveData activityList;
    private MutableLiveData loading = new MutableLiveData();
    // 生日活动
    public MutableLiveData birthdayEntry = new MutableLiveData<BirthdayActivityEntryRsp>();

    /**
     * Only stored and returned here; nothing in this class polls with it.
     */
    private long pollInterval = 0;

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public long getPollInterval() {
        return pollInterval;
    }

    public MutableLiveData getLoading() {
        return loading;
    }

    private MutableLiveData positionList;

    private CompositeDisposable disposables = new CompositeDisposable();

    public OperationActivitiesViewModel() {
        activityList = new MutableLiveData();
        // Starts as true and nothing in this class changes it.
        loading.setValue(true);
        positionList = new MutableLiveData();
        ticker = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 刷新活动数据
     */
    public void loadOperationActivities(long gameType, String countryCode, String language, int lcid,
                                        long roomId) {
        RoomActivityListReqV2 r = new RoomActivityListReqV2();
        r.baseParam = RepositoryUtil.getBaseParam();
        // The narrowing cast keeps only the low 32 bits of gameType.
        r.gameType = (int) gameType;
        r.roomId = roomId;
        r.countryCode = countryCode;
        r.language = language;
        r.lcid = lcid;
        OperationActivitiesServiceNS api = NS.get(OperationActivitiesServiceNS.class);
        Disposable subscribe = api.roomActivityList(r)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RoomActivityListRsp>() {
                    @Override
                    public void accept(RoomActivityListRsp roomActivityListRspNSResponse) throws Exception {
                        // A null response is skipped and an error is only logged, so in both cases
                        // activityList keeps its previous value.
                        if (roomActivityListRspNSResponse != null) {
                            activityList.setValue(roomActivityListRspNSResponse);
                            // The countdown is set up only after the list has been published.
                            dispatchActivities(OperationActivitiesViewModel.this,roomActivityListRspNSResponse);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.log("OperationActivitiesViewModel","loadOperationActivities:"+throwable.getMessage());
                    }
                });
        disposables.add(subscribe);
    }

    public void queryBirthdayEntry2(long anchorId) {
        BirthdayActivityEntryReq request = new BirthdayActivityEntryReq();
        request.userId = RepositoryUtil.getUserId();
        request.anchorId = anchorId;
        OperationActivitiesServiceNS operationActivitiesServiceNS = NS.get(OperationActivitiesServiceNS.class);
        Disposable subscribe = operationActivitiesServiceNS.queryBirthdayEntry(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NSResponse<BirthdayActivityEntryRsp>>() {
                    @Override
                    public void accept(NSResponse<BirthdayActivityEntryRsp> birthdayActivityEntryRspNSResponse) throws Exception {
                        // A non-zero code or missing data publishes null, as does a failure, so
                        // null means no entry to show.
                        if (birthdayActivityEntryRspNSResponse.getCode() == 0 && birthdayActivityEntryRspNSResponse.getData() != null) {
                            birthdayEntry.setValue(birthdayActivityEntryRspNSResponse.getData());
                        } else {
                            birthdayEntry.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        birthdayEntry.setValue(null);
                        LogUtil.log("OperationActivitiesViewModel","queryBirthdayEntry:"+throwable.getMessage());
                    }
                });
        disposables.add(subscribe);

    }



    static void dispatchActivities(OperationActivitiesViewModel activitiesManager,RoomActivityListRsp rspData) {
        activitiesManager.updateCountDown(rspData);
    }

    /**
     * 根据 key 为 1 的活动位置列表中最大的倒计时启动倒计时
     * @param rspData 服务器返回的活动列表数据
     */
    private void updateCountDown(RoomActivityListRsp rspData) {
        if (null == rspData || rspData.positionListMap == null) {
            return;
        }

        // When key 1 is absent, nothing changes and any running countdown keeps going.
        if (rspData.positionListMap.containsKey(1)) {
            ArrayList<ActivityPosition> activityPositions = rspData.positionListMap.get(1);

            long maxCountDown = 0;
            if (null != activityPositions) {// 遍历查询内部活动有时间值
                for (ActivityPosition position : activityPositions) {
                    // Positions with id 0 do not count toward the maximum, though the ticker still
                    // decrements them.
                    if (position.id == 0) {
                        continue;
                    }
                    maxCountDown = Math.max(maxCountDown, position.countDown);
                }
            }
            if (maxCountDown > 0) {
                // Milliseconds become whole seconds by integer division: a maximum of 5500 ms
                // gives 5.
                startCountDown(activityPositions, maxCountDown / 1000);
            } else {// 否则，停止轮询刷新
                // Reached when the key-1 list is null, empty, holds only id 0 entries or none has
                // time left.
                if (null != refreshDisposable) {
                    refreshDisposable.dispose();
                }
            }
        }
    }

    private void startCountDown(ArrayList activityPositions, long maxCountDown) {
        if (null != refreshDisposable && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }

        // take(n + 1) gives one tick more than the whole seconds, so a position at 5500 ms passes
        // 4500, 3500, 2500, 1500, 500 and ends at -500 after six ticks.
        refreshDisposable = ticker.take(maxCountDown + 1).subscribe(new Consumer<Long>() {//最后多下发一次就行
            @Override
            public void accept(Long aLong) throws Exception {
                for (ActivityPosition p : (ArrayList<ActivityPosition>) activityPositions) {
                    // Only positive values are lowered, but one under 1000 still goes negative, as
                    // above; values at 0 or below are left alone.
                    if (p.countDown > 0) {
                        p.countDown = p.countDown - 1000;
                    }
                }
            }
        });

        disposables.add(refreshDisposable);
    }

    public void setPollInterval(long pollInterval) {
        this.pollInterval = pollInterval;
    }


}
