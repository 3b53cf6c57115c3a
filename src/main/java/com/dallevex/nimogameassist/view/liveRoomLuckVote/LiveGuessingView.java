/*
 * Inflates br_live_room_guessing_view into this RelativeLayout and exposes its live_room_guessing
 * ImageButton, so callers can attach their own handling to it. All three constructors run the same
 * inflation.
 */
package com.dallevex.nimogameassist.view.liveRoomLuckVote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;

public class LiveGuessingView extends RelativeLayout {

    private ImageButton guessingButton;

    public LiveGuessingView(Context context) {
        super(context);
        initView(context);
    }

    public LiveGuessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveGuessingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.br_live_room_guessing_view, this);
        guessingButton = findViewById(R.id.live_room_guessing);
    }

    public ImageButton getImageButton() {
        return guessingButton;
    }

    /**
     * Only replaces the stored reference; the button inside the inflated layout stays in place.
     */
    public void setImageButton(ImageButton guessingButton) {
        this.guessingButton = guessingButton;
    }
}
