/*
 * Contract for a channel's third-party login support: handler lookup and lifecycle, per-type
 * enabled checks, filtering of platform lists and forwarding of activity results.
 */
package com.dallevex.nimo.login.impl;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.entity.OpenType;
import com.dallevex.nimo.login.thirdlogin.base.BaseThirdLogin;

import java.util.List;

public interface LoginChannelApi {

    String getChannelName();

    void logout(OpenType type);

    void destroy();

    void logoutAll();

    BaseThirdLogin getThirdLogin(OpenType type);

    boolean isEnabled(OpenType type);

    /**
     * type is an integer code that BaseLoginChannelImpl turns into an OpenType.
     */
    void initLogin(FragmentActivity activity, int type);

    List filterEnabledPlatforms(List target);

    void onActivityResult(int requestCode, int result, Intent data);
}
