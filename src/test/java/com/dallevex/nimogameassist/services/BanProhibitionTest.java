package com.dallevex.nimogameassist.services;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.transparent.TransDownPacketRspContent;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.BaseAppManager;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The streamer's ban handler: a notice that the stream was cut (penalty id 9), arriving outside a
 * live with no screen open, tells the streamer so in a toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BanProhibitionTest {

    @After
    public void tearDown() {
        HandlerMessage.unregister(BanProhibition.getInstance());
    }

    @Test
    public void streamCutNoticeIsShown() {
        Application app = RuntimeEnvironment.getApplication();
        App.init(app);
        BaseAppManager.getInstance().finishAllActivities();
        TransDownPacketRspContent notice = new TransDownPacketRspContent();
        notice.setPenaltyInformationIdV2(9);

        BanProhibition.getInstance().distribute(1401, notice, null);
        shadowOf(getMainLooper()).idle();

        assertEquals(app.getString(R.string.br_live_room_ban_content_hint), ShadowToast.getTextOfLatestToast());
    }
}
