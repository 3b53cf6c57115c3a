/*
 * Builds and owns the show monitors for one session, feeds them from network and stream-quality
 * callbacks, and flushes them on a timer. start registers nine per-peer monitors and a
 * ShowLiveMonitor with the global MonitorManager. startFlushing then reports and clears the
 * flushable monitors every 20 seconds. stopMonitoring disposes the timer, unregisters the mapped
 * monitors and empties the map. Callbacks look monitors up by name, so any callback that arrives
 * before start or after stopMonitoring finds nothing and is ignored.
 */
package com.dallevex.nimogameassist.agora.monitor;

import android.content.Context;

import com.dallevex.nimogameassist.agora.interaction.control.AudienceMicControl;
import com.dallevex.nimogameassist.agora.listener.INetworkListener;
import com.dallevex.nimogameassist.agora.listener.IStreamQualityListener;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.common.monitor.MonitorManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ShowMonitorManager implements INetworkListener, IStreamQualityListener {
    /**
     * Keyed by each monitor's monitorName constant; ShowLiveMonitor is registered globally but
     * never stored here.
     */
    private Map<String, BaseShowMonitor> monitors = new HashMap<>();
    /**
     * Twenty thousand milliseconds, so the first flush comes 20 s after startFlushing and then one
     * every 20 s.
     */
    private static final int intervalMillis = 20000;
    /**
     * Set by start and never reset in this class, so a second start on the same instance, even
     * after stopMonitoring, registers nothing.
     */
    private boolean started = false;
    private Disposable flushDisposable;
    private AudienceMicControl micControl;

    public BaseShowMonitor getMonitor(String name) {
        BaseShowMonitor monitor = monitors.get(name);
        if (monitor != null) {
            return monitor;
        }
        return null;
    }

    private void registerMonitors(LocalUserInfoParam param) {
        monitors.put(AudioDownloadLossMonitor.monitorName, new AudioDownloadLossMonitor(param));
        monitors.put(AudioLatencyMonitor.monitorName, new AudioLatencyMonitor(param));
        monitors.put(AudioUploadLossMonitor.monitorName, new AudioUploadLossMonitor(param));
        monitors.put(JoinMicMonitor.monitorName, new JoinMicMonitor(param));
        monitors.put(LeaveMicMonitor.monitorName, new LeaveMicMonitor(param));
        monitors.put(NetworkQualityMonitor.monitorName, new NetworkQualityMonitor(param));
        monitors.put(VideoDownloadLossMonitor.monitorName, new VideoDownloadLossMonitor(param));
        monitors.put(VideoLatencyMonitor.monitorName, new VideoLatencyMonitor(param));
        monitors.put(VideoUploadLossMonitor.monitorName, new VideoUploadLossMonitor(param));

        // Only map entries are registered in this loop; ShowLiveMonitor is registered separately,
        // so the loop in stopMonitoring does not unregister it.
        for (BaseShowMonitor base : monitors.values()) {
            MonitorManager.getInstance().register(base);
        }

        MonitorManager.getInstance().register(new ShowLiveMonitor());
    }

    public void setMicControl(AudienceMicControl micControl) {
        this.micControl = micControl;
    }

    public void startFlushing() {
        // A live subscription is kept as it is, and a new timer is created only when there is none
        // or the old one was disposed.
        if (flushDisposable == null || flushDisposable.isDisposed()) {
            flushDisposable = Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long tick) throws Exception {
                            // Observable.interval emits on RxJava's computation scheduler by
                            // default, so this loop runs off the calling thread.
                            for (BaseShowMonitor monitor : monitors.values()) {
                                // Monitors that return false, here join and leave, are skipped and
                                // keep their entries.
                                if (monitor.getParamClass()) {
                                    monitor.flushParams();
                                }
                            }
                        }
                    });
        }
    }

    public void stopMonitoring() {
        if (flushDisposable != null && !flushDisposable.isDisposed()) {
            // Disposing leaves flushDisposable non-null; startFlushing sees it as disposed and
            // replaces it.
            flushDisposable.dispose();
        }
        for (BaseShowMonitor monitor : monitors.values()) {
            MonitorManager.getInstance().unregister(monitor);
        }
        monitors.clear();
    }

    public void start(Context context, LocalUserInfoParam param) {
        if (started) {
            return;
        }
        started = true;
        registerMonitors(param);
    }

    /**
     * 网络质量
     */
    @Override
    public void onNetworkStats(int uid, int txQuality, int rxQuality) {
        // Only uid 0 is handled here; stats for any other uid are ignored.
        if (uid == 0) {
            BaseShowMonitor monitor = getMonitor(NetworkQualityMonitor.monitorName);
            // The arguments are passed in the opposite order from this callback's tx, rx order, to
            // match recordQuality(rx, tx).
            if (monitor != null && monitor instanceof NetworkQualityMonitor) {
                ((NetworkQualityMonitor) monitor).recordQuality(rxQuality, txQuality);
            }
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality) {

    }

    @Override
    public void onNetworkChanged(int state) {

    }

    /**
     * 视频质量
     */
    @Override
    public void onLocalStreamQuality(int uid, int quality, int totalFPS, int lostFPS) {
        // Without a mic control the engine uid cannot be turned into a peer id, so the sample is
        // dropped.
        if (micControl == null) {
            return;
        }
        long peerId = micControl.lookupUid(uid);
        // A negative peer id is dropped before it can become a map key.
        if (peerId < 0) {
            return;
        }
        // lostFPS is stored as the download-loss value and totalFPS as the latency value.
        BaseShowMonitor monitor = getMonitor(VideoDownloadLossMonitor.monitorName);
        if (monitor != null && monitor instanceof VideoDownloadLossMonitor) {
            ((VideoDownloadLossMonitor) monitor).recordDownloadLoss(peerId, lostFPS);
        }
        monitor = getMonitor(VideoLatencyMonitor.monitorName);
        if (monitor != null && monitor instanceof VideoLatencyMonitor) {
            ((VideoLatencyMonitor) monitor).recordLatency(peerId, totalFPS);
        }
    }

    /**
     * 音频质量
     */
    @Override
    public void onRemoteStreamQuality(int uid, int quality, int totalFPS, int lostFPS) {
        // This is the same check as on the local path: with no mic control, or with a negative
        // peer id, the remote sample is dropped.
        if (micControl == null) {
            return;
        }
        long peerId = micControl.lookupUid(uid);
        if (peerId < 0) {
            return;
        }
        // lostFPS is stored as the audio download-loss value and totalFPS as the audio latency value.
        BaseShowMonitor monitor = getMonitor(AudioDownloadLossMonitor.monitorName);
        if (monitor != null && monitor instanceof AudioDownloadLossMonitor) {
            ((AudioDownloadLossMonitor) monitor).recordDownloadLoss(peerId, lostFPS);
        }
        monitor = getMonitor(AudioLatencyMonitor.monitorName);
        if (monitor != null && monitor instanceof AudioLatencyMonitor) {
            ((AudioLatencyMonitor) monitor).recordLatency(peerId, totalFPS);
        }
    }
}
