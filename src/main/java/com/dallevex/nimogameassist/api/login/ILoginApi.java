/*
 * Contract for opening the login screen from an activity and reading the streamer's user info as a
 * string.
 */
package com.dallevex.nimogameassist.api.login;

import android.app.Activity;

public interface ILoginApi {
    void startLoginActivity(Activity curActivity);

    String getStreamerUserInfo();
}
