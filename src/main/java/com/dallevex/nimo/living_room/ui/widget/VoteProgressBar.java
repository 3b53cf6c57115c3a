/*
 * Draws one vote option: a number label over a horizontal bar whose fill drawable is built in
 * code, inside a container whose border can blink. The constructor inflates the layout, reads an
 * optional progress colour and label background from XML attributes, and installs a two-layer
 * drawable so that setProgress moves the fill. startBlink keeps itself going through postDelayed
 * and uses the CountDownLatch only as a counter of remaining toggles. resetBar ends a run by
 * restoring the normal border and creating a fresh counter.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.libpayment.R;

import java.util.concurrent.CountDownLatch;

public class VoteProgressBar extends RelativeLayout {

    private static final int COLOR_RED = Color.parseColor("#FF0000");
    private static final int COLOR_WHITE = Color.parseColor("#FFFFFF");

    private FrameLayout mContainer;
    private TextView mTextView;
    private ProgressBar mProgressBar;
    private int mDuration = 500; // 完整闪动一次的时间长度, 500 ms
    private int mSegmentCount = 6; // 一个时间段分成6个部分

    /**
     * Index 0 is the selected border and index 1 the normal one; mCurrentIndex flips between them.
     */
    private int[] mDrawableIds = {R.drawable.vote_border_select, R.drawable.vote_border_normal};
    private int mCurrentIndex;
    /**
     * Never awaited. Its count is the number of toggles left in the current blink run, from 6 down
     * to 0.
     */
    private CountDownLatch mLatch = new CountDownLatch(mSegmentCount);


    public VoteProgressBar(Context context) {
        this(context, null);
    }

    public VoteProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vote_progress, this, true);
        mContainer = view.findViewById(R.id.vote_container);
        mTextView = view.findViewById(R.id.vote_no);
        mProgressBar = view.findViewById(R.id.vote_progress);

        int progressColor = COLOR_RED;
        TypedArray array = getContext().obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.VoteProgressBar);
        // getIndexCount is above zero only when the XML sets at least one of these attributes.
        // Otherwise the fill stays red and the label keeps its layout background.
        if (null != array && array.getIndexCount() > 0) {
            // 索引 0: 进度颜色, 索引 1: 票号背景
            progressColor = array.getColor(0, Color.RED);
            int voteBg = array.getResourceId(1, -1);
            mTextView.setBackground(ContextCompat.getDrawable(getContext(), voteBg));
        }
        array.recycle();

        // 设置进度条的 drawable
        ScaleDrawable scaleDrawable = new ScaleDrawable(createDrawable(progressColor, 20), Gravity.LEFT, 1, 0);
        Drawable[] layer = {createDrawable(Color.TRANSPARENT, 20), scaleDrawable };
        LayerDrawable progressDrawable = new LayerDrawable(layer);
        // These ids tell ProgressBar which layer is the track and which layer to scale with
        // progress.
        progressDrawable.setId(0, android.R.id.background);
        progressDrawable.setId(1, android.R.id.progress);
        mProgressBar.setProgressDrawable(progressDrawable);
        mProgressBar.setProgress(0);
    }

    private GradientDrawable createDrawable(int color, int radius){
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * A run has six toggles. The first is posted with no delay and each later one after 500 / 6 =
     * 83 ms; the call after the sixth sees a zero count and resets. That gives 5 × 83 = 415 ms of
     * toggling plus a reset 83 ms later, about mDuration in all.
     */
    public void startBlink() {
        if (mLatch != null && mLatch.getCount() == 0) {
            resetBar();
            return;
        }

        int cycle;
        if (mLatch.getCount() == mSegmentCount) {
            cycle = 0;
        } else {
            cycle = mDuration / mSegmentCount;
        }

        mContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLatch.countDown();
                mCurrentIndex = (mCurrentIndex ^ 1); // 闪动一次值就会变化(1 变触 0, 或者 0变为 1)
                mContainer.setBackground(getResources().getDrawable(mDrawableIds[mCurrentIndex]));
                startBlink();
            }
        }, cycle);
    }

    /**
     * Shows the normal border whatever mCurrentIndex holds and starts a new counter, so the next
     * startBlink begins a fresh six-toggle run.
     */
    public void resetBar() {
        mContainer.setBackground(getResources().getDrawable(mDrawableIds[1]));
        mLatch = new CountDownLatch(mSegmentCount);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

}
