/*
 * Lays out eight guest seats as two rows of four, passes clicks and seat data to them, and
 * animates them between that grid and a single row of half-size seats. The constructor reads seat
 * dimensions, then creates the seat views and a list of them in logical order. On layout,
 * computeLayoutRects fills three sets of rectangles that the animations read: the grid, a compact
 * row at the top, and a row pushed down by the game margin. refreshSeat and the gift methods pick
 * a seat by SeatInfo's one-based index, while clicks and startSeatRipple use zero-based positions
 * in that same ordered list. Animations stagger seats with RxJava timers, run them on the main
 * thread and record progress in animState.
 */
package com.dallevex.nimogameassist.voice_room.widget.roomseat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.voice_room.bean.SeatInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GuestSeatGroup extends ViewGroup
{
    static final String TAG = "GuestSeatGroup";

    public static final int SEAT_COUNT = 8;

    static final int ROW_SIZE = 4;

    /**
     * Grid rectangles in row-major order: 0–3 are the top row from left to right and 4–7 the
     * bottom row; onLayout places seatViews[i] at seatBounds[i].
     */
    List<Rect> seatBounds = new ArrayList<>(SEAT_COUNT);
    List<GuestSeatView> seatViews = new ArrayList<>(SEAT_COUNT);

    int seatWidth;
    int seatHeight;

    /**
     * Vertical offset of the game row from the group's top edge.
     */
    int gameMarginTop;

    /**
     * Ratio of a seat's single-row size to its grid size; it sets both the half dimensions and the
     * end scale of the animations.
     */
    static final float SCALE_FACTOR = 0.5f;

    /**
     * Truncated to whole pixels, so an odd size rounds down: a 101 px seat gives 50.
     */
    int halfSeatWidth;
    int halfSeatHeight;

    Rect scratchRect;

    int spareValue;

    /**
     * orderedBounds and orderedSeats share indices: entry i of each is the rectangle and view for
     * logical seat i. They differ from creation order only when reversed is set, and then each row
     * runs right to left.
     */
    List<Rect> orderedBounds = new ArrayList<>(SEAT_COUNT);
    List<GuestSeatView> orderedSeats;

    /**
     * Stays null until set; clicks are then ignored.
     */
    IOnGuestSeatClickListener seatClickListener;

    public GuestSeatGroup(Context context)
    {
        this(context, null);
    }


    public GuestSeatGroup(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }



    public GuestSeatGroup(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        readDimensions();

        createSeats();
    }


    private void readDimensions()
    {

        Resources resources = getContext().getResources();

        seatWidth = resources.getDimensionPixelOffset(R.dimen.livingroom_guest_seat_width);
        seatHeight = resources.getDimensionPixelOffset(R.dimen.livingroom_guest_seat_height);
        gameMarginTop = resources.getDimensionPixelOffset(R.dimen.livingroom_guest_seat_game_margin_top);

        halfSeatWidth = (int) (seatWidth * SCALE_FACTOR);
        halfSeatHeight = (int) (seatHeight * SCALE_FACTOR);
    }


    private void createSeats()
    {
        // One LayoutParams instance is shared by all eight seats, since each gets the same fixed
        // size.
        LayoutParams layoutParams = new LayoutParams(seatWidth, seatHeight);

        for (int i = 0; i < SEAT_COUNT; ++ i)
        {
            GuestSeatView seatView = new GuestSeatView(getContext());
            seatViews.add(seatView);
            addView(seatView, layoutParams);
        }

        // reversed is read here during construction, so its value at that moment fixes the view
        // order; later changes only affect bounds recomputed on layout.
        if(!reversed) {
            orderedSeats = seatViews;
        } else {
            orderedSeats = new ArrayList<>(SEAT_COUNT);
            // In reversed order, positions 0–7 map to views 3, 2, 1, 0, 7, 6, 5, 4, mirroring each
            // row without swapping the rows.
            for(int i = 3; i >= 0; --i) {
                orderedSeats.add(seatViews.get(i));
            }

            for(int i = SEAT_COUNT - 1; i >= 4; --i) {
                orderedSeats.add(seatViews.get(i));
            }
        }

        for (int i = 0; i < SEAT_COUNT; ++i)
        {
            // The loop index is copied into an effectively final local so the lambda can capture
            // it; a click reports the seat's logical position, not its child index.
            int finalI = i;
            orderedSeats.get(i).setOnClickListener((v) -> onSeatClicked(finalI, v));
        }
    }



    private void onSeatClicked(int index, View view)
    {
        notifySeatClick(index);
    }

    private void notifySeatClick(final int index)
    {

        if(seatClickListener != null)
        {
            seatClickListener.onSeatClick(index);
        }
    }


    /**
     * A later call replaces the previous listener; passing null turns click reporting off.
     */
    public void setOnSeatClickListener(final IOnGuestSeatClickListener listener)
    {
        seatClickListener = listener;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // super sizes the group from the incoming specs; each child is then forced to exactly the
        // seat size, whatever size the group receives.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(seatWidth, MeasureSpec.EXACTLY);
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(seatHeight, MeasureSpec.EXACTLY);

        for (int i = 0; i < SEAT_COUNT; i ++)
        {
            GuestSeatView guestSeatView = seatViews.get(i);

            guestSeatView.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // The bounds are recomputed only when the group's bounds changed; children are laid out
        // on every pass.
        if (changed || seatBounds.isEmpty()) applyLayout();

        // Children are placed by creation index from seatBounds, which computeLayoutRects always
        // refills with eight entries, so a seat's resting grid spot does not depend on the ordered
        // lists.
        for (int i = 0; i < SEAT_COUNT; i ++)
        {
            Rect seatBound = seatBounds.get(i);

            seatViews.get(i).layout(seatBound.left, seatBound.top, seatBound.right, seatBound.bottom);
        }

    }


    public void refreshSeat(final SeatInfo seatInfo, boolean showAddIcon) {
        int index = seatInfo.index;
        // The index is one-based: SeatInfo.index 1 binds logical seat 0 and 8 binds seat 7, while
        // 0, negatives and values above 8 are only logged. seatInfo must be non-null, since its
        // index is read first.
        if(index > 0 && index <= 8){
            // The one-based index is also passed on, and the seat shows it as its number.
            orderedSeats.get(index - 1).bindSeat(seatInfo, index, showAddIcon);
        }else {
            KLog.error(TAG, "refreshSeatInfos seatinfo.index = " + index + " seatInfo = " + seatInfo);
        }
    }

    public void playSeatGiftAnimation(SeatInfo seatInfo) {
        int index = seatInfo.index;
        if(index > 0 && index <= 8){
            orderedSeats.get(index - 1).playGiftAnimation();
        }else {
            KLog.error(TAG, "startAnim seatinfo.index = " + index + " seatInfo = " + seatInfo);
        }

    }

    public void playSeatGameGift(SeatInfo seatInfo, String folder, String fileName) {
        int index = seatInfo.index;
        if(index > 0 && index <= 8){
            orderedSeats.get(index - 1).playGameGiftAnimation(folder, fileName);
        }else {
            KLog.error(TAG, "startAnim seatinfo.index = " + index + " seatInfo = " + seatInfo);
        }
    }

    public void startSeatRipple(int index)
    {
        // Unlike refreshSeat, this index is zero-based, the same numbering that click callbacks
        // report.
        if(index > -1 && index < SEAT_COUNT)
        {
            orderedSeats.get(index).startRipple();
        }
    }

    public ArrayList<View> getChildViews() {
        // A new list is returned in logical seat order, so callers that change it do not affect
        // the group's own list.
        ArrayList<View> array = new ArrayList<>();
        array.addAll(orderedSeats);
        return array;
    }

    private void applyLayout()
    {
        computeLayoutRects();
    }

    /**
     * 计算布局矩形
     */
    private void computeLayoutRects()
    {
        //计算麦位间距
        float sparceX = (getWidth() - seatWidth * ROW_SIZE) * 1f / (ROW_SIZE - 1);

        //普通位置的坐标
        seatBounds.clear();
        // With the gap computed above, four seats fill the width edge to edge. For example, a 1000
        // px group with 200 px seats gives a gap of (1000 - 800) / 3 ≈ 66.7, so the lefts are 0,
        // 266, 533 and 800 and the last seat ends at 1000. A group narrower than four seats yields
        // a negative gap and overlapping seats.
        for (int i = 0; i < ROW_SIZE; ++i)
        {
            int left = (int) ((seatWidth + sparceX) * i);

            seatBounds.add(new Rect(left, 0, left + seatWidth, seatHeight));
        }

        for (int i = 4; i < SEAT_COUNT; ++i)
        {
            int left = (int) ((seatWidth + sparceX) * (i - 4));

            // The second row repeats the same horizontal positions one seat height lower, so the
            // grid is two seat heights tall.
            seatBounds.add(new Rect(left, seatHeight, left + seatWidth, seatHeight + seatHeight));
        }

        if(!reversed) {
            orderedBounds = seatBounds;
        } else {
            orderedBounds = new ArrayList<>(SEAT_COUNT);
            for(int i = 3; i >= 0; --i) {
                orderedBounds.add(seatBounds.get(i));
            }

            for(int i = SEAT_COUNT - 1; i >= 4; --i) {
                orderedBounds.add(seatBounds.get(i));
            }
        }


        // Both single-row lists are cleared before refilling, so repeated layouts never grow them
        // past eight entries.
        compactBounds.clear();

        gameBounds.clear();

        //游戏状态下，顶部麦位间距
        float sparceGameX = (getWidth() - halfSeatWidth * SEAT_COUNT) * 1f / (SEAT_COUNT - 1);

        int top = gameMarginTop;

        // Eight half-size seats spread across the full width: with 1000 px and 100 px half seats
        // the gap is (1000 - 800) / 7 ≈ 28.6, giving lefts 0, 128, 257 … 900. The compact row sits
        // at the top edge and the game row starts gameMarginTop lower, at identical horizontal
        // positions.
        for(int i = 0; i < SEAT_COUNT; ++ i) {
            int left = (int) ((halfSeatWidth + sparceGameX) * i);

            compactBounds.add(new Rect(left, 0, left + halfSeatWidth, 0 + halfSeatHeight));

            gameBounds.add(new Rect(left, top, left + halfSeatWidth, top + halfSeatHeight));
        }

        // When reversed, single-row index i takes the rectangle computed for 7 - i, so logical
        // seat 0 ends up at the right end of the row.
        if(reversed) {
            Collections.reverse(compactBounds);
            Collections.reverse(gameBounds);
        }
    }

    //状态，0：正常， 1：收缩位置，2：收缩动画， 3：展开动画
    int animState = 0;
    boolean reversed = false;


    private void startShrinkAnim()
    {
        animState = 2;

        // Both timers fire at 20, 40, 60 and 80 ms, because FRAME_PERIOD equals FRAME_INTERVAL.
        // Tick n shrinks logical seats n and n + 4 together, one per row; errors are only logged.
        Observable.interval(FRAME_INTERVAL, TimeUnit.MILLISECONDS, Schedulers.single()).take(4).observeOn(AndroidSchedulers.mainThread()).subscribe((tick) -> {
            shrinkLeftRow(tick);
        }, (e) -> {
            logShrinkError2(e);
        });

        Observable.interval(FRAME_INTERVAL, FRAME_PERIOD, TimeUnit.MILLISECONDS, Schedulers.single()).take(4).observeOn(AndroidSchedulers.mainThread()).subscribe((tick) -> {
            shrinkRightRow(tick);
        }, (e) -> {
            logShrinkError(e);
        });

    }

    private void shrinkLeftRow(Long tick) throws Exception
    {
        final int position = tick.intValue();

        animateShrinkSeat(position, false);
    }

    private static void logShrinkError2(Throwable e) throws Exception
    {
        KLog.debug(TAG, "startShrinkAnim ", e);
    }

    private void shrinkRightRow(Long tick) throws Exception
    {
        final int position = tick.intValue();

        animateShrinkSeat(position + 4, false);
    }

    private static void logShrinkError(Throwable e) throws Exception
    {
        KLog.debug(TAG, "startShrinkAnim ", e);
    }

    //麦位收缩动画
    private void animateShrinkSeat(int position, boolean shrinkGame)
    {
        GuestSeatView seatView = orderedSeats.get(position);

        // The nickname is hidden first so it does not show on the shrunken seat.
        seatView.hideNick();

        Rect oriRect = orderedBounds.get(position);

        Rect destRect = gameBounds.get(position);

        // shrinkGame picks the game row as the destination; otherwise the compact row at the top
        // is used.
        if (!shrinkGame)
        {
            destRect = compactBounds.get(position);
        }

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(seatView, "scaleX", 1.0f, SCALE_FACTOR);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(seatView, "scaleY", 1.0f, SCALE_FACTOR);
        // Scaling uses the view's default center pivot, so the scaled seat's left edge already
        // moves in by (seatWidth - halfSeatWidth) / 2, and subtracting that lands the edge exactly
        // on the target. Example: a 100 px seat, a 50 px half, grid left 266 and target left 128
        // give 128 - 266 - 25 = -163, and the scaled left edge is 266 + 25 - 163 = 128.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(seatView, "translationX", 0, destRect.left - oriRect.left - (seatWidth - halfSeatWidth) / 2);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(seatView, "translationY", 0, destRect.top - oriRect.top - (seatHeight - halfSeatHeight) / 2);
        AnimatorSet animatorSet = new AnimatorSet();

        // Only position 7 sets animState to 1 on completion; it starts on the last tick, together
        // with position 3.
        if (position == SEAT_COUNT - 1)
            animatorSet.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    animState = 1;
                }
            });

        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.playTogether(scaleX, scaleY, translateX, translateY);
        animatorSet.start();
    }

    public void startExpandGameAnim()
    {
        // Marks the expand as running; animState goes back to 0 only when position 0's animation
        // ends.
        animState = 3;

        // The timing is the same as shrinking, but the order is reversed: tick n expands seat 7 -
        // n from this stream and 3 - n from the second, so each row unfolds from its right end (7,
        // 6, 5, 4 and 3, 2, 1, 0).
        Observable.interval(FRAME_INTERVAL, TimeUnit.MILLISECONDS, Schedulers.single())
                .take(ROW_SIZE).observeOn(AndroidSchedulers.mainThread())
                .subscribe((tick) -> {
                    expandGameRowBack(tick);
                }, (e) -> {
                    logExpandGameError2(e);
                });

        Observable.interval(FRAME_INTERVAL, FRAME_PERIOD, TimeUnit.MILLISECONDS, Schedulers.single()).take(ROW_SIZE).observeOn(AndroidSchedulers.mainThread()).subscribe((tick) -> {
            expandGameRowFront(tick);
        }, (e) -> {
            logExpandGameError(e);
        });

    }

    private void expandGameRowBack(Long tick) throws Exception
    {
        final int position = tick.intValue();

        // true makes each seat start from its game-row rectangle rather than the compact row.
        animateExpandSeat(SEAT_COUNT - position - 1, true);

    }

    private static void logExpandGameError2(Throwable e) throws Exception
    {
        KLog.debug(TAG, "startExpandAnim ", e);

    }

    private void expandGameRowFront(Long tick) throws Exception
    {
        final int position = tick.intValue();

        animateExpandSeat(ROW_SIZE - position - 1, true);

    }

    private static void logExpandGameError(Throwable e) throws Exception
    {
        KLog.debug(TAG, "startExpandAnim ", e);
    }

    private void startExpandAnim()
    {
        animState = 3;

        // Same timing and order as startExpandGameAnim; only the starting row differs, here the
        // compact row at the top.
        Observable.interval(FRAME_INTERVAL, TimeUnit.MILLISECONDS, Schedulers.single())
                .take(ROW_SIZE).observeOn(AndroidSchedulers.mainThread())
                .subscribe((tick) -> {
                    expandRowBack(tick);
                }, (e) -> {
                    logExpandError2(e);
                });

        Observable.interval(FRAME_INTERVAL, FRAME_PERIOD, TimeUnit.MILLISECONDS, Schedulers.single()).take(ROW_SIZE).observeOn(AndroidSchedulers.mainThread()).subscribe((tick) -> {
            expandRowFront(tick);
        }, (e) -> {
            logExpandError(e);
        });

    }

    private void expandRowBack(Long tick) throws Exception
    {
        final int position = tick.intValue();

        animateExpandSeat(SEAT_COUNT - position - 1, false);

    }

    private static void logExpandError2(Throwable e) throws Exception
    {
        KLog.debug(TAG, "startExpandAnim ", e);

    }

    private void expandRowFront(Long tick) throws Exception
    {
        final int position = tick.intValue();

        animateExpandSeat(ROW_SIZE - position - 1, false);

    }

    private static void logExpandError(Throwable e) throws Exception
    {
        KLog.debug(TAG, "startExpandAnim ", e);
    }

    private void animateExpandSeat(int position, boolean expandGame)
    {

        GuestSeatView seatView = orderedSeats.get(position);

        // The nickname is shown at the start, so it is visible while the seat grows.
        seatView.showNick();

        Rect oriRect = orderedBounds.get(position);

        Rect destRect = gameBounds.get(position);

        if (!expandGame)
        {
            destRect = compactBounds.get(position);
        }

        // Each property runs from the shrunken value back to identity, so when the set ends the
        // view sits untransformed at its grid rectangle from onLayout.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(seatView, "scaleX", SCALE_FACTOR, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(seatView, "scaleY", SCALE_FACTOR, 1.0f);
        // The start offsets use the same pivot-corrected formula as shrinking, so a seat expands
        // from the exact spot where a shrink toward the same row left it.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(seatView, "translationX", destRect.left - oriRect.left - (seatWidth - halfSeatWidth) / 2, 0);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(seatView, "translationY", destRect.top - oriRect.top - (seatHeight - halfSeatHeight) / 2, 0);
        AnimatorSet animatorSet = new AnimatorSet();

        // Position 0 starts on the final tick of the front stream, and its end marks the expand as
        // done.
        if (position == 0)
            animatorSet.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    animState = 0;
                }
            });

        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.playTogether(scaleX, scaleY, translateX, translateY);
        animatorSet.start();
    }


    List<Rect> compactBounds = new ArrayList<>(SEAT_COUNT);
    List<Rect> gameBounds = new ArrayList<>(SEAT_COUNT);

    /**
     * FRAME_PERIOD works out to 20 ms, the same as FRAME_INTERVAL, so each 200 ms seat animation
     * overlaps the ones started every 20 ms after it.
     */
    static final int ANIM_DURATION = 200;
    static final int FRAME_INTERVAL = 20; //50FPS
    static final int FRAME_PERIOD = ANIM_DURATION / 10;
}
