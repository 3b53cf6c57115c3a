/*
 * Routes the permission library's four callbacks for LoginActivity to its annotated location
 * handlers. Each callback casts the target and forwards to a matching handle method. That method
 * compares the permission array with the fine-plus-coarse location pair and calls the matching
 * LoginActivity method, or reports the unmatched array.
 */
package com.dallevex.nimo.usersystem.activity;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LoginActivity$OnGrantedListener
  implements OnGrantedListener
{
  Arrays arrays;

  /**
   * Each of the four callbacks casts target to LoginActivity, so any other target type fails with
   * a ClassCastException before matching starts.
   */
  @Override
  public void onShowRationale(Object target, String[] permissions)
  {
    handleShowRationale((LoginActivity)target, permissions);
  }

  @Override
  public void onNeverAsk(Object target, String[] permissions)
  {
    handleNeverAsk((LoginActivity)target, permissions);
  }

  @Override
  public void onDenied(Object target, String[] permissions)
  {
    handleDenied((LoginActivity)target, permissions);
  }

  @Override
  public void onGranted(Object target, String[] permissions)
  {
    handleGranted((LoginActivity)target, permissions);
  }

  public void handleGranted(LoginActivity activity, String[] permissions)
  {
    // Arrays.equals checks both length and order, so only the two-entry array of fine then coarse
    // matches. Coarse-then-fine, or fine alone, falls through to the debug check.
    if ((Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) == true)
    {
      activity.onLocationGranted();
      return;
    }
    // Unmatched permission arrays are dropped silently unless PermissionManager is in debug mode.
    // Only then does a RuntimeException naming the array get thrown.
    if (PermissionManager.getInstance().isDebug())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
  }

  public void handleNeverAsk(LoginActivity activity, String[] permissions)
  {
    if ((Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) == true)
    {
      activity.onLocationNeverAsk();
      return;
    }
    if (PermissionManager.getInstance().isDebug())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
  }

  public void handleShowRationale(LoginActivity activity, String[] permissions)
  {
    if ((Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) == true)
    {
      activity.onLocationShowRationale();
      return;
    }
    if (PermissionManager.getInstance().isDebug())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
  }

  public void handleDenied(LoginActivity activity, String[] permissions)
  {
    if ((Arrays.equals(permissions, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})) == true)
    {
      activity.onLocationDenied();
      return;
    }
    if (PermissionManager.getInstance().isDebug())
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", new Object[] { Arrays.toString(permissions) }));
  }
}
