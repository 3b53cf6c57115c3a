/*
 * Renders one guest seat: avatar, nickname with a number badge, a state icon, a mute icon, a
 * ripple and two gift animation views inflated from a fixed layout. bindSeat turns a SeatInfo into
 * one of five state codes, then either shows the seat as empty with just its number or loads the
 * occupant's avatar and nickname. Codes 0 to 3 look up drawables in stateList by position, while
 * code 4 shows the separate mute icon instead. hideNick and showNick let the parent group toggle
 * the nickname during its animations, and the game gift view is visible only while it plays.
 */
package com.dallevex.nimogameassist.voice_room.widget.roomseat;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.nimoRecyclerView.NiMoAnimationView;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;
import com.dallevex.nimogameassist.voice_room.widget.CenterSpaceImageSpan;

import java.util.ArrayList;

public class GuestSeatView extends ConstraintLayout
{
    private static final String TAG = "GuestSeatView";
    ImageView avatarView;
    ImageView stateView;
    TextView nickView;
    ImageView muteIcon;

    NiMoAnimationView giftView;
    NiMoAnimationView gameGiftView;
    RippleView rippleView;
    Point centerPoint;

    /**
     * Starts at 1, the empty-seat code; updateSeatState sets values 0–4.
     */
    int seatState = 1;
    /**
     * 0 means the nickname is visible and 1 hidden; the guards in hideNick and showNick make
     * repeat calls do nothing.
     */
    int nickState = 0;
    Resources resources;
    /**
     * Read once when the views are bound, so this instance does not pick up later locale changes.
     */
    boolean isRtl;

    /**
     * A code's position in this list must equal its code value, since updateSeatState reads it
     * with get(seatState); code 4 has no entry and is handled before the lookup.
     */
    ArrayList<VoiceRoomSeatHelper.SeatStateRes> stateList = new ArrayList<>();


    public GuestSeatView(Context context)
    {
        this(context,null);
    }

