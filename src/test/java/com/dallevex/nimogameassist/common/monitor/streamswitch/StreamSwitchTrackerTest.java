package com.dallevex.nimogameassist.common.monitor.streamswitch;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The sent-frame variance that the stream-switch report carries and that decides whether a switch
 * counts as valid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StreamSwitchTrackerTest {

    @Test
    public void varianceKeepsFractionalDeviations() {
        // Samples 29 and 30 average 29.5; each squared deviation is 0.25.
        ArrayList<Integer> samples = new ArrayList<>(Arrays.asList(29, 30));

        assertEquals(0.25f, new StreamSwitchTracker().calculateVariance(samples, 29.5f), 0.0001f);
    }
}
