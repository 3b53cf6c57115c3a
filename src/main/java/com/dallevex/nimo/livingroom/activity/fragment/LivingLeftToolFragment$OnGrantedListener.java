/*
 * Routes the permission library's four outcomes (rationale, never-ask, denied, granted) for a
 * LivingLeftToolFragment to that fragment's handler methods. Each interface callback casts the
 * target and passes it to a matching dispatch method. A dispatch method acts only when the
 * permission array is exactly the storage read/write pair in that order. For any other array it
 * throws a RuntimeException when PermissionManager reports debug mode, and does nothing otherwise.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingLeftToolFragment$OnGrantedListener
  implements OnGrantedListener
{
  Arrays arrays;

  @Override
  public void onShowRationale(Object target, String[] permissions)
  {
    // The cast throws ClassCastException if the target is not a LivingLeftToolFragment; the other
    // three callbacks behave the same way.
    dispatchRationale((LivingLeftToolFragment)target, permissions);
  }
  
  @Override
  public void onNeverAsk(Object target, String[] permissions)
  {
    dispatchNeverAsk((LivingLeftToolFragment)target, permissions);
  }
  
  @Override
  public void onDenied(Object target, String[] permissions)
  {
    dispatchDenied((LivingLeftToolFragment)target, permissions);
  }
  
  @Override
  public void onGranted(Object target, String[] permissions)
  {
    dispatchGranted((LivingLeftToolFragment)target, permissions);
  }
  
  public void dispatchGranted(LivingLeftToolFragment owner, String[] permissions)
  {
    // Arrays.equals compares length and each element in order, so {WRITE, READ} or a three-entry
    // array falls through to the else branch.
    if (Arrays.equals(permissions, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" })) {
      owner.startClipRecording();
    } else if (PermissionManager.getInstance().isDebug()) {
      // The message lists the array through Arrays.toString, e.g. "[android.permission.CAMERA]".
      // Outside debug mode the unmatched call is silently dropped.
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
    }
  }
  
  public void dispatchNeverAsk(LivingLeftToolFragment owner, String[] permissions)
  {
    if (Arrays.equals(permissions, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" })) {
      owner.onClipPermissionNeverAsk();
    } else if (PermissionManager.getInstance().isDebug()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
    }
  }
  
  public void dispatchRationale(LivingLeftToolFragment owner, String[] permissions)
  {
    if (Arrays.equals(permissions, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" })) {
      owner.onClipPermissionRationale();
    } else if (PermissionManager.getInstance().isDebug()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
    }
  }
  
  public void dispatchDenied(LivingLeftToolFragment owner, String[] permissions)
  {
    if (Arrays.equals(permissions, new String[] { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" })) {
      owner.onClipPermissionDenied();
    } else if (PermissionManager.getInstance().isDebug()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
    }
  }
}
