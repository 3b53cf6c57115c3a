/*
 * Loads one-diamond activity info for a room and publishes it through activityInfo, but skips the
 * request when no user is logged in or when a per-user SharedPreferences flag says this user has
 * already recharged. A static pending red-dot value can be stored before the view model exists;
 * the constructor moves it into redDotInfo and clears it, so each pending value reaches one
 * instance. A WupError with code 12033, found anywhere in the failure's cause chain, writes that
 * flag through markOneDiamondRecharged. Subscriptions are collected in a CompositeDisposable that
 * onCleared disposes.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.model.IOneDiamondRechargeModel;
import com.dallevex.nimo.repository.living_room.model.impl.OneDiamondChargeModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;
import com.dallevex.nimo.repository.living_room.bean.RedDotNoticeInfoForWeb;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RechargeOneDiamondViewModel extends ViewModel {
    private IOneDiamondRechargeModel rechargeModel;
    private MutableLiveData activityInfo;
    private MutableLiveData redDotInfo;
    /**
     * Static, so it is shared by all instances and outlives any single view model; the constructor
     * takes it over and resets it to null.
     */
    private static RedDotNoticeInfoForWeb pendingRedDotInfo;
    private CompositeDisposable disposables;
    private boolean hasRecharged;

    public RechargeOneDiamondViewModel() {
        this.rechargeModel = new OneDiamondChargeModelImpl();
        this.activityInfo = new MutableLiveData();
        this.redDotInfo = new MutableLiveData();
        // LiveData.setValue must run on the main thread, so the constructor must as well; a null
        // pending value simply leaves redDotInfo holding null.
        this.redDotInfo.setValue(pendingRedDotInfo);
        // Cleared right away so a view model created later does not show the same notice again.
        pendingRedDotInfo = null;
        // The key is the prefix plus the user id, so each account has its own flag; for user id 42
        // the key is "one_diamond_has_recharge42". The value is read only here, so a flag written
        // later by markOneDiamondRecharged affects only view models created after that write.
        hasRecharged = SharedPreferenceManager.getBoolean("living_preference",
                "one_diamond_has_recharge" + UserMgr.getInstance().getUdbUserId(), false);
        disposables = new CompositeDisposable();
    }

    public static RedDotNoticeInfoForWeb getPendingRedDotInfo() {
        return pendingRedDotInfo;
    }

    public static void setPendingRedDotInfo(RedDotNoticeInfoForWeb info) {
        pendingRedDotInfo = info;
    }

    public MutableLiveData getActivityInfo() {
        return activityInfo;
    }

    public void fetchOneDiamondActivityInfo(long anchorId, long roomId, int source) {

        if (!UserMgr.getInstance().hasUserInfo()) {
            return;
        }

        if (hasRecharged) {
            return;
        }

        // No schedulers are applied here, and the callbacks call setValue, so the stream returned
        // by the model has to emit on the main thread.
        Disposable disposable = rechargeModel.oneDiamondRecharge(anchorId, roomId, source)
                .subscribe(new Consumer<OneDiamondActivityRsp>() {
                    @Override
                    public void accept(OneDiamondActivityRsp rsp) {
                        LogUtil.info("RechargeOneDiamondViewModel", "getOneDiamondActivityInfo success");
                        // A reply for an anchor that is no longer the current one is dropped, so a
                        // late answer from a previous room is not shown.
                        if (CheckRoomUtil.isNotCurrentAnchor(anchorId)) {
                            return;
                        }
                        activityInfo.setValue(rsp);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        LogUtil.error("RechargeOneDiamondViewModel", "getOneDiamondActivityInfo fail");
                        // Walks the cause chain until it reaches a WupError or the end. For
                        // example, a RuntimeException whose cause is a WupError yields the inner
                        // error, and a chain with no WupError ends at null.
                        while (e != null && !(e instanceof WupError)) {
                            e = e.getCause();
                        }
                        if (e != null) {
                            WupError error = (WupError) e;
                            LogUtil.error("RechargeOneDiamondViewModel", "getOneDiamondActivityInfo fail : " + error.mCode);
                            // Only this code marks the user as recharged; every other code is only
                            // logged.
                            if (error.mCode == 12033) {
                                markOneDiamondRecharged();
                            }
                        }
                    }
                });
        // Kept so that onCleared can cancel a request that is still in flight.
        disposables.add(disposable);
    }

    public MutableLiveData getRedDotInfo() {
        return redDotInfo;
    }

    public void clearActivityInfo() {
        activityInfo.setValue(null);
    }

    /**
     * Clears activityInfo so observers hide the activity, then persists the per-user flag. The
     * in-memory hasRecharged field is not changed.
     */
    public void markOneDiamondRecharged() {
        activityInfo.setValue(null);
        SharedPreferenceManager.putBoolean("living_preference",
                "one_diamond_has_recharge" + UserMgr.getInstance().getUdbUserId(), true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
