package com.dallevex.nimo.follow.ui;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.R;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.follow.ui.viewmodel.FollowVoiceViewModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The followed voice rooms tab lists the rooms its view model delivers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowVoiceListFragmentTest {

    @Test
    public void tappingACardWithoutRoomsIsIgnored() {
        final Application app = RuntimeEnvironment.getApplication();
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
        FollowVoiceListFragment fragment = FollowVoiceListFragment.Companion.newInstance(2);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        ArrayList<Card> cards = new ArrayList<>();
        Card card = new Card();
        card.liveRoomView = new ArrayList<LiveRoomView>();
        cards.add(card);
        MyVoiceRoomRsp rsp = new MyVoiceRoomRsp();
        rsp.favList = new CardList(cards);
        rsp.totalCount = 1;
        ViewModelProviders.of(activity).get(FollowVoiceViewModel.class).getFavoriteRoomData().setValue(rsp);
        ShadowLooper.idleMainLooper();
        View cover = fragment.getView().findViewById(R.id.iv_cover);
        View item = (View) cover.getParent();
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }

        item.performClick();
        ShadowLooper.idleMainLooper();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
