package com.dallevex.nimo.homepage.ui.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.libpayment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The agree button looks enabled once both the policy and the terms boxes are checked. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyDialogFragmentTest {

    @Test
    public void agreeButtonLooksEnabledWhenBothBoxesAreChecked() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivacyDialogFragment dialog = PrivacyDialogFragment.newInstance(null);
        dialog.show(host.getSupportFragmentManager(), "privacy");
        ShadowLooper.idleMainLooper();
        View root = dialog.getView();

        root.findViewById(R.id.policy_check_box).performClick();
        root.findViewById(R.id.terms_check_box).performClick();

        int enabled = ((ColorDrawable) host.getDrawable(R.drawable.privacy_agree_background)).getColor();
        assertEquals(enabled, ((ColorDrawable) root.findViewById(R.id.agree_button).getBackground()).getColor());
    }
}
