package com.dallevex.nimo.common;

/**
 * An activity that asks for the notification permission itself. DialogEjectManager hands it the
 * scene code instead of showing its own guide dialog.
 */
public interface INotifyPermissionApply {

    void onPermissionApply(int scene);
}
