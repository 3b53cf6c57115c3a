package com.dallevex.nimogameassist.core.util.toast;

import android.widget.Toast;

/**
 * Callback for toasts whose window token was rejected when shown.
 */
public interface BadTokenListener {
  /**
   * Called when a {@link Toast} could not be shown because of a bad window token.
   *
   * @param toast  The toast that cannot be shown due to bad token
   */
  void onBadToken(Toast toast);
}
