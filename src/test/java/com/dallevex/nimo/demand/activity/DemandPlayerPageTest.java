package com.dallevex.nimo.demand.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimo_buss.GetLiveVideoInfoReq;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.VideoPlayPageRecommendReq;
import com.calnorel.wupbean.nimo_buss.LiveVideoListView;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.host.LocalWupServer;
import com.dallevex.nimo.host.WindowCheck;
import com.dallevex.nimo.initializer.Feature;
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A video opened from a list, as the lists open it: the page asks for the video's details, then
 * for the videos related to its game, anchor and author, and keeps them as the recommended list
 * and as the videos the player goes on to; the window shows the video's title, play count and,
 * on a tap, the player's play times.
 */
@RunWith(RobolectricTestRunner.class)
public class DemandPlayerPageTest {

    private LocalWupServer server;
    private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(16);

    @After
    public void tearDown() {
        server.close();
        DemandPlayerManager.getInstance().clearLists();
    }

    @Test
    public void openedVideoAsksItsDetailsThenListsTheRelatedVideos() throws Exception {
        // The app's start (the manifest's application) sets up the network and the player.
        Initializer main = InitializerContainer.getInstance().getInitializer(Feature.APP_MAIN_FEATURE);
        for (long end = System.currentTimeMillis() + 15000; !main.isComplete() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Application app = RuntimeEnvironment.getApplication();
        serve();
        DemandPlayerManager.getInstance().clearLists();
        LiveVideoView video = new LiveVideoView();
        video.resourceId = "v-42";
        video.title = "Opened Clip";
        video.videoUrl = server.url() + "v42.mp4";
        video.roomId = 5;
        video.anchorId = 6;
        DemandPlayerActivity.launchFromVideo(app, video, "esport");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DemandPlayerActivity.class.getName(), started.getComponent().getClassName());

        DemandPlayerActivity activity = Robolectric.buildActivity(DemandPlayerActivity.class, started).setup().get();
        DemandVideoInfoViewModel model = ViewModelProviders.of(activity).get(DemandVideoInfoViewModel.class);
        long end = System.currentTimeMillis() + 15000;
        while (model.relatedVideoList.getValue() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        assertEquals("getLiveVideoInfo:v-42", requests.poll(1, TimeUnit.SECONDS));
        assertEquals("getVideoPlayPageRecommend:game 7 anchor 6 vid 42 author 9", requests.poll(1, TimeUnit.SECONDS));
        assertEquals("Opened Clip", model.demandVideoInfo.getValue().title);
        assertEquals("Related Clip", model.relatedVideoList.getValue().liveVideoViewList.get(0).title);
        // The related videos are what the player plays next.
        assertEquals("v-43", DemandPlayerManager.getInstance().getSecondaryList().get(0).resourceId);
        // The page's info header shows the served video.
        View root = activity.getWindow().getDecorView();
        for (long shown = System.currentTimeMillis() + 10000;
                !shows(root, "Opened Clip") && System.currentTimeMillis() < shown; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(shows(root, "Opened Clip"));
        // So does its play count, and a tap on the video shows the player's controls with the
        // play times; the window loses none of its texts.
        assertTrue(shows(root, "4.3k"));
        long tap = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, 160, 100, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, 160, 100, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.findViewById(com.dallevex.nimo.R.id.view_controller_bottom_current_time).isShown());
        assertEquals(List.of(), WindowCheck.lost(root));
    }

    /** Text on screen: shown, laid out with a size, and inside the window. */
    private static boolean shows(View view, String text) {
        Rect rect = new Rect();
        if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(rect)
                && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void serve() throws Exception {
        server = LocalWupServer.startForAppProtocol((request, reply) -> {
            if ("getLiveVideoInfo".equals(request.getFuncName())) {
                GetLiveVideoInfoReq req = request.getByClass("tReq", new GetLiveVideoInfoReq());
                requests.add("getLiveVideoInfo:" + req.resourceId);
                LiveVideoView info = new LiveVideoView();
                info.resourceId = req.resourceId;
                info.title = "Opened Clip";
                info.gameId = 7;
                info.authorId = 9;
                info.anchorId = 6;
                info.roomId = 5;
                info.playNum = 4321;
                reply.put("tRsp", info);
            } else if ("getVideoPlayPageRecommend".equals(request.getFuncName())) {
                VideoPlayPageRecommendReq req = request.getByClass("tReq", new VideoPlayPageRecommendReq());
                requests.add("getVideoPlayPageRecommend:game " + req.gameId + " anchor " + req.anchorId
                        + " vid " + req.currentVid + " author " + req.authorId);
                LiveVideoView related = new LiveVideoView();
                related.resourceId = "v-43";
                related.title = "Related Clip";
                LiveVideoListView list = new LiveVideoListView();
                list.liveVideoViewList = new ArrayList<>();
                list.liveVideoViewList.add(related);
                reply.put("tRsp", list);
            }
            // The page's other requests (comments, likes, relation) get an answer with every field
            // left at its default.
        });
    }
}
