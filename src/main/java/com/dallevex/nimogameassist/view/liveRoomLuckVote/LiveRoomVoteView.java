/*
 * Every constructor inflates br_live_room_vote_view and keeps two children from it: the
 * live_room_vote_red_iv indicator and the live_room_vote ImageButton. Getters hand these out so
 * callers can control them.
 */
package com.dallevex.nimogameassist.view.liveRoomLuckVote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dallevex.nimogameassist.R;

/**
 * des:直播间投票入口View
 */
public class LiveRoomVoteView extends RelativeLayout {

    private  View redView;
    private  ImageButton voteButton;

    public LiveRoomVoteView(Context context) {
        super(context);
        initView(context);
    }

    public LiveRoomVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveRoomVoteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.br_live_room_vote_view, this);
        redView = findViewById(R.id.live_room_vote_red_iv);
        voteButton = findViewById(R.id.live_room_vote);
    }

    public View getRedView() {
        return redView;
    }

    public ImageButton getImageButton() {
        return voteButton;
    }

    /**
     * Swaps the stored reference only; the inflated button remains in the layout.
     */
    public void setImageButton(ImageButton voteButton) {
        this.voteButton = voteButton;
    }
}
