/*
 * Shows a fan-intimacy bar: a badge, the current intimacy, the amount needed for the next level,
 * and how much the chosen gift would add. updateProgress fills all of these from the progress
 * response and the gift. The primary progress is the current intimacy as a percentage of the
 * next-level amount. The secondary progress adds the gift's share, with a floor of 1. Taps on the
 * click area go to the FuncListener, and night-mode colours are applied once, when the view is
 * inflated.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

public class FansProgressView extends FrameLayout {

    /**
     * May be null; taps are ignored until setFuncListener is called.
     */
    FuncListener funcListener;
    private TextView titleView;
    private FansBadgeView badgeView;
    private TextRoundCornerProgressBar progressBar;
    private TextView nowIntimateView;
    private View progressTextRoot;
    private TextView limitView;
    private TextView giftProgressView;
    private TextView totalProgressView;
    private FrameLayout clickArea;
    private TextView splashView;
    private ImageView moreIcon;

    public FansProgressView(Context context) {
        super(context);
        initView();
    }

    public FansProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FansProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.living_room_fans_progress, this);
        titleView = findViewById(R.id.tv_fans_title);
        badgeView = findViewById(R.id.fbv_fans);
        progressBar = findViewById(R.id.pb_fans);
        nowIntimateView = findViewById(R.id.tv_fans_pb);
        giftProgressView = findViewById(R.id.tv_fans_gift_pb);
        totalProgressView = findViewById(R.id.tv_fans_total_pb);
        clickArea = findViewById(R.id.flt_aer);
        moreIcon = findViewById(R.id.iv_fans_more);
        splashView = findViewById(R.id.tv_splash);
        progressTextRoot = findViewById(R.id.llt_pb_text_root);
        limitView = findViewById(R.id.tv_pb_limit);
        clickArea.setOnClickListener(this::onProgressClick);

        // Night mode is checked only here, so a later mode switch does not recolour an existing
        // instance.
        if (NightShiftManager.getInstance().isNightMode()) {
            titleView.setTextColor(getResources().getColor(com.dallevex.nimo.R.color.color_f3c17b));
            nowIntimateView.setTextColor(getResources().getColor(com.dallevex.nimo.R.color.color_f3c17b));
            totalProgressView.setTextColor(getResources().getColor(com.dallevex.nimo.R.color.color_f3c17b));
            splashView.setTextColor(getResources().getColor(com.dallevex.nimo.R.color.color_f3c17b));
            progressBar.setProgressBackgroundColor(getResources().getColor(com.dallevex.nimo.R.color.color_0a090b));
            moreIcon.setImageResource(com.dallevex.nimo.R.drawable.royal_arrow);
        }


        titleView.setText(getResources().getString(com.dallevex.nimo.R.string.fan_intimacy));
        // Placeholder badge shown until updateProgress supplies one: level 0, empty name and icon,
        // style −1.
        badgeView.setBadge(0, "", "", -1);
    }

    private void onProgressClick(View view) {
        if (null != funcListener) {
            funcListener.onFuncClicked();
        }
    }

    /**
     * Returns false only when the status is 0, leaving the view untouched. A null response also
     * leaves it untouched but returns true. giftItem must be non-null whenever infoProgress is.
     */
    public boolean updateProgress(GetIntimacyProgressBarResponse infoProgress, GiftItem giftItem, final int giftCount) {
        if (null != infoProgress) {
            int status = infoProgress.getStatus();
            if (status == 0) {
                return false;
            }
            int mLevel = infoProgress.getLevel();
            String badgeName = infoProgress.getBadgeName();
            String badgeUrl = infoProgress.getBadgeIcon();
            // maps the response status to the badge view's style, -1 when unknown
            int status1 = -1;
            if (status == 1) {
                status1 = 0;
            } else if (status == 2) {
                status1 = 1;
            }
            badgeView.setBadge(mLevel, badgeName, badgeUrl, status1);

            // A reachLimit value other than 0 or 1 leaves both views as they were.
            if (infoProgress.reachLimit == 0) {
                progressTextRoot.setVisibility(View.VISIBLE);
                limitView.setVisibility(View.GONE);
            } else if (infoProgress.reachLimit == 1) {
                progressTextRoot.setVisibility(View.GONE);
                limitView.setVisibility(View.VISIBLE);
            }

            nowIntimateView.setText(String.valueOf(infoProgress.getNowIntimate()));
            float currentIntimate = (float) infoProgress.getNowIntimate();
            // The view is made visible only once a non-zero status has been received.
            setVisibility(View.VISIBLE);
            long toNextLevel = infoProgress.getNextNeedIntimate();
            totalProgressView.setText(String.valueOf(toNextLevel));
            float giftIntimate = 0;
            // The first positive cost, checked in the order diamond, coin, bean, decides which
            // rate is used. The product is computed as an int, then cast, then divided as a float.
            // For example, 10 diamonds × 3 gifts at rate 2 gives 15.
            if (giftItem.iCostDiamond > 0) {
                giftIntimate = (float) (giftItem.iCostDiamond * giftCount) / infoProgress.getDiamondIntimateRate();
            } else if (giftItem.iCostCoin > 0) {
                giftIntimate = (float) (giftItem.iCostCoin * giftCount) / infoProgress.coinIntimateRate;
            } else if (giftItem.iCostBean > 0) {
                giftIntimate = (float) (giftItem.iCostBean * giftCount) / infoProgress.goldBeanIntimateRate;
            }
            // Math.round rounds half up, so 15.5 is shown as "+16".
            giftProgressView.setText("+" + Math.round(giftIntimate));
            float currentProgress = 0;
            float totalProgress = 0;
            // A non-positive next-level amount leaves both percentages at 0 rather than dividing
            // by it. For example, current 40, next 200 and gift 15 give 20 and 27.5.
            if (toNextLevel > 0) {
                currentProgress = currentIntimate * 100f / toNextLevel;
                totalProgress = (currentIntimate + giftIntimate) * 100f / toNextLevel;
            }
            progressBar.setProgress(currentProgress);
            // Secondary progress is never set below 1, even when there is no intimacy at all.
            if (totalProgress > 1) {
                progressBar.setSecondaryProgress(totalProgress);
            } else {
                progressBar.setSecondaryProgress(1);
            }
        }
        return true;
    }

    public void setFuncListener(FuncListener funcListener) {
        this.funcListener = funcListener;
    }

    public interface FuncListener {
        void onFuncClicked();
    }
}
