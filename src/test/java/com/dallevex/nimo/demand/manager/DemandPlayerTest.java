package com.dallevex.nimo.demand.manager;

import static org.junit.Assert.assertEquals;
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
}
