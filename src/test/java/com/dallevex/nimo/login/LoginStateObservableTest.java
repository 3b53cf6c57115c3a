package com.dallevex.nimo.login;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The login state that LoginSdk broadcasts: without a signed-in user any state falls back to 0;
 * with one it reaches every observer, and an observer that comes late gets it at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginStateObservableTest {

    @Test
    public void stateNeedsASignedInUser() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        LoginStateObservable observable = LoginStateObservable.create();
        List<Integer> seen = new ArrayList<>();
        observable.addObserver(seen::add);

        UserMgr.getInstance().setTempLoginData(null);
        observable.setLoginState(2);
        assertEquals(List.of(0), seen);

        AppLoginData loginData = new AppLoginData();
        loginData.uid = 42L;
        UserMgr.getInstance().setTempLoginData(loginData);
        observable.setLoginState(2);
        assertEquals(List.of(0, 2), seen);

        List<Integer> late = new ArrayList<>();
        observable.addObserver(late::add);
        assertEquals(List.of(2), late);
    }
}
