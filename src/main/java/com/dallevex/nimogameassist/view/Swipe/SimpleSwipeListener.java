/*
 * Gives an empty body for every SwipeLayout.SwipeListener callback, so a subclass such as
 * SwipeMemory overrides only the events it handles.
 */
package com.dallevex.nimogameassist.view.Swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {
    @Override
    public void onClose(SwipeLayout layout) {

    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    @Override
    public void onStartOpen(SwipeLayout layout) {
    }

    @Override
    public void onOpen(SwipeLayout layout) {

    }

    @Override
    public void onStartClose(SwipeLayout layout) {

    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

    }
}
