package com.dallevex.nimo.giftsend;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The elapsed angle read back from the combo ring is the one it was set to, so the panel resumes
 * the ring where it was.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftCircleTimeViewTest {

    @Test
    public void pastAngleReadsBackAsSet() {
        GiftCircleTimeView ring = new GiftCircleTimeView(RuntimeEnvironment.getApplication());
        ring.setPastAngle(90);

        assertEquals(90f, ring.getNowPastAngle(), 0f);
    }
}
