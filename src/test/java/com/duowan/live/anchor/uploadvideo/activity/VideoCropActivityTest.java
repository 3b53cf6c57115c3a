package com.duowan.live.anchor.uploadvideo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.RectF;

import com.duowan.auk.ArkValue;
import com.duowan.live.anchor.uploadvideo.VideoConstant;
import com.duowan.live.anchor.uploadvideo.sdk.HyPlayerContext;
import com.duowan.live.anchor.uploadvideo.sdk.data.ClipInfo;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.VideoCropView;
import com.dallevex.live.videoedit.core.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The crop screen the editor opens for a clip (VideoCropActivity.start): picking a ratio and
 * confirming hands the chosen mode and frame back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCropActivityTest {

    @Before
    public void setUp() {
        ArkValue.init((Application) RuntimeEnvironment.getApplication());
        VideoConstant.enableVideoEdit = true;
    }

    @After
    public void tearDown() {
        VideoConstant.enableVideoEdit = false;
        HyPlayerContext.release();
    }

    @Test
    public void chosenRatioGoesBackToTheEditor() {
        ClipInfo clip = new ClipInfo();
        clip.setFilePath("/sdcard/DCIM/trip.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCropActivity.class);
        intent.putExtra("result_clip_info", clip);
        ActivityController<VideoCropActivity> controller = Robolectric.buildActivity(VideoCropActivity.class, intent).setup();
        VideoCropActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.iv_crop_1_1).performClick();
        assertTrue(activity.findViewById(R.id.iv_crop_1_1).isSelected());
        activity.findViewById(R.id.iv_crop_sure).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        Intent result = org.robolectric.Shadows.shadowOf(activity).getResultIntent();
        assertEquals(VideoCropView.CropModeEnum.RATIO_1_1.getID(), result.getIntExtra("result_crop_mode", -1));
        RectF crop = result.getParcelableExtra("result_crop");
        assertNotNull(crop);
    }
}
