package com.dallevex.nimo.living_room.ui.widget.fallgift;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.calnorel.wup.fallgiftservant.FallGiftConfigInfo;
import com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
