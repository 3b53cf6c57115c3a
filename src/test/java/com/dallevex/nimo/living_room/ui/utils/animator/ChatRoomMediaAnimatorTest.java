package com.dallevex.nimo.living_room.ui.utils.animator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Showing the gift records at once shrinks the media view to 70% of the room's width.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatRoomMediaAnimatorTest {

    @Test
    public void giftRecordsShownAtOnceInPortraitShrinkTheMediaTo70Percent() {
        Application app = RuntimeEnvironment.getApplication();
        ConstraintLayout container = new ConstraintLayout(app);
        View media = new View(app);
        media.setId(View.generateViewId());
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, 300);
        lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        container.addView(media, lp);
        layout(container);
        assertEquals(1000, media.getMeasuredWidth());

        new ChatRoomMediaAnimator(container, media).updateMediaSize(false, true, true);
        layout(container);
        assertEquals(700, media.getMeasuredWidth());
    }

    private static void layout(ConstraintLayout container) {
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        container.layout(0, 0, 1000, 2000);
    }
}
