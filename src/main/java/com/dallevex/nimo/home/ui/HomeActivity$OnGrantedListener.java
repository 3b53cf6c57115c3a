/*
 * Routes permission results for HomeActivity. Each callback sorts the permission names and, only
 * when the set is exactly the notification permission, calls the matching HomeActivity method. Any
 * other set falls through to an error log, which is written only when PermissionManager's
 * getGranted returns true.
 */
package com.dallevex.nimo.home.ui;

import android.Manifest;
import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class HomeActivity$OnGrantedListener implements OnGrantedListener<HomeActivity> {
  Arrays mArrays;

  @Override
  public void onDenied(HomeActivity object, String[] permissions) {
    // Sorting in place makes the match independent of order. Because the expected array has one
    // entry, an array holding the notification permission plus any other permission does not
    // match.
    Arrays.sort(permissions);
    if(Arrays.equals(permissions, new String[]{Manifest.permission.POST_NOTIFICATIONS})) {

      object.onNotificationDenied();
      return;
    }
    if(PermissionManager.getInstance().getGranted()) {
      Log.e("PermissionManager", String.format("HomeActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }

  @Override
  public void onGranted(HomeActivity object, String[] permissions) {
    Arrays.sort(permissions);
    if(Arrays.equals(permissions, new String[]{Manifest.permission.POST_NOTIFICATIONS})) {

      // A grant opens the eject dialog. The never-ask and rationale callbacks below hide it
      // through their own methods.
      object.showEjectDialog();
      return;
    }
    if(PermissionManager.getInstance().getGranted()) {
      Log.e("PermissionManager", String.format("HomeActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }

  @Override
  public void onNeverAsk(HomeActivity object, String[] permissions) {
    Arrays.sort(permissions);
    if(Arrays.equals(permissions, new String[]{Manifest.permission.POST_NOTIFICATIONS})) {

      object.hideEjectDialog();
      return;
    }
    if(PermissionManager.getInstance().getGranted()) {
      Log.e("PermissionManager", String.format("HomeActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }

  @Override
  public void onShowRationale(HomeActivity object, String[] permissions) {
    Arrays.sort(permissions);
    if(Arrays.equals(permissions, new String[]{Manifest.permission.POST_NOTIFICATIONS})) {

      object.hideEjectDialogAgain();
      return;
    }
    if(PermissionManager.getInstance().getGranted()) {
      Log.e("PermissionManager", String.format("HomeActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
}
