/*
 * Routes permission-result callbacks to the sign-up and forgot-password screen. Each of the four
 * interface methods casts its target to that activity and passes the permission array to a
 * matching dispatch method. A dispatch method calls the activity's location handler only when the
 * array is exactly fine location followed by coarse location. Any other array is ignored, unless
 * the permission manager reports debug mode, in which case it throws.
 */
package com.dallevex.nimo.usersystem.activity;

import android.Manifest;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class RegisterOrFindPwdActivity$OnGrantedListener implements OnGrantedListener {
   Arrays arrays;
   @Override
public  void showRationale(Object target, String[] arrays)
    {
        // The cast throws ClassCastException if the target is any other object, so this listener
        // must only be registered for that activity.
        dispatchShowRationale((RegisterOrFindPwdActivity)target, arrays);
    }
   @Override
public void neverAsk(Object target, String[] arrays)
    {

        dispatchNeverAsk((RegisterOrFindPwdActivity)target, arrays);
    }
    @Override
    public void denied(Object target, String[] arrays)
    {
        dispatchDenied((RegisterOrFindPwdActivity)target, arrays);
    }
    @Override
    public void granted(Object target, String[] arrays)
    {

        dispatchGranted((RegisterOrFindPwdActivity)target, arrays);
    }
    public void dispatchGranted(RegisterOrFindPwdActivity target, String[] arrays)
    {
        // Arrays.equals compares length and order element by element, so a request listing coarse
        // before fine, or either one alone, does not match and falls to the debug branch; a null
        // array also fails the match.
        if (Arrays.equals(arrays, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            target.onLocationGranted();
        } else if(PermissionManager.getInstance().isDebug()) {
            // Outside debug mode an unmatched array is silently dropped; in debug mode it fails
            // fast with the array contents in the message.
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(arrays)));
        }
    }
    public void dispatchNeverAsk(RegisterOrFindPwdActivity target, String[] arrays)
    {
        if (Arrays.equals(arrays, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            target.onLocationNeverAsk();
        } else if(PermissionManager.getInstance().isDebug()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(arrays)));
        }
    }
    public void dispatchShowRationale(RegisterOrFindPwdActivity target, String[] arrays)
    {
        if (Arrays.equals(arrays, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            target.onLocationShowRationale();
        } else if(PermissionManager.getInstance().isDebug()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(arrays)));
        }
    }
    public void dispatchDenied(RegisterOrFindPwdActivity target, String[] arrays)
    {
        if (Arrays.equals(arrays, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})) {
            target.onLocationDenied();
        } else if(PermissionManager.getInstance().isDebug()) {
            throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(arrays)));
        }
    }
}
