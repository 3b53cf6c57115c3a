package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNodesHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The room hides and shows its node fragments through LivingNodesHelper: the caton bubble goes
 * out of sight with the other nodes and comes back with its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingCatonFragmentTest {

    @Test
    public void helperHidesAndShowsTheNodeFragment() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        LivingCatonFragment caton = LivingCatonFragment.newInstance();
        LivingNodesHelper helper = new LivingNodesHelper(new String[]{"caton"});
        helper.addFragment(android.R.id.content, manager, caton, caton, "caton");
        manager.executePendingTransactions();
        shadowOf(getMainLooper()).idle();
        assertTrue(helper.hasVisibleNode());

        helper.setNodesVisible(false, false);
        manager.executePendingTransactions();
        shadowOf(getMainLooper()).idle();
        assertTrue(caton.isHidden());
        assertFalse(helper.hasVisibleNode());

        helper.setVisibleForType(LivingNoteType.Attach, true, false);
        manager.executePendingTransactions();
        shadowOf(getMainLooper()).idle();
        assertFalse(caton.isHidden());
    }
}
