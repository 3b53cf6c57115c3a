package com.dallevex.nimo.living_room.ui.widget.voice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.living_room.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The voice room's top bar shows the room level badge with its number for a positive level, and
 * hides it again when the level drops to 0.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NiMoVoiceTopViewTest {

    @Test
    public void levelBadgeShowsPositiveLevelAndHidesZero() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NiMoVoiceTopView topView = new NiMoVoiceTopView(activity);
        View levelBadge = topView.findViewById(R.id.fl_level);
        TextView levelNumber = topView.findViewById(R.id.tv_level_num);

        topView.setLevel(3);
        assertEquals(View.VISIBLE, levelBadge.getVisibility());
        assertEquals("3", levelNumber.getText().toString());

        topView.setLevel(0);
        assertEquals(View.GONE, levelBadge.getVisibility());
        assertEquals("0", levelNumber.getText().toString());
    }
}
