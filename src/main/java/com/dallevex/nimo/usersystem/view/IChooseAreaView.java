/*
 * Adds one callback to IBaseActivityView, which receives the selected AreaCode to display.
 */
package com.dallevex.nimo.usersystem.view;

import com.dallevex.nimo.usersystem.bean.AreaCode;

import huya.com.libcommon.view.base.IBaseActivityView;

public interface IChooseAreaView extends IBaseActivityView {
    void showSelectedArea(AreaCode areaCode);
}
