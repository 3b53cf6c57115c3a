package com.dallevex.nimo.common.widget.tagview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.calnorel.wup.nimo_buss.PkSummaryView;
import com.calnorel.wup.nimo_buss.TeamPKSummaryView;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A room's PK tag shows the first rule that matches: close high scores, then win streaks; a team
 * PK shows its own label and a PK with no score hides the tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PkTagLayoutTest {

    private PkTagLayout tag;

    @Before
    public void setUp() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        tag = new PkTagLayout(RuntimeEnvironment.getApplication());
    }

    private static PkSummaryView pk(long amount, long diff) {
        PkSummaryView view = new PkSummaryView();
        view.score = 100;
        view.partiesScoreAmount = amount;
        view.partiesScoreDiff = diff;
        return view;
    }

    private int shown(int id) {
        return tag.findViewById(id).getVisibility();
    }

    @Test
    public void closeScoresShowScoreIconsAndStreaksShowWins() {
        tag.bind(null, pk(1200, 300), null, false);
        assertEquals(View.VISIBLE, shown(R.id.pk_tag_icon_score_third));

        tag.bind(null, pk(800, 300), null, false);
        assertEquals(View.VISIBLE, shown(R.id.pk_tag_icon_score_first));
        assertEquals(View.GONE, shown(R.id.pk_tag_icon_score_third));

        PkSummaryView ranked = pk(0, 0);
        ranked.isRankPK = 1;
        ranked.winningStreakConfig = 3;
        ranked.rankWinningStreak = 3;
        tag.bind(null, ranked, null, false);
        assertEquals(View.GONE, shown(R.id.tv_win_streak));
        ranked.rankWinningStreak = 4;
        tag.bind(null, ranked, null, false);
        assertEquals("4 Wins", ((TextView) tag.findViewById(R.id.tv_win_streak)).getText().toString());
    }

    @Test
    public void teamPkAndEmptyScore() {
        tag.bind(null, null, new TeamPKSummaryView(7), false);
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals("Team PK", ((TextView) tag.findViewById(R.id.tv_win_streak)).getText().toString());

        PkSummaryView none = pk(0, 0);
        none.score = 0;
        tag.bind(null, none, null, false);
        assertEquals(View.GONE, tag.getVisibility());
    }
}
