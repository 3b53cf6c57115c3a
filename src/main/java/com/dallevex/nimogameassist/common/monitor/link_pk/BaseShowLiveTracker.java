/*
 * Base for the link-PK monitor trackers. It builds the "anchor" metric and detail under the track
 * type a subclass supplies. On start it arms a one-shot RxJava timer of liveParam.timeout seconds
 * that calls the subclass's onTimeout with the current user's role. doReport sends a metric only
 * while started and then destroys the tracker, which clears the flag and disposes the timer, so
 * each start yields at most one report.
 */
package com.dallevex.nimogameassist.common.monitor.link_pk;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.nimogameassist.common.log.LogManager;
import com.dallevex.nimogameassist.common.monitor.base.AbsMonitorTracker;
import com.dallevex.nimogameassist.common.monitor.base.CommonLiveParam;
import com.dallevex.nimogameassist.common.monitor.base.IResultCode;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 1、所有ShowLiveTracker的基类，封装了通用的功能。
 * 2、添加了超时的定时器，子类实现onTimeout回调。
 */
public abstract class BaseShowLiveTracker extends AbsMonitorTracker<LinkPKParam> {
    private static final String TAG = "BaseShowLiveTracker";
    /**
     * Holds the pending timeout timer; it is built lazily by addDisposable and reset to null when
     * cleared, so the next add gets a fresh container.
     */
    private CompositeDisposable disposables;
    /**
     * True from start until destroy; doReport checks it so that a report goes out only once per
     * start.
     */
    private boolean started;

    @Override
    protected MetricDetail createDetail() {
        return MonitorSDK.getMetricDetail("anchor", getTrackType());
    }

    @Override
    protected Metric createMetric() {
        return MonitorSDK.createMetric("anchor", getTrackType(), 0.0, EUnit.F);
    }

    /**
     * A fresh container is made when the field is null, because an RxJava CompositeDisposable that
     * is already disposed would dispose anything added to it straight away.
     */
    protected void addDisposable(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }


    @Override
    public void start(LiveMonitor.MonitorCallback callback, LinkPKParam liveParam) {
        // The timer reads the inherited liveParam field, so it is armed only after super.start has
        // received the new parameter.
        super.start(callback, liveParam);
        startTimeoutTimer();
        started = true;
    }

    @Override
    public void destroy() {
        super.destroy();
        started = false;
        clearDisposables();
    }

    @Override
    public void doReport(CommonLiveParam liveParam, IResultCode resultCode) {
        // A call before start, or after a report has already destroyed the tracker, is only
        // logged.
        if (started) {
            reportMetric(liveParam, resultCode);
            // Destroying right after reporting resets started and disposes the timer, so the
            // timeout cannot fire a second report.
            destroy();
        } else {
            LogManager.info(5, TAG, "The tracker has not start !");
        }
    }

    private void clearDisposables() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * 启动超时的定时器
     */
    private void startTimeoutTimer() {
        //先销毁定时器再启动
        clearDisposables();
        // Observable.timer emits a single 0L after the delay; for example, timeout 30 calls
        // onTimeout 30 s after start unless destroy runs first.
        final Disposable disposable = Observable.timer(liveParam.timeout, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                onTimerFinished(aLong);
            }

            public void onTimerFinished(Long aLong) throws Exception {
                LogManager.info(5, TAG, "The total timeout timer finished");
                // Only isInviter == 1 counts as inviter; any other value is passed as invitee.
                onTimeout(liveParam.isInviter == 1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) throws Exception {
            }
        });
        // Registering the timer lets a later destroy or restart cancel it.
        addDisposable(disposable);
    }

    protected abstract void onTimeout(boolean isInviter);

    /**
     * Used as the metric name under "anchor" in both createDetail and createMetric.
     */
    protected abstract String getTrackType();
}
