package com.dallevex.nimo.repository.follow.request;

import android.app.Application;
import static org.junit.Assert.assertEquals;

import com.dallevex.nimo.base.NiMoAppApi;

import huya.com.network.NimoNetworkSdk;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The follow-with-friends list request sends the signed-in udb user as userID beside its paging.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FollowListWithFriendReqTest {

    @After
    public void signOut() {
        NimoNetworkSdk.updateRequestUdbUserId(0);
    }

    @Test
    public void sendsTheSignedInUserAndThePage() {
        NiMoAppApi.setApplication(RuntimeEnvironment.getApplication());
        NimoNetworkSdk.updateRequestUdbUserId(42L);
        FollowListWithFriendReq request = new FollowListWithFriendReq();
        request.pageIndex = 2;
        request.pageCount = 20;

        Map<String, Object> params = request.toMap();

        assertEquals(42L, params.get("userID"));
        assertEquals(2, params.get("pageIndex"));
        assertEquals(20, params.get("pageCount"));
    }
}
