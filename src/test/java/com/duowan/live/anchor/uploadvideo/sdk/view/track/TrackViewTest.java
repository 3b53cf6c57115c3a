package com.duowan.live.anchor.uploadvideo.sdk.view.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A row of tracks on screen, touched as a user touches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackViewTest {

    private static TrackData track(int id, float startX, float endX) {
        TrackData trackData = new TrackData();
        trackData.id = id;
        trackData.startX = startX;
        trackData.endX = endX;
        return trackData;
    }

    private static TrackView shownTrackView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrackView view = new TrackView(activity);
        view.setTotalLength(1000);
        activity.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        ShadowLooper.idleMainLooper();
        return view;
    }

    private static void touch(TrackView view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 50, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void longPressMoveShiftsTheTrackAndKeepsTheRow() {
        TrackView view = shownTrackView();
        TrackData first = track(1, 0, 100);
        TrackData second = track(2, 200, 300);
        view.addTrack(first);
        view.addTrack(second);

        touch(view, MotionEvent.ACTION_DOWN, 50);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        touch(view, MotionEvent.ACTION_MOVE, 550);
        touch(view, MotionEvent.ACTION_UP, 550);

        assertEquals(2, view.getTrackData().size());
        assertTrue(view.getTrackData().contains(second));
        assertSame(first, view.getTrackData().get(1));
        assertEquals(500f, first.startX, 0f);
        assertEquals(600f, first.endX, 0f);
    }

    @Test
    public void touchAfterClearingASelectedTrack() {
        TrackView view = shownTrackView();
        // An added track is selected.
        view.addTrack(track(1, 0, 100));
        view.clearTracks();

        touch(view, MotionEvent.ACTION_DOWN, 50);
        touch(view, MotionEvent.ACTION_UP, 50);

        assertTrue(view.isTrackEmpty());
    }
}
