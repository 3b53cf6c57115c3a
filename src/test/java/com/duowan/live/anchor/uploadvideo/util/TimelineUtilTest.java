package com.duowan.live.anchor.uploadvideo.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.svkit.edit.SvTimeline;
import com.dallevex.svkit.edit.SvVideoClip;
import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.sdk.utils.IMetadataRetriever;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * What the editor does with a file picked in the gallery (SelectVideoActivity): the file becomes
 * the whole timeline, the canvas takes its shape, and the timeline the player plays is built from
 * that data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimelineUtilTest {

    @Before
    public void setUp() {
        ArkValue.init((Application) RuntimeEnvironment.getApplication());
        TimelineData.release();
    }

    @After
    public void tearDown() {
        TimelineData.release();
        HyPlayerContext.release();
    }

    private static IMetadataRetriever.MediaInfo media(int width, int height, long duration) {
        IMetadataRetriever.MediaInfo info = new IMetadataRetriever.MediaInfo();
        info.width = width;
        info.height = height;
        info.duration = duration;
        return info;
    }

    @Test
    public void pickedVideoBecomesTheTimelineThePlayerPlays() {
        TimelineUtil.replaceTimelineWithMediaInfoParams("/sdcard/DCIM/trip.mp4", 1, null, null, null,
                media(1920, 1080, 12000), false);

        TimelineData data = TimelineData.instance();
        assertEquals(1, data.getClipInfoData().size());
        ClipInfo clip = data.getClipInfoData().get(0);
        assertEquals(12000, clip.getTrimOut());
        assertEquals(0, data.getMakeRatio());
        assertEquals(1280, data.getVideoResolution().width);
        assertEquals(720, data.getVideoResolution().height);

        SvTimeline timeline = HyTimelineUtil.createDefaultTimeline();
        assertEquals(1, timeline.getVideoTrack().getClipCount());
        SvVideoClip played = timeline.getVideoTrack().getClipAtIndex(0);
        assertEquals("/sdcard/DCIM/trip.mp4", played.getFilePath());
        assertEquals(12000, timeline.getDuration());
        // The clip keeps the id the player gave it, which stickers and edits look it up by.
        assertEquals(played.getId(), clip.getVideoId());
    }

    @Test
    public void pickedUprightPictureBecomesAFiveSecondClipOnAPortraitCanvas() {
        TimelineUtil.replaceTimelineWithMediaInfoParams("/sdcard/DCIM/face.jpg", 1, null, null, null,
                media(1080, 1440, 0), true);

        TimelineData data = TimelineData.instance();
        ClipInfo clip = data.getClipInfoData().get(0);
        assertEquals(2, clip.getClipType());
        assertEquals(5000, clip.getTrimOut());
        assertEquals(1, data.getMakeRatio());
        assertEquals(720, data.getVideoResolution().width);
        assertEquals(1280, data.getVideoResolution().height);

        SvTimeline timeline = HyTimelineUtil.createDefaultTimeline();
        assertEquals(5000, timeline.getDuration());
    }
}
