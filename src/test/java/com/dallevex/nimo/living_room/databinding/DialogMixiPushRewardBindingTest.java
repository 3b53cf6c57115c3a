package com.dallevex.nimo.living_room.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dallevex.nimo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The check-in reward dialogs: the icon field holds the icon view and the close field the close view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogMixiPushRewardBindingTest {

    private static LayoutInflater inflater() {
        return LayoutInflater.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rewardDialogIconAndCloseHoldTheirViews() {
        DialogMixiPushRewardBinding binding =
                DataBindingUtil.inflate(inflater(), R.layout.dialog_mixi_push_reward, null, false);
        assertEquals(R.id.iv_icon, binding.iconImage.getId());
        assertEquals(R.id.iv_close, binding.closeImage.getId());
    }

    @Test
    public void sendDialogIconAndCloseHoldTheirViews() {
        DialogMixiPushRewardSendBinding binding =
                DataBindingUtil.inflate(inflater(), R.layout.dialog_mixi_push_reward_send, null, false);
        assertEquals(R.id.iv_icon, binding.iconImage.getId());
        assertEquals(R.id.iv_close, binding.closeImage.getId());
    }
}
