package com.dallevex.nimo.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dallevex.nimo.baseapi.data.DataReportEvent;
import com.dallevex.nimo.baseapi.data.DataReportListener;
import com.dallevex.nimo.baseapi.manager.DataReportManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The manifest registers the receiver for the tweet composer's results: a failed upload is reported
 * as a failed twitter share, with no share-success event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TwitterResultReceiverTest {

    @Test
    public void failedTweetUploadIsReportedAsFailedShare() {
        List<DataReportEvent> events = new ArrayList<>();
        DataReportListener listener = events::add;
        DataReportManager.getInstance().addListener(listener);
        try {
            Application app = RuntimeEnvironment.getApplication();
            app.sendBroadcast(new Intent("com.twitter.sdk.android.tweetcomposer.UPLOAD_FAILURE").setPackage(app.getPackageName()));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            DataReportManager.getInstance().removeListener(listener);
        }
        assertEquals(1, events.size());
        assertEquals("share_twitter_click", events.get(0).getEventName());
        assertEquals("fail", events.get(0).getParams().get("result"));
        assertTrue(!events.get(0).getParams().containsKey("liveroom"));
    }
}
