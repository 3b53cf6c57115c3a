/*
 * Shows the box-gift floating entry: an icon, a badge with the box count, a label with a countdown
 * or collect prompt, and a progress bar. inflateVertical must run first, since it inflates the
 * portrait layout and finds every child view the other methods use. updateStyle then sets text
 * effects, padding and background. bindBoxGift turns a QueryBoxGiftRsp status into visibility,
 * icon and count, and setCountDownText switches the label between a timer and a collect prompt.
 * startProgress fills the bar one step every 10 ms on the UI thread until it reaches 100.
 */
package com.dallevex.nimo.livingroom.widget.floating.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;
import com.dallevex.nimo.livingroom.widget.StorkeTextView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.image.manager.ImageLoadManager;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;
import huya.com.libcommon.utils.ResourceUtils;

import java.util.Timer;
import java.util.TimerTask;

public class BoxGiftLayout extends BaseFloatingLayout {

    private ImageView boxIcon;
    private StorkeTextView countDownText;
    private ConstraintLayout boxLayout;
    private TextView boxNumText;

    /**
     * Last count given to setBoxNum; showCountDown reads it to decide whether the badge returns.
     */
    private int boxNum;

    private TextRoundCornerProgressBar loadingProgress;
    /**
     * The Timer that is running now; startProgress replaces it, stopProgress cancels and clears
     * it, and posted ticks compare against it to see whether they are stale.
     */
    private Timer progressTimer;


    public BoxGiftLayout(@NonNull Context context) {
        super(context);
    }

    public BoxGiftLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BoxGiftLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateVertical() {
        super.inflateVertical();
        boxLayout = layoutView.findViewById(R.id.llt_box_gift);
        boxIcon = layoutView.findViewById(R.id.tv_box_icon);
        countDownText = layoutView.findViewById(R.id.tv_count_down);
        boxNumText = layoutView.findViewById(R.id.count_num);
        loadingProgress = layoutView.findViewById(R.id.view_loading);
    }

    @Override
    int getLandLayoutId() {
        return 0;
    }

    @Override
    int getVerticalLayoutID() {
        return R.layout.box_gift_floating_view;
    }


    public void updateStyle(boolean darkMode, boolean landMode) {
        this.dark = darkMode;
        this.landscape = landMode;
        countDownText.setStrokeGradient("#ff6e4a3e", "#ff6e4a3e", "#FFFFFFFF", 2.0f, 1);
        countDownText.setShadow(1,0,0,"#FFFFFFFF");

        // The same padding, from the dp2 dimension, is applied to all four sides.
        int padding = (int) ResourceUtils.getDimen(getContext(),R.dimen.dp2);
        setPadding(padding,padding,padding,padding);
        /* 横竖屏+暗黑 设置背景
                     * 横竖屏+浅色 设置背景*/
        if ((landscape || dark)) {
            setBackgroundResource(R.drawable.bg_living_float_black);
        } else {
            setBackgroundResource(R.drawable.bg_living_float_white);
        }
    }

