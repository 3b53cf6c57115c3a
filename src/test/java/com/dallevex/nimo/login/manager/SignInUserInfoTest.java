package com.dallevex.nimo.login.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calnorel.wup.nimo_buss.UserViewTaf;
import com.calnorel.wup.nimobase.UserId;
import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.account.ui.MultiAccountActivity;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import huya.com.libcommon.udb.util.UdbUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start, a saved sign-in is chosen on the switch-account page and the server
 * accepts it: the user info that requests carry is the signed-in user's (buildUserId's uid and
 * token, the nick a room message sends), and the user's country is the nationality that the wallet asks by.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInUserInfoTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
        MultiUserMgr.getInstance().clear();
        UserMgr.getInstance().clearUser();
    }

    @Test
    public void signInFillsTheUserInfoThatRequestsCarry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Initializer pre = InitializerContainer.getInstance().getInitializer(Feature.FEATURE_PRE);
        for (int i = 0; i < 1000 && !pre.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        serve();
        AppLoginData saved = new AppLoginData();
        saved.uid = 8L;
        saved.userId = 80L;
        saved.nickname = "Second";
        saved.cookie = new Cookie("8", "passport", "1", "biz-8");
        MultiUserMgr.getInstance().addLogin(saved);

        Activity settings = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtil.openMultiAccount(settings, null, 3012);
        Intent started = shadowOf(settings).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(MultiAccountActivity.class, started).setup().get();
        RecyclerView list = page.findViewById(R.id.recyclerview);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The start's login-state observer fills the user info off the main thread, country last.
        for (int i = 0; i < 200 && !"ID".equals(AppProvider.getUserInfo().getCountryCode()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(UserMgr.getInstance().hasUserInfo());
        UserId requestUser = RepositoryUtil.buildUserId();
        assertEquals(8L, requestUser.lUid);
        assertEquals("biz-8", requestUser.sToken);
        assertEquals("Second", AppProvider.getUserInfo().getNickName());
        assertEquals("ID", UdbUtil.getNationalityOrNullString());
    }

    /** The account servant accepts the saved sign-in as user 8 from Indonesia. */
    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            if ("registerOrLogin".equals(request.getFuncName())) {
                UserViewTaf user = new UserViewTaf();
                user.udbUserId = 8L;
                user.userId = 80L;
                user.nickName = "Second";
                user.countryCode = "ID";
                reply.put("tRsp", user);
            }
        });
    }
}
