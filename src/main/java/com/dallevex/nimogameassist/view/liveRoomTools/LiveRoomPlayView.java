/*
 * Tool view that inflates the luck-vote normal layout and keeps its red indicator view. Its click
 * listener has an empty body, and it reports itself as toggleable.
 */
package com.dallevex.nimogameassist.view.liveRoomTools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimogameassist.R;

public class LiveRoomPlayView extends BaseLiveRoomToolsView {

    private View redView;

    public LiveRoomPlayView(Context context) {
        super(context);
    }

    public LiveRoomPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveRoomPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setupContent() {
        inflate(getContext(), R.layout.br_live_room_luck_vote_normal, this);
        redView = findViewById(R.id.live_room_luckdraw_vote_red_iv);
    }

    @Override
    public IOnClickListener createClickListener() {
        return new IOnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
    }

    @Override
    public boolean isToggleable() {
        return true;
    }
}
