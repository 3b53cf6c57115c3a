package com.dallevex.nimo.common.widget.videocard;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder;
import com.dallevex.nimo.component.buss_views.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** A video card shows the clip's length, with hours only when the clip lasts an hour or more. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCardDurationTest {

    private static String shownDuration(long playDurationMs) {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        View itemView = LayoutInflater.from(app).inflate(VideoCardViewHolder.Companion.getSmallItemLayout(), null);
        VideoCardViewHolder holder = new VideoCardViewHolder(itemView);
        LiveVideoView video = new LiveVideoView();
        video.title = "clip";
        video.playDuration = playDurationMs;
        holder.bind(video);
        return ((TextView) itemView.findViewById(R.id.video_time_text)).getText().toString();
    }

    @Test
    public void durationIsShownAsMinutesOrHours() {
        assertEquals("59:59", shownDuration(3_599_000L));
        assertEquals("01:00:00", shownDuration(3_600_000L));
        assertEquals("00:05", shownDuration(5_400L));
    }
}
