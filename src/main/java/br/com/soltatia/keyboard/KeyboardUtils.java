/*
 * Chooses one keyboard height helper by SDK level and starts it at most once per instance.
 */
package br.com.soltatia.keyboard;

import android.app.Activity;
import android.os.Build;

public final class KeyboardUtils {

  KeyboardAbove31Utils above31Utils;
  KeyboardBelow31Utils below31Utils;


  public void start(Activity activity, KeyboardHeightListener listener) {
    // SDK 30 and above use KeyboardAbove31Utils; lower levels use KeyboardBelow31Utils.
    if (Build.VERSION.SDK_INT >= 30) {
      if (above31Utils == null) {
        above31Utils = new KeyboardAbove31Utils();
        above31Utils.start(activity, listener);
      }

    } else {
      if (below31Utils == null) {
        below31Utils = new KeyboardBelow31Utils();
        below31Utils.start(activity, listener);
      }
    }
  }


  /**
   * stop does nothing if start was never called on this instance.
   */
  public void stop() {
    if (Build.VERSION.SDK_INT >= 30) {
      if (above31Utils != null) {
        above31Utils.stop();
      }
    } else {
      if (below31Utils != null) {
        below31Utils.stop();
      }
    }
  }

}
