package com.dallevex.nimo.common.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.IBinderManager;
import com.dallevex.nimo.IRemoteServiceCallBack;
import com.dallevex.nimo.login.server.event.LoginStateEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A web page's process registers a callback with the main service's web binder; a login in the
 * main process then notifies it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginCallbackTest {

    @Test
    public void loginNotifiesTheRegisteredCallback() throws Exception {
        int[] notified = {0};
        IRemoteServiceCallBack.Stub callback = new IRemoteServiceCallBack.Stub() {
            @Override
            public void notifyCallback(int resultCode) {
                notified[0] = resultCode;
            }
        };
        NiMoMainService service = Robolectric.buildService(NiMoMainService.class).create().get();
        IBinder web = ((IBinderManager) service.onBind(new Intent())).queryBinder(257);
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.dallevex.nimo.IWebBinder");
        data.writeStrongBinder(callback);
        web.transact(IBinder.FIRST_CALL_TRANSACTION + 1, data, Parcel.obtain(), 0);

        EventBusManager.post(new LoginStateEvent(1, null));

        assertEquals(1, notified[0]);
    }
}
