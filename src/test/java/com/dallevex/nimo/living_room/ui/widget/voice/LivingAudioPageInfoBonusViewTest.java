package com.dallevex.nimo.living_room.ui.widget.voice;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.living_room.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The voice room info page's bonus row, on the anchor's own page: no level yet shows the first
 * tip, a level shows the gap to the next level and its icon, the top level clears the tip, and a
 * switched-off bonus hides the row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingAudioPageInfoBonusViewTest {

    @Test
    public void tipFollowsLevelAndSwitchHidesRow() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LivingAudioPageInfoBonusView bonusView = new LivingAudioPageInfoBonusView(activity);
        TextView tip = bonusView.findViewById(R.id.tv_bonus_info);
        bonusView.updateVisibility(true);

        ConsumeStatisticsRsp rsp = new ConsumeStatisticsRsp();
        rsp.isSwitchOn = 1;
        rsp.levelDesc = "";
        bonusView.setStatistics(rsp);
        assertEquals(View.VISIBLE, bonusView.getVisibility());
        assertEquals(activity.getString(R.string.voiceroom_room_info_room_bonus_tip1), tip.getText().toString());

        rsp.levelDesc = "b";
        rsp.nextLevelGap = 500;
        bonusView.setStatistics(rsp);
        assertEquals(String.format(activity.getString(R.string.voiceroom_room_info_room_bonus_tip2), "500"),
                tip.getText().toString());
        // The level icon that the empty level hid shows again for a real level.
        assertEquals(View.VISIBLE, bonusView.findViewById(R.id.iv_bonus).getVisibility());

        rsp.isMaxLevel = 1;
        bonusView.setStatistics(rsp);
        assertEquals("", tip.getText().toString());

        rsp.isSwitchOn = 0;
        bonusView.setStatistics(rsp);
        assertEquals(View.GONE, bonusView.getVisibility());
    }
}
