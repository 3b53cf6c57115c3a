package com.dallevex.nimo.featureapi.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimo.componemt.music_api.IMusicApi;
import com.dallevex.nimo.componemt.music_api.MusicFeatureSdk;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The music feature as the start registers it: fetched from FeatureManager, it listens to the
 * BMG view and relays each moving state onto the message bus.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicApiImplTest {

    @Test
    public void bmgViewMovingReachesMessageBus() {
        FeatureManager.addFeatureImplClass(MusicApiImpl.class);
        assertTrue(FeatureManager.getFeature(IMusicApi.class) instanceof MusicApiImpl);

        MusicFeatureSdk.INSTANCE.notifyMoving(true);
        assertEquals(Boolean.TRUE, NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_move_bmg_view", boolean.class).getValue());

        MusicFeatureSdk.INSTANCE.notifyMoving(false);
        assertEquals(Boolean.FALSE, NiMoMessageBus.getInstance()
                .getOrCreateObservable("messagebus_move_bmg_view", boolean.class).getValue());
    }
}
