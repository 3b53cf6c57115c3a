/*
 * Routes permission-request results for the show media fragment to its camera or audio callbacks.
 * Each of the four listener methods casts the target to the fragment and hands the array to the
 * matching dispatch method. A dispatch method compares the whole permission array against two
 * sets: camera only, or record-audio followed by modify-audio-settings. Any other array is
 * ignored, unless the permission manager reports strict mode, in which case it throws.
 */
package com.dallevex.nimo.livingroom.activity.fragment.show;

import huya.com.anotation.OnGrantedListener;
import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingShowMediaFragment$OnGrantedListener implements OnGrantedListener {
  Arrays mArrays;

  /**
   * The cast expects the permission framework to pass the fragment instance; any other object
   * throws ClassCastException before dispatch.
   */
  @Override
  public void onRationale(Object obj, String[] ary) {
    dispatchRationale((LivingShowMediaFragment) obj, ary);
  }

  @Override
  public void onNeverAsk(Object obj, String[] ary) {
    dispatchNeverAsk((LivingShowMediaFragment) obj, ary);
  }

  @Override
  public void onDenied(Object obj, String[] ary) {
    dispatchDenied((LivingShowMediaFragment) obj, ary);
  }

  @Override
  public void onGranted(Object obj, String[] ary) {
    dispatchGranted((LivingShowMediaFragment) obj, ary);
  }

  public void dispatchGranted(LivingShowMediaFragment target, String[] ary) {
    // Arrays.equals needs the same length, order and values, so the audio pair given in reverse
    // order, or camera bundled with audio, matches neither branch.
    if (Arrays.equals(ary, new String[] {"android.permission.CAMERA"})) {
      target.onCameraGranted();
    } else if (Arrays.equals(ary, new String[] {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"})) {
      target.onAudioGranted();
    } else {
      // An unmatched array does nothing in normal mode; in strict mode it becomes a
      // RuntimeException that names the array.
      if (PermissionManager.getInstance().isStrictMode()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(ary)));
      }
    }
  }

  /**
   * Uses the same two sets as dispatchGranted, but calls the never-ask callbacks.
   */
  public void dispatchNeverAsk(LivingShowMediaFragment target, String[] ary) {
    if (Arrays.equals(ary, new String[] {"android.permission.CAMERA"})) {
      target.onCameraNeverAsk();
    } else if (Arrays.equals(ary, new String[] {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"})) {
      target.onAudioNeverAsk();
    } else {
      if (PermissionManager.getInstance().isStrictMode()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(ary)));
      }
    }
  }

  /**
   * Uses the same matching, but calls the rationale callbacks.
   */
  public void dispatchRationale(LivingShowMediaFragment target, String[] ary) {
    if (Arrays.equals(ary, new String[] {"android.permission.CAMERA"})) {
      target.onCameraRationale();
    } else if (Arrays.equals(ary, new String[] {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"})) {
      target.onAudioRationale();
    } else {
      if (PermissionManager.getInstance().isStrictMode()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(ary)));
      }
    }
  }

  /**
   * Uses the same matching, but calls the denied callbacks.
   */
  public void dispatchDenied(LivingShowMediaFragment target, String[] ary) {
    if (Arrays.equals(ary, new String[] {"android.permission.CAMERA"})) {
      target.onCameraDenied();
    } else if (Arrays.equals(ary, new String[] {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"})) {
      target.onAudioDenied();
    } else {
      if (PermissionManager.getInstance().isStrictMode()) {
        throw new RuntimeException(String.format("Unable to find callbacks for permissions %s", Arrays.toString(ary)));
      }
    }
  }
}
