package com.dallevex.nimogameassist.view.swipeview;

import android.view.View;

/**
 * Hears what happens to the swipe rows it is bound to: taps, deletes and the opening and closing of
 * each row, by the row's id.
 */
public interface ISwipeManager {
    void onItemClick(View view, long id);

    void onDeleteClick(View view, long id);

    void onSwipeStartOpen(View view, long id);

    void onSwipeStartClose(View view, long id);

    void onSwipeOpen(View view, long id);

    void onSwipeClose(View view, long id);
}
