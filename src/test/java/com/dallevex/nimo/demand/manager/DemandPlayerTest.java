package com.dallevex.nimo.demand.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.demand.consumer.LoadingUiConsumer;
import com.dallevex.nimo.demand.manager.base.OnPlayHandlerCallBackListener;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.ConsumerGroup;
import com.dallevex.nimo.libpayment.R;
import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The demand page drives its player through consumers: their clicks reach the page as callbacks,
 * and the values the page puts in the group reach the consumers that listen for them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemandPlayerTest {

    private static class PageListener implements OnPlayHandlerCallBackListener {
        int backs;

        @Override
        public void onPlayEvent(int event, Bundle bundle) {
        }

        @Override
        public void onPlayStatusChanged(boolean isStart) {
        }

        @Override
        public void onBack() {
            backs++;
        }

        @Override
        public void onLandWayChanged(int landWay, boolean isLiving) {
        }

        @Override
        public void onBoolDataChanged(boolean boolData) {
        }
    }

    @Test
    public void consumersTalkToThePageThroughThePlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DemandPlayer player = new DemandPlayer();
        player.attachActivity(activity);
        ConsumerGroup group = new ConsumerGroup(null);
        LoadingUiConsumer loading = new LoadingUiConsumer(activity);
        group.addConsumer("loading_ui_consumer", loading);
        player.setConsumerGroup(group);
        FrameLayout container = new FrameLayout(activity);
        player.attachContainer(container, null);
        PageListener page = new PageListener();
        player.setOnPlayHandlerCallBackListener(page);

        assertEquals(1, container.getChildCount());
        loading.getView().findViewById(R.id.iv_back).performClick();
        assertEquals(1, page.backs);

        View cover = loading.getView().findViewById(R.id.iv_cover);
        player.putGroupValue("loading_cover", "");
        assertEquals(View.VISIBLE, cover.getVisibility());
        // Once the end page has shown, a new cover stays hidden.
        player.putGroupValue("complete_show", true);
        player.putGroupValue("loading_cover", "");
        assertEquals(View.GONE, cover.getVisibility());
        assertTrue(player.release());
    }

    private static LiveVideoView video(String id) {
        LiveVideoView video = new LiveVideoView();
        video.resourceId = id;
        return video;
    }

    /**
     * The next video is the one after the opened position in the page's list; past its end, the
     * related list takes over after the video that was picked from it.
     */
    @Test
    public void nextVideoFollowsThePageListThenTheRelatedList() {
        DemandPlayerManager manager = DemandPlayerManager.getInstance();
        manager.clearLists();
        LiveVideoView a = video("a");
        LiveVideoView b = video("b");
        manager.setPrimaryList(new ArrayList<>(Arrays.asList(a, b)), 0);
        assertSame(b, manager.getNextVideo());

        manager.setPrimaryList(new ArrayList<>(Arrays.asList(a, b)), 1);
        assertNull(manager.getNextVideo());
        List<LiveVideoView> related = new ArrayList<>(Arrays.asList(video("r0"), video("r1"), video("r2")));
        manager.setSecondaryList(related);
        assertSame(related.get(0), manager.getNextVideo());
        assertFalse(manager.selectVideo("r1"));
        assertSame(related.get(2), manager.getNextVideo());
        assertTrue(manager.selectVideo("a"));
        manager.clearLists();
    }
}
