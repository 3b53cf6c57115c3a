package com.dallevex.nimogameassist.manager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;
import com.dallevex.nimogameassist.core.definition.DefinitionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The stream definitions that the dynamic config names are loaded for each kind of live: loading
 * the PC ones keeps the landscape show ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SreManagerTest {

    private IParamsConfig params;

    @After
    public void tearDown() {
        params.setValue(SreManager.LANSPACE_SHOW_BROADCASTING_PARAM_KEY, "");
        params.setValue(SreManager.GAME_PC_BROADCASTING_PARAM_KEY, "");
        params.setWritable(false);
        SreManager.getInstance().reloadDefinitions();
    }

    @Test
    public void eachKindKeepsItsConfiguredDefinitions() {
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
        params = DynamicConfigManager.getInstance().getParamsConfig();
        params.setWritable(true);
        params.setValue(SreManager.LANSPACE_SHOW_BROADCASTING_PARAM_KEY, "land_hd");
        params.setValue("land_hd", "3|0|1280|720|1000|1500|2000|20|Land HD");
        params.setValue(SreManager.GAME_PC_BROADCASTING_PARAM_KEY, "pc_full");
        params.setValue("pc_full", "4|0|1920|1080|3000|4000|5000|30|PC Full");

        SreManager.getInstance().reloadDefinitions();

        assertEquals("Land HD", DefinitionManager.getInstance().getDefinition("3", false).getLabel());
        assertEquals("PC Full", DefinitionManager.getInstance().getGamePcDefinition(4).getLabel());
    }
}
