/*
 * Declares callbacks for version name, cache size as an int, an option list, a switch state, and
 * notices for update tip, privacy policy, cache clear, logout and cancel.
 */
package com.dallevex.nimo.usersystem.view;

import huya.com.libcommon.view.base.IBaseActivityView;

import java.util.List;

public interface ISettingView extends IBaseActivityView {
    void showVersion(String versionName);

    void showCacheSize(int cacheSize);

    void showOptions(List<String> options);

    void setSwitch(boolean isChecked);

    void showUpdateTip();

    void showPrivacyPolicy();

    void showClearCacheDone();

    void showLogoutDone();

    void showCancelDone();
}
