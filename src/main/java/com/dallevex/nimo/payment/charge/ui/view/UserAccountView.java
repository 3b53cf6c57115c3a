/*
 * Declares the callbacks a screen needs to show the user's account package, report a coded error
 * and toggle a progress indicator.
 */
package com.dallevex.nimo.payment.charge.ui.view;

import android.support.annotation.NonNull;

import com.dallevex.nimo.payment.charge.data.bean.ChargePkgBean;

import huya.com.libcommon.view.base.IBaseView;

/**
 * @description : 用户音符个数 view
 */
public interface UserAccountView extends IBaseView{
    public void showAccountPackage(@NonNull ChargePkgBean chargePkgBean);
    public void showAccountError(int errorCode, String errorMessage);
    public void setProgressVisible(boolean visible);
}
