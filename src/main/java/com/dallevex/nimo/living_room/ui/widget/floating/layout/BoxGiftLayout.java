/*
 * Shows a floating box-gift widget: a box icon, a count badge, a status line that holds either a
 * countdown or the collect text, and a progress bar that fills once per call. Only a portrait
 * layout exists, and inflateVertical must run before any other method, because it binds every view
 * field. setBoxState and updateBoxIcon set the box's look, and setCountDownText switches the
 * status line between the countdown and the collect text. After each text change,
 * updateTextBackground picks the status background from the current text and the stored landscape
 * and laid-out flags.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

public class BoxGiftLayout extends BaseFloatingLayout {
    protected ProgressBar progressBar;
    protected NiMoAnimationView giftImage;
    protected TextView boxNumText;
    protected TextView statusText;
    protected ProgressBar loadingBar;
    /**
     * Last count passed to setBoxNum; showStatus reads it to decide whether the badge may
     * reappear.
     */
    protected int boxNum;

    private ValueAnimator progressAnimator;
    private View boxBackground;

    public BoxGiftLayout(@NonNull Context context) {
        super(context);
    }

    public BoxGiftLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BoxGiftLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.box_gift_floating_view;
    }

    @Override
    protected int getLandLayoutId() {
        // Zero means there is no landscape layout, so only inflateVertical binds the views.
        return 0;
    }

    @Override
    public void inflateVertical() {
        // The super call comes first because it creates contentView, which every lookup below
        // reads.
        super.inflateVertical();
        boxBackground = contentView.findViewById(R.id.bigGiftBg);
        giftImage = contentView.findViewById(R.id.bigGift_image);
        statusText = contentView.findViewById(R.id.bigGift_jackpot_num);
        boxNumText = contentView.findViewById(R.id.bigGift_num_text);
        progressBar = contentView.findViewById(R.id.bigGift_jackpot_progress);
        loadingBar = contentView.findViewById(R.id.bigGift_progress);
        CommonUtil.applyLayoutDirection(loadingBar, false);
    }

    public void hideViews() {
        boxNumText.setVisibility(View.INVISIBLE);
        statusText.setVisibility(View.INVISIBLE);
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    public void startProgressAnimation() {
        if (progressBar != null) {
            // Cancelling the old animator stops two animators from writing progress at once when
            // this is called again before one second has passed.
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            progressBar.setProgress(0);
            progressBar.setVisibility(View.VISIBLE);
            // The text is cleared while the bar fills, so the status line shows only the bar until
            // new text is set.
            statusText.setText("");
            statusText.setVisibility(View.VISIBLE);
            progressAnimator = ValueAnimator.ofInt(0, 100);
            progressAnimator.setDuration(1000);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Integer value = (Integer) animation.getAnimatedValue();
                    progressBar.setProgress(value);
                }
            });
            progressAnimator.start();
        }
    }

    public void setBoxState(boolean laidOut, boolean landscape) {
        // The flags are stored before anything else because updateTextBackground, called at the
        // end, reads them.
        this.laidOut = laidOut;
        this.landscape = landscape;
        if (landscape || laidOut) {
            boxBackground.setBackgroundResource(2131231642);
            statusText.setTextColor(ResourceUtils.getColorOrDefault(getContext(), R.color.white));
        } else {
            boxBackground.setBackgroundResource(2131231643);
            statusText.setTextColor(ResourceUtils.getColorOrDefault(getContext(), R.color.common_text_level1));
        }
        updateTextBackground();
    }

    private void updateTextBackground() {
        // There are three cases: the collect text gets its own background whatever the
        // orientation, and any other text, such as a countdown, gets a background chosen by the
        // landscape or laid-out flags.
        if (statusText.getText().equals(getDescription())) {
            //显示领取
            statusText.setBackgroundResource(2131231647);
        } else {
            if (landscape || laidOut) {
                statusText.setBackgroundResource(2131231646);
            } else {
                statusText.setBackgroundResource(2131231648);
            }
        }
    }

    public void showStatus() {
        statusText.setVisibility(View.VISIBLE);
        // The badge is shown only for more than one box, which matches the rule in setBoxNum.
        if (boxNum > 1) {
            boxNumText.setVisibility(View.VISIBLE);
        }
    }

    protected void stopCountDown() {
        // GONE removes the bar from the layout, whereas hideViews only makes it INVISIBLE.
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    protected String getDescription() {
        // Subclasses can override this text, and updateTextBackground compares the status line
        // against it to detect the collect state.
        return ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.biggift_box_collect2);
    }

    /**
     * @param state                   宝箱状态，2 未开启，3 已开启
     * @param boxNum                  宝箱个数
     * @param currentBoxMsgParsePicPc 图标地址，为空时使用本地图标
     */
    public void updateBoxIcon(int state, int boxNum, String currentBoxMsgParsePicPc) {
        // Only states 2 and 3 are handled, and any other value leaves the widget unchanged. A
        // non-empty URL is loaded remotely with the chosen local drawable as placeholder;
        // otherwise the drawable is set directly. For example, state 3 with 5 boxes picks the
        // multi-open icon.
        switch (state) {
            case 2:
                int resId = com.dallevex.nimo.libpayment.R.drawable.liveroom_egg_icon_single;
                if (boxNum > 1) {
                    resId = com.dallevex.nimo.libpayment.R.drawable.liveroom_egg_icon_multi;
                }
                if (!TextUtils.isEmpty(currentBoxMsgParsePicPc)) {
                    ImageLoadManager.getInstance()
                            .with(getContext())
                            .placeHolder(resId)
                            .url(currentBoxMsgParsePicPc)
                            .into(giftImage);
                } else {
                    giftImage.setImageResource(resId);
                }
                setBoxNum(boxNum);
                break;
            case 3:
                resId = com.dallevex.nimo.libpayment.R.drawable.liveroom_egg_icon_single_open;
                if (boxNum > 1) {
                    resId = com.dallevex.nimo.libpayment.R.drawable.liveroom_egg_icon_multi_open;
                }
                if (!TextUtils.isEmpty(currentBoxMsgParsePicPc)) {
                    ImageLoadManager.getInstance()
                            .with(getContext())
                            .placeHolder(resId)
                            .url(currentBoxMsgParsePicPc)
                            .into(giftImage);
                } else {
                    giftImage.setImageResource(resId);
                }
                setBoxNum(boxNum);
                // An opened box shows the collect text only in portrait; in landscape the status
                // line is hidden.
                if (!landscape) {
                    statusText.setVisibility(View.VISIBLE);
                    setCountDownRecBg(getDescription());
                    updateTextBackground();
                } else {
                    statusText.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    protected void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
        // A count of 150 shows "99+" and 42 shows "42". A count of 1 or less is still written to
        // the badge but stays invisible.
        if (boxNum > 99) {
            boxNumText.setText("99+");
        } else {
            boxNumText.setText(String.valueOf(boxNum));
        }
        if (boxNum > 1) {
            boxNumText.setVisibility(View.VISIBLE);
        } else {
            boxNumText.setVisibility(View.INVISIBLE);
        }
    }

    protected void setCountDownRecBg(String recTime) {
        statusText.setText(recTime);
    }

    public void setCountDownText(Long time) {
        boolean isLogin = true;
        // A countdown is shown only when the user is logged in and time is above zero. For
        // example, a logged-out user with time 30 sees the collect text instead.
        boolean hasCountDown = (time > 0);
        if (!UserMgr.getInstance().hasUserInfo()) {
            isLogin = false;
        }
        boolean countDowning = isLogin && hasCountDown;
        // Any running progress animation is stopped first, so the bar does not keep filling beside
        // the new text.
        stopCountDown();
        if (countDowning) {
            setCountDownRecBg(TimeUtils.formatMinutesSecondsUtc(time));
        } else {
            setCountDownRecBg(getDescription());
        }
        updateTextBackground();
        statusText.setVisibility(View.VISIBLE);
    }
}
