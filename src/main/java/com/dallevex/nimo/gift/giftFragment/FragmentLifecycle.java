/*
 * Declares a single callback through which a caller reports a visibility change to an implementer.
 */
package com.dallevex.nimo.gift.giftFragment;

public interface FragmentLifecycle {
    void onVisibilityChanged(boolean visible);
}
