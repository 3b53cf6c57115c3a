/*
 * Declares callbacks for a settings screen: cache-cleared and logout-done signals, the version
 * name, the settings item list and hiding the loading state.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.List;

public interface ISettingView extends IBaseActivityView {

    void showClearCacheDone();

    void showVersionName(String versionName);

    void showSettingItems(List list);

    void showLogoutDone();

    void hideSettingLoading();
}
