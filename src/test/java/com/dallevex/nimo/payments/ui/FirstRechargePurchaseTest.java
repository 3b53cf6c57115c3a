package com.dallevex.nimo.payments.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.repository.payments.bean.H5FirstRechargePkgItemBean;
import com.dallevex.nimo.router.FragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The first-recharge page's purchase fragment, attached by name as the web page does, buys the
 * package the page picks: with no store to pay in, the failure dialog shows the response code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirstRechargePurchaseTest {

    private static final String FRAGMENT = "com.dallevex.nimo.payments.ui.FirstRechargePayFragment";

    @Test
    public void firstRechargeWithoutStoreShowsTheFailure() {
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PurchaseManager.initialize(activity);
        Fragment fragment = FragmentFactory.createFragment(FRAGMENT);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT).commitNowAllowingStateLoss();

        H5FirstRechargePkgItemBean item = new H5FirstRechargePkgItemBean();
        item.setProductId("first_charge_1");
        item.setProductName("first charge");
        item.setMoney(0.99);
        item.setBusinessId("1002");
        item.setOrderType("1");
        item.setGiftType(6);
        ((PurchaseDelegate) fragment).selectChargePackage(item, "first charge");
        shadowOf(getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(hasTextStartingWith(dialog.getWindow().getDecorView(), "[response code]:"));
    }

    private static boolean hasTextStartingWith(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasTextStartingWith(group.getChildAt(i), prefix)) {
                    return true;
                }
            }
        }
        return false;
    }
}
