/*
 * Draws a two-sided score bar for a PK match. setData turns two scores into the left side's
 * percentage and drives the count texts, fire icons, wave and speed-line animations, the status
 * emoji and arrows, and the width of the left progress bar. The last arguments are kept in fields
 * so a size change can replay setData through refreshTask 200 ms later with the new width. reset
 * and onDetachedFromWindow clear the decorations, and lastLeftPercent and initial carry state
 * between calls so the arrows show which way the split moved.
 */
package com.dallevex.nimo.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class PkBarView extends RelativeLayout {

    /**
     * True from reset until the next updateArrowState; only while it is set is a previous percent
     * of 0 judged against the 50 midpoint.
     */
    private boolean initial;
    /**
     * Last scores and empty flag passed to setData, replayed by refresh.
     */
    private int leftScore;
    private int rightScore;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;

    private ProgressBar leftProgress;
    private ProgressBar rightProgress;
    private TextView leftCount;
    private TextView rightCount;
    private ImageView leftFire;
    private ImageView leftFire1;
    private ImageView leftFire2;
    private ImageView rightFire;
    private ImageView rightFire1;
    private ImageView rightFire2;
    private ImageView statusIcon, leftArrow, rightArrow;
    private NiMoAnimationView leftWave, rightWave;
    private NiMoAnimationView speedLineLeft, speedLineRight;

    private ImageView qualifyingTop, qualifyingBottom;

    private int totalWidth; // 总的宽度

    /**
     * Pixel widths from setLeftProgressWidth; only the left one is applied to a view, and the
     * right one only moves the left when the right container needs room.
     */
    private int leftProgressWidth;
    private int rightProgressWidth;

    private boolean isEmpty;

    // 尺寸变化后用上一次的数据重新刷新
    private Runnable refreshTask;

    public PkBarView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public PkBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PkBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    /**
     * State 1 hides both arrows and the status icon, 2 shows the left arrow, 3 the right arrow,
     * each with the icon visible; any other value changes nothing, and no wave view is touched
     * here.
     */
    private void updateArrowAndWave(int FIRE) {
        LogUtil.debugWithTag("PkBarView", "dealArrowAndWave FIRE: " + FIRE);
        if (FIRE == 1) {
            statusIcon.setVisibility(View.INVISIBLE);
            leftArrow.setVisibility(View.GONE);
            rightArrow.setVisibility(View.GONE);
        } else if (FIRE == 2) {
            statusIcon.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.GONE);
        } else if (FIRE == 3) {
            statusIcon.setVisibility(View.VISIBLE);
            rightArrow.setVisibility(View.VISIBLE);
            leftArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the emoji from the left percent: 66 and up smile, 50 up to 66 proud, 33 up to 50 sad,
     * 0 up to 33 cry; a negative value keeps the old image but still makes the icon visible.
     */
    private void updateEmoji(double me) {
        LogUtil.debugWithTag("PkBarView", "dealEmoji FIRE: ");
        statusIcon.setVisibility(View.VISIBLE);
        if (me >= 66) {
            statusIcon.setImageResource(R.drawable.pk_icon_smile);
        } else if (me >= 50) {
            statusIcon.setImageResource(R.drawable.pk_icon_proud);
        } else if (me >= 33) {
            statusIcon.setImageResource(R.drawable.pk_icon_sad);
        } else if (me >= 0) {
            statusIcon.setImageResource(R.drawable.pk_icon_cry);
        }
    }

    /**
     * Codes 1 to 3 show one to three left fire icons and 4 to 6 the right ones, tightening that
     * side's count margin to 3dp; nothing here hides a fire, so icons stay until reset or detach.
     */
    private void updateFire(int FIRE) {
        LogUtil.debugWithTag("PkBarView", "DELAT FIRE: " + FIRE);
        if (FIRE == 1) {
            leftFire.setVisibility(View.VISIBLE);
            setLeftCountMargin(2);
        } else if (FIRE == 2) {
            leftFire.setVisibility(View.VISIBLE);
            leftFire1.setVisibility(View.VISIBLE);
            setLeftCountMargin(2);
        } else if (FIRE == 3) {
            leftFire.setVisibility(View.VISIBLE);
            leftFire1.setVisibility(View.VISIBLE);
            leftFire2.setVisibility(View.VISIBLE);
            setLeftCountMargin(2);
        } else if (FIRE == 4) {
            setRightCountMargin(2);
            rightFire.setVisibility(View.VISIBLE);
        } else if (FIRE == 5) {
            rightFire.setVisibility(View.VISIBLE);
            rightFire1.setVisibility(View.VISIBLE);
            setRightCountMargin(2);
        } else if (FIRE == 6) {
            setRightCountMargin(2);
            rightFire.setVisibility(View.VISIBLE);
            rightFire1.setVisibility(View.VISIBLE);
            rightFire2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * updateEmoji runs first so arrow state 1 can hide the icon it has just made visible; me is
     * the new left percent and leftms the one from the previous call.
     */
    private void updateArrowState(double me, double leftms, boolean old) {
        LogUtil.debugWithTag("PkBarView", me + " " + leftms + " " + old);
        updateEmoji(me);
        if (old) {
            initial = false;
            updateArrowAndWave(1);
        } else if (me == 0) {
            initial = false;
            updateArrowAndWave(3);
        } else {
            // leftms is 0 only after onDetachedFromWindow; while initial is set the split is then
            // judged against 50, so 60 shows the left arrow and exactly 50 hides both.
            if (leftms == 0 && initial) {
                if (me > 50) {
                    updateArrowAndWave(2);
                } else if (me < 50) {
                    updateArrowAndWave(3);
                } else {
                    updateArrowAndWave(1);
                }
                initial = false;
            } else {
                // Compares with the previous split: 50 then 75 shows the left arrow, 75 then 40
                // the right one; an equal value leaves the arrows as they were.
                initial = false;
                if (me > leftms) {
                    updateArrowAndWave(2);
                } else if (me < leftms) {
                    updateArrowAndWave(3);
                }
            }
        }
    }

    private void initViews(Context context) {
        inflate(context, R.layout.show_pk_bar, this);
        leftProgress = findViewById(R.id.left_progress);
        rightProgress = findViewById(R.id.right_progress);
        leftCount = findViewById(R.id.left_count);
        rightCount = findViewById(R.id.right_count);
        leftFire = findViewById(R.id.left_fire);
        leftFire1 = findViewById(R.id.left_fire_1);
        leftFire2 = findViewById(R.id.left_fire_2);
        rightFire = findViewById(R.id.right_fire);
        rightFire1 = findViewById(R.id.right_fire_1);
        rightFire2 = findViewById(R.id.right_fire_2);
        statusIcon = findViewById(R.id.pk_status_icon);
        leftArrow = findViewById(R.id.pk_left_arrow);
        leftWave = findViewById(R.id.pk_left_wave);
        speedLineLeft = findViewById(R.id.speed_line_left);
        speedLineRight = findViewById(R.id.speed_line_right);
        rightArrow = findViewById(R.id.pk_right_arrow);
        rightWave = findViewById(R.id.pk_right_wave);
        leftContainer = findViewById(R.id.left_container);
        rightContainer = findViewById(R.id.right_container);
        qualifyingTop = findViewById(R.id.imv_qualifying_pg_top);
        qualifyingBottom = findViewById(R.id.imv_qualifying_pg_bottom);
        // First estimate of the bar width, the screen width less 18dp, used until onSizeChanged
        // supplies the measured width.
        totalWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 8) - DensityUtil.dip2px(getContext(), 8) - DensityUtil.dip2px(getContext(), 2);
        // Must follow the lookups above, since reset touches those views and also creates
        // refreshTask, which onSizeChanged posts.
        reset();

    }

    /**
     * Replays the last setData arguments so the bar is redrawn after totalWidth changes.
     */
    private void refresh() {
        setData(isEmpty, leftScore, rightScore);
    }

    /**
     * 1 shows and plays the left wave and speed line, 2 the right ones; any other value hides and
     * stops all four.
     */
    private void playWaves(int index) {
        if (index == 1) {
            if (leftWave.getVisibility() != View.VISIBLE) {
                leftWave.setVisibility(View.VISIBLE);
            }
            leftWave.playAnimation();
            if (speedLineLeft.getVisibility() != View.VISIBLE) {
                speedLineLeft.setVisibility(View.VISIBLE);
            }
            speedLineLeft.playAnimation();
        } else if (index == 2) {
            if (rightWave.getVisibility() != View.VISIBLE) {
                rightWave.setVisibility(View.VISIBLE);
            }
            rightWave.playAnimation();
            if (speedLineRight.getVisibility() != View.VISIBLE) {
                speedLineRight.setVisibility(View.VISIBLE);
            }
            speedLineRight.playAnimation();
        } else {
            leftWave.setVisibility(GONE);
            if (leftWave.isAnimating()) {
                leftWave.cancelAnimation();
            }
            rightWave.setVisibility(GONE);
            if (rightWave.isAnimating()) {
                rightWave.cancelAnimation();
            }
            speedLineLeft.setVisibility(GONE);
            if (speedLineLeft.isAnimating()) {
                speedLineLeft.cancelAnimation();
            }
            speedLineRight.setVisibility(GONE);
            if (speedLineRight.isAnimating()) {
                speedLineRight.cancelAnimation();
            }
        }
    }

    /**
     * Code 1 sets the default 8dp start margin and 2 the 3dp margin used beside fires; the cast
     * requires leftCount to sit in a LinearLayout.
     */
    private void setLeftCountMargin(int FIRE) {
        LinearLayout.LayoutParams leftCountLP = (LinearLayout.LayoutParams) leftCount.getLayoutParams();
        if (FIRE == 1) {
            leftCountLP.setMarginStart(DensityUtil.dip2px(getContext(), 8));
        } else if (FIRE == 2) {
            leftCountLP.setMarginStart(DensityUtil.dip2px(getContext(), 3));
        }
        leftCount.setLayoutParams(leftCountLP);
    }

    private void setRightCountMargin(int FIRE) {
        LinearLayout.LayoutParams rightCountLP = (LinearLayout.LayoutParams) rightCount.getLayoutParams();
        if (FIRE == 1) {
            rightCountLP.setMarginEnd(DensityUtil.dip2px(getContext(), 8));
        } else if (FIRE == 2) {
            rightCountLP.setMarginEnd(DensityUtil.dip2px(getContext(), 3));
        }
        rightCount.setLayoutParams(rightCountLP);
    }

    /**
     * Puts the bar in its starting state: counts at 0, every decoration hidden or stopped, margins
     * at 8dp, and lastLeftPercent at 50 so the first update compares against an even split.
     */
    public void reset() {
        LogUtil.debugWithTag("PkBarView", "INIT");
        initial = true;
        lastLeftPercent = 50;
        leftCount.setText("0");
        rightCount.setText("0");
        leftFire.setVisibility(GONE);
        leftFire1.setVisibility(GONE);
        leftFire2.setVisibility(GONE);
        rightFire.setVisibility(GONE);
        rightFire1.setVisibility(GONE);
        rightFire2.setVisibility(GONE);
        speedLineLeft.setVisibility(GONE);
        speedLineRight.setVisibility(GONE);
        if (speedLineLeft.isAnimating()) {
            speedLineLeft.cancelAnimation();
        }
        if (speedLineRight.isAnimating()) {
            speedLineRight.cancelAnimation();
        }
        statusIcon.setVisibility(INVISIBLE);
        leftArrow.setVisibility(GONE);
        leftWave.setVisibility(GONE);
        rightArrow.setVisibility(GONE);
        rightWave.setVisibility(GONE);
        if (leftWave.isAnimating()) {
            leftWave.cancelAnimation();
        }
        if (rightWave.isAnimating()) {
            rightWave.cancelAnimation();
        }
        setLeftCountMargin(1);
        setRightCountMargin(1);
        // onSizeChanged posts and onDetachedFromWindow removes whichever instance is stored here.
        refreshTask = this::refresh;
    }

    /**
     * isPlain wins over isQualifyingPg, which adds the top and bottom frame images sized by
     * hasKing; otherwise rounded drawables are used, and isMyTeam swaps red and blue in the two
     * non-plain styles.
     */
    public void applyTeamStyle(boolean isMyTeam, boolean isQualifyingPg, boolean hasKing, boolean isPlain) {
        int leftProgressBg, rightProgressBg;
        if (isPlain) {
            qualifyingTop.setVisibility(GONE);
            qualifyingBottom.setVisibility(GONE);
            rightProgressBg = R.drawable.color_pk_team_red_gradient;
            leftProgressBg = R.drawable.color_pk_team_blue_gradient;
        } else if (isQualifyingPg) {
            qualifyingTop.setVisibility(VISIBLE);
            qualifyingBottom.setVisibility(VISIBLE);
            qualifyingTop.setImageResource(hasKing ? R.drawable.icon_pk_qualifying_pg_king_top
                    : R.drawable.icon_pk_qualifying_pg_top);
            qualifyingBottom.setImageResource(hasKing ? R.drawable.icon_pk_qualifying_pg_king_bottom
                    : R.drawable.icon_pk_qualifying_pg_bottom);
            qualifyingTop.getLayoutParams().height = (int) ResourceUtils.getDimension2(getContext(),
                    hasKing ? R.dimen.dp14 : R.dimen.dp10);
            qualifyingBottom.getLayoutParams().height = (int) ResourceUtils.getDimension2(getContext(),
                    hasKing ? R.dimen.dp16 : R.dimen.dp10);
            if (isMyTeam) {
                rightProgressBg = hasKing ?
                        R.drawable.color_pk_red_gradient_square_king : R.drawable.color_pk_red_gradient_square;
                leftProgressBg = hasKing ?
                        R.drawable.color_pk_blue_gradient_square_all_king : R.drawable.color_pk_blue_gradient_square_all;
            } else {
                rightProgressBg = hasKing ?
                        R.drawable.color_pk_blue_gradient_square_all_king : R.drawable.color_pk_blue_gradient_square_all;
                leftProgressBg = hasKing ?
                        R.drawable.color_pk_red_gradient_square_king : R.drawable.color_pk_red_gradient_square;
            }
        } else {
            qualifyingTop.setVisibility(GONE);
            qualifyingBottom.setVisibility(GONE);
            rightProgressBg = isMyTeam ? R.drawable.color_pk_red_gradient_round : R.drawable.color_pk_blue_gradient_round_all;
            leftProgressBg = isMyTeam ? R.drawable.color_pk_blue_gradient_round_all : R.drawable.color_pk_red_gradient_round;
        }
        // leftProgress takes the drawable held in rightProgressBg and rightProgress the one in
        // leftProgressBg, so in the round style with isMyTeam leftProgress is red and
        // rightProgress blue.
        leftProgress.setBackground(getContext().getResources().getDrawable(rightProgressBg));
        leftProgress.setProgressDrawable(getContext().getResources().getDrawable(rightProgressBg));
        rightProgress.setBackground(getContext().getResources().getDrawable(leftProgressBg));
        rightProgress.setProgressDrawable(getContext().getResources().getDrawable(leftProgressBg));
    }

    /**
     * With isEmpty the arguments are still stored for refresh, but the view is reset and drawn as
     * an even split.
     */
    public void setData(boolean isEmpty, int leftScore, int rightScore) {
        LogUtil.debugWithTag("PkBarView", "isEmpty: " + isEmpty + " " + leftScore + " " + rightScore);
        this.isEmpty = isEmpty;
        this.leftScore = leftScore;
        this.rightScore = rightScore;
        int divisor = 2;
        int dividend = 1;
        int total;
        if (!isEmpty) {
            total = leftScore + rightScore;
            leftCount.setText(String.valueOf(leftScore));
            rightCount.setText(String.valueOf(rightScore));

            // Tiers per side: 10000, 30000 and 100000 points give one, two and three fires and
            // start that side's waves.
            if (leftScore >= 100000) {
                updateFire(3);
                playWaves(1);
            } else if (leftScore >= 30000) {
                updateFire(2);
                playWaves(1);
            } else if (leftScore >= 10000) {
                updateFire(1);
                playWaves(1);
            }

            if (rightScore >= 100000) {
                updateFire(6);
                playWaves(2);
            } else if (rightScore >= 30000) {
                updateFire(5);
                playWaves(2);
            } else if (rightScore >= 10000) {
                updateFire(4);
                playWaves(2);
            }
        } else {
            // reset runs first, so lastLeftPercent is 50 and the forced 1 of 2 gives leftm 50,
            // which leaves the arrows hidden while the proud emoji shows.
            reset();
            total = 2;
            leftScore = 1;
        }

        // 没有分数时按 1/2 计算，即各占一半
        boolean noScore;
        // Besides the even split, noScore makes updateArrowState hide both arrows and the status
        // icon.
        if (total <= 0) {
            noScore = true;
        } else {
            divisor = total;
            dividend = leftScore;
            noScore = false;
        }
        // Left share as a percent with six decimals, e.g. scores 300 and 100 give 300*100/400 =
        // 75.0.
        double leftm = CommonUtil.divideWithScale(dividend * 100D, divisor, 6);

        // The arrows need the previous percent, so lastLeftPercent is updated only after this call
        // and before clamping, keeping the true share.
        updateArrowState(leftm, lastLeftPercent, noScore);
        lastLeftPercent = leftm;
        // The drawn split is held to 15..85, e.g. 0 against 500 draws 15 while the emoji and
        // arrows used 0.
        if (leftm > 85) {
            leftm = 85;
        } else if (leftm < 15) {
            leftm = 15;
        }
        setLeftProgressWidth(leftm);
    }

    // 上一次更新进度是左边的百分比
    private double lastLeftPercent;

    /**
     * Clears decorations like reset but sets lastLeftPercent to 0, leaves initial and the count
     * margins unchanged, and drops any pending refresh so it cannot run while detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lastLeftPercent = 0;
        leftCount.setText("0");
        rightCount.setText("0");
        leftFire.setVisibility(GONE);
        leftFire1.setVisibility(GONE);
        leftFire2.setVisibility(GONE);
        rightFire.setVisibility(GONE);
        rightFire1.setVisibility(GONE);
        rightFire2.setVisibility(GONE);
        speedLineLeft.setVisibility(GONE);
        speedLineRight.setVisibility(GONE);
        if (speedLineLeft.isAnimating()) {
            speedLineLeft.cancelAnimation();
        }
        if (speedLineRight.isAnimating()) {
            speedLineRight.cancelAnimation();
        }
        statusIcon.setVisibility(INVISIBLE);
        leftArrow.setVisibility(GONE);
        leftWave.setVisibility(GONE);
        rightArrow.setVisibility(GONE);
        rightWave.setVisibility(GONE);
        if (leftWave.isAnimating()) {
            leftWave.cancelAnimation();
        }
        if (rightWave.isAnimating()) {
            rightWave.cancelAnimation();
        }
        removeCallbacks(refreshTask);
        LogUtil.debugWithTag("PkBarView", "onDetachedFromWindow");
    }


    /**
     * Takes the real width and debounces: each change cancels the queued refresh and reposts it
     * 200 ms later, so a burst of changes redraws once with the last width.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        totalWidth = w;
        removeCallbacks(refreshTask);
        postDelayed(refreshTask, 200);
    }

    /**
     * Turns a left percent into pixel widths, then widens a side so its container plus 37dp fits.
     * With totalWidth 1000, left 15 gives 150; if the left container plus 37dp measures 230, the
     * left bar becomes 230. The right side is checked only when the left fits, and its extra room
     * comes off the left width.
     */
    public void setLeftProgressWidth(double left) {
        leftProgressWidth = (int) (totalWidth * left / 100);
        rightProgressWidth = totalWidth - leftProgressWidth;

        LogUtil.debugWithTag("PkBarView", " getMeasuredWidth: " + leftContainer.getMeasuredWidth()
                + " rightContainer: " + rightContainer.getMeasuredWidth());
        // Both specs cap at totalWidth, so the containers report their natural size up to the full
        // bar width.
        int heightSpec = MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.AT_MOST);
        int widthSpec = MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.AT_MOST);
        leftContainer.measure(widthSpec, heightSpec);
        rightContainer.measure(widthSpec, heightSpec);

        int leftContainerWidth = leftContainer.getMeasuredWidth() + DensityUtil.dip2px(getContext(), 37);
        int rightContainerWidth = rightContainer.getMeasuredWidth() + DensityUtil.dip2px(getContext(), 37);
        if (leftContainerWidth > leftProgressWidth) {
            leftProgressWidth = leftContainerWidth;
        } else if (rightContainerWidth > rightProgressWidth) {
            rightProgressWidth = rightContainerWidth;
            leftProgressWidth = totalWidth - rightProgressWidth;
        }
        LogUtil.debugWithTag("PkBarView", " leftProgressWidth: " + leftProgressWidth + " rightProgressWidth: " + rightProgressWidth
                + " leftContainerWidth: " + leftContainerWidth + " rightContainerWidth: " + rightContainerWidth);
        // Only leftProgress is resized, and the cast expects the RelativeLayout params of this
        // view.
        LayoutParams param = (LayoutParams) leftProgress.getLayoutParams();  //取控件layout当前的布局参数
        param.width = leftProgressWidth;
        leftProgress.setLayoutParams(param); //使设置好的布局参数应用到控件上
    }
}
