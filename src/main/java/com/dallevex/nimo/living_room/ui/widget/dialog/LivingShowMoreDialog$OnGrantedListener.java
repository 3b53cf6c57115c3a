/*
 * Routes the four OnGrantedListener callbacks to LivingShowMoreDialog: a runs onStorageGranted, b
 * runs showStorageRationaleToast, c runs showStorageDeniedToast and d runs startClipRecording.
 * Each handler acts only when the permission array equals the read-storage and write-storage pair,
 * in that order. Arrays.equals checks order, so the reversed pair or an extra entry takes the else
 * branch. There, a RuntimeException naming the permissions is thrown only when
 * PermissionManager.a().b() is true; otherwise the request is silently ignored.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingShowMoreDialog$OnGrantedListener implements huya.com.anotation.OnGrantedListener {
  @Override
  public void a(final java.lang.Object _source, final java.lang.String[] _permissions) {
    grantNoop((com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreDialog) _source, _permissions);
  }

  @Override
  public void b(final java.lang.Object _source, final java.lang.String[] _permissions) {
    grantShowDeniedToast((com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreDialog) _source, _permissions);
  }

  @Override
  public void c(final java.lang.Object _source, final java.lang.String[] _permissions) {
    grantShowRationale((com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreDialog) _source, _permissions);
  }

  @Override
  public void d(final java.lang.Object _source, final java.lang.String[] _permissions) {
    grantStartClip((com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreDialog) _source, _permissions);
  }

  /**
   * For example, {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE} starts clip recording, while
   * {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE} reaches the else branch.
   */
  public void grantStartClip(final LivingShowMoreDialog _target, final String[] _permissions) {
    if (Arrays.equals(_permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      _target.startClipRecording();
    } else {
      // If b() is false, an unmatched array returns without calling anything on the dialog.
      if (PermissionManager.a().b()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(_permissions)));
      }
    }
  }

  /**
   * Reached from callback b. Despite the method's name, it shows the rationale toast.
   */
  public void grantShowDeniedToast(final LivingShowMoreDialog _target, final String[] _permissions) {
    if (Arrays.equals(_permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      _target.showStorageRationaleToast();
    } else {
      if (PermissionManager.a().b()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(_permissions)));
      }
    }
  }

  /**
   * Reached from callback a. The target method has an empty body, so a match does nothing visible.
   */
  public void grantNoop(final LivingShowMoreDialog _target, final String[] _permissions) {
    if (Arrays.equals(_permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      _target.onStorageGranted();
    } else {
      if (PermissionManager.a().b()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(_permissions)));
      }
    }
  }

  /**
   * Reached from callback c. Despite the method's name, it shows the storage-denied toast.
   */
  public void grantShowRationale(final LivingShowMoreDialog _target, final String[] _permissions) {
    if (Arrays.equals(_permissions, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})) {
      _target.showStorageDeniedToast();
    } else {
      if (PermissionManager.a().b()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(_permissions)));
      }
    }
  }
}
