package com.dallevex.nimo.living_room.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.mtp.api.ContextApi;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The follow popup invites the viewer to follow the anchor of the room being watched, and names
 * the new anchor when the room changes while it is open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowFragmentDialogTest {

    @After
    public void tearDown() {
        LivingRoomManager.getInstance().getHostRoomProperty().setPropertiesValue(new RoomBean());
    }

    @Test
    public void popupNamesTheAnchorOfTheRoom() {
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
        LivingRoomManager.getInstance().getHostRoomProperty().setPropertiesValue(room(11, "Mia"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        FollowFragmentDialog dialog = FollowFragmentDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "follow");
        ShadowLooper.idleMainLooper();
        TextView title = dialog.getView().findViewById(com.dallevex.nimo.libpayment.R.id.follow_frg_title);
        String text = activity.getString(com.dallevex.nimo.libpayment.R.string.follow_portrait_popup);
        assertEquals(String.format(text, "Mia"), title.getText().toString());

        LivingRoomManager.getInstance().getHostRoomProperty().setPropertiesValue(room(12, "Leo"));
        ShadowLooper.idleMainLooper();
        assertEquals(String.format(text, "Leo"), title.getText().toString());
    }

    @Test
    public void unfollowShowsTheFollowButtonAgain() {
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
        FollowFragmentDialog dialog = FollowFragmentDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "follow");
        ShadowLooper.idleMainLooper();
        FollowResult result = new FollowResult();
        result.setSuccess(true);
        dialog.onFollowSuccess(result);
        dialog.onUnfollowSuccess(result);

        TextView text = dialog.getView().findViewById(com.dallevex.nimo.libpayment.R.id.follow_frg_follow)
                .findViewById(huya.com.libcommon.R.id.tv_text);
        assertEquals(activity.getString(com.dallevex.nimo.libpayment.R.string.follow), text.getText().toString());
    }

    private static RoomBean room(long id, String anchorName) {
        RoomBean room = new RoomBean();
        room.id = id;
        room.anchorName = anchorName;
        return room;
    }
}
