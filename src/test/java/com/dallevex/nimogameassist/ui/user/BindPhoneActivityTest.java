package com.dallevex.nimogameassist.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.calnorel.wup.udbgateway.Cookie;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.datebase.externaldata.ExternalDataManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.udb.udbsystem.model.base.IUdbModel;

import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Binding a phone to the signed-in streamer: after the sign-in service turns a bind down, such as
 * for a wrong code, the finish button sends the corrected form again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindPhoneActivityTest {

    @Test
    public void finishRetriesAfterAFailedBind() {
        Application app = RuntimeEnvironment.getApplication();
        App.init(app);
        ReflectionHelpers.setStaticField(ExternalDataManager.class, "instance", null);
        // The streamer part has been entered, as AnchorApi marks it.
        UserMgr.instanceCount = 1;
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie();
        UserMgr.getInstance().setLoginData(login);
        UserMgr.getInstance().updateUserInfo(new UserInfo(), 0);
        BindPhoneActivity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The sign-in service turns every bind down.
        AtomicInteger binds = new AtomicInteger();
        ReflectionHelpers.setField(screen, "udbModel", Proxy.newProxyInstance(IUdbModel.class.getClassLoader(),
                new Class<?>[]{IUdbModel.class}, (proxy, method, args) -> {
                    if (method.getName().equals("bindLoginMobile")) {
                        binds.incrementAndGet();
                        ((Consumer<Throwable>) args[args.length - 1]).accept(new Exception("wrong code"));
                    }
                    return Disposables.empty();
                }));
        ((EditText) screen.findViewById(R.id.et_mobile)).setText("8123456789");
        ((EditText) screen.findViewById(R.id.et_verify)).setText("1234");
        ((EditText) screen.findViewById(R.id.et_password)).setText("abc123");

        screen.findViewById(R.id.btn_finish).performClick();
        ((EditText) screen.findViewById(R.id.et_verify)).setText("4321");
        screen.findViewById(R.id.btn_finish).performClick();

        assertEquals(2, binds.get());
        UserMgr.getInstance().clearLoginInfo();
    }
}
