package com.dallevex.nimogameassist.agora.monitor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

/**
 * The show-room quality reports: a flushed report names the peer it is about.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowMonitorManagerTest {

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
}
