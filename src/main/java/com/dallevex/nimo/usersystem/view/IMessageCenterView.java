/*
 * Declares no methods of its own; it only names a type extending IBaseActivityView.
 */
package com.dallevex.nimo.usersystem.view;

import huya.com.libcommon.view.base.IBaseActivityView;

public interface IMessageCenterView extends IBaseActivityView {
}
