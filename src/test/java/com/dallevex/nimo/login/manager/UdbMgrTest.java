package com.dallevex.nimo.login.manager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import huya.com.network.exception.UdbException;
import io.reactivex.observers.TestObserver;

/**
 * A sign-in the UDB server never answers ends as a network error (50003), so the login page stops
 * waiting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UdbMgrTest {

    @Test
    public void unansweredPasswordLoginFailsAsNetworkError() {
        TestObserver<Object> observer = new TestObserver<>();
        UdbMgr.loginPassword("62", "81234567", "secret").subscribe(observer);

        shadowOf(Looper.getMainLooper()).idle();

        observer.assertError(e -> e instanceof UdbException && ((UdbException) e).code == 50003);
    }
}
