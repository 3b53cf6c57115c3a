package br.com.soltatia.keyboard;

/**
 * Receives keyboard changes. A zero height arrives only through hide().
 */
public interface KeyboardHeightListener {

  /**
   * Called when the keyboard is shown with a non-zero height.
   *
   * @param height keyboard height
   */
  public abstract void onHeightChanged(int height);

  /**
   * Called when the keyboard height drops to zero.
   */
  public abstract void hide();
}
