package com.dallevex.nimo.login.thirdlogin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult;
import com.dallevex.nimo.login.thirdlogin.instagram.AccessToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An Instagram login waits for the authorization page's answer and reports its token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstagramLoginMgrTest {

    @Test
    public void loginReportsTheAuthorizedTokenAndNoError() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> outcomes = new ArrayList<>();
        InstagramLoginMgr login = new InstagramLoginMgr();
        login.init(activity);
        login.login(new BaseThirdLogin.OnLoginListener() {
            @Override
            public void onSuccess(ThirdLoginResult result) {
                outcomes.add("token " + result.token);
            }

            @Override
            public void onError(Throwable e) {
                outcomes.add("error");
            }
        });

        // The authorization page answers with the user's token.
        Intent data = new Intent().putExtra("auth_data",
                new Gson().fromJson("{\"access_token\":\"ig-7\"}", AccessToken.class));
        login.onActivityResult(111, Activity.RESULT_OK, data);

        assertEquals("[token ig-7]", outcomes.toString());
    }
}
