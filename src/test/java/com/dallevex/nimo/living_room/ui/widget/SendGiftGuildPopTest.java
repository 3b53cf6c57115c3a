package com.dallevex.nimo.living_room.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The send-gift bubble sits above its anchor with its right edge 45dp past the anchor's left edge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w800dp-h800dp")
public class SendGiftGuildPopTest {

    @Test
    public void bubbleEndsPastAnchorStart() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        MTPApi.setContextApi(new ContextApi() {
            @Override
            public Application getApplication() {
                return app;
            }

            @Override
            public Context getApplicationContext() {
                return app;
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(40, 40);
        params.leftMargin = 600;
        params.topMargin = 600;
        root.addView(anchor, params);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);

        SendGiftGuildPop pop = new SendGiftGuildPop(activity);
        pop.showAtTop(anchor, "Ana");
        shadowOf(Looper.getMainLooper()).idle();

        View bubble = pop.getContentView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) bubble.getRootView().getLayoutParams();
        assertEquals(at[0] + DensityUtil.dip2px(activity, 45), lp.x + bubble.getWidth());
    }
}
