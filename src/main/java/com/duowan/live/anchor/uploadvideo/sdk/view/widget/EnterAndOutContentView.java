package com.duowan.live.anchor.uploadvideo.sdk.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.TextAnimation;
import com.dallevex.svkit.edit.SvCaptionAnimation;
import com.dallevex.svkit.edit.SvTimelineEnhanceCaption;

/**
 * The caption panel's animation-length bars: for TYPE_IN one bar for the in animation and one for
 * the out animation (a caption may carry both), for TYPE_LOOP one bar for the loop animation. A
 * bar runs from 0 to the caption's length in milliseconds; moving it sets that animation's length
 * on the caption and in its data, and the listener hears of it when the drag ends.
 */
public class EnterAndOutContentView extends LinearLayout {

    public static final int TYPE_IN = 0;
    public static final int TYPE_OUT = 1;
    public static final int TYPE_LOOP = 2;

    public interface OnSeekAnimListener {
        void onSeekAnim();
    }

    private final SeekBar inBar;
    private final SeekBar outBar;
    private final SeekBar loopBar;
    private SvTimelineEnhanceCaption caption;
    private CaptionInfo captionInfo;
    private OnSeekAnimListener onSeekAnimListener;

    public EnterAndOutContentView(Context context) {
        this(context, null);
    }

    public EnterAndOutContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inBar = addBar(TYPE_IN);
        outBar = addBar(TYPE_OUT);
        loopBar = addBar(TYPE_LOOP);
        setVisibility(GONE);
    }

    private SeekBar addBar(final int type) {
        SeekBar bar = new SeekBar(getContext());
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    applyDuration(type, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onSeekAnimListener != null) {
                    onSeekAnimListener.onSeekAnim();
                }
            }
        });
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return bar;
    }

    public void setOnSeekAnimListener(OnSeekAnimListener listener) {
        this.onSeekAnimListener = listener;
    }

    public void setAnimData(int type, SvTimelineEnhanceCaption caption, CaptionInfo captionInfo) {
        this.caption = caption;
        this.captionInfo = captionInfo;
        int length = (int) Math.max(0, caption.getEndTimeMs() - caption.getInPoint());
        boolean loop = type == TYPE_LOOP;
        bindBar(inBar, loop ? null : caption.getAnimationIn(), length);
        bindBar(outBar, loop ? null : caption.getAnimationOut(), length);
        bindBar(loopBar, loop ? caption.getAnimationLoop() : null, length);
    }

    private static void bindBar(SeekBar bar, SvCaptionAnimation animation, int length) {
        bar.setVisibility(animation == null ? GONE : VISIBLE);
        if (animation != null) {
            bar.setMax(length);
            bar.setProgress((int) animation.getAnimationDuration());
        }
    }

    private void applyDuration(int type, int durationMs) {
        if (caption == null || captionInfo == null) {
            return;
        }
        SvCaptionAnimation animation;
        TextAnimation textAnimation;
        if (type == TYPE_IN) {
            animation = caption.getAnimationIn();
            textAnimation = captionInfo.getInTextAnimation();
        } else if (type == TYPE_OUT) {
            animation = caption.getAnimationOut();
            textAnimation = captionInfo.getOutTextAnimation();
        } else {
            animation = caption.getAnimationLoop();
            textAnimation = captionInfo.getLoopTextAnimation();
        }
        if (animation != null) {
            animation.setAnimationDuration(durationMs);
        }
        if (textAnimation != null) {
            textAnimation.animationDuration = durationMs;
        }
    }

    public void showAnim() {
        setVisibility(VISIBLE);
    }

    public void hideAnim() {
        setVisibility(GONE);
    }

    /** Forgets the caption and hides the bars, after the caption's animation was taken off. */
    public void reset() {
        caption = null;
        captionInfo = null;
        hideAnim();
    }
}
