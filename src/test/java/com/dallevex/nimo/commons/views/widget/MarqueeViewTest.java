package com.dallevex.nimo.commons.views.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.room_list.ui.widget.marquee.EventsMarqueeAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The events marquee, not flipping on its own while fewer than two events are live, moves on one
 * event each time EventsView asks it to flip, without skipping the event bound ahead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MarqueeViewTest {

    @Test
    public void manualFlipsShowEachEventInTurn() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<EventsDataBean.Schedule.ScheduleBean> events = new ArrayList<>();
        for (String name : new String[] {"A", "B", "C"}) {
            events.add(new Gson().fromJson("{\"eventName\":\"" + name + "\",\"scheduleStatus\":3}",
                    EventsDataBean.Schedule.ScheduleBean.class));
        }
        MarqueeView marquee = new MarqueeView(activity);
        activity.setContentView(marquee);
        marquee.setAdapter(new EventsMarqueeAdapter(activity, events));

        marquee.flipNext();
        finishEnterAnimation(marquee);
        marquee.flipNext();

        TextView title = marquee.getCurrentView().findViewById(R.id.tvEventTitle);
        assertEquals("C", title.getText().toString());
    }

    /** Runs the enter animation to its end, as the frames after a flip would. */
    private static void finishEnterAnimation(MarqueeView marquee) {
        Transformation transformation = new Transformation();
        marquee.getInAnimation().getTransformation(0, transformation);
        marquee.getInAnimation().getTransformation(60_000, transformation);
        ShadowLooper.idleMainLooper();
    }
}
