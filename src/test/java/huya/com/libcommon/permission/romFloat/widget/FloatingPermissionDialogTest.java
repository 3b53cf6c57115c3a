package huya.com.libcommon.permission.romFloat.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The overlay-permission prompt shows in a running activity, and shows again in a later one after
 * the first activity has gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FloatingPermissionDialogTest {

    @Test
    public void showsInARunningActivityAndAgainAfterItFinished() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        FloatingPermissionDialog dialog = FloatingPermissionDialog.newInstance();
        dialog.setArguments(new Bundle());

        dialog.show(first.get());
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());

        first.get().finish();
        first.pause().stop().destroy();
        dialog.dismiss();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        dialog.show(second);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());
    }

    @Test
    public void showsAgainAfterBeingCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingPermissionDialog dialog = FloatingPermissionDialog.newInstance();
        dialog.dismiss(); // closes a prompt another test may have left open
        ShadowLooper.idleMainLooper();
        dialog.setArguments(new Bundle());
        dialog.show(activity);
        ShadowLooper.idleMainLooper();

        dialog.getDialog().cancel();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());

        dialog.show(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());
    }
}
