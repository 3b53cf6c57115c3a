package com.dallevex.nimo.living_room.ui.widget.fallgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.calnorel.wup.fallgiftservant.FallGiftConfigInfo;
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A falling gift that reaches the gift box is reported by the view, through the looper, to the
 * room's listener with the gift id of the running fall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FallGiftLooperTest {

    @Test
    public void collectedGiftReachesTheRoomListener() {
        Context context = RuntimeEnvironment.getApplication();
        FallGiftView view = new FallGiftView(context);
        FallGiftConfigInfo config = new FallGiftConfigInfo();
        config.iFallGiftId = 9;
        config.iMinLimitNum = 1;
        config.iMaxLimitNum = 1;
        GetFallGiftStartInfoRsp startInfo = new GetFallGiftStartInfoRsp();
        startInfo.vConfigInfo = new ArrayList<>();
        startInfo.vConfigInfo.add(config);
        startInfo.iRoomReceiveLimitNum = 2;
        startInfo.iTotalReceiveLimitNum = 5;

        FallGiftLooper looper = new FallGiftLooper();
        List<Integer> collected = new ArrayList<>();
        looper.setOnFallGiftListener(collected::add);
        looper.start(view, startInfo);
        view.setFallConfig(config);

        view.onGiftBoxArrived(new FallGiftItemView(context));

        assertEquals(1, collected.size());
        assertEquals(9, (int) collected.get(0));
    }

    @Test
    public void aFallDropsNoMoreGiftsThanTheRoomMayReceive() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FallGiftView view = new FallGiftView(activity);
        activity.setContentView(view);
        FallGiftConfigInfo config = new FallGiftConfigInfo();
        config.iFallGiftId = 9;
        config.iMinLimitNum = 1;
        config.iMaxLimitNum = 200;
        GetFallGiftStartInfoRsp startInfo = new GetFallGiftStartInfoRsp();
        startInfo.vConfigInfo = new ArrayList<>();
        startInfo.vConfigInfo.add(config);
        startInfo.iRoomReceiveLimitNum = 2;
        startInfo.iTotalReceiveLimitNum = 5;

        new FallGiftLooper().start(view, startInfo);
        // Runs queued tasks only until the first fall has added its gifts, before any frame.
        for (int i = 0; i < 20 && view.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        // Each falling gift is a child of the view.
        assertTrue(view.getChildCount() >= 1);
        assertTrue(view.getChildCount() <= 2);
    }
}