    public GuestSeatView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }


    public GuestSeatView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        resources = context.getResources();

        View rootView = LayoutInflater.from(context).inflate(R.layout.br_voice_layout_guest_seat, this, true);

        bindViews(rootView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {

        super.onLayout(changed, left, top, right, bottom);
    }

    private void bindViews(View rootView)
    {
        avatarView = rootView.findViewById(R.id.iv_avatar);
        stateView = rootView.findViewById(R.id.iv_state);
        nickView = rootView.findViewById(R.id.tv_nick);
        rippleView = rootView.findViewById(R.id.rv_avatar);
        muteIcon = rootView.findViewById(R.id.iv_mute);
        giftView = rootView.findViewById(R.id.gift_nav);
        gameGiftView = rootView.findViewById(R.id.gift_game_nav);

        // Code 0, the occupied seat, has zero resources, which updateSeatState treats as showing
        // no state icon.
        stateList.add(new VoiceRoomSeatHelper.SeatStateRes(0, 0, 0));
        stateList.add(new VoiceRoomSeatHelper.SeatStateRes(1, R.drawable.livingroom_bg_guest_seat_empty, R.drawable.voiceroom_icon_sofa));
        stateList.add(new VoiceRoomSeatHelper.SeatStateRes(2, R.drawable.livingroom_bg_guest_seat_empty, R.drawable.br_voiceroom_icon_add));
        stateList.add(new VoiceRoomSeatHelper.SeatStateRes(3, R.drawable.livingroom_bg_guest_seat_lock, R.drawable.br_voiceroom_icon_lock));

        isRtl = CommonUtil.isRtlLocale();

        gameGiftView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                KLog.error(TAG, "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                KLog.error(TAG, "onAnimationEnd");
                if(gameGiftView != null) {
                    gameGiftView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

                KLog.error(TAG, "onAnimationCancel");
                if(gameGiftView != null) {
                    gameGiftView.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                KLog.error(TAG, "onAnimationRepeat");
            }
        });
    }

    private Drawable createIndexBadge(String index) {


        Resources resources = getResources();

        // The cast requires the badge resource to be a bitmap drawable; anything else throws
        // ClassCastException.
        BitmapDrawable resourceDrawable = (BitmapDrawable)resources.getDrawable(R.drawable.br_icon_seat_num_bg);

        Paint paint = new Paint();

        // The resource bitmap is copied into a mutable ARGB_8888 bitmap because a Canvas can draw
        // only into a mutable bitmap, and the shared resource stays untouched.
        Bitmap textBitmap = resourceDrawable.getBitmap().copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(textBitmap);

        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setTextSize(DensityUtil.dip2px(getContext(), 11f));

        paint.setColor(Color.parseColor("#ffffff"));

        final Rect textRect = new Rect();

        paint.getTextBounds(index, 0, index.length(), textRect);

        int length = (int) paint.measureText(index, 0, index.length());
        int height = textRect.height();

        // Centers the text: x is half the spare width, and the baseline sits half the text height
        // below the middle. For a 40×40 bitmap with text 12 px wide and 10 px tall, x is 14 and
        // the baseline is 25.
        canvas.drawText(index, (textBitmap.getWidth() - length) / 2, (textBitmap.getHeight() + height) / 2, paint);

        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), textBitmap);

        return bitmapDrawable;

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

    public void hideNick()
    {
        if(nickState == 0)
        {
            nickView.setVisibility(View.GONE);
            nickState = 1;
        }
    }

    public void showNick()
    {
        if(nickState == 1)
        {
            nickView.setVisibility(View.VISIBLE);
            nickState = 0;
        }
    }

    public void playGiftAnimation() {
        if(giftView != null){
            giftView.playAnimation();
        }
    }

    /**
     * Made visible before playing because the listener from bindViews sets the view GONE at every
     * end or cancel.
     */
    public void playGameGiftAnimation(String imageAssetsFolder, String animation) {
        if(gameGiftView != null){
            gameGiftView.setVisibility(VISIBLE);
            gameGiftView.setImageAssetsFolder(imageAssetsFolder);
            gameGiftView.setAnimation(animation);
            gameGiftView.playAnimation();
        }
    }

    public void bindSeat(final SeatInfo seatInfo, final int index, boolean showAddIcon)
    {
        KLog.debug(TAG, "seatInfo isOnMic=" + seatInfo.isOnMic() + " isForbidSpeek=" + seatInfo.isForbidSpeek() + " isLocked=" + seatInfo.isLocked() + " index=" + index);
        // The checks run in priority order: mute (forbidden or closed mic) beats locked, and
        // locked beats empty, so a locked seat that is also muted gets code 4. An empty seat gets
        // the add icon (2) or the sofa (1), depending on showAddIcon.
        if (seatInfo.isForbidSpeek() || seatInfo.isCloseMic()) {
            updateSeatState(4);
        }else if (seatInfo.isLocked()) {
            updateSeatState(3);
        }else if (!seatInfo.isOnMic()) {
            updateSeatState(showAddIcon ? 2 : 1);
        }else {
            updateSeatState(0);
        }
        // An empty seat, or one without meetingSeat, keeps its avatar INVISIBLE so the layout
        // space stays reserved, shows only its number and stops the ripple.
        if (!seatInfo.isOnMic() || seatInfo.meetingSeat == null) {
            avatarView.setVisibility(INVISIBLE);
            bindNick("" + index, "");
            stopRipple();
            return;
        }
        avatarView.setVisibility(VISIBLE);
        // tUserInfo is read without a null check, so an occupied seat must carry user info.
        bindNick("" + index, seatInfo.meetingSeat.tUserInfo.sNickname);

        PicassoUtils.loadCircleAvatar(seatInfo.meetingSeat.tUserInfo.sAvatar, avatarView, false);
    }

    public Point getCenterPoint()
    {
        // A (0,0) result counts as not yet computed and is retried on later calls; any other point
        // is kept for the life of the view.
        if(centerPoint == null || (centerPoint.x == 0 && centerPoint.y == 0))
        {
            centerPoint = CommonUtil.getViewCenter(avatarView);
        }
        return centerPoint;
    }

    private void updateSeatState(int state) {
        KLog.debug(TAG, "updateState seatState=" + state);
        seatState = state;
        // Code 4 hides the state icon and shows muteIcon; every other code makes muteIcon
        // INVISIBLE, which keeps its space.
        if(seatState == 4) {
            stateView.setVisibility(GONE);
            muteIcon.setVisibility(VISIBLE);

        } else {
            VoiceRoomSeatHelper.SeatStateRes stateRes = stateList.get(seatState);
            muteIcon.setVisibility(INVISIBLE);
            // If either resource is 0 the state icon is hidden, which is how code 0 shows nothing.
            if(stateRes.backgroundRes == 0 || stateRes.textColorRes == 0) {
                stateView.setVisibility(GONE);
            } else {
                stateView.setVisibility(VISIBLE);
                stateView.setImageResource(stateRes.textColorRes);

                stateView.setBackgroundResource(stateRes.backgroundRes);
            }
        }
    }

    private void bindNick(String index, String nick)
    {
        // With no nickname the text is just the seat number, without a badge.
        if(TextUtils.isEmpty(nick))
        {
            nickView.setText(index);
            return;
        }

        Drawable drawable = createIndexBadge(index);
        int badgeSize = DensityUtil.dip2px(getContext(), 14);
        drawable.setBounds(0, 0, badgeSize, badgeSize);

        // "A" is a placeholder character that the image span replaces, so the badge is drawn in
        // its place ahead of the nickname.
        SpannableString spannableString = new SpannableString("A" + nick);

        // The 2 dp spacing value moves between the span's two spacing arguments depending on
        // isRtl.
        CenterSpaceImageSpan spaceImageSpan = new CenterSpaceImageSpan(drawable, !isRtl ? 0 : DensityUtil.dip2px(getContext(), 2), !isRtl ? DensityUtil.dip2px(getContext(), 2) : 0);

        spannableString.setSpan(spaceImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        nickView.setText(spannableString);

        // The direction comes from isRtl rather than being detected from the nickname's
        // characters.
        nickView.setTextDirection(isRtl ? TEXT_DIRECTION_RTL : TEXT_DIRECTION_LTR);
    }
}
