package com.duowan.live.anchor.uploadvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.VideoConstant;
import com.dallevex.svkit.edit.SvTimeline;
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerAnimItem;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerPathItem;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.HyTimelineUtil;
import com.duowan.live.anchor.uploadvideo.util.TimelineUtil;
import com.duowan.live.anchor.videoedit.impl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The cover screen the editor opens (VideoStartActivity.goVideoCover): OK takes the frame at the
 * play position as the cover. When no frame can be taken (the engine here renders none), the
 * screen says so and stays open, handing no cover back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCoverActivityTest {

    @Before
    public void setUp() {
        ArkValue.init((Application) RuntimeEnvironment.getApplication());
        VideoConstant.enableVideoEdit = true;
        // The edit the cover is chosen for, set up as VideoStartActivity does for one clip.
        TimelineUtil.setSingleClip("/sdcard/DCIM/trip.mp4", 0);
    }

    @After
    public void tearDown() {
        VideoConstant.enableVideoEdit = false;
        TimelineData.instance().clear();
        HyPlayerContext.release();
    }

    @Test
    public void okWithoutAFrameKeepsTheScreenAndHandsNoCoverBack() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCoverActivity.class);
        intent.putExtra("cover_time", 500L);
        VideoCoverActivity activity = Robolectric.buildActivity(VideoCoverActivity.class, intent).setup().get();
        View ok = activity.findViewById(R.id.tv_ok);
        long end = System.currentTimeMillis() + 10000;
        while (!ok.hasOnClickListeners() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(ok.hasOnClickListeners());

        ok.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("截图失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getResultIntent());
    }

    @Test
    public void theCopyTheCoverShowsKeepsAStickerThatFollowsAClip() {
        // The edit as played, with a sticker that follows its clip.
        HyTimelineUtil.createDefaultTimeline();
        ClipInfo clip = TimelineData.instance().getClipInfoData().get(0);
        StickerAnimItem anim = new StickerAnimItem();
        anim.setVideoId(clip.getVideoId());
        anim.setPathItems(new ArrayList<>(Collections.singletonList(new StickerPathItem())));
        StickerInfo sticker = new StickerInfo();
        sticker.setPackagePath("/sdcard/stickers/cat.gif");
        sticker.setOutPoint(1000);
        sticker.setStickerAnimItem(anim);
        TimelineData.instance().getFrameStickerArray().add(sticker);

        SvTimeline copy = HyTimelineUtil.copyTimeline(HyPlayerContext.getPlayerContext());

        assertEquals(1, copy.getStickersByTimelinePosition(500).size());
    }
}
