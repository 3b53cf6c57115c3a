package com.dallevex.nimo.living_room.reward_entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.FrameLayout;

import com.dallevex.nimo.base.NiMoAppApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

/**
 * The reward entrance row: a progress lottery shows its count against its target and is rebound
 * when the count moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardEntranceAdapterTest {

    private static RewardEntranceWrapper lottery(long progress) {
        return new RewardEntranceWrapper(0L, 0, 2, 2, false, "", "", "", null, "", progress, 300L);
    }

    @Test
    public void progressAboveTheOldMaximumIsShownInFull() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        RewardEntranceAdapter adapter = new RewardEntranceAdapter();
        adapter.getItems().add(lottery(200L));
        RewardEntranceAdapter.RewardEntranceViewHolder holder =
                adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(200, holder.getCountdownProgress().getProgress());
    }

    @Test
    public void aProgressChangeIsAContentChange() {
        RewardEntranceDiffUtilCallback callback = new RewardEntranceDiffUtilCallback(
                Collections.singletonList(lottery(1L)), Collections.singletonList(lottery(2L)));
        assertFalse(callback.areContentsTheSame(0, 0));
    }
}
