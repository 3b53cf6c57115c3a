package com.dallevex.nimo.living_room.ui.widget;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.dallevex.nimo.base.NiMoAppApi;
import com.duowan.NimoStreamer.BoxTaskUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * After an ad, the daily reward panel rebinds a box and marks it as coming from the ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardTreasureItemTest {

    @Test
    public void adBoxWithoutBonusShowsItsBaseCount() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        RewardTreasureItem item = new RewardTreasureItem(app);
        BoxTaskUserInfo info = new BoxTaskUserInfo();
        info.iItemType = TreasureImageView.TYPE_COINS;
        info.iItemCount = 5;

        item.setBoxTaskUserInfo(info);
        item.setFromAd(true);

        TextView title = item.findViewById(com.dallevex.nimo.libpayment.R.id.tv_progress_count_down);
        assertTrue(title.getText().toString().endsWith(" x5"));
    }
}
