/*
 * Lays out a horizontal row of star images and keeps the selected count in ratingNum. An
 * IRatingView class named in XML is loaded by reflection; it creates each star and decides whether
 * that star is drawn selected or normal. Tapping a star sets the rating to that star's id, redraws
 * every star and notifies the listener. Without the XML attributes, or when the class name is
 * empty or fails to load, ratingView stays null and no stars are built.
 */
package com.dallevex.nimogameassist.view.ratingbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ViewUtil;

/**
 * 星级评价控件
 */
public class StarRatingBar extends LinearLayout {

    public static final int DEFAULT_NUM_STARS = 5;                             //默认数量

    private Context context;                //上下文
    /**
     * Null until a class is loaded from XML; every build and refresh depends on it.
     */
    private IRatingView ratingView;         //五星创建代理类
    private int numStars;                   //最大值
    /**
     * Count of selected stars, for example 3 of 5 with StarView means stars 1 to 3 are selected.
     */
    private int ratingNum;                  //初始化选中值
    private AttributeSet attributes;

    private IOnStarRatingBarChange onStarRatingBarChangeListener;           //监听器

    public StarRatingBar(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public StarRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    /**
     * 设置参数
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        this.attributes = attrs;
        // With no attributes, numStars and ratingNum stay 0 and ratingView stays null, so
        // buildStars adds nothing.
        if (attributes != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.br_start_rating);
            numStars = typedArray.getInt(R.styleable.br_start_rating_br_numStars, DEFAULT_NUM_STARS);
            ratingNum = typedArray.getInt(R.styleable.br_start_rating_br_rating, 0);

            String ratingViewClass = typedArray.getString(R.styleable.br_start_rating_br_ratingViewClass);
            LogUtils.b("dev StarRating num : " + numStars + "    ratingNum : " + ratingNum + "     ratingClassName : " + ratingViewClass);
            try {
                // 未指定代理类时直接结束初始化
                if (TextUtils.isEmpty(ratingViewClass)) {
                    typedArray.recycle();
                    return;
                }
                // The class needs a public no-argument constructor; any failure is logged, leaving
                // ratingView null.
                ratingView = (IRatingView) Class.forName(ratingViewClass).newInstance();
                LogUtils.b("dev StarRating ratingViewClass");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.b("dev StarRating Exception : " + e.toString());
            }
            typedArray.recycle();
            LogUtils.b("dev StarRating recycle");
        }
        // Exceptions thrown by the strategy while building are printed, not passed on to the
        // inflater.
        try {
            buildStars();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 外部设置监听器
     */
    public void setiOnStarRatingBarChange(IOnStarRatingBarChange onStarRatingBarChange) {
        this.onStarRatingBarChangeListener = onStarRatingBarChange;
    }

    /**
     * 创建子视图
     */
    private void buildStars() {
        // Clearing first keeps child i-1 matched to star i, which refreshStarImages depends on.
        removeAllViews();
        if (ratingView == null) {
            return;
        }
        LogUtils.b("dev StarRating num : " + numStars);
        for (int i = 1; i <= numStars; i++) {
            // Stars are numbered from 1, so with 5 stars the ids passed in are 1 to 5.
            final StarImageView starView = ratingView.createStarView(context, i, numStars);
            //设置选择状态
            switch (ratingView.getStarState(ratingNum, numStars, i)) {
                case IRatingView.STATE_NORMAL:
                    starView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_star_normal));
                    break;
                case IRatingView.STATE_SELECTED:
                default:
                    starView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_star));
                    break;
            }
            final LayoutParams lLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            // Only the first star has no left margin; each following star sits 15dp after the one
            // before it.
            if (i == 1) {
                lLayoutParams.setMargins(0, 0, 0, 0);
            } else {
                lLayoutParams.setMargins(ViewUtil.dpToPx(15.0F), 0, 0, 0);
            }

            addView(starView, lLayoutParams);
            LogUtils.b("dev StarRating addView : " + i);
            starView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Returning false when disabled lets the touch go unconsumed.
                    if (!isEnabled()) {
                        return false;
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            // Only a horizontal bar changes the rating; in a vertical one the tap
                            // just redraws the current rating and still notifies the listener.
                            if (getOrientation() == HORIZONTAL) {
                                ratingNum = starView.getId();
                            }
                            refreshStarImages();
                            if (onStarRatingBarChangeListener != null) {
                                onStarRatingBarChangeListener.onRatingChanged(ratingNum, numStars);
                            }
                            break;
                        default:
                            break;
                    }
                    // Every event is consumed so the star keeps receiving the gesture through to
                    // ACTION_UP.
                    return true;
                }
            });
        }
    }

    /**
     * 刷新子视图
     */
    private void refreshStarImages() {
        for (int i = 1; i <= numStars; i++) {
            final StarImageView starImageView = (StarImageView) getChildAt(i - 1);
            switch (ratingView.getStarState(ratingNum, numStars, i)) {
                case IRatingView.STATE_NORMAL:
                    starImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_star_normal));
                    break;
                case IRatingView.STATE_SELECTED:
                default:
                    starImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.br_star));
                    break;
            }
        }
    }

    /**
     * 设置最大值
     */
    public void setNumStarts(int numStars) {
        // Rebuilds every star at once; ratingNum is kept even if it now exceeds the new count.
        this.numStars = numStars;
        buildStars();
    }

    /**
     * 设置初始化选中值
     */
    public void setRatingNum(int ratingNum) {
        // Only a value above numStars is ignored; anything else, zero included, is stored and the
        // stars are rebuilt.
        if (ratingNum > numStars) {
            return;
        }
        this.ratingNum = ratingNum;
        buildStars();
    }

    /**
     * 获取最大值
     */
    public int getNum() {
        return numStars;
    }

    /**
     * 获取初始化选中值
     */
    public int getRatingNum() {
        return ratingNum;
    }


    //回调函数
    public interface IOnStarRatingBarChange {

        void onRatingChanged(int currentNum, int numStars);
    }
}
