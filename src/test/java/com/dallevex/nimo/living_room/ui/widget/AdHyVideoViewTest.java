package com.dallevex.nimo.living_room.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.calnorel.wup.adxserver.Ad;
import com.dallevex.nimo.player.AdMediaPlayer;
import com.dallevex.nimo.player.Player;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad countdown shows the whole seconds left: the total less the playback time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdHyVideoViewTest {

    @Test
    public void countdownIsTotalLessPlaybackTime() throws Exception {
        AdHyVideoView view = new AdHyVideoView(RuntimeEnvironment.getApplication());
        List<Integer> shown = new ArrayList<>();
        view.setProgressListener((count, progress) -> shown.add(count));
        Ad ad = new Ad();
        ad.videoUrl = "https://example.com/ad.mp4";
        view.playAd(ad);

        Field field = AdHyVideoView.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        AdMediaPlayer player = (AdMediaPlayer) field.get(view);
        for (Player.Listener listener : player.getListeners()) {
            if (listener instanceof AdMediaPlayer.MediaListener) {
                ((AdMediaPlayer.MediaListener) listener).onTotalTimeChanged(15000);
                ((AdMediaPlayer.MediaListener) listener).onTimeChanged(3400);
            }
        }

        assertEquals(List.of(11), shown);
    }
}
