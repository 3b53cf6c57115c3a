package com.dallevex.nimo.live_view.wishactivity;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.calnorel.wup.liveRecmdPVStatServant.LiveRecmdPVStat;
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo;
import com.dallevex.nimo.base.NiMoAppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The anchor's wish pager in the live room: pages come and go with the room's wealth seat and
 * stats, and the pager auto-plays while it has more than one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnchorWishContainerTest {

    @Test
    public void pagerEmptiedWhileAutoPlayingIsShownAgain() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        AnchorWishContainer pager = new AnchorWishContainer(activity);
        // Two pages start auto-play; the seat ends and the stat goes, leaving none.
        pager.setWealthSeat(new WealthSeatDetailInfo());
        pager.setLiveRecmdPVStat(new LiveRecmdPVStat());
        pager.setWealthSeat(null);
        pager.setLiveRecmdPVStat(null);

        root.addView(pager);

        assertEquals(0, pager.getChildCount());
        root.removeView(pager);
    }
}
