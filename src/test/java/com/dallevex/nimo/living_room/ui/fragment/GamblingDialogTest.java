package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoRsp;
import com.calnorel.wup.gamepromoteservant.PromoteInfo;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.living_room.ui.viewmodel.GamblingViewModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The promote reward dialog lets the viewer claim a reward with either button while one is
 * claimable.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GamblingDialogTest {

    @Test
    public void secondButtonWithOneRewardClaimsNothing() {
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
        GetGamePromoteInfoRsp rsp = new GetGamePromoteInfoRsp();
        rsp.iRewardStatus = 1;
        rsp.vRewardConf = new ArrayList<>();
        PromoteInfo reward = new PromoteInfo();
        reward.iAmount = 5;
        rsp.vRewardConf.add(reward);
        GamblingViewModel viewModel = ViewModelProviders.of(activity).get(GamblingViewModel.class);
        viewModel.getPromoteInfo().setValue(rsp);

        GamblingDialog dialog = new GamblingDialog();
        dialog.show(activity.getSupportFragmentManager(), "gambling");
        ShadowLooper.idleMainLooper();
        dialog.getView().findViewById(com.dallevex.nimo.libpayment.R.id.gambling_right_button).performClick();

        assertNull(viewModel.getAcceptResult().getValue());
    }
}
