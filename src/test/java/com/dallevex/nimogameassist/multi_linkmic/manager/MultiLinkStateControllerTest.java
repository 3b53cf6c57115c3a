package com.dallevex.nimogameassist.multi_linkmic.manager;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dallevex.link.bean.LinkUser;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.multi_linkmic.bean.MultiLinkUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The anchor's four link-mic seats: an invited guest waits on the seat until the invitation is
 * accepted, and the session's seat list (position and status of each user) rebuilds the seats,
 * dropping positions outside 1 to 4.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiLinkStateControllerTest {

    @Before
    public void setUp() {
        App.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void inviteWaitsUntilAccepted() {
        MultiLinkStateController controller = new MultiLinkStateController();
        controller.attachDispatcher(new EventDispatcher());

        MultiLinkUserInfo guest = new MultiLinkUserInfo();
        guest.userInfo.setUid(7);
        controller.handleInvite(2, guest);
        assertTrue(controller.getSeatByIndex(2).isOnWaiting());
        assertEquals(0, controller.getOnMicSeats().size());

        controller.handleInviteAccept(2);
        assertEquals(1, controller.getOnMicSeats().size());
        assertEquals(7, controller.findSeatByUserId(7).mLinkUserInfo.userInfo.getUid());

        controller.handleKick(2);
        assertEquals(0, controller.getOnMicSeats().size());
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void sessionSeatListRebuildsSeats() {
        MultiLinkStateController controller = new MultiLinkStateController();
        controller.attachDispatcher(new EventDispatcher());

        controller.updateSeats(Arrays.asList(user(9, 3, 2), user(11, 1, 1), user(12, 6, 2)));

        assertTrue(controller.getSeatByIndex(3).isOnMic());
        assertEquals(9, controller.getSeatByIndex(3).mLinkUserInfo.userInfo.getUid());
        assertTrue(controller.getSeatByIndex(1).isOnWaiting());
        assertEquals(1, controller.getOnMicSeats().size());
        assertEquals(null, controller.findSeatByUserId(12));
        shadowOf(getMainLooper()).idle();
    }

    private static LinkUser user(long uid, int pos, int status) {
        LinkUser user = new LinkUser();
        user.setUid(uid);
        user.setPos(pos);
        user.setStatus(status);
        return user;
    }
}
