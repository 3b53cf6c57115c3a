/*
 * A ViewFlipper that rotates top-rank pages on a timer with slide-in and slide-out animations. Any
 * click on it opens the ranking web page. The interval and animations can come from XML
 * attributes. setAdapter stops flipping and rebuilds the children from an adapter, keeping only
 * the pages that bind. Restarting the flip is left to the caller.
 */
package com.dallevex.nimo.homepage.widget.hometoprank;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.Constant;

/**
 * 冠军横幅
 */
public class TopRankMarqueeView extends ViewFlipper implements View.OnClickListener {

    private static final int DEFAULT_IN_ANIM = R.anim.marquee_in;
    private static final int DEFAULT_OUT_ANIM = R.anim.marquee_out;
    /**
     * In milliseconds, as passed to setFlipInterval.
     */
    private static final int DEFAULT_FLIP_INTERVAL = 4000;

    private int flipInterval = DEFAULT_FLIP_INTERVAL;
    private int inAnimRes = DEFAULT_IN_ANIM;
    private int outAnimRes = DEFAULT_OUT_ANIM;

    private Context context;

    public TopRankMarqueeView(Context context) {
        super(context);
        this.context = context;
        setup();
    }

    public TopRankMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopRankMarqueeView);
        // Attributes are read by index into the styleable: 0 for in-animation, 1 for interval and
        // 2 for out-animation. This must match the order in which the styleable declares them.
        flipInterval = typedArray.getInt(1, DEFAULT_FLIP_INTERVAL);
        inAnimRes = typedArray.getResourceId(0, DEFAULT_IN_ANIM);
        outAnimRes = typedArray.getResourceId(2, DEFAULT_OUT_ANIM);
        // Recycled once the values are copied into fields.
        typedArray.recycle();
        setup();
    }

    /**
     * Runs after the constructor has read the attributes, so the XML values are the ones applied.
     */
    private void setup() {
        setFlipInterval(flipInterval);
        Animation in_animation = AnimationUtils.loadAnimation(context, inAnimRes);
        setInAnimation(in_animation);

        Animation out_animation = AnimationUtils.loadAnimation(context, outAnimRes);
        setOutAnimation(out_animation);
        // The view listens to its own clicks, so a tap anywhere on the marquee opens the ranking
        // page.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        LogManager.d("TopRankMarqueeView", "TopRankMarqueeView-click");
        //跳转到排行榜页面
        WebBrowserActivity.launch(context, Constant.TOP_RANK_URL,"");
    }

    public void setAdapter(TopRankMarqueeAdapter adapter) {
        if (null == adapter) {
            return;
        }
        //停止自动播放
        stopFlipping();
        removeAllViews();
        if (adapter.getItemCount() > 0) {
            for (int i = 0; i < adapter.getItemCount(); ++i) {
                View item = adapter.createView();
                // A page that fails to bind is dropped, so the child count may be smaller than
                // getItemCount.
                if (adapter.bindData(item, i)) {
                    addView(item);
                }
            }
        }
    }
}
