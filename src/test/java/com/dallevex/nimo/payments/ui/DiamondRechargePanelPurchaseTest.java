package com.dallevex.nimo.payments.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel;
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean;
import com.dallevex.nimo.router.FragmentFactory;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The living room's recharge panel attaches the diamond recharge fragment by name, as
 * RechargePanelFragment does: a package the server lists shows with its diamonds, and buying it
 * with no store to pay in shows the failure dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiamondRechargePanelPurchaseTest {

    private LocalWupServer server;

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void listedPackageShowsAndBuyingItWithoutStoreFails() throws Exception {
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
        serve();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PurchaseManager.initialize(activity);
        Bundle args = new Bundle();
        args.putString("anchor_name", "anchor");
        args.putString("anchorId", "1001");
        args.putString("orderType", "1");
        Fragment fragment = FragmentFactory.createFragmentWithArgs(
                "com.dallevex.nimo.payments.ui.DiamondRechargeForLivingRoomFragment", args);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, "diamond_recharge_fragment").commitNowAllowingStateLoss();

        // The package list as the view model posts the server's answer.
        ChargePkgItemBean item = new ChargePkgItemBean();
        item.setProductId("diamond_60");
        item.setProductName("60 diamonds");
        item.setDiamond(60);
        item.setMoney(0.99);
        ViewModelProviders.of(activity).get(DiamondRechargeViewModel.class).getPackageList()
                .setValue(Collections.singletonList(item));
        shadowOf(getMainLooper()).idle();
        View root = fragment.getView();
        assertEquals("60", ((TextView) root.findViewById(R.id.chargeDiamondCountText)).getText().toString());

        root.findViewById(R.id.chargeBtn).performClick();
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

    /**
     * The panel's own requests (banners) get a reply with no data.
     */
    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
        });
    }
}
