package com.dallevex.nimo.living_room.ui.fragment.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.turntableservant.StartTurntableReq;
import com.calnorel.wup.turntableservant.StartTurntableRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;

import com.dallevex.nimo.host.LocalWupServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starting the lucky turntable sends the room, the anchor and the shown pay amount and
 * participant count to the servant; any answer closes the setting dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingAudioTurntableSettingDialogTest {

    private LocalWupServer server;
    private volatile StartTurntableReq received;

    @After
    public void tearDown() {
        if (server != null) {
            server.close();
        }
    }

    @Test
    public void startSendsTheShownSettingsAndCloses() throws Exception {
        serve();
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LivingAudioTurntableSettingDialog dialog = LivingAudioTurntableSettingDialog.Companion.newInstance(8L, 9L, "lc");
        dialog.show(activity.getSupportFragmentManager(), "LivingAudioTurntableSettingDialog");
        ShadowLooper.idleMainLooper();

        dialog.requireView().findViewById(R.id.id_turntable_dialog_start).performClick();
        long end = System.currentTimeMillis() + 10000;
        while ((received == null || dialog.isAdded()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(9L, received.lRoomId);
        assertEquals(8L, received.lAnchorUid);
        assertEquals(2, received.tSettingInfo.iParticipantNum);
        assertEquals(100, received.tSettingInfo.tPayInfo.iPayNum);
        assertFalse(dialog.isAdded());
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            received = request.getByClass("tReq", new StartTurntableReq());
            StartTurntableRsp rsp = new StartTurntableRsp();
            rsp.iErrCode = 3001;
            reply.put("tRsp", rsp);
        });
    }
}
