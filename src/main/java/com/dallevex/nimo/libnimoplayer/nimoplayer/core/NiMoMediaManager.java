/*
 * Process-wide singleton that owns the video manager, the player manager and a main-thread
 * Handler. It forwards surface, voice and scale-type settings to NiMoOMXAgent or the player
 * manager. A decode switch moves onto the main thread and asks the player manager to switch. Its
 * callback mutes sound, stops media and rebuilds the player with the chosen decode settings. It
 * then switches the OMX agent and unmutes.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoVideoUri;

public class NiMoMediaManager {
  private volatile boolean voiceEnabled = true;

  private NiMoVideoManager videoManager;
  private NiMoVideoPlayerManager playerManager;

  private Handler handler;
  private NiMoVideoUri videoUri;
  private volatile boolean hardwareDecodeEnabled = true;

  private static Context appContext;

  private static volatile NiMoMediaManager instance;

  /**
   * Not synchronized. A failed lookup returns null and is retried on the next call, because null
   * is not cached.
   */
  public static Context getAppContext() {
    if (appContext == null) {
      appContext = resolveAppContext();
    }
    return appContext;
  }

  /**
   * Reads the Application through reflection on
   * ActivityThread.currentActivityThread().getApplication(). Any exception is printed and null is
   * returned.
   */
  private static Context resolveAppContext() {
    Application application = null;
    try {
      Class<?> activityThreadClass = NiMoReflectUtil.loadClass("android.app.ActivityThread");

      Object currentActivityThread = NiMoReflectUtil.invokeStaticMethod(
          activityThreadClass, "currentActivityThread", null);

      application = (Application) NiMoReflectUtil.invokeMethod(
          currentActivityThread, "getApplication", null);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return application;
  }

  /**
   * Uses double-checked locking. instance is volatile so another thread cannot see a partly built
   * manager.
   */
  public static NiMoMediaManager getInstance() {
    if (instance == null) {
      synchronized (NiMoMediaManager.class) {
        if (instance == null) {
          instance = new NiMoMediaManager();
        }
      }
    }
    return instance;
  }

  private NiMoMediaManager() {
    videoManager = new NiMoVideoManager();
    playerManager = new NiMoVideoPlayerManager(videoManager);
    // Bound to the main looper, so posted work runs on the UI thread even if the manager was first
    // created elsewhere.
    handler = new Handler(Looper.getMainLooper());
    videoUri = new NiMoVideoUri();
  }

  /**
   * Only ever turns the custom OMX path on. It runs right after applyDecodeSettings has called
   * setRenderEnabled(true).
   */
  private synchronized void applyHardwareDecode() {
    NiMoLogManager.logDebugFormat("NiMoMediaManager", "current decode way hard=%b",
        NiMoPlayConfigManager.getInstance().isRenderEnabled());
    if (NiMoPlayConfigManager.getInstance().isRenderEnabled()) {
      NiMoOMXAgent.getInstance().setUseOurOMX(true);
    }
  }

  public void setSurface(Surface surface) {
    NiMoLogManager.logDebugFormat("NiMoMediaManager", "setSurface %s", surface);
    NiMoOMXAgent.getInstance().setSurface(surface);
  }

  public synchronized void switchDecodeWay(final boolean hardware, final boolean voice) {
    // On the main thread the switch happens before this returns. Elsewhere it is posted and runs
    // later, outside this method's lock.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      NiMoLogManager.logDebug("NiMoMediaManager", "switchDecodeWay is on Main Thread");
      switchDecodeWayInternal(hardware, voice);
    } else {
      NiMoLogManager.logDebug("NiMoMediaManager", "switchDecodeWay is on Schedule Thread");
      handler.post(new Runnable() {
        @Override public void run() {
          switchDecodeWayInternal(hardware, voice);
        }
      });
    }
  }

  private void switchDecodeWayInternal(final boolean hardware, final boolean voice) {
    if (playerManager != null) {
      playerManager.switchHardwareDecode(hardware, new IChangeDecodeCallBack() {
        // These steps run whatever result reports. Sound is turned off before the player is
        // stopped and rebuilt, and on again after the OMX switch.
        @Override public void onDecodeChanged(boolean result) {
          NiMoMediaManager.getInstance().setVoiceEnabled(false);
          NiMoOMXAgent.getInstance().getPlayer();
          NiMoOMXAgent.getInstance().stopMedia();
          applyDecodeSettings(hardware, voice, false, false);
          NiMoOMXAgent.getInstance().switchDecodeWay();
          NiMoMediaManager.getInstance().setVoiceEnabled(true);
        }
      });
    }
  }

  private synchronized void applyDecodeSettings(
      boolean hardware, boolean voice, boolean retried, boolean killed) {
    boolean v_hardware = hardware;
    boolean v_voice = voice;
    // The only caller here passes false for retried and killed. Decode way 2 is recorded for
    // hardware and 1 for software.
    NiMoOMXAgent.getInstance().createIjkPlayer(v_hardware, v_voice, retried, killed);
    NiMoPlayConfigManager.getInstance().setRenderEnabled(hardware);
    if (v_hardware) {
      applyHardwareDecode();
      NiMoPlayConfigManager.getInstance().setDecodeWay(2);
    } else {
      NiMoPlayConfigManager.getInstance().setDecodeWay(1);
    }
  }

  public void setVoiceEnabled(boolean isOpen) {
    NiMoLogManager.logDebugFormat("NiMoMediaManager", "switch voice %b", isOpen);
    NiMoOMXAgent.getInstance().switchVoice(isOpen);
  }

  public synchronized void setScaleType(NiMoImage.ScaleType scaleType) {
    if (playerManager != null) {
      playerManager.setVideoScaleType(scaleType);
    }
  }
}
