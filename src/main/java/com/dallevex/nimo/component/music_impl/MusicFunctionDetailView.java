/*
 * Inflates a row of four music control icons and forwards each tap to the attached IMusicFunction,
 * doing nothing while none is set. The first icon toggles playback: the public paused flag decides
 * whether a tap calls pause or start, and showPauseIcon and showPlayIcon swap the drawable and set
 * the flag to the opposite state. Owners must call setMusicFunction after construction for any tap
 * to have an effect.
 */
package com.dallevex.nimo.component.music_impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MusicFunctionDetailView extends LinearLayout {

    private ImageView toBeginView;
    private ImageView nextView;
    private ImageView sourceView;
    private ImageView closeView;

    /**
     * Set to true by showPlayIcon and to false by showPauseIcon; it starts false, so the first tap
     * on the play icon calls start.
     */
    public boolean paused;
    private IMusicFunction musicFunction;

    public MusicFunctionDetailView(Context context) {
        this(context, null);
    }

    public MusicFunctionDetailView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicFunctionDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflation with attachToRoot true must come before the lookups, since the four ids are found
     * among this view's own children.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.music_function_detail_view, this, true);

        toBeginView = findViewById(R.id.ic_music_to_begin);
        nextView = findViewById(R.id.ic_music_next);
        sourceView = findViewById(R.id.ic_music_source);
        closeView = findViewById(R.id.ic_music_close);

        bindListeners();
    }

    private void bindListeners() {
        toBeginView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicFunction != null) {
                    // When paused is true the tap calls pause and then showPauseIcon, which clears
                    // the flag; otherwise start runs and showPlayIcon sets it again, so each tap
                    // flips the flag.
                    if (paused) {
                        musicFunction.pause();
                        showPauseIcon();
                    } else {
                        musicFunction.start();
                        showPlayIcon();
                    }
                }
            }
        });

        nextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicFunction != null) {
                    musicFunction.next2();
                }
            }
        });

        sourceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicFunction != null) {
                    musicFunction.showSource();
                }
            }
        });

        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicFunction != null) {
                    musicFunction.close2();
                }
            }
        });
    }

    /**
     * Skips both the drawable swap and the flag change when the icon view is null, keeping paused
     * in step with the icon actually displayed.
     */
    public void showPauseIcon() {
        if (toBeginView != null) {
            int drawableId = R.drawable.music_to_pause;
            toBeginView.setImageDrawable(getResources().getDrawable(drawableId));
            paused = false;
        }
    }

    public void showPlayIcon() {
        if (toBeginView != null) {
            int drawableId = R.drawable.music_to_begin;
            toBeginView.setImageDrawable(getResources().getDrawable(drawableId));
            paused = true;
        }
    }

    /**
     * Passing null turns every tap back into a no-op.
     */
    public void setMusicFunction(IMusicFunction function) {
        musicFunction = function;
    }
}
