/*
 * Implements OnGrantedListener for LoginActivity with four permission callbacks that share one
 * body. When PermissionManager.getInstance().getGranted() returns true, each callback writes an
 * error log that names the permissions; otherwise it does nothing. None of the callbacks uses the
 * given activity.
 */
package com.dallevex.nimo.account.ui;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LoginActivity$OnGrantedListener implements OnGrantedListener<LoginActivity> {
    Arrays mArrays;
    
    public void onDenied(LoginActivity loginactivity, String[] astring)
    {
        // The permission array is formatted with Arrays.toString, so two permissions appear as a
        // bracketed, comma-separated list, and a null array logs "null".
        if(PermissionManager.getInstance().getGranted())
            Log.e("PermissionManager", String.format("LoginActivity Unable to find callbacks for permissions %s", new Object[] {
                Arrays.toString(astring)
            }));
        return;
    }

    public void onGranted(LoginActivity loginactivity, String[] astring)
    {
        if(PermissionManager.getInstance().getGranted())
            Log.e("PermissionManager", String.format("LoginActivity Unable to find callbacks for permissions %s", new Object[] {
                Arrays.toString(astring)
            }));
        return;
    }

    public void onNeverAsk(LoginActivity loginactivity, String[] astring)
    {
        if(PermissionManager.getInstance().getGranted())
            Log.e("PermissionManager", String.format("LoginActivity Unable to find callbacks for permissions %s", new Object[] {
                Arrays.toString(astring)
            }));
        return;
    }

    public void onShowRationale(LoginActivity loginactivity, String[] astring)
    {
        if(PermissionManager.getInstance().getGranted())
            Log.e("PermissionManager", String.format("LoginActivity Unable to find callbacks for permissions %s", new Object[] {
                Arrays.toString(astring)
            }));
        return;
    }
}
