/*
 * AppCompat seek bar subclass with no behaviour of its own; its three constructors pass their
 * arguments straight to the parent, the two-argument one being what layout inflation uses.
 */
package com.dallevex.nimo.component.music_impl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class MusicSoundSeekBar extends AppCompatSeekBar {
    public MusicSoundSeekBar(Context context) {
        super(context);
    }

    public MusicSoundSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicSoundSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
