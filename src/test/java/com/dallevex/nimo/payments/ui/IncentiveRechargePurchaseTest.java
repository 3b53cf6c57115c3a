package com.dallevex.nimo.payments.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.Pages;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The recharge-incentive page attaches the routed purchase fragment and starts a purchase through
 * it: with no store to pay in, the page is told the purchase failed (nothing is paid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IncentiveRechargePurchaseTest {

    private ActivityController<FragmentActivity> controller;

    @After
    public void tearDown() {
        // The page is closed, as on a device: its fragment leaves the balance listeners, where it
        // would otherwise take a later test's diamond change for a purchase.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void purchaseWithoutStoreEndsUnpaid() {
        // As the application and PreInitializer do at the start, before the network is set up.
        final Application app = RuntimeEnvironment.getApplication();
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
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        PurchaseManager.initialize(activity);
        Fragment fragment = FragmentFactory.createFragment(Pages.Fragments.incentiveRechargeFragment);
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, Pages.Fragments.incentiveRechargeFragment).commitNowAllowingStateLoss();
        final List<Integer> failures = new ArrayList<>();
        final List<Boolean> loading = new ArrayList<>();
        PurchaseDelegate delegate = (PurchaseDelegate) fragment;
        delegate.setViewDelegate(new PurchaseViewDelegate() {
            @Override
            public void showErrorMessage(String desc, int retCode) {
                // The app's delegates (RechargeIncentiveFragment, OneDiamondRechargePackageFragment)
                // take this call as "charge success".
                throw new AssertionError("no purchase may succeed here");
            }

            @Override
            public void setLoading(boolean isLoading, int eventCode) {
                loading.add(isLoading);
            }

            @Override
            public void showToast(int eventType, String message) {
                failures.add(eventType);
            }
        });

        delegate.trackPurchaseEvent("1001", "diamond_60", "60 diamonds", "0.99", "USD");
        shadowOf(getMainLooper()).idle();

        assertTrue(loading.contains(true));
        assertEquals(1, failures.size());
    }
}
