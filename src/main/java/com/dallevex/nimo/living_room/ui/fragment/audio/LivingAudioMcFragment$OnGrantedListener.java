/*
 * Routes permission-request results for LivingAudioMcFragment to the fragment's own handlers. Each
 * of the four callbacks sorts the incoming permission array and checks it against the sorted pair
 * MODIFY_AUDIO_SETTINGS and RECORD_AUDIO. On a match it calls the fragment method for that
 * outcome: denied, granted, never ask again or rationale. Any other set is not dispatched, and it
 * is logged as an error only when PermissionManager's getGranted flag is on.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.util.Log;

import huya.com.manager.PermissionManager;

import java.util.Arrays;

public final class LivingAudioMcFragment$OnGrantedListener implements huya.com.anotation.OnGrantedListener<com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment> {
  
  java.util.Arrays mArrays;
  
  @Override
  public void onDenied(com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment target, java.lang.String[] permission) {
    // Sorting happens in place, so the caller's array is reordered too; it lets a request that
    // listed RECORD_AUDIO first still match the alphabetically sorted literal below.
    java.util.Arrays.sort(permission);
    // Only an exact match counts: a result holding just RECORD_AUDIO, or these two plus a third
    // permission, falls through to the logging branch.
    if(java.util.Arrays.equals(permission, new String[] {"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})  ) {
      target.onPermissionDenied();
      return;
    }
    // When getGranted is false, an unmatched set is dropped with no log and no callback.
    if(PermissionManager.getInstance().getGranted()){
      Log.e("PermissionManager", String.format("LivingAudioMcFragment Unable to find callbacks for permissions %s", Arrays.toString(permission)));
    }
  }
  
  @Override
  public void onGranted(com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment target, java.lang.String[] permission) {
    java.util.Arrays.sort(permission);
    // Same sorted, exact two-permission check as onDenied, dispatching to the granted handler.
    if(java.util.Arrays.equals(permission, new String[] {"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})  ) {
      target.onPermissionGranted();
      return;
    }
    if(PermissionManager.getInstance().getGranted()){
      Log.e("PermissionManager", String.format("LivingAudioMcFragment Unable to find callbacks for permissions %s", Arrays.toString(permission)));
    }
  }
  
  @Override
  public void onNeverAsk(com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment target, java.lang.String[] permission) {
    java.util.Arrays.sort(permission);
    // An array of both permissions in either order reaches the never-ask handler.
    if(java.util.Arrays.equals(permission, new String[] {"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})  ) {
      target.onPermissionNeverAsk();
      return;
    }
    if(PermissionManager.getInstance().getGranted()){
      Log.e("PermissionManager", String.format("LivingAudioMcFragment Unable to find callbacks for permissions %s", Arrays.toString(permission)));
    }
  }
  
  public void onShowRationale(com.dallevex.nimo.living_room.ui.fragment.audio.LivingAudioMcFragment target, java.lang.String[] permission) {
    java.util.Arrays.sort(permission);
    // Same exact match; an unmatched set follows the same getGranted-gated logging as the other
    // callbacks.
    if(java.util.Arrays.equals(permission, new String[] {"android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO"})  ) {
      target.onPermissionRationale();
      return;
    }
    if(PermissionManager.getInstance().getGranted()){
      Log.e("PermissionManager", String.format("LivingAudioMcFragment Unable to find callbacks for permissions %s", Arrays.toString(permission)));
    }
  }
}
