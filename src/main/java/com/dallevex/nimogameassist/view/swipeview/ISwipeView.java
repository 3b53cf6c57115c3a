package com.dallevex.nimogameassist.view.swipeview;

import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimogameassist.view.Swipe.SwipeLayout;

/**
 * A row that slides open to show its delete button, and tells its ISwipeManager about it.
 */
public interface ISwipeView {
    boolean isOpen();

    boolean isSwipeEnabled();

    void onSwipeStartOpen(View view, long layoutId);

    void onSwipeStartClose(View view, long layoutId);

    void onSwipeOpen(View view, long layoutId);

    void onSwipeClose(View view, long layoutId);

    void closeItem();

    void openItem();

    View getSwipeView();

    SwipeLayout getSwipeLayout();

    ViewGroup getItemContentView();

    void setTransparentViewVisible(boolean visible);

    void bindSwipeManager(long id, ISwipeManager target);

    void deleteItem();
}
