/*
 * Adapts a single-method ScrollListener to the four-callback ScrollStateChangeListener, forwarding
 * only scroll progress and ignoring release, selection and scrolling-state events.
 */
package com.dallevex.litecard.discover.util;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.litecard.discover.ScrollListener;
import com.dallevex.litecard.discover.ScrollStateChangeListener;

public class DiscoveryScrollListenerAdapter<T extends RecyclerView.ViewHolder>
        implements ScrollStateChangeListener<T> {

    private ScrollListener<T> listener;

    public DiscoveryScrollListenerAdapter(ScrollListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onItemReleased(T holder, int position) {

    }

    @Override
    public void onItemSelected(T holder, int position) {

    }

    /**
     * Passes all five arguments unchanged to the wrapped listener, so progress and indices keep
     * whatever meaning the caller gives them.
     */
    @Override
    public void onScrolled(float progress, int currentIndex, int nextIndex, T currentHolder, T willShowHolder) {
        listener.onScrolled(progress, currentIndex, nextIndex, currentHolder, willShowHolder);
    }

    @Override
    public void onScrollingChanged(boolean isScrolling) {

    }

    /**
     * Two adapters are equal when their wrapped listeners are equal, so a new adapter around the
     * same listener matches an earlier one.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DiscoveryScrollListenerAdapter) {
            return listener.equals(((DiscoveryScrollListenerAdapter<?>) obj).listener);
        }
        // Any other type of object falls back to identity comparison.
        return super.equals(obj);
    }
}
