/*
 * Inflates a row of four music buttons and turns each click into a call on the attached
 * IMusicFunction, doing nothing until setMusicFunction has supplied one. The first button toggles:
 * it calls pause or play depending on the public paused flag and then swaps its icon. The two icon
 * methods are the only code here that change that flag, so outside callers can keep the icon and
 * flag in step with the real play state through them.
 */
package com.dallevex.nimogameassist.view.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimogameassist.R;

/**
 * 音乐播放时展示的功能键
 */
public class MusicFunctionDetailView extends LinearLayout{
    private ImageView toBeginButton;
    private ImageView nextButton;
    private ImageView sourceButton;
    private ImageView closeButton;
    private IMusicFunction musicFunction;
    /**
     * True while the to-begin icon is shown; showToBeginIcon sets it, showToPauseIcon clears it,
     * and the toggle button reads it to choose between pause and play.
     */
    public boolean paused;

    public MusicFunctionDetailView(Context context) {
        this(context, null);
    }

    public MusicFunctionDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicFunctionDetailView(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // Attaching to this view makes the buttons its children, so the findViewById lookups below
        // find them, and listeners are set only after all four are found.
        LayoutInflater.from(getContext()).inflate(R.layout.br_music_function_detail_view, this, true);

        toBeginButton = findViewById(R.id.ic_music_to_begin);
        nextButton = findViewById(R.id.ic_music_next);
        sourceButton = findViewById(R.id.ic_music_source);
        closeButton = findViewById(R.id.ic_music_close);

        setClickListeners();
    }

    public void setMusicFunction(IMusicFunction musicFunction) {
        this.musicFunction = musicFunction;
    }

    private void setClickListeners(){
        toBeginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicFunction != null) {
                    // With paused set, a click calls pause and switches to the pause icon, which
                    // clears paused; otherwise it calls play and switches to the to-begin icon,
                    // which sets paused, so each click flips the flag.
                    if (paused) {
                        musicFunction.pause();
                        showToPauseIcon();
                    } else {
                        musicFunction.play();
                        showToBeginIcon();
                    }
                }
            }
        });

        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicFunction != null) {
                    // The boolean that next returns is ignored here.
                    musicFunction.next();
                }
            }
        });

        sourceButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicFunction != null) {
                    musicFunction.openSource();
                }
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (musicFunction != null) {
                    musicFunction.close();
                }
            }
        });
    }

    public void showToBeginIcon() {
        // When the button was not found in the inflated layout, neither the icon nor the paused
        // flag changes; the same holds in showToPauseIcon.
        if (toBeginButton != null) {
            toBeginButton.setImageDrawable(getResources().getDrawable(R.drawable.br_music_to_begin));
            paused = true;
        }
    }

    public void showToPauseIcon() {
        if (toBeginButton != null) {
            toBeginButton.setImageDrawable(getResources().getDrawable(R.drawable.br_music_to_pause));
            paused = false;
        }
    }
}
