package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.pkbase.PKBaseInfo;
import com.calnorel.wup.pkbase.PKGift;
import com.calnorel.wup.pkbase.PKStart;
import com.calnorel.wup.pkbase.SyncPKGifts;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.event.LivingShowPkEvent;
import com.duowan.Nimo.PKSummaryRsp;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A game room's PK bar counts each side's gifts for the PK under way; a new PK starts both sides
 * from zero.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingGamePkProgressFragmentTest {

    private static final long ANCHOR = 42L;
    private static final long OPPONENT = 7L;

    @Test
    public void newPkDoesNotCarryTheLastPksGifts() {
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
        LivingGamePkProgressFragment fragment = new LivingGamePkProgressFragment();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        // The first PK ends with 500 for the anchor and 300 for the opponent.
        PKSummaryRsp summary = new PKSummaryRsp();
        summary.pk = pk(9L);
        summary.presents = gifts(new PKGift(ANCHOR, 500), new PKGift(OPPONENT, 300));
        fragment.onPkSummary(ANCHOR, summary);

        // A new PK starts, and the first sync only carries the opponent's 20.
        PKStart start = new PKStart();
        start.pk = pk(10L);
        fragment.onPkStart(ANCHOR, start);
        fragment.onLivingShowPk(new LivingShowPkEvent<>(9733, gifts(new PKGift(OPPONENT, 20))));
        ShadowLooper.idleMainLooper();

        assertEquals("0", count(fragment, com.dallevex.nimo.component.buss_views.R.id.left_count));
        assertEquals("20", count(fragment, com.dallevex.nimo.component.buss_views.R.id.right_count));
    }

    private static String count(LivingGamePkProgressFragment fragment, int id) {
        return ((TextView) fragment.getPkProgress().findViewById(id)).getText().toString();
    }

    private static PKBaseInfo pk(long id) {
        PKBaseInfo info = new PKBaseInfo();
        info.lPKID = id;
        info.iDuration = 300;
        return info;
    }

    private static SyncPKGifts gifts(PKGift... list) {
        SyncPKGifts sync = new SyncPKGifts();
        sync.vGifts = new ArrayList<>();
        for (PKGift gift : list) {
            sync.vGifts.add(gift);
        }
        return sync;
    }
}
