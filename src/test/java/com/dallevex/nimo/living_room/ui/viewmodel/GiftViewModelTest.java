package com.dallevex.nimo.living_room.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimobase.GiftConsumeReq;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A diamond gift sent from the room after a sign-in, which the server accepts, takes its price
 * from the balance and runs the success path (the gift topic subscribed), with no failure toast.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftViewModelTest {

    private LocalWupServer server;
    private volatile GiftConsumeReq received;

    @After
    public void tearDown() {
        UserMgr.getInstance().clearUser();
        BalanceManager.getInstance().clearBalance();
        server.close();
    }

    @Test
    public void acceptedGiftCostsItsPriceAndSucceeds() throws Exception {
        // The app's start, up to its login-state observer.
        Initializer pre = InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE);
        for (int i = 0; i < 1000 && !pre.isComplete(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        server = LocalWupServer.start((request, reply) -> {
            if ("giftConsume".equals(request.getFuncName())) {
                received = request.getByClass("tReq", new GiftConsumeReq());
                GiftConsumeRsp rsp = new GiftConsumeRsp();
                rsp.iItemCount = received.iItemCount;
                reply.put("tRsp", rsp);
            }
        });
        AppLoginData login = new AppLoginData();
        login.uid = 7L;
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.nickName = "Viewer";
        user.sex = 1;
        UserMgr.getInstance().applyUserInfo(user);
        AccountMgr.getInstance().notifyLoginState(1);
        for (int i = 0; i < 200 && !"Viewer".equals(AppProvider.getUserInfo().getNickName()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        BalanceManager.getInstance().updateDiamond(600);
        RoomBean room = new RoomBean();
        room.setId(5);
        room.setAnchorId(42);
        GiftItem rose = new GiftItem();
        rose.iGiftId = 11;
        rose.sGiftName = "Rose";
        rose.iCostDiamond = 1;

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewModelProviders.of(activity).get(GiftViewModel.class).sendGift(activity, room, rose, 1, false, null, null);
        long end = System.currentTimeMillis() + 5000;
        while (BalanceManager.getInstance().getDiamond() == 600 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertNotNull(received);
        assertEquals(11, received.iItemType);
        assertEquals(42L, received.lPresenterUid);
        assertEquals(599L, BalanceManager.getInstance().getDiamond());
        assertTrue(SharedPreferenceManager.getBoolean("android_push_theme", "android_push_theme_gift", false));
        assertNotEquals(activity.getString(R.string.gift_consume_failed), ShadowToast.getTextOfLatestToast());
    }
}
