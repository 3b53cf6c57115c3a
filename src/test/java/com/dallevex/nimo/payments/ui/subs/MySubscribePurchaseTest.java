package com.dallevex.nimo.payments.ui.subs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.router.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The subscription page, opened through the router as the mine tab does, asks for a subscription
 * through the JS bridge: with no store to pay in, the page is told the purchase failed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MySubscribePurchaseTest {

    @Test
    public void subscriptionWithoutStoreTellsThePageItFailed() {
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
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PurchaseManager.initialize(host);
        Bundle extras = new Bundle();
        extras.putString("url", "https://www.nimo.tv/subscription");
        extras.putString("title", "subscription");
        PageFly.startPageWithExtras(host, Pages.Payments.mySubscribeActivity, extras);
        Intent intent = shadowOf(host).getNextStartedActivity();
        MySubscribeActivity page = Robolectric.buildActivity(MySubscribeActivity.class, intent).setup().get();

        WebView webView = findWebView(page.getWindow().getDecorView());
        // The page's call: message 1006 of send_bussiness_msg, a one-off subscription outside
        // country "1", so no balance check comes first.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
                "nimo://huya.calnorel.com/send_bussiness_msg?messageId=1006&anchorId=1001"
                        + "&productId=sub_1&productName=Sub&amount=4.99&type=2&isEveryMonth=false");
        shadowOf(getMainLooper()).idle();

        assertEquals("javascript:__subscribePayCallback__(\"{\\\"status\\\":2}\")",
                shadowOf(webView).getLastEvaluatedJavascript());
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
