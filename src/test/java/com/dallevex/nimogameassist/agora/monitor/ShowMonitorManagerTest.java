package com.dallevex.nimogameassist.agora.monitor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimogameassist.agora.interaction.control.AudienceMicControl;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The show-room quality reports: each peer's loss and latency land in their own monitors, and a
 * flushed report names the peer it is about.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowMonitorManagerTest {

    @Test
    public void streamQualityRecordsLossAndLatencyOfThePeer() {
        AudienceMicControl control = new AudienceMicControl();
        // A stream shown before it is bound maps to a peer with the stream's own id.
        control.showMic(70L);
        ShowMonitorManager manager = new ShowMonitorManager();
        manager.setMicControl(control);
        manager.start(RuntimeEnvironment.getApplication(), new LocalUserInfoParam());
        try {
            // The engine passes uid, quality, rtt and packet loss rate.
            manager.onLocalStreamQuality(70, 1, 120, 5);
            manager.onRemoteStreamQuality(70, 1, 80, 3);

            assertEquals(5, valueOf(manager, VideoDownloadLossMonitor.monitorName));
            assertEquals(120, valueOf(manager, VideoLatencyMonitor.monitorName));
            assertEquals(3, valueOf(manager, AudioDownloadLossMonitor.monitorName));
            assertEquals(80, valueOf(manager, AudioLatencyMonitor.monitorName));
        } finally {
            manager.stopMonitoring();
        }
    }

    @Test
    public void flushedReportNamesThePeer() {
        final Map<String, String> sent = new HashMap<>();
        VideoDownloadLossMonitor monitor = new VideoDownloadLossMonitor(new LocalUserInfoParam()) {
            @Override
            protected void buildFields(Object param) {
                sent.putAll(dimensions);
            }
        };
        monitor.recordDownloadLoss(70L, 5);
        monitor.flushParams();

        assertEquals("70", sent.get("peer_id"));
    }

    private static int valueOf(ShowMonitorManager manager, String name) {
        return (Integer) manager.getMonitor(name).getParamForPeer(70L).getValue();
    }
}
