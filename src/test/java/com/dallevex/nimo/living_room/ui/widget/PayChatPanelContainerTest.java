package com.dallevex.nimo.living_room.ui.widget;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.paychat.PayChatOption;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The landscape pay-chat panel lists the options the room may show.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayChatPanelContainerTest {

    @After
    public void tearDown() {
        PayChatOptionsManager.instance.setOptions(null);
        LivingRoomManager.getInstance().setPayChatOption(null);
    }

    @Test
    public void panelOpensWhenNoOptionIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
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
        PayChatOption hidden = new PayChatOption();
        hidden.iType = 2;
        hidden.iIsShow = 0;
        PayChatOptionsManager.instance.setOptions(Collections.singletonList(hidden));
        LivingRoomManager.getInstance().setPayChatOption(hidden);

        PayChatPanelContainer panel = new PayChatPanelContainer(app);
        panel.refresh();

        assertNull(LivingRoomManager.getInstance().getPayChatOption());
    }
}
