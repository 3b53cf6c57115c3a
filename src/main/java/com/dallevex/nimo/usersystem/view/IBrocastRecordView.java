/*
 * Adds three view callbacks to IBaseActivityView: empty state, toast message, and coded error.
 */
package com.dallevex.nimo.usersystem.view;

import huya.com.libcommon.view.base.IBaseActivityView;

public interface IBrocastRecordView extends IBaseActivityView {
    void showEmpty();

    void showToast(String message);

    void showError(int errorCode, String message);
}
