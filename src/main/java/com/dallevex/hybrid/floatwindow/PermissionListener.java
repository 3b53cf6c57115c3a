/*
 * Receives the outcome of a system permission request: granted or denied.
 */
package com.dallevex.hybrid.floatwindow;

/**
 * 系统权限授权的结果监听
 */
public interface PermissionListener {

    void onGranted();

    void onDenied();
}
