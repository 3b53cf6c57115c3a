package com.dallevex.mtp.dynamicconfig;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.api.IDynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.utils.DynamicConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * The parameters the configuration client saved from the server are what the app reads after a
 * new start, before any new answer comes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicConfigCacheTest {

    @Test
    public void savedParamsAreReadAtTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        app.getSharedPreferences(DynamicConfigUtils.getPrefsName("paramsprefs", "cache"), Context.MODE_PRIVATE)
                .edit().putString("d4ff1ee32df4cbcc3e57b31e0ea2f2c5", "{\"room_limit\":\"5\",\"ratio\":\"x\"}").commit();

        IDynamicConfigManager config = DynamicConfigManager.getInstance("cache");
        assertEquals(5, config.getInt("room_limit", 0));
        assertEquals(7, config.getInt("ratio", 7));
        assertEquals(9, config.getInt("absent", 9));
    }
}
