package com.dallevex.nimo.commons.ui.dialog.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Closing a shown dialog tells its state listener once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseDialogTest {

    @Test
    public void dismissTellsTheListenerOnce() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] dismissed = {0};
        BaseDialog dialog = new BaseDialog(activity) {
            @Override
            protected View createView(Activity context, LayoutInflater inflater) {
                return new TextView(context);
            }
        };
        dialog.setStateListener(new BaseDialog.DialogShowStateListener() {
            @Override
            public void onShow() {
            }

            @Override
            public void onDismiss() {
                dismissed[0]++;
            }
        });
        dialog.show();
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, dismissed[0]);
    }
}
