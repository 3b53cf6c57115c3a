package com.dallevex.nimogameassist.ui.appsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.api.AnchorApi;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The streamer's stream-quality setting: from the settings screen the quality row opens the
 * quality picker, a pick is stored for the next live and closes the picker, and the settings
 * screen shows the new quality. A custom value too large for an int is refused, not a crash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClaritySettingTest {

    @Test
    public void pickedQualityIsStoredAndShownInSettings() {
        Application app = RuntimeEnvironment.getApplication();
        AnchorApi.intAnchorApplication(app, false);
        LiveConfigProperties.setDefinitionState(0);

        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        TextView quality = settings.get().findViewById(R.id.setting_clarity_tv);
        assertEquals("720P", quality.getText().toString());

        settings.get().findViewById(R.id.setting_rtl_clarity).performClick();
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(ClaritySettingActivity.class.getName(), next.getComponent().getClassName());
        ClaritySettingActivity picker = Robolectric.buildActivity(ClaritySettingActivity.class, next).setup().get();
        picker.findViewById(R.id.setting_360p_lly).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(picker.isFinishing());
        assertEquals(2, LiveConfigProperties.getDefinitionState());
        assertEquals("360P", quality.getText().toString());
        settings.destroy();
    }

    @Test
    public void customWidthTooLargeForAnIntIsRefused() {
        AnchorApi.intAnchorApplication(RuntimeEnvironment.getApplication(), false);
        CustomSettingActivity custom = Robolectric.buildActivity(CustomSettingActivity.class).setup().get();
        ((EditText) custom.findViewById(R.id.et_width)).setText("3000000000");

        custom.findViewById(R.id.btn_save).performClick();

        assertFalse(custom.isFinishing());
    }
}
