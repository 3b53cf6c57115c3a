package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.gifteffect.BigAnimation;
import com.dallevex.nimo.gifteffect.event.PublicGiftEffectEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A big animation meant for the landscape room is not played in portrait.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingGiftEffectFragmentTest {
    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void landscapeEffectIsNotPlayedInPortrait() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        MTPApi.setContextApi(new ContextApi() {
            public Application getApplication() { return app; }
            public Context getApplicationContext() { return app; }
        });
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        LivingGiftEffectFragment fragment = LivingGiftEffectFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        PublicGiftEffectEvent event = new PublicGiftEffectEvent();
        event.senderUid = 42;
        event.bigAnimation = new BigAnimation();
        event.bigAnimation.roomStatus = 1;

        fragment.onEventMainThread(event);

        // The effect view is made only when an effect is shown.
        assertNull(fragment.giftEffectView);
    }
}
