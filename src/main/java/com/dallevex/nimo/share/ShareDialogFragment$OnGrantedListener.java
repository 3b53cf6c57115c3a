/*
 * Routes permission-request outcomes for a ShareDialogFragment to that fragment's handlers by
 * matching the exact set of permissions in the result. Each of the four callbacks sorts the
 * incoming array in place, then compares it first with the read-plus-write storage pair and then
 * with write alone. On a match it calls the corresponding fragment method and returns. An array
 * that matches neither set gets no callback and is logged as an error, but only when
 * PermissionManager's getGranted() returns true.
 */
package com.dallevex.nimo.share;

import android.util.Log;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class ShareDialogFragment$OnGrantedListener implements OnGrantedListener<ShareDialogFragment> {
  Arrays mArrays;

  @Override
  public void onGranted(ShareDialogFragment target, String[] grantedPermissions) {
    // Sorting makes the match independent of order. {WRITE, READ} becomes {READ, WRITE}, which
    // equals the literal because the READ name sorts before the WRITE name. Arrays.equals also
    // needs the same length, so a result such as {READ, WRITE, CAMERA} matches neither branch. The
    // caller's array is left reordered.
    Arrays.sort(grantedPermissions);
    if (Arrays.equals(grantedPermissions,
        new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.onStoragePermissionsGranted();
      return;
    }
    Arrays.sort(grantedPermissions);
    if (Arrays.equals(grantedPermissions,
        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.onWritePermissionGranted();
      return;
    }
    // An unmatched set only produces a log line; nothing else happens.
    if (PermissionManager.getInstance().getGranted()) {
      Log.e("PermissionManager",
          String.format("ShareDialogFragment Unable to find callbacks for permissions %s",
              Arrays.toString(grantedPermissions)));
    }
  }

  /**
   * Denial of a matched set opens the fragment's explanation dialog, whose positive button
   * requests the same permissions again.
   */
  @Override
  public void onDenied(ShareDialogFragment target, String[] deniedPermissions) {
    Arrays.sort(deniedPermissions);
    if (Arrays.equals(deniedPermissions,
        new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.showStoragePermissionDialog();
      return;
    }
    Arrays.sort(deniedPermissions);
    if (Arrays.equals(deniedPermissions,
        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.showWritePermissionDialog();
      return;
    }
    if (PermissionManager.getInstance().getGranted()) {
      Log.e("PermissionManager",
          String.format("ShareDialogFragment Unable to find callbacks for permissions %s",
              Arrays.toString(deniedPermissions)));
    }
  }

  /**
   * The never-ask outcome maps to toast methods rather than to the dialogs that would request
   * again.
   */
  @Override
  public void onNeverAsk(ShareDialogFragment target, String[] deniedPermissions) {
    Arrays.sort(deniedPermissions);
    if (Arrays.equals(deniedPermissions,
        new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.showPermissionToast();
      return;
    }
    Arrays.sort(deniedPermissions);
    if (Arrays.equals(deniedPermissions,
        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.showWritePermissionToast();
      return;
    }
    if (PermissionManager.getInstance().getGranted()) {
      Log.e("PermissionManager",
          String.format("ShareDialogFragment Unable to find callbacks for permissions %s",
              Arrays.toString(deniedPermissions)));
    }
  }

  /**
   * Both fragment rationale handlers are empty, so a match here only keeps the unmatched-set error
   * out of the log.
   */
  public void onShowRationale(ShareDialogFragment target, String[] showRationalePermissions) {
    Arrays.sort(showRationalePermissions);
    if (Arrays.equals(showRationalePermissions,
        new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.onReadRationale();
      return;
    }
    Arrays.sort(showRationalePermissions);
    if (Arrays.equals(showRationalePermissions,
        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})) {
      target.onWriteRationale();
      return;
    }
    if (PermissionManager.getInstance().getGranted()) {
      Log.e("PermissionManager",
          String.format("ShareDialogFragment Unable to find callbacks for permissions %s",
              Arrays.toString(showRationalePermissions)));
    }
  }
}
