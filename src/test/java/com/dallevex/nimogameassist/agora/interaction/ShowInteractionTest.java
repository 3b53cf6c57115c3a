package com.dallevex.nimogameassist.agora.interaction;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.model.LocalUserInfoParam;
import com.dallevex.nimogameassist.core.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Switching the show interaction: a switch that comes before the interaction has started takes
 * the new mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowInteractionTest {

    @Test
    public void switchBeforeStartTakesTheMode() {
        App.init(RuntimeEnvironment.getApplication());
        SDKHelper helper = new SDKHelper(new LocalUserInfoParam());

        helper.setAnchorInteractionState(ShowInteraction.InteractionState.INVITER);

        assertEquals(ShowInteraction.InteractionMode.ANCHOR, helper.getShowInteraction().getMode());
    }
}
