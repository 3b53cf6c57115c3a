package com.dallevex.nimogameassist.manager.settingconfig;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimogameassist.core.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Leaving a voice room resets the room settings: every message toggle is stored as on again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomSettingManagerTest {

    @Before
    public void setUp() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        App.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void resetStoresEveryMessageToggleOn() {
        CommentLocalSetting comments = RoomSettingManager.getInstance().getCommentLocalSetting();
        comments.setEnterMessageOpen(false);
        comments.setGiftEffects(false);

        RoomSettingManager.getInstance().resetAllSettings();

        CommentLocalSetting stored = new CommentLocalSetting();
        assertTrue(stored.isEnterMessageOpen());
        assertTrue(stored.getGiftEffects());
    }
}
