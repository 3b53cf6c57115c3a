/*
 * Routes the outcomes of a permission request for RebindPhoneActivity to the activity's location
 * callbacks. Each of the four listener methods forwards to its matching call method. That method
 * compares the permission array against fine plus coarse location and, on a match, runs the
 * activity's handler for that outcome. Any other array throws a RuntimeException when
 * PermissionManager reports debug mode, and is otherwise ignored.
 */
package com.dallevex.nimo.usersystem.activity;

import android.Manifest;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class RebindPhoneActivity$OnGrantedListener implements OnGrantedListener<RebindPhoneActivity> {
  Arrays arrays;

  @Override
  public void onShowRationale(RebindPhoneActivity target, String[] permissions) {
    callShowRationale(target,permissions);
  }

  @Override
  public void onNeverAsk(RebindPhoneActivity target, String[] permissions) {
    callNeverAsk(target,permissions);
  }

  @Override
  public void onDenied(RebindPhoneActivity target, String[] permissions) {
    callDenied(target,permissions);
  }

  @Override
  public void onGranted(RebindPhoneActivity target, String[] permissions) {
    callGranted(target,permissions);
  }

  /**
   * Handle permission granted,run corresponding method.
   */
  public void callGranted(RebindPhoneActivity target,String[] permissions) {
    // Arrays.equals needs the same length and the same order, so {COARSE, FINE} or FINE alone does
    // not match and falls through to the debug check.
    if(Arrays.equals(permissions,new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION})){
      target.onLocationGranted();
      return;
    }
    // Outside debug mode an unmatched request returns without running any callback, so the
    // activity hears nothing about it.
    if(PermissionManager.getInstance().isDebug()){
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }

  /**
   * Handle permission never ask,run corresponding method.
   */
  public void callNeverAsk(RebindPhoneActivity target,String[] permissions) {
    // Uses the same exact-order match as callGranted. A match runs onLocationNeverAsk, which still
    // asks AreaCodeUtil for the country code.
    if(Arrays.equals(permissions,new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION})){
      target.onLocationNeverAsk();
      return;
    }
    if(PermissionManager.getInstance().isDebug()){
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }

  /**
   * Handle permission show rationale,run corresponding method.
   */
  public void callShowRationale(RebindPhoneActivity target,String[] permissions) {
    if(Arrays.equals(permissions,new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION})){
      target.onLocationShowRationale();
      return;
    }
    if(PermissionManager.getInstance().isDebug()){
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }

  /**
   * Handle permission denied,run corresponding method.
   */
  public void callDenied(RebindPhoneActivity target,String[] permissions) {
    // A match runs onLocationDenied, which shows a dialog that can request the same pair of
    // permissions again.
    if(Arrays.equals(permissions,new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION})){
      target.onLocationDenied();
      return;
    }
    if(PermissionManager.getInstance().isDebug()){
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(permissions)));
    }
  }
}
