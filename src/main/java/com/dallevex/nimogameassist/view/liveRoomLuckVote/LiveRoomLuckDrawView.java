/*
 * Luck-draw entry view: every constructor inflates br_live_room_luckdraw_view and keeps its
 * live_room_luckdraw ImageButton, which the getter hands to callers for wiring.
 */
package com.dallevex.nimogameassist.view.liveRoomLuckVote;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;

public class LiveRoomLuckDrawView extends RelativeLayout {

    private ImageButton drawButton;

    public LiveRoomLuckDrawView(Context context) {
        super(context);
        initView(context);
    }

    public LiveRoomLuckDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveRoomLuckDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.br_live_room_luckdraw_view, this);
        drawButton = findViewById(R.id.live_room_luckdraw);
    }

    public ImageButton getImageButton() {
        return drawButton;
    }

    /**
     * Changes only which button the getter returns; the view hierarchy is untouched.
     */
    public void setImageButton(ImageButton drawButton) {
        this.drawButton = drawButton;
    }
    
}
