package com.dallevex.nimo.common.dynamicFeature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.dallevex.nimo.common.FeatureModule;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The streamer tool install, as the app runs it: the user confirms the download on the confirm
 * screen, and when the store reports the streamer module installed, the app tells the user with a
 * notification that the tool is ready.
 */
@RunWith(RobolectricTestRunner.class)
// FeatureManager is a process-wide singleton that listens for store updates from the context it
// first starts with; a sandbox of its own gives this test a fresh process, as a device does.
@Config(instrumentedPackages = "com.dallevex.nimo.common.dynamicFeature")
public class StreamerFeatureInstallTest {

    @Test
    public void installedStreamerModuleIsAnnounced() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // A store-delivered bundle build, whose streamer module is installed on demand.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putBoolean("com.android.vending.splits.required", true);

        FeatureManager.getInstance().showConfirmActivity(FeatureModule.streamer_assist.name(), "install?");
        Intent confirm = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(FeatureDownloadConfirmActivity.class, confirm).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Bundle state = new Bundle();
        state.putInt("session_id", 1);
        state.putInt("status", 5); // SplitInstallSessionStatus.INSTALLED
        state.putInt("error_code", 0);
        state.putLong("bytes_downloaded", 1);
        state.putLong("total_bytes_to_download", 1);
        state.putStringArrayList("module_names", new ArrayList<>(Collections.singletonList(FeatureModule.streamer_assist.name())));
        state.putStringArrayList("languages", new ArrayList<>());
        app.sendBroadcast(new Intent("com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService")
                .setPackage(app.getPackageName())
                .putExtra("session_state", state));
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        CharSequence title = posted.get(0).extras.getCharSequence(NotificationCompat.EXTRA_TITLE);
        assertNotNull(title);
        assertEquals(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.stream_tool5), title.toString());
    }
}
