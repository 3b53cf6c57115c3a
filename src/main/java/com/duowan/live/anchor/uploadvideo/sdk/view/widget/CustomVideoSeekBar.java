package com.duowan.live.anchor.uploadvideo.sdk.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The player's play progress bar (layout id play_progressBar), moved with the seek bar.
 */
public class CustomVideoSeekBar extends SeekBar {

    public CustomVideoSeekBar(Context context) {
        super(context);
    }

    public CustomVideoSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
