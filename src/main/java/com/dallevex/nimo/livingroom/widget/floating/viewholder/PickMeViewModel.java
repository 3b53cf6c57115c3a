/*
 * Drives the PickMe floating panel from server responses: requestPickMePanel fetches the panel
 * through FloatingModel, copies the event state and award data into one mutable PickMeUIStatus,
 * and starts either a per-second countdown for state 1 or a hide timer for state 2. When the
 * countdown ends it switches the state to 2 and starts the hide timer, and when the hide timer
 * ends resetStatus restores the defaults. Changes reach observers only when publishUiStatus
 * republishes the same PickMeUIStatus instance, so observers must read its fields on each
 * callback. Both timers deliver on the main thread.
 */
package com.dallevex.nimo.livingroom.widget.floating.viewholder;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.duowan.Nimo.GetPickMePanelRsp;
import com.duowan.Nimo.NimoRspCode;
import com.calnorel.wup.pickmestruct.PickMeAwardInfo;
import com.duowan.Nimo.PickMeRestInfo;
import com.dallevex.nimo.livingroom.widget.floating.FloatingModel;
import com.dallevex.nimo.livingroom.widget.floating.helper.PickMeHelper;

import huya.com.libcommon.log.LogManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;

import java.util.concurrent.TimeUnit;

public class PickMeViewModel extends ViewModel {
    private MutableLiveData<PickMeUIStatus> uiStatusLiveData = new MutableLiveData<>();
    private Disposable countDownDisposable, panelDisposable, hideDisposable;
    private CompositeDisposable disposables = new CompositeDisposable();
    private static final String TAG = "dq-pick-me";
    /**
     * In seconds, since startHideCountDown ticks once per second; with its completion rule the
     * hide takes 301 seconds.
     */
    private static final long HIDE_DELAY = 300;
    /**
     * The single object handed to every observer; its fields change in place and the field is
     * never reassigned.
     */
    private PickMeUIStatus uiStatus = new PickMeUIStatus();
    /**
     * Set when PickMeHelper.onPickMeStarted fires and cleared only in resetStatus, so the start
     * callback runs once per cycle even when several state 1 responses arrive.
     */
    private boolean pickMeShown;

    /**
     * Changes only eventState and panelVisible without publishing, so the change reaches observers
     * on the next publishUiStatus call.
     */
    public void updateEventState(int eventState){
        if(uiStatus != null){
            uiStatus.eventState = eventState;
        }
        updateVisibility(eventState);
    }

    /**
     * Restores the defaults (state 0, no award, panel flag true, remaining time 0) and cancels
     * both timers; restInfo and enabled are left as they were.
     */
    private void resetStatus(){
        if(uiStatus != null){
            uiStatus.awardInfo = null;
            uiStatus.remainingMillis = 0;
            uiStatus.panelVisible = true;
            uiStatus.eventState = 0;
        }
        if(countDownDisposable != null && !countDownDisposable.isDisposed()){
            countDownDisposable.dispose();
        }
        if(hideDisposable != null && !hideDisposable.isDisposed()){
            hideDisposable.dispose();

        }
        pickMeShown=false;

    }

    public void requestPickMePanel(boolean fromServer, long anchorId){
        // A call that is not from the server resets first and publishes the defaults before the
        // request goes out; a server-triggered call keeps the current status.
        if(!fromServer){
            resetStatus();
            publishUiStatus();
        }
        if(panelDisposable != null && !panelDisposable.isDisposed()){
            panelDisposable.dispose();
        }
        // Set before the response arrives, and resetStatus leaves it as it is.
        uiStatus.enabled = fromServer;
        panelDisposable =  FloatingModel.getPickMePanel(anchorId, rsp -> {
            onPickMePanelResult(rsp);

        }, e -> {onPickMePanelError(e);});
        disposables.add(panelDisposable);
    }

    private void onPickMePanelResult(GetPickMePanelRsp rsp) throws Exception {
        LogManager.d(TAG, "getPickMePanel= " + rsp);
        // A null response still falls through to publishUiStatus, which republishes the status
        // unchanged.
        if (rsp != null) {
            if (rsp.iErrCode == 0) {
                int eventState = rsp.iEventState;
                uiStatus.eventState = eventState;
                uiStatus.awardInfo = rsp.tAwardInfo;
                uiStatus.restInfo = rsp.tRestInfo;
                updateVisibility(eventState);
                // State 1 needs tGameInfo for the remaining seconds; without it the state is
                // recorded but no countdown starts.
                if(eventState == 1 && rsp.tGameInfo != null){
                    long iLeftTimeSec = rsp.tGameInfo.iLeftTimeSec;
                    LogManager.d(TAG, "countDown iLeftTimeSec1= " + iLeftTimeSec);
                    startCountDown(iLeftTimeSec);
                    if(pickMeShown==false) {
                        PickMeHelper.onPickMeStarted();
                        pickMeShown=true;
                    }
                }
                // A state 2 response uses the award's lRestShowTimeSec as the hide delay instead
                // of HIDE_DELAY.
                if (eventState == 2 && uiStatus.awardInfo != null) {
                    long iLeftTimeSec = uiStatus.awardInfo.lRestShowTimeSec;
                    LogManager.d(TAG, "hide iLeftTimeSec2= " + iLeftTimeSec);
                    startHideCountDown(iLeftTimeSec);
                }
            } else if(rsp.iErrCode == NimoRspCode.PICK_ME_EVENT_CLOSED.value()){
                uiStatus.panelVisible = true;

            }
        }
        publishUiStatus();

    }

