/*
 * RecyclerView subclass with the stock constructors. onTouchEvent hands each event to RecyclerView
 * and returns its consumed flag unchanged, so touch handling matches the base class.
 */
package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class LiveRoomRecyclerView extends RecyclerView {

    public LiveRoomRecyclerView(Context context) {
        super(context);
    }

    public LiveRoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        e.getAction();
        return super.onTouchEvent(e);
    }


}
