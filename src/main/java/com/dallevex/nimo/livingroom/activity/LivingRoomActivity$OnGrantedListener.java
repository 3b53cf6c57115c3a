/*
 * Routes runtime-permission callbacks to LivingRoomActivity for the single permission
 * android.permission.READ_EXTERNAL_STORAGE. Each of the four OnGrantedListener callbacks casts the
 * target object to LivingRoomActivity and hands off to the matching call method. That method
 * compares the permission array and invokes the activity's corresponding onStorage handler. Any
 * other array is silently ignored, or raises a RuntimeException when PermissionManager reports
 * debug mode.
 */
package com.dallevex.nimo.livingroom.activity;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingRoomActivity$OnGrantedListener implements OnGrantedListener {
  Arrays arrays;

  @Override
  public void onRationale(Object $obj, String[] $per) {
    callRationale((LivingRoomActivity)$obj, $per);
  }

  @Override
  public void onNeverAsk(Object $obj, String[] $per) {
    callNeverAsk((LivingRoomActivity)$obj, $per);
  }

  @Override
  public void onDenied(Object $obj, String[] $per) {
    callDenied((LivingRoomActivity)$obj, $per);
  }

  @Override
  public void onGranted(Object $obj, String[] $per) {
    callGranted((LivingRoomActivity)$obj, $per);
  }

  public void callGranted(LivingRoomActivity $instance, String[] $per) {
    // Arrays.equals checks length and order, so only an array holding exactly this one permission
    // matches. An array that also lists other permissions, or a null array, falls through to the
    // debug check.
    if (Arrays.equals($per, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
      $instance.onStorageGranted();
    } else if(PermissionManager.getInstance().isDebug()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString($per)));
    }
  }

  public void callNeverAsk(LivingRoomActivity $instance, String[] $per) {
    if (Arrays.equals($per, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
      $instance.onStorageNeverAsk();
    } else if(PermissionManager.getInstance().isDebug()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString($per)));
    }
  }

  public void callRationale(LivingRoomActivity $instance, String[] $per) {
    if (Arrays.equals($per, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
      $instance.onStorageRationale();
    } else if(PermissionManager.getInstance().isDebug()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString($per)));
    }
  }

  public void callDenied(LivingRoomActivity $instance, String[] $per) {
    if (Arrays.equals($per, new String[]{"android.permission.READ_EXTERNAL_STORAGE"})) {
      $instance.onStorageDenied();
    } else if(PermissionManager.getInstance().isDebug()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString($per)));
    }
  }
}
