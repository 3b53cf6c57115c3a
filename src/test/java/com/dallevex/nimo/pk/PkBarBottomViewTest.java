package com.dallevex.nimo.pk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.calnorel.wup.pkbase.PKOver;
import com.calnorel.wup.pkbase.PKRankInfo;
import com.calnorel.wup.pkbase.PKRecord;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.component.buss_views.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A qualifying PK result whose right side, here the to anchor, has no rank info.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PkBarBottomViewTest {

    @Test
    public void qualifyingResultWithoutRightRankShowsLeftBadgeAndWins() {
        Application app = RuntimeEnvironment.getApplication();
        NiMoAppApi.setApplication(app);
        PkBarBottomView view = new PkBarBottomView(app);
        view.setLeftIsFrom(true);
        PKOver over = new PKOver();
        over.tFromRank = new PKRankInfo();
        over.tFromRank.iStatus = 1;
        over.tFromRank.mRankName = new HashMap<>();
        over.tFromRank.mRankName.put("1033", "Gold");
        over.tFromRecord = new PKRecord();
        over.tFromRecord.iConsecutiveWins = 3;

        view.setInfo(over);

        assertEquals("Gold", ((TextView) view.findViewById(R.id.txt_badge_name_left)).getText().toString());
        assertEquals("3", ((TextView) view.findViewById(R.id.tv_pk_wins_left_red_qualifying)).getText().toString());
    }
}
