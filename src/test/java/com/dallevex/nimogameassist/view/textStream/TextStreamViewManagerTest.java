package com.dallevex.nimogameassist.view.textStream;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.RelativeLayout;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.rtmp.Rtmp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The stream's text overlays: a new text confirmed is stored once, however often the texts are
 * confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextStreamViewManagerTest {

    @Test
    public void confirmedTextIsStoredOnce() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        App.init(activity.getApplication());
        NiMoAppApi.setApplication(activity.getApplication());
        Rtmp.init(activity.getApplication());
        RelativeLayout parent = new RelativeLayout(activity);
        activity.setContentView(parent);
        TextStreamViewManager manager = new TextStreamViewManager(parent, activity, null);
        TextStreamView text = new TextStreamView(activity, false);
        manager.addTextStream(text, null, null);
        ShadowLooper.idleMainLooper();

        manager.confirmAllTexts();
        manager.confirmAllTexts();

        assertEquals(1, DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().count());
    }
}
