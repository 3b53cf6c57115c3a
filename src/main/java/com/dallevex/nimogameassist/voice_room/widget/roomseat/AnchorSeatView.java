/*
 * Presents the room anchor's seat. The constructor inflates a fixed layout into this view and
 * looks up the avatar, mute-state, ripple and two gift animation views. bindSeat maps a SeatInfo
 * to either the mute state or no state and loads the avatar as a circle. Gift animations start on
 * demand. The game gift view is made visible only while it plays, and a listener registered in
 * bindViews hides it again when its animation ends or is cancelled.
 */
package com.dallevex.nimogameassist.voice_room.widget.roomseat;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.nimoRecyclerView.NiMoAnimationView;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;

public class AnchorSeatView extends ConstraintLayout
{
    ImageView avatarView;
    ImageView stateView;
    NiMoAnimationView giftView;
    NiMoAnimationView gameGiftView;
    RippleView rippleView;
    Point centerPoint;

    /**
     * 0 means no state indicator is shown; 4 is the muted code passed from bindSeat.
     */
    int seatState = 0;
    Resources resources;

    /**
     * Resources for the muted look; code 4 matches the value bindSeat passes for a speaker who is
     * forbidden to speak.
     */
    VoiceRoomSeatHelper.SeatStateRes muteState = new VoiceRoomSeatHelper.SeatStateRes(4, R.drawable.livingroom_bg_guest_seat_mute, R.drawable.voiceroom_icon_mute);

    VoiceRoomSeatHelper.SeatStateRes emptyState = new VoiceRoomSeatHelper.SeatStateRes(0, 0,0);



    public AnchorSeatView(Context context)
    {
        this(context,null);
    }

    public AnchorSeatView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public AnchorSeatView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        resources = context.getResources();

        // Passing this with attachToRoot true adds the inflated children to this view, so rootView
        // is this view itself and bindViews searches its new children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.br_voiceroom_layout_anchor_seat, this, true);

        bindViews(rootView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void playGiftAnimation() {
        if(giftView != null){
            giftView.playAnimation();
        }
    }

    /**
     * Visibility is set before playing because the listener installed in bindViews sets the view
     * GONE after every end or cancel.
     */
    public void playGameGiftAnimation(String imageAssetsFolder, String animation) {
        if(gameGiftView != null){
            gameGiftView.setVisibility(VISIBLE);
            gameGiftView.setImageAssetsFolder(imageAssetsFolder);
            gameGiftView.setAnimation(animation);
            gameGiftView.playAnimation();
        }
    }

    private void bindViews(View rootView)
    {
        avatarView = rootView.findViewById(R.id.iv_avatar);
        stateView = rootView.findViewById(R.id.iv_state);
        rippleView = rootView.findViewById(R.id.rv_avatar);
        giftView = rootView.findViewById(R.id.gift_nav);
        gameGiftView = rootView.findViewById(R.id.gift_game_nav);
        // Hiding on both end and cancel keeps the game gift view from staying visible whichever
        // way its animation stops.
        gameGiftView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(gameGiftView != null) {
                    gameGiftView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if(gameGiftView != null) {
                    gameGiftView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void startRipple()
    {
        rippleView.start();
    }

    public void stopRipple()
    {
        rippleView.reset();
    }

    public void resetRipple()
    {
        rippleView.stop();
    }


    public void bindSeat(SeatInfo seatInfo) {
        // A null SeatInfo or a missing meetingSeat returns early, leaving the previous mute state
        // and avatar on screen.
        if (seatInfo == null || seatInfo.meetingSeat == null)
        {
            return;
        }

        updateMuteState(seatInfo.isForbidSpeek() ? 4 : 0);


        // tUserInfo is dereferenced without a check, so a present meetingSeat must carry user
        // info.
        PicassoUtils.loadCircleAvatar(seatInfo.meetingSeat.tUserInfo.sAvatar, avatarView, false);
    }

    public Point getCenterPoint()
    {
        // A (0,0) result counts as not yet computed, so the lookup is repeated on later calls;
        // once a non-zero point is cached it is never refreshed.
        if(centerPoint == null || (centerPoint.x == 0 && centerPoint.y == 0))
        {
            centerPoint = CommonUtil.getViewCenter(avatarView);
        }

        return centerPoint;
    }

    private void updateMuteState(int state)
    {
        seatState = state;
        // Any nonzero state shows the muted resources; only 0 hides the indicator.
        if(seatState == 0)
        {
            stateView.setVisibility(View.GONE);
        }
        else
        {
            stateView.setVisibility(View.VISIBLE);

            VoiceRoomSeatHelper.SeatStateRes muteRes = muteState;

            stateView.setBackgroundResource(muteRes.backgroundRes);

            stateView.setBackgroundResource(muteRes.textColorRes);
        }
    }

}
