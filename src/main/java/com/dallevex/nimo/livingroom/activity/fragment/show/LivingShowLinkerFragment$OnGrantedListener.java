/*
 * Routes the results of a permission request to the matching callbacks on
 * LivingShowLinkerFragment. The four interface methods each cast the untyped target to the
 * fragment and pass it to a dispatcher for that outcome: granted, denied, never-ask-again or
 * rationale. Each dispatcher compares the permission array against two fixed sets. One set is the
 * camera alone; the other is record-audio followed by modify-audio-settings. It then calls the
 * camera or audio variant of that outcome.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingShowLinkerFragment$OnGrantedListener implements OnGrantedListener {
  Arrays arrays;

  /**
   * Each of the four callbacks casts the target to the fragment, so a listener used for any other
   * target class fails with ClassCastException.
   */
  @Override
  public void onShowRationale(Object object, String[] strings) {
    dispatchRationale((LivingShowLinkerFragment) object, strings);
  }

  @Override
  public void onNeverAskAgain(Object object, String[] strings) {
    dispatchNeverAsk((LivingShowLinkerFragment) object, strings);
  }

  @Override
  public void onDenied(Object object, String[] strings) {
    dispatchDenied((LivingShowLinkerFragment) object, strings);
  }

  @Override
  public void onGranted(Object object, String[] strings) {
    dispatchGranted((LivingShowLinkerFragment) object, strings);
  }

  public void dispatchGranted(LivingShowLinkerFragment object, String[] strings) {
    // Arrays.equals compares element by element and in order, so only exactly {CAMERA} matches
    // here; {CAMERA, RECORD_AUDIO} or a null array falls through.
    if (Arrays.equals(strings, new String[] {"android.permission.CAMERA"})) {
      object.onCameraGranted();
    } else if (Arrays.equals(strings, new String[] {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"})) {
      object.onAudioGranted();
    } else if (PermissionManager.getInstance().isStrictMode()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(strings)));
    }
  }

  public void dispatchNeverAsk(LivingShowLinkerFragment object, String[] strings) {
    if (Arrays.equals(strings, new String[] {"android.permission.CAMERA"})) {
      object.onCameraNeverAsk();
    } else if (Arrays.equals(strings, new String[] {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"})) {
      object.onAudioNeverAsk();
    } else if (PermissionManager.getInstance().isStrictMode()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(strings)));
    }
  }

  public void dispatchRationale(LivingShowLinkerFragment object, String[] strings) {
    if (Arrays.equals(strings, new String[] {"android.permission.CAMERA"})) {
      object.onCameraRationale();
    } else if (Arrays.equals(strings, new String[] {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"})) {
      object.onAudioRationale();
    } else if (PermissionManager.getInstance().isStrictMode()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(strings)));
    }
  }

  public void dispatchDenied(LivingShowLinkerFragment object, String[] strings) {
    if (Arrays.equals(strings, new String[] {"android.permission.CAMERA"})) {
      object.onCameraDenied();
    } else if (Arrays.equals(strings, new String[] {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"})) {
      object.onAudioDenied();
    } else if (PermissionManager.getInstance().isStrictMode()) {
      throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(strings)));
    }
  }
}
