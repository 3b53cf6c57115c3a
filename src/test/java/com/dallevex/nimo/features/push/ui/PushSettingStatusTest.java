package com.dallevex.nimo.features.push.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.nimo_buss.SwitchStatusView;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.router.PageFly;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The push settings page opens as the settings screen opens it, asks the server for the switch
 * states and shows each switch in the window as the server reports it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushSettingStatusTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void switchesShowTheServerStatus() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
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
        SwitchStatusView status = new SwitchStatusView();
        status.setInteractivePushSwitch(1);
        status.setChatPushSwitch(1);
        status.setOfficialPushSwitch(-1);
        serve(status);
        PageFly.startPage(app, "com.dallevex.nimo.features.push.ui.PushSettingActivity");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PushSettingActivity.class.getName(), started.getComponent().getClassName());

        PushSettingActivity activity = Robolectric.buildActivity(PushSettingActivity.class, started).setup().get();
        for (int i = 0; i < 100 && !activity.itemChatPush.getRightSwitchState(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(activity.itemInteractionPush.getRightSwitchState());
        assertTrue(activity.itemChatPush.getRightSwitchState());
        assertFalse(activity.itemOfficialPush.getRightSwitchState());
        // Each served switch, scrolled to as a user scrolls the page, shows its title and state in
        // the window.
        View window = activity.getWindow().getDecorView();
        for (ItemCellView row : List.of(activity.itemInteractionPush, activity.itemChatPush, activity.itemOfficialPush)) {
            ((View) row.getParent().getParent()).scrollTo(0, row.getTop());
            assertEquals(List.of(), lostIn(window, row));
        }
    }

    @Test
    public void scanCodeEntryShowsFollowingLiveTurnedOn() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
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
        SwitchStatusView status = new SwitchStatusView();
        status.setLiveOnPushSwitch(-1);
        serve(status);
        // Entered by a scanned code with following-live off: the page turns it on, and the row
        // shows on once the server accepts.
        Intent scanned = new Intent(app, PushSettingActivity.class).putExtra("from", "scan_code");
        PushSettingActivity activity = Robolectric.buildActivity(PushSettingActivity.class, scanned).setup().get();
        String on = app.getString(com.dallevex.nimo.R.string.push_notification_setting_permission_on);
        for (int i = 0; i < 100 && !on.contentEquals(activity.itemFollowingLivePush.rightText.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        assertEquals(on, activity.itemFollowingLivePush.rightText.getText().toString());
    }

    /** WindowCheck's entries for the row's title and switch: each entry names a text and its size or place. */
    private static List<String> lostIn(View window, ItemCellView row) {
        List<String> lost = new ArrayList<>();
        for (TextView text : List.of((TextView) row.findViewById(com.dallevex.nimo.R.id.tv_left_text), row.rightSwitch)) {
            int[] at = new int[2];
            text.getLocationInWindow(at);
            for (String entry : WindowCheck.lost(window)) {
                if (entry.startsWith("'" + text.getText() + "' size " + text.getWidth() + "x" + text.getHeight())
                        || entry.startsWith("'" + text.getText() + "' at " + at[0] + "," + at[1] + " ")) {
                    lost.add(entry);
                }
            }
        }
        return lost;
    }

    /**
     * Every request is answered with the given switch status.
     */
    private void serve(SwitchStatusView status) throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            reply.put("tRsp", status);
        });
    }
}