    public void bindBoxGift(QueryBoxGiftRsp rsp) {
        // Statuses 1, 4 and any other unknown value hide the layout; 2 shows the closed icon and
        // count; 3 shows the open icon, count and collect prompt.
        switch (rsp.iStatus) {
            case 1:
                setVisibility(GONE);
                break;
            case 2:
                // The first entry of the comma-separated list is the closed icon. The bundled
                // drawable, the multi version when more than one box, is the placeholder and is
                // also used when the split yields nothing.
                String[] boxIconUrls = rsp.getSBoxIcon().split(",");
                int mainIcon = rsp.iBoxNum > 1 ? R.drawable.liveroom_egg_icon_multi : R.drawable.liveroom_egg_icon_single;
                if (boxIconUrls.length >= 1) {
                    ImageLoadManager.getInstance().with(getContext()).placeHolder(mainIcon).url(boxIconUrls[0]).into(boxIcon);
                } else {
                    boxIcon.setImageResource(mainIcon);
                }
                setBoxNum(rsp.iBoxNum);
                break;
            case 3:
                String[] chestIconUrls = rsp.getSBoxIcon().split(",");
                int openIcon = rsp.iBoxNum > 1 ? R.drawable.liveroom_egg_icon_multi_open : R.drawable.liveroom_egg_icon_single_open;
                // Needs at least two entries because index 1 holds the open icon; e.g. "a,b" loads
                // b, while "a" alone uses the bundled open drawable.
                if (chestIconUrls.length >= 2) {
                    ImageLoadManager.getInstance().with(getContext()).placeHolder(openIcon).url(chestIconUrls[1]).into(boxIcon);
                } else {
                    boxIcon.setImageResource(openIcon);
                }
                setBoxNum(rsp.iBoxNum);
                // In portrait, clears width limits so setEms(3) from countdown mode no longer
                // applies, then shows the collect prompt.
                if (!landscape) {
                    countDownText.setVisibility(VISIBLE);
                    countDownText.setMaxWidth(Integer.MAX_VALUE);
                    countDownText.setMinWidth(0);
                    setTextStyle(R.drawable.bg_545454_radius6,ResourceUtils.getString(R.string.biggift_box_collect2),8);
                } else {
                    // INVISIBLE rather than GONE keeps the label's space in the layout.
                    countDownText.setVisibility(INVISIBLE);
                }
                break;
            case 4:
                setVisibility(GONE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * 动态修改文本样式
     * @param resId 背景id
     * @param content 文本内容
     * @param textSize 文本大小 dp 单位
     */
    private void setTextStyle(int resId,String content,int textSize){
        countDownText.setBackgroundResource(resId);
        countDownText.setText(content);
        countDownText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
    }


    public void setCountDownText(Long countDown) {
        // countDown is unboxed here, so it must be non-null; the timer shows only when it is
        // positive and a user is logged in.
        boolean show = countDown > 0;
        if (UserMgr.getInstance().isLoggedIn() == false) {
            show = false;
        }
        if (landscape == false) {
            // In portrait, any running progress bar is stopped before the label changes mode.
            stopProgress();
            if (show) {
                // Fixes the label at three ems so the ticking digits do not resize it; this is
                // skipped when the max ems are already 3.
                if (countDownText.getMaxEms() != 3) {
                    countDownText.setEms(3);
                }
                setTextStyle(R.drawable.transparent,TimeUtils.formatCountDown(countDown),9);
            } else {
                // With no timer to show, clears width limits and shows the collect prompt in 8 dp
                // text on the rounded background.
                countDownText.setMaxWidth(Integer.MAX_VALUE);
                countDownText.setMinWidth(0);
                setTextStyle(R.drawable.bg_545454_radius6, ResourceUtils.getString(R.string.biggift_box_collect2),8);
            }
            countDownText.setVisibility(VISIBLE);
        } else {
            // Landscape keeps the current style; only the text and visibility change.
            if (show) {
                countDownText.setText(TimeUtils.formatCountDown(countDown));
                countDownText.setVisibility(VISIBLE);
            } else {
                countDownText.setVisibility(INVISIBLE);
            }

        }

    }
    private void setBoxNum(int num) {
        this.boxNum = num;
        // Counts above 99 become "99+" at size 6 so they fit; e.g. 150 shows "99+", 42 shows "42"
        // at size 9.
        if (num > 99) {
            boxNumText.setText("99+");
            boxNumText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
        } else {
            boxNumText.setText(String.valueOf(num));
            boxNumText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        }
        // One box hides only the badge, while zero or fewer hides the whole layout.
        if (num == 1) {
            boxNumText.setVisibility(INVISIBLE);
        } else if (num <= 0) {
            setVisibility(GONE);
        } else {
            boxNumText.setVisibility(VISIBLE);
        }
    }

    public void hideCounters() {
        boxNumText.setVisibility(INVISIBLE);
        countDownText.setVisibility(INVISIBLE);
        if (loadingProgress != null) {
            loadingProgress.setVisibility(INVISIBLE);
        }

    }

    public void startProgress() {
        if (loadingProgress != null) {
            // Restarts from 0 and cancels any earlier Timer, so only one timer ticks.
            loadingProgress.setProgress(0f);
            loadingProgress.setVisibility(VISIBLE);
            if (progressTimer == null) {
                progressTimer = new Timer();
            } else {
                progressTimer.cancel();
                progressTimer = new Timer();
            }
            // Captured so each tick can check that its timer is still the current one.
            final Timer timer = progressTimer;
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the Timer thread; post moves the progress change onto the
                    // UI thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops ticks that a replaced or stopped timer had already posted.
                            if (progressTimer != timer) {
                                return;
                            }
                            float progress = loadingProgress.getProgress();
                            // Adds 1 per 10 ms tick, so going from 0 to 100 takes about one
                            // second; at 100 the timer cancels and the value stays.
                            if (progress < 100) {
                                progress += 1f;
                            } else {
                                timer.cancel();
                            }
                            loadingProgress.setProgress(progress);
                        }
                    });
                }
            }, 0, 10);
        }
    }

    private void stopProgress() {
        if (loadingProgress != null && loadingProgress.getVisibility() == VISIBLE) {
            loadingProgress.setVisibility(GONE);
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public void showCountDown() {
        countDownText.setVisibility(VISIBLE);
        // The badge returns only for more than one box, the same rule setBoxNum uses.
        if (boxNum > 1) {
            boxNumText.setVisibility(VISIBLE);
        }
    }
}
