package com.dallevex.nimo.react.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager;
import com.dallevex.mtp.dynamicconfig.protocol.GetConfigRsp;
import com.dallevex.nimo.common.rnmodules.ReactUtil;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.react.R;
import com.dallevex.nimo.react.ReactRouter;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A React page opened as the app opens one (ReactRouter with a module and a title, after the app's
 * start set up React): the page's activity shows its toolbar with the title and the back button.
 */
@RunWith(RobolectricTestRunner.class)
public class NimoReactActivityTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void reactPageOpensWithItsToolbar() throws Exception {
        Initializer main = InitializerContainer.getInstance().getInitializer(Feature.APP_MAIN_FEATURE);
        waitFor(main::isComplete);
        Application app = RuntimeEnvironment.getApplication();
        // The config server turns React pages on; the app asks it again as it does on a network
        // change.
        serveConfig();
        DynamicConfigManager.getInstance().queryDynamicConfig();
        waitFor(ReactUtil::isRnEnabled);

        assertTrue(ReactRouter.openModuleWithTitle(app, "Rank", "Weekly Rank"));
        Intent started = shadowOf(app).getNextStartedActivity();
        NimoReactActivity page = Robolectric.buildActivity(NimoReactActivity.class, started).setup().get();

        Toolbar toolbar = page.findViewById(R.id.common_toolbar);
        assertTrue(toolbar.isShown() && toolbar.getHeight() > 0);
        assertEquals("Weekly Rank", ((TextView) toolbar.findViewById(R.id.title_text_view)).getText().toString());
        assertEquals(View.VISIBLE, toolbar.findViewById(R.id.back_btn).getVisibility());
    }

    private void serveConfig() throws Exception {
        server = LocalWupServer.startForAppProtocol((request, reply) -> {
            GetConfigRsp config = new GetConfigRsp();
            config.mpConfig = new HashMap<>();
            config.mpConfig.put("rn_enable_switcher", "1");
            config.mpExperiment = new HashMap<>();
            reply.put("tRsp", "getConfig".equals(request.getFuncName()) ? config : new GetConfigRsp());
        });
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
