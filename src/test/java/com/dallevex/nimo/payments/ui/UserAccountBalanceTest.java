package com.dallevex.nimo.payments.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.TextView;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.LivingHostUrl;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;
import com.calnorel.wup.nimo_buss.ChargeRsp;
import com.calnorel.wup.udbgateway.Cookie;
import com.tencent.mmkv.MMKV;

import huya.com.libcommon.R;
import huya.com.network.manager.RetrofitConfig;
import huya.com.network.manager.RetrofitManager;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The wallet opens through the router as the mine tab opens it. Its header shows the balances
 * that the balance gateway reports for the signed-in user's country, and a user who has never
 * paid is shown the first-charge page in the pre-charge dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserAccountBalanceTest {

    private LocalWupServer server;
    private Application app;
    private boolean neverPaid;
    private boolean noChipsOrFCoin;
    private ActivityController<UserAccountActivity> wallet;
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @After
    public void tearDown() {
        // The user leaves the wallet, as the screen is destroyed on a device: one left open would
        // go on observing the app-wide charge state and answer a later test's change with its popup.
        if (wallet != null) {
            wallet.pause().stop().destroy();
        }
        server.close();
        // Signed out: the app's login-state observer (MixingInitialTask) drops the balances with the user.
        UserMgr.getInstance().clearUser();
        BalanceManager.getInstance().clearBalance();
    }

    @Test
    public void walletAsksForTheSignedInUsersBalanceAndShowsIt() throws Exception {
        serve();
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.countryCode = "BR";
        UserMgr.getInstance().applyUserInfo(user);
        // The wallet asks for the balance as it starts (a second load, as the sign-in observer's, would
        // race the count of requests below).
        UserAccountActivity activity = openWallet();
        long end = System.currentTimeMillis() + 10000;
        while (BalanceManager.getInstance().getDiamond() != 120 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("[/oversea/app/api/v3/account/balance/BR]", asked.toString());
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_balance_diamond)).getText().toString());
        assertEquals("35", ((TextView) activity.findViewById(R.id.tv_balance_coin)).getText().toString());
        // The balances, and the agreement line under the (here empty) charge packages, are inside the window.
        wallet.visible();
        ShadowLooper.idleMainLooper();
        TextView line = activity.findViewById(R.id.charge_guide_tv);
        String agreement = line.getText().toString();
        assertTrue(agreement, agreement.contains(activity.getString(R.string.sale_account_agreement)));
        assertShown(activity, "120", "35");
        // The page scrolls: with charge packages above it, the user scrolls down to the agreement line.
        line.requestRectangleOnScreen(new Rect(0, 0, line.getWidth(), line.getHeight()), true);
        ShadowLooper.idleMainLooper();
        assertShown(activity, agreement);
    }

    @Test
    public void anAnswerWithoutChipsOrFCoinStillUpdatesTheBalance() throws Exception {
        noChipsOrFCoin = true;
        serve();
        AppLoginData login = new AppLoginData();
        login.cookie = new Cookie("7", "passport", "1", "biz-7");
        UserMgr.getInstance().setLoginData(login);
        UserInfo user = new UserInfo();
        user.udbUserId = 7L;
        user.userId = 70L;
        user.countryCode = "BR";
        UserMgr.getInstance().applyUserInfo(user);
        BalanceManager.getInstance().loadBalance();
        long end = System.currentTimeMillis() + 10000;
        while (BalanceManager.getInstance().getDiamond() != 120 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals(120, BalanceManager.getInstance().getDiamond());
        assertEquals(35, BalanceManager.getInstance().getCoin());
    }

    private static void assertShown(UserAccountActivity activity, String... texts) {
        List<String> lost = WindowCheck.lost(activity.getWindow().getDecorView());
        for (String text : texts) {
            assertFalse(lost.toString(), lost.stream().anyMatch(entry -> entry.startsWith("'" + text + "'")));
        }
    }

    @Test
    public void firstTimePayerSeesThePreChargePage() throws Exception {
        neverPaid = true;
        serve();
        // The home screen asks for the charge state at start; this user has never paid. An earlier
        // test's state in this process is cleared first, as a fresh process starts without one,
        // and the settings stores are this app's own.
        MMKV.initialize(app);
        BlackCardManager.Companion.getInstance().clearState();
        BlackCardManager.Companion.getInstance().requestCharge();
        long end = System.currentTimeMillis() + 10000;
        while (BlackCardManager.Companion.getInstance().getChargeState().getValue() == null
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        UserAccountActivity activity = openWallet();
        ShadowLooper.idleMainLooper();

        PreChargeDialogFragment dialog = (PreChargeDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PreChargeDialogFragment");
        assertTrue(dialog.getChildFragmentManager().findFragmentById(R.id.web_container) instanceof PreChargeWebFragment);
        assertTrue(dialog.requireView().findViewById(R.id.web_container).getHeight() > 0);
    }

    private UserAccountActivity openWallet() {
        PageFly.startPageWithExtras(app, Pages.Payments.userAccountActivity, new Bundle());
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(UserAccountActivity.class.getName(), started.getComponent().getClassName());
        wallet = Robolectric.buildActivity(UserAccountActivity.class, started).setup();
        ShadowLooper.idleMainLooper();
        return wallet.get();
    }

    /**
     * The payment gateway answers in JSON (the balance, and an empty result for the wallet's
     * other gateway calls); the wallet's WUP calls (banners, activities) get a reply
     * with no data, and the charge state, where asked, says the user has never paid.
     */
    private void serve() throws Exception {
        app = RuntimeEnvironment.getApplication();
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
        server = LocalWupServer.start((request, reply) -> {
            if ("ChargeInfo".equals(request.getFuncName())) {
                if (!neverPaid) {
                    throw new IllegalStateException("no charge state");
                }
                reply.put("tRsp", new ChargeRsp(0, 0));
            }
        });
        server.http().createContext("/oversea/", exchange -> {
            byte[] bytes;
            String path = exchange.getRequestURI().getPath();
            if (path.contains("/account/balance/")) {
                asked.add(path);
                bytes = ("{\"code\":200,\"data\":{\"keyType\":0,\"result\":{"
                        + "\"diamond\":{\"useableBalance\":\"120\"},\"r_diamond\":{\"useableBalance\":\"7\"},"
                        + "\"gem\":{\"useableBalance\":\"0\"},\"coin\":{\"useableBalance\":\"35\"},"
                        + "\"bonus\":{\"useableBalance\":\"0\"}"
                        + (noChipsOrFCoin ? "" : ",\"chips\":{\"useableBalance\":\"9\"},\"f_coin\":{\"useableBalance\":\"0\"}")
                        + "}}}").getBytes(StandardCharsets.UTF_8);
            } else {
                bytes = "{\"code\":200,\"data\":{\"keyType\":0,\"result\":{}}}".getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        HttpUrl local = HttpUrl.get(server.url());
        RetrofitManager.initRetrofit(new RetrofitConfig.Builder()
                .baseUrl(LivingHostUrl.SERVER_API_DOMAIN)
                .requestInterceptor(request -> request.newBuilder()
                        .url(request.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build())
                        .build())
                .build());
    }
}
