package com.dallevex.nimo.homepage.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.widget.nimo.banner.BannerViewContainer;
import com.dallevex.nimo.common.widget.nimo.banner.CommonBannerHelper;
import com.dallevex.nimo.home.ui.presenter.HomeTabPresenter;
import com.dallevex.nimo.home.ui.viewmodel.HomeDataManager;
import com.dallevex.nimo.repository.home.bean.BannerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A banner of a kind the app can't open (neither a room nor a web page) opens the "not supported"
 * page, from a home tab's banners and from the common banner of the list pages alike.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotSupportBannerTest {

    @Test
    public void unknownBannerOpensTheNotSupportedPage() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BannerBean banner = new BannerBean();
        banner.setType(9);

        new HomeTabPresenter(new HomeDataManager()).onBannerClick(host, banner);
        Intent fromHomeTab = shadowOf(host).getNextStartedActivity();
        assertEquals(NotSupportActivity.class.getName(), fromHomeTab.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(NotSupportActivity.class, fromHomeTab).setup().get();
        assertFalse(page.isFinishing());

        new CommonBannerHelper(host, new BannerViewContainer(host)).dispatchBanner(banner);
        Intent fromList = shadowOf(host).getNextStartedActivity();
        assertEquals(NotSupportActivity.class.getName(), fromList.getComponent().getClassName());
    }
}