    private static void onPickMePanelError(Throwable e)throws Exception {
        LogManager.d(TAG, "getPickMePanel= " + e);
    }

    private void updateVisibility(int eventState){
        // False for states 1 and 2 and true for any other state, including 0.
        uiStatus.panelVisible = eventState != 1 && eventState != 2;
    }

    public void startCountDown(final long seconds){
        LogManager.d(TAG, "startCountdown=" + seconds);
        // A zero or negative time publishes nothing and leaves any running timer untouched.
        if(seconds <= 0){
            return;
        }
        if(countDownDisposable != null && !countDownDisposable.isDisposed()){
            countDownDisposable.dispose();
        }
        if(hideDisposable != null && !hideDisposable.isDisposed()){
            hideDisposable.dispose();

        }
        // The full time is published before the first tick, e.g. 10000 ms for seconds = 10, and
        // the ticks then publish 9000 down to 0.
        uiStatus.remainingMillis = seconds * 1000;
        uiStatus.eventState = 1;
        publishUiStatus();
        countDownDisposable = createCountDownTimer(seconds, new DisposableObserver<Long>() {
            @Override
            public void onNext(Long value) {
                onCountDownTick(value);
            }

            public void onCountDownTick(Long value) {
                uiStatus.remainingMillis = (seconds - value - 1) * 1000;
                publishUiStatus();
            }

            @Override
            public void onComplete() {
                uiStatus.remainingMillis = 0;
                uiStatus.eventState = 2;
                publishUiStatus();
                startHideCountDown(HIDE_DELAY);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        disposables.add(countDownDisposable);
    }

    private Disposable createCountDownTimer(long seconds, final DisposableObserver<Long> observer) {
        return Observable.interval(1, TimeUnit.SECONDS)
                .take(seconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }

    public void hidePickMe(){
        LogManager.d(TAG, "hide iLeftTimeSec3=%s", HIDE_DELAY);
        startHideCountDown(HIDE_DELAY);
    }

    private void startHideCountDown(final long seconds){
        LogManager.d(TAG, "hidePickMeCountDown=" + seconds);
        if(hideDisposable != null && !hideDisposable.isDisposed()){
            hideDisposable.dispose();

        }
        // Set at once, but only published by the next publishUiStatus call.
        uiStatus.panelVisible = false;
        // takeUntil passes the tick equal to seconds and then completes, so ticks 0 to seconds
        // make the delay seconds + 1 seconds, e.g. 4 seconds for seconds = 3. A negative value
        // never matches, and the timer runs until it is disposed.
        hideDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return isTargetTick(aLong);
                    }

                    public boolean isTargetTick(Long aLong) throws Exception {
                        return aLong == seconds;
                    }
                })
                .doOnComplete(() -> {onHideCountDownComplete();})
                .subscribe();

        disposables.add(hideDisposable);
    }

    private void onHideCountDownComplete() throws Exception {
        LogManager.d(TAG, "hide doOnComplete");
        // Ends the cycle: the defaults are published and pickMeShown is cleared, so a later state
        // 1 response calls onPickMeStarted again.
        resetStatus();
        publishUiStatus();
    }

    private void publishUiStatus(){
        if(uiStatus != null){
            uiStatusLiveData.setValue(uiStatus);
        }
    }

    public MutableLiveData<PickMeUIStatus> getUiStatusLiveData() {
        return uiStatusLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if(disposables != null){
            disposables.dispose();
        }
    }

    public static class PickMeUIStatus{
        /**
         * Milliseconds left in the state 1 countdown, and 0 after it completes or after a reset.
         */
        public long remainingMillis;
        public int eventState = 0;
        public boolean panelVisible = true;
        public boolean enabled = false;
        public PickMeAwardInfo awardInfo;
        public PickMeRestInfo restInfo;

        @Override
        public String toString() {
            return "PickMeUIStatus{" +
                    ", pickMeRestInfo=" + restInfo +
                    '}';
        }
    }
}
