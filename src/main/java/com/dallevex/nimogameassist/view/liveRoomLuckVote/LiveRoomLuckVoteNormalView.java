/*
 * Luck-vote entry view that inflates its layout and keeps the red indicator view. Taps on
 * live_room_luckdraw_vote_normal go to an IOnClickListener given through the two-argument
 * constructor. The two XML-style constructors set no listener, and there is no setter, so with
 * them taps reach nothing.
 */
package com.dallevex.nimogameassist.view.liveRoomLuckVote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;

public class LiveRoomLuckVoteNormalView extends RelativeLayout {

    private IOnClickListener clickListener;
    private View redView;

    public LiveRoomLuckVoteNormalView(Context context, IOnClickListener clickListener) {
        super(context);
        initView(context);
        // Assigning after initView still works because the click handler reads the field only when
        // a tap happens.
        this.clickListener = clickListener;
    }

    public LiveRoomLuckVoteNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveRoomLuckVoteNormalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.br_live_room_luck_vote_normal, this);
        redView = findViewById(R.id.live_room_luckdraw_vote_red_iv);
        findViewById(R.id.live_room_luckdraw_vote_normal).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the XML constructors, where clickListener stays null.
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Returns the red indicator view found during inflation.
     */
    public View getNormalRed() {
        return redView;
    }

    public interface IOnClickListener {
        void onClick(View v);
    }
}
