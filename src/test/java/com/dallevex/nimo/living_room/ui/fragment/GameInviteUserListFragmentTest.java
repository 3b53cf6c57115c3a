package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.gamehallbase.GameHallUserInfo;
import com.calnorel.wup.gamehallbase.GetGameHallInviteListRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.ui.viewmodel.GamePanelInviteViewModel;
import com.dallevex.nimo.login.manager.UserMgr;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The game-hall invite list pages through the users who can be invited, 20 at a time, leaving
 * out the viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameInviteUserListFragmentTest {

    @Test
    public void fullPageHoldingTheViewerLoadsMore() {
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
        GameInviteUserListFragment fragment = new GameInviteUserListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        GetGameHallInviteListRsp rsp = new GetGameHallInviteListRsp();
        rsp.vUserList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            GameHallUserInfo user = new GameHallUserInfo();
            user.lUID = i == 0 ? UserMgr.getInstance().getUdbUserId() : 1000 + i;
            rsp.vUserList.add(user);
        }
        ViewModelProviders.of(fragment).get(GamePanelInviteViewModel.class).getInviteList().setValue(rsp);

        SnapPlayRecyclerView list = fragment.getView().findViewById(com.dallevex.nimo.libpayment.R.id.recycler_view);
        assertTrue(list.getLoadMoreEnabled());
    }
}
