package com.dallevex.nimo.demand.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.calnorel.wup.nimo_buss.PostContentToFeedReq;
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp;
import com.calnorel.wup.nimo_buss.VideoVo;

import com.dallevex.nimo.host.LocalWupServer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Reposting a video to the feed asks the nimojavaui servant with the text and the video; a video
 * post wins over pictures, and the post types name what was sent (1 text, 5 video with cover).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostVideoToFeedTest {

    private LocalWupServer server;
    private final AtomicReference<PostContentToFeedReq> asked = new AtomicReference<>();

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void videoPostCarriesTextAndVideo() throws Exception {
        serve();
        VideoVo video = new VideoVo();
        video.resourceId = "v-9";
        ArrayList<VideoVo> videos = new ArrayList<>(Arrays.asList(video));
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList("p.png"));
        AtomicReference<Object> answer = new AtomicReference<>();
        new DemandVideoInfoModelImpl().postContentToFeed2(true, "77", "hello", pictures, videos)
                .subscribe(answer::set, e -> answer.set(e));

        long end = System.currentTimeMillis() + 10000;
        while (answer.get() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof PostContentToFeedRsp);
        PostContentToFeedReq req = asked.get();
        assertEquals("77", req.authorId);
        assertEquals("hello", req.text);
        assertEquals(Arrays.asList(1, 5), req.postTypeList);
        assertEquals("v-9", req.videos.get(0).resourceId);
        assertNull(req.pictures);
    }

    private void serve() throws Exception {
        server = LocalWupServer.start((request, reply) -> {
            asked.set(request.getByClass("tReq", new PostContentToFeedReq()));
            reply.put("tRsp", new PostContentToFeedRsp());
        });
    }
}
