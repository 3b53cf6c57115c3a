package com.duowan.live.anchor.uploadvideo.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.svkit.edit.SvVideoClip;
import com.duowan.live.anchor.uploadvideo.changehead.info.StickerOutInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerAnimItem;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.StickerPathItem;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sticker track export turns the stickers' timeline times into times of the clip's source,
 * in seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StickerExportUtilTest {

    @After
    public void tearDown() {
        BaseApi.init(null, null);
    }

    @Test
    public void exportGivesSourceTimesOfATrimmedClip() {
        BaseApi.init(UserApi::getUserId, null);
        // The clip sits at 2 s on the timeline and plays its source from 1 s.
        SvVideoClip clip = new SvVideoClip("clip.mp4", 1, 2000, 1000, 9000);
        StickerPathItem frame = new StickerPathItem();
        frame.setTime(5500);
        StickerAnimItem anim = new StickerAnimItem();
        anim.setPathItems(new ArrayList<>(Collections.singletonList(frame)));
        StickerInfo sticker = new StickerInfo();
        sticker.setInPoint(5000);
        sticker.setOutPoint(6000);
        sticker.setStickerAnimItem(anim);

        StickerOutInfo out = StickerExportUtil.toVideoStickerOutInfo(clip,
                new ArrayList<>(Collections.singletonList(sticker)), 720, 1280, 1).getStickerList().get(0);

        assertEquals(4.0, out.getInPoint(), 0);
        assertEquals(5.0, out.getOutPoint(), 0);
        assertEquals(4.5, out.getPathItems().get(0).getTime(), 0);
    }
}
