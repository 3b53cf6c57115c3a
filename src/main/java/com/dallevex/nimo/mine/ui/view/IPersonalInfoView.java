/*
 * Declares callbacks for a personal info screen: avatar URL and avatar state, update, save success
 * and save failure results, region, tag and birthday option lists, gender, visibility, a
 * permission-denied notice, per-field updates and hiding the loading state.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.List;

public interface IPersonalInfoView extends IBaseActivityView {

    void showAvatarUrl(String avatarUrl);

    void showUpdateResult(String field, String value);

    void showSaveFailed(int errorCode, String msg);

    void showSaveSuccess();

    void showAvatarState(int result);

    void showRegionList(List result);

    void showVisibility(boolean visible, boolean isLogin, int identify);

    void showGenderOption(int gender);

    void showBirthdayOptions(List years, List months);

    void showTagList(List list);

    void showPermissionDenied();

    void showFieldUpdated(int fieldKey, String value);

    void hidePersonalLoading();
}
