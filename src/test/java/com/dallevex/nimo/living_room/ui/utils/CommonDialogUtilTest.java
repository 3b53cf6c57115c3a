package com.dallevex.nimo.living_room.ui.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The unfollow dialog: its "unfollow" button confirms, its "never mind" button cancels. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonDialogUtilTest {

    @Test
    public void theUnfollowButtonConfirmsAndNeverMindCancels() {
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
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StringBuilder clicks = new StringBuilder();
        CommonDialogUtil.DialogButtonClickListener listener = new CommonDialogUtil.DialogButtonClickListener() {
            @Override
            public void onCancelClick(View view) {
                clicks.append("cancel ");
            }

            @Override
            public void onConfirmClick(View view) {
                clicks.append("confirm ");
            }
        };

        CommonDialogUtil.INSTANCE.showUnFollowDialog(activity, listener);
        click(com.dallevex.nimo.component.buss_views.R.id.btn_negative);
        CommonDialogUtil.INSTANCE.showUnFollowDialog(activity, listener);
        click(com.dallevex.nimo.component.buss_views.R.id.btn_positive);

        assertEquals("confirm cancel ", clicks.toString());
    }

    private static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }
}
