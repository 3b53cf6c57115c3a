package com.dallevex.nimogameassist.core.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The window the live tool's message panel and the camera preview are added as over other apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SystemUtilTest {

    @Test
    public void overlayWindowsUseTheAppOverlayType() {
        // From API 26 on, adding a TYPE_PHONE window throws for an app.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                SystemUtil.createDefaultLayoutParams().type);
    }
}
