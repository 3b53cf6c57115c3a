package com.dallevex.nimo.living_room.ui.fragment.show;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.pkbase.PKBaseInfo;
import com.calnorel.wup.pkbase.PKRankInfo;
import com.calnorel.wup.pkbase.PKRecord;
import com.calnorel.wup.pkbase.SyncPKGifts;
import com.calnorel.wup.pkbase.SyncPKTop3Fans;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.duowan.Nimo.PKSummaryRsp;
import com.duowan.Nimo.PKUserDisplay;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A viewer entering a show room while its anchor is in a PK gets the PK summary from the server;
 * the PK bar shows each side's win streak on that side, the room's own anchor on the left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingShowPkProgressFragmentTest {

    private static final long ANCHOR = 42L;
    private static final long OPPONENT = 7L;

    @Test
    public void summaryShowsTheRoomAnchorsWinStreakOnTheLeft() {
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
        LivingShowPkProgressFragment fragment = new LivingShowPkProgressFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        // The room's anchor is the PK's "to" side: 5 wins in a row; the opponent ("from") has 2.
        fragment.onPkSummary(100L, ANCHOR, fromServer(summary(OPPONENT, 2, ANCHOR, 5)));
        ShadowLooper.idleMainLooper();

        View bar = fragment.getView().findViewById(com.dallevex.nimo.living_room.R.id.pk_bottom_frame);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("5", text(bar, com.dallevex.nimo.living_room.R.id.tv_pk_wins_left_red));
        assertEquals("2", text(bar, com.dallevex.nimo.living_room.R.id.tv_pk_wins_right_blue));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static PKSummaryRsp summary(long from, int fromWins, long to, int toWins) {
        PKSummaryRsp rsp = new PKSummaryRsp();
        rsp.pk = new PKBaseInfo();
        rsp.pk.lFrom = from;
        rsp.pk.lTo = to;
        rsp.pk.lPKID = 9L;
        rsp.pk.sPunishment = "sing";
        rsp.isOver = false;
        rsp.iDurationRestSeconds = 120;
        rsp.fromDisplay = display(fromWins);
        rsp.toDisplay = display(toWins);
        rsp.tFromRank = new PKRankInfo();
        rsp.tToRank = new PKRankInfo();
        // The server sends the gift and fan sync with every summary, empty before the first gift.
        rsp.presents = new SyncPKGifts();
        rsp.presents.vGifts = new ArrayList<>();
        rsp.top3fans = new SyncPKTop3Fans();
        rsp.top3fans.vFromFans = new ArrayList<>();
        rsp.top3fans.vToFans = new ArrayList<>();
        return rsp;
    }

    private static PKUserDisplay display(int wins) {
        PKUserDisplay user = new PKUserDisplay();
        PKRecord record = new PKRecord();
        record.iConsecutiveWins = wins;
        user.tPKRecord = record;
        return user;
    }

    /** The summary as the room's getPKSummary call decodes it from the server's bytes. */
    private static PKSummaryRsp fromServer(PKSummaryRsp sent) {
        JceOutputStream os = new JceOutputStream();
        sent.writeTo(os);
        PKSummaryRsp received = new PKSummaryRsp();
        received.readFrom(new JceInputStream(os.toByteArray()));
        return received;
    }
}
