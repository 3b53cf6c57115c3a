package com.dallevex.nimogameassist.voice_room.widget.roomseat;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.View.MeasureSpec;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimogameassist.core.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The voice room's guest seats: a seat whose content changes asks for layout, and the next pass
 * lays it out again even though the group keeps its size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuestSeatGroupTest {

    @Test
    public void aSeatThatAsksForLayoutIsLaidOutAgainWhileTheGroupKeepsItsSize() {
        App.init(RuntimeEnvironment.getApplication());
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GuestSeatGroup group = new GuestSeatGroup(activity);
        int width = MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY);
        group.measure(width, height);
        group.layout(0, 0, 1080, 600);

        View seat = group.getChildAt(0);
        seat.requestLayout();
        group.measure(width, height);
        group.layout(0, 0, 1080, 600);

        assertFalse(seat.isLayoutRequested());
    }
}
