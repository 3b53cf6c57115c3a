package com.dallevex.nimo.living_room.ui.fragment.show;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.calnorel.wup.pkbase.PKFanData;
import com.calnorel.wup.pkbase.PKFanListRsp;
import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The show room's PK rank panel: each side's list follows its own request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShowPkTop3FragmentTest {

    @Test
    public void aFailedPkListKeepsTheLoadedFanList() {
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
        ShowPkTop3Fragment fragment = ShowPkTop3Fragment.Companion.newInstance(null, 0, true);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        ArrayList<PKFanData> fans = new ArrayList<>();
        fans.add(new PKFanData());
        fans.add(new PKFanData());
        fragment.rankViewModel.fanList.setValue(new PKFanListRsp(0, fans, null));
        // The PK list request fails: the view model clears its data, then posts the error.
        fragment.rankViewModel.pkList.setValue(null);
        fragment.rankViewModel.pkListError.setValue(new Throwable("timeout"));

        assertEquals(2, fragment.leftAdapter.getItemCount());
        assertEquals(3, fragment.rightAdapter.getItemCount());
    }
}
