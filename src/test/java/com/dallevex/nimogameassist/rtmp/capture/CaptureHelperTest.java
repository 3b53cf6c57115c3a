package com.dallevex.nimogameassist.rtmp.capture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Point;

import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.aidl.ICaptureCallBack;
import com.dallevex.nimogameassist.rtmp.model.PushUrlParam;
import com.dallevex.nimogameassist.rtmp.streampush.PushStreamType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The push state that the live screen is told: a stream that connects (result 0) is reported as
 * back online (6) and started (0); a screen-cast stream that fails is not retried, the capture
 * stops and the screen gets the push error (3).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureHelperTest {

    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final CountDownLatch pushError = new CountDownLatch(1);
    private final ICaptureCallBack callBack = new ICaptureCallBack.Stub() {
        @Override
        public void notifyState(int state) {
            states.add(state);
            if (state == 3) {
                pushError.countDown();
            }
        }

        @Override
        public void notifyProgress(long totalPkg, long cachePkg, int state) {
        }

        @Override
        public void notifyStop(int status) {
        }

        @Override
        public void notifyError(int type) {
        }
    };

    private CaptureHelper helper;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        App.init(app);
        Rtmp.init(app);
        helper = new CaptureHelper(app);
        helper.setCallBack(callBack);
        PushUrlParam urlParam = new PushUrlParam();
        urlParam.setUrl("rtsp://localhost:8554/cast");
        helper.setPushUrlParam(urlParam);
        helper.startCapture(30, 2000000, new Point(1280, 720), 1, PushStreamType.RTSP.value(), "42", 44100, 2);
    }

    @After
    public void tearDown() {
        helper.release();
        Rtmp.getInstance().release();
    }

    @Test
    public void connectedStreamIsReportedOnlineThenStarted() {
        helper.onStreamCallback(0);
        shadowOf(getMainLooper()).idle();

        assertEquals(2, states.size());
        assertEquals(Integer.valueOf(6), states.get(0));
        assertEquals(Integer.valueOf(0), states.get(1));
        assertTrue(helper.isStreaming());
    }

    @Test
    public void failedScreenCastStopsWithPushError() throws InterruptedException {
        helper.onStreamCallback(7);
        shadowOf(getMainLooper()).idle();

        assertTrue(pushError.await(5, TimeUnit.SECONDS));
        assertEquals(1, states.size());
    }
}
