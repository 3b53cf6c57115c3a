/*
 * Hosts a MusicFunctionDetailView filling the whole frame and registers itself as that view's
 * IMusicFunction, so button clicks come back here and are relayed to an optional
 * IMusicDetailListener. Play and pause collapse into one state callback carrying 1 and 0, while
 * next, source and close map one to one. Every relay is skipped while no listener is set, and the
 * detail view field is public so callers can reach its icon methods directly.
 */
package com.dallevex.nimogameassist.view.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class MusicFunctionLayout extends FrameLayout implements IMusicFunction {
    public MusicFunctionDetailView detailView;
    private IMusicDetailListener listener;

    public MusicFunctionLayout(Context context) {
        this(context, null);
    }

    public MusicFunctionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicFunctionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDetailView();
    }

    private void initDetailView() {
        detailView = new MusicFunctionDetailView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(detailView, lp);
        // Binding happens in the constructor, so the detail view already has its function before
        // any click can arrive.
        this.bindDetailView();
    }

    public void setiMusicDetailListener(IMusicDetailListener musicDetailListener) {
        this.listener = musicDetailListener;
    }

    private void bindDetailView(){
        detailView.setMusicFunction(this);
    }

    @Override
    public void play() {
        if (listener != null) {
            listener.onPlayStateChanged(1);
        }
    }

    @Override
    public void pause() {
        if (listener != null) {
            listener.onPlayStateChanged(0);
        }
    }

    @Override
    public boolean next() {
        if (listener != null) {
            listener.onNext();
        }
        // Returns false whether or not a listener was notified.
        return false;
    }

    @Override
    public void openSource() {
        if (listener != null) {
            listener.onSourceClicked();
        }
    }

    @Override
    public void close() {
        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    @Override
    public boolean isShowing() {
        // Only VISIBLE counts as showing; INVISIBLE and GONE both return false.
        return getVisibility() == VISIBLE;
    }

    public interface IMusicDetailListener {
        void onNext();
        void onPlayStateChanged(int playState);
        void onSourceClicked();
        void onCloseClicked();
    }
}
