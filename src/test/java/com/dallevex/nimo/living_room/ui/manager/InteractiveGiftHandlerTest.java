package com.dallevex.nimo.living_room.ui.manager;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.interactivegiftservant.IGWinnerNotice;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A room's interactive-gift winner notice, as the show room's float view hands it on.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractiveGiftHandlerTest {

    @Test
    public void winnerNoticeWithoutAwardNamesShowsNothing() {
        AppLoginData login = new AppLoginData();
        login.uid = 2002L;
        login.cookie = new Cookie();
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.userId = 1001L;
        user.udbUserId = 2002L;
        UserMgr.getInstance().applyUserInfo(user);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The server left the award name list empty; the notice is for the current room.
        IGWinnerNotice notice = new IGWinnerNotice(0L, "", 1, 1);

        InteractiveGiftHandler.Companion.handleWinInteractiveGift(activity, notice, new RoomBean());

        assertNull(ShadowDialog.getLatestDialog());
    }
}
