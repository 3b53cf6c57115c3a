/*
 * Hosts a MusicFunctionDetailView that fills the frame and registers itself as that view's
 * IMusicFunction, translating each tap into a call on an optional IMusicDetailListener. Calls made
 * before setiMusicDetailListener, or while the listener is null, are dropped. Pause and start both
 * become onPlayStateChanged, with 0 for pause and 1 for start.
 */
package com.dallevex.nimo.component.music_impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MusicFunctionLayout extends FrameLayout implements IMusicFunction {

    private IMusicDetailListener listener;
    public MusicFunctionDetailView detailView;

    public MusicFunctionLayout(@NonNull Context context) {
        this(context, null);
    }

    public MusicFunctionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicFunctionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDetailView();
    }

    /**
     * Runs from the constructor, so the detail view exists and is wired back to this layout before
     * any caller can reach the public detailView field.
     */
    private void initDetailView() {
        detailView = new MusicFunctionDetailView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(detailView, layoutParams);
        bindDetailView();
    }

    private void bindDetailView() {
        detailView.setMusicFunction(this);
    }

    @Override
    public void showSource() {
        if (listener != null) {
            listener.showSource();
        }
    }

    @Override
    public void close2() {
        if (listener != null) {
            listener.close();
        }
    }

    /**
     * Returns false in every case, whether or not a listener was notified.
     */
    @Override
    public boolean next2() {
        if (listener != null) {
            listener.next();
        }
        return false;
    }

    @Override
    public void pause() {
        if (listener != null) {
            listener.onPlayStateChanged(0);
        }
    }

    @Override
    public void start() {
        if (listener != null) {
            listener.onPlayStateChanged(1);
        }
    }

    public void setiMusicDetailListener(IMusicDetailListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the layout's owner to act on the taps the detail view forwards.
     */
    public interface IMusicDetailListener {

        void showSource();

        void close();

        void next();

        void onPlayStateChanged(int state);
    }
}
