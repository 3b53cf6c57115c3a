package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The line panel lists the room's stream lines after its title row, and tapping a line asks the
 * player to switch to that line's code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingMultiLineFragmentTest {

    private final List<LineChangeEvent> events = new ArrayList<>();

    @Subscribe
    public void onLineChange(LineChangeEvent event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        LivingRoomManager.getInstance().setLiveRoomInfo(null);
    }

    @Test
    public void tappingALineAsksToSwitchToItsCode() {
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
        LivingRoomManager.getInstance().setLiveRoomInfo(new GetLiveRoomInfoRsp());
        List<LivingMultiLineBean> lines = new ArrayList<>();
        lines.add(line(2, true));
        lines.add(line(4, false));
        LivingRoomManager.getInstance().getLivingMultiLineBeans().setPropertiesValue(lines);
        EventBus.getDefault().register(this);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LivingMultiLineFragment fragment = LivingMultiLineFragment.newInstance(1);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        SnapPlayRecyclerView list = fragment.mRecycleView;
        assertEquals(3, list.getRecycleViewAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i).findViewById(huya.com.libcommon.R.id.tv_content);
            if (row != null) {
                rows.add(row);
            }
        }
        assertEquals(2, rows.size());
        rows.get(1).performClick();

        assertEquals(1, events.size());
        assertEquals(1011, events.get(0).getCode());
        assertEquals(Integer.valueOf(4), events.get(0).getData());
    }

    private static LivingMultiLineBean line(int code, boolean selected) {
        LivingMultiLineBean bean = new LivingMultiLineBean();
        bean.setLayoutType(2);
        bean.setMultiCode(code);
        bean.setSelected(selected);
        return bean;
    }
}
