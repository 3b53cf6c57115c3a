package com.dallevex.nimo.home.ui.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.calnorel.wup.adxserver.Ad;
import com.dallevex.adbusiness.HyAdCallbackParam;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.home.bean.AdBannerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The home page's banner row with ads among its banners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdBannerHelperTest {

    @Test
    public void aClickOnAnotherAdReportsThatAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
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
        DataTrackerManager.init(app);
        DataTrackerManager.getInstance().resume();
        BannerViewContainer.OnAdViewClickListener[] click = new BannerViewContainer.OnAdViewClickListener[1];
        BannerViewContainer container = new BannerViewContainer(app) {
            @Override
            public void setOnAdViewClickListener(OnAdViewClickListener listener) {
                click[0] = listener;
            }
        };
        AdBannerHelper helper = new AdBannerHelper(app);
        helper.setBannerView(container, null);
        helper.setBannerData(null, true, 0);

        click[0].onAdClick(0, adBanner("first-ad"), null, null);
        click[0].onAdClick(1, adBanner("second-ad"), null, null);
        HyAdCallbackParam param = new HyAdCallbackParam();
        param.setData("https://example.com/ad");
        helper.getAdCallback().onCallback("", param, null);
        shadowOf(Looper.getMainLooper()).idle();

        String logged = null;
        for (int i = 0; i < 100 && logged == null; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LiveStatistics")) {
                if (item.msg.contains("event usr/click/ads")) {
                    logged = item.msg;
                }
            }
            Thread.sleep(50);
        }
        assertTrue(String.valueOf(logged), logged != null && logged.contains("\"traceid_\":\"second-ad\""));
    }

    private static AdBannerBean adBanner(String id) {
        Ad ad = new Ad();
        ad.id = id;
        return new AdBannerBean(0, ad);
    }
}
