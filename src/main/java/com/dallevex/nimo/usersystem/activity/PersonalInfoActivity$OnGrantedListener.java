/*
 * Routes permission-result callbacks from the permission library to the matching annotated methods
 * of PersonalInfoActivity. Each of the four interface callbacks casts the host to
 * PersonalInfoActivity and forwards the permission array to a dispatch method. Each dispatch
 * method compares that array with the single CAMERA plus READ_EXTERNAL_STORAGE set and calls the
 * activity's granted, denied, never-ask or rationale handler.
 */
package com.dallevex.nimo.usersystem.activity;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class PersonalInfoActivity$OnGrantedListener implements OnGrantedListener {
  Arrays arrays;

  @Override
  public void onShowRationale(Object host, String[] perms) {
    dispatchShowRationale((PersonalInfoActivity) host,perms);
  }

  @Override
  public void onNeverAsk(Object host, String[] perms) {
    dispatchNeverAsk((PersonalInfoActivity) host,perms);
  }

  @Override
  public void onDenied(Object host, String[] perms) {
    dispatchDenied((PersonalInfoActivity) host,perms);
  }

  @Override
  public void onGranted(Object host, String[] perms) {
    dispatchGranted((PersonalInfoActivity) host,perms);
  }

  public void dispatchGranted(PersonalInfoActivity host, String[] perms) {
    // Arrays.equals needs the same length and order, so {CAMERA, READ_EXTERNAL_STORAGE} matches,
    // while {READ_EXTERNAL_STORAGE, CAMERA} or CAMERA alone falls to the else branch.
    if(Arrays.equals(perms, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      host.pickAvatarImage();
    } else {
      // An unmatched set raises an exception only in debug mode; otherwise the callback is dropped
      // silently.
      if(PermissionManager.getInstance().isDebugMode()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(perms)));
      }
    }
  }

  public void dispatchNeverAsk(PersonalInfoActivity host, String[] perms) {
    if(Arrays.equals(perms, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      host.showNeverAskToast();
    } else {
      if(PermissionManager.getInstance().isDebugMode()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(perms)));
      }
    }
  }

  public void dispatchShowRationale(PersonalInfoActivity host, String[] perms) {
    if(Arrays.equals(perms, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      host.showPermissionRationale();
    } else {
      if(PermissionManager.getInstance().isDebugMode()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(perms)));
      }
    }
  }

  public void dispatchDenied(PersonalInfoActivity host, String[] perms) {
    if(Arrays.equals(perms, new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"})) {
      host.showPermissionDeniedDialog();
    } else {
      if(PermissionManager.getInstance().isDebugMode()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(perms)));
      }
    }
  }
}
