/*
 * Routes permission-request outcomes for BindPhoneActivity to that activity's location handlers.
 * Each callback sorts the permission array it receives and compares it with the coarse-plus-fine
 * location pair. On a match it calls one package-private method on the target: denial shows the
 * rationale dialog, a grant or a never-ask result starts country lookup, and a rationale request
 * reaches a handler with an empty body. Any other permission set is only logged, and only while
 * PermissionManager's granted flag is true.
 */
package com.dallevex.nimo.account.ui;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final  class BindPhoneActivity$OnGrantedListener implements OnGrantedListener<BindPhoneActivity>{
  Arrays mArrays;

  public BindPhoneActivity$OnGrantedListener() {
  }

  @Override
  public void onDenied(BindPhoneActivity target, String[] permissions){
    // Arrays.sort reorders the caller's array in place, which makes the match independent of
    // request order; the activity asks for fine before coarse.
    Arrays.sort(permissions);
    // The literal is already sorted, since ACCESS_COARSE_LOCATION orders before
    // ACCESS_FINE_LOCATION, so only an input holding exactly these two entries matches; a lone
    // permission or an extra one falls through.
    if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"})) {
      // Delegates onDenied for android.permission.ACCESS_COARSE_LOCATION,android.permission.ACCESS_FINE_LOCATION
      target.showLocationRationaleDialog();
    }
    else if(PermissionManager.getInstance().getGranted()){
      Log.e("PermissionManager", String.format("BindPhoneActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
  @Override
  public void onGranted(BindPhoneActivity target, String[] permissions){
    Arrays.sort(permissions);
    if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"})) {
      // Delegates onGranted for android.permission.ACCESS_COARSE_LOCATION,android.permission.ACCESS_FINE_LOCATION
      target.onLocationPermissionGranted();
    }
    else if(PermissionManager.getInstance().getGranted()){
      Log.e("PermissionManager", String.format("BindPhoneActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
  @Override
  public void onNeverAsk(BindPhoneActivity target, String[] permissions){
    Arrays.sort(permissions);
    if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"})) {
      // Delegates onNeverAsk for android.permission.ACCESS_COARSE_LOCATION,android.permission.ACCESS_FINE_LOCATION
      target.onLocationNeverAsk();
    }
    else if(PermissionManager.getInstance().getGranted()){
      Log.e("PermissionManager", String.format("BindPhoneActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
  public void onShowRationale(BindPhoneActivity target, String[] permissions){
    Arrays.sort(permissions);
    if (Arrays.equals(permissions, new String[]{"android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION"})) {
      // Delegates onShowRationale for android.permission.ACCESS_COARSE_LOCATION,android.permission.ACCESS_FINE_LOCATION
      target.onLocationRationaleShown();
    }
    else if(PermissionManager.getInstance().getGranted()){
      Log.e("PermissionManager", String.format("BindPhoneActivity Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
}
