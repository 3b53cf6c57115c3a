/*
 * A RecyclerView that stores a MsgCenterAdapter reference for callers to read back and accepts
 * SwipeLayout.SwipeListener callbacks. Every callback body is empty, so swipe events reach it
 * without changing anything. The stored adapter is only held, not shown: setMsgCenterAdapter does
 * not call setAdapter.
 */
package com.dallevex.nimogameassist.view.Swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.adapter.setting.MsgCenterAdapter;

public class SwipeRecyclerView extends RecyclerView implements SwipeLayout.SwipeListener {
    /**
     * Kept apart from the adapter the RecyclerView displays; it is set and read only through the
     * accessors below.
     */
    private MsgCenterAdapter msgCenterAdapter;

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MsgCenterAdapter getMsgCenterAdapter() {
        return msgCenterAdapter;
    }

    public void setMsgCenterAdapter(MsgCenterAdapter msgCenterAdapter) {
        this.msgCenterAdapter = msgCenterAdapter;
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
    public void onClose(SwipeLayout layout) {

    }

    @Override
    public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {

    }

    @Override
    public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {

    }
}
