package com.dallevex.nimo.livingroom.floating.view.base;

/**
 * Answer of the floating-window permission dialog: true when the user goes on to grant the
 * overlay permission, false when refused.
 */
public interface IPerDialogCallback {
    void onResult(boolean permissionAvailable);
}
