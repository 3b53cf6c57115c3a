/*
 * Lazily created singleton holding a list of Handlers that skips any Handler already in the list.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NiMoMediaProxyManager {
  private static volatile NiMoMediaProxyManager instance;

  public static NiMoMediaProxyManager getInstance() {
    if (instance == null) {
      synchronized (NiMoMediaProxyManager.class) {
        if (instance == null) {
          instance = new NiMoMediaProxyManager();
        }
      }
    }
    return instance;
  }

  /**
   * Copy-on-write, so readers can iterate while handlers are added. The list is raw, so it holds
   * any object type.
   */
  private List handlers = new CopyOnWriteArrayList();

  private NiMoMediaProxyManager() {
  }

  public void addHandler(Handler handler) {
    if (handlers != null) {
      if (!handlers.contains(handler)) {
        handlers.add(handler);
      }
    }
  }
}
