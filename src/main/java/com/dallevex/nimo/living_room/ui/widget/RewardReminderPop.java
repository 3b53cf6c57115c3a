/*
 * Shows a small reminder bubble, 190dp wide with a transparent background and not focusable, that
 * counts down to a first reward. Callers push the remaining time into setCountDown, which shows
 * whole seconds until the time reaches zero. At that point it posts a SetTreasureCountEvent with
 * count 1, stores the finished flag in DailyRewardViewModel and switches to the claim text.
 * updateTipText colors the tip one character at a time, and applyTheme picks the day or night
 * background. The close icon stores the same finished flag before dismissing.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.event.SetTreasureCountEvent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class RewardReminderPop extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View rootView;
    private RelativeLayout container;
    private TextView countDownText;
    private TextView tipText;
    private NiMoAnimationView animationView;
    private ImageView closeButton;
    private boolean isActive;
    private long countDownTime;

    public RewardReminderPop(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's own layout params are dropped; the width and
        // height set on the popup below size it instead.
        rootView = inflater.inflate(R.layout.pop_livingroom_first_reward_remain, null);
        container = rootView.findViewById(R.id.container);
        countDownText = rootView.findViewById(R.id.tv_count_down);
        tipText = rootView.findViewById(R.id.tv_tip_content);
        animationView = rootView.findViewById(R.id.animation_view);
        closeButton = rootView.findViewById(R.id.iv_close);
        setContentView(rootView);
        setWidth(DensityUtil.dip2px(context, 190));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(false);
        // The popup is neither focusable nor outside-touchable, so touching elsewhere does not
        // dismiss it; the close icon's handler dismisses it.
        setOutsideTouchable(false);
        animationView.playAnimation();
        closeButton.setOnClickListener(this::onCloseClick);
        // Clicks on the bubble body go to onClick, which has an empty body.
        rootView.setOnClickListener(this);
    }

    private void onCloseClick(View view) {
        DailyRewardViewModel.saveFirstRewardCountdownFinish(true);
        dismiss();
    }

    @Override
    public void onClick(View v) {

    }

    public TextView getCountDownText() {
        return countDownText;
    }

    /**
     * Only rewardCount fills the format string. Each character gets its own one-character span:
     * digits take the highlight color, and every other character takes a gray chosen by night
     * mode. For example, a count of 12 gives '1' and '2' two separate highlight spans.
     */
    public void updateTipText(int freeCount, int rewardCount) {
        String content = ResourceUtils.getString2(R.string.chest_opentip);
        content = CommonUtil.formatString(content, rewardCount);
        SpannableString spannableString = new SpannableString(content);
        for (int i = 0; i < content.length(); i++) {
            char attr = content.charAt(i);
            if (attr >= '0' && attr <= '9') {
                spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(huya.com.libcommon.R.color.color_ffb44a)), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                if (NightShiftManager.getInstance().isNightMode()) {
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(huya.com.libcommon.R.color.color_999999)), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(huya.com.libcommon.R.color.color_666666)), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }

        }
        tipText.setText(spannableString);
    }

    /**
     * countDownTime is in milliseconds, and integer division truncates it, so 5400 shows as "5s"
     * and 999 as "0s". Any value at or below zero takes the claim path, and each such call posts
     * the event and saves the flag again.
     */
    public void setCountDown(long countDownTime) {
        this.countDownTime = countDownTime;
        if (countDownTime <= 0) {
            SetTreasureCountEvent event = new SetTreasureCountEvent();
            event.count = 1;
            EventBusManager.postIfHasSubscriber(event);
            DailyRewardViewModel.saveFirstRewardCountdownFinish(true);
            countDownText.setText(context.getResources().getString(R.string.chest_claim));
        } else {
            this.countDownText.setText(countDownTime / 1000 + "s");
        }
    }

    /**
     * Only the inactive case in day mode uses the light background; an active popup uses the night
     * drawable even in day mode. Mirroring applies to the root view's background, not the
     * container's, and happens only in RTL locales when not called from the ads-free countdown.
     */
    public void applyTheme(boolean isActive, boolean fromAdsFreeCountDown) {
        this.isActive = isActive;
        if (!isActive && !NightShiftManager.getInstance().isNightMode()) {
            container.setBackgroundResource(R.drawable.bg_reward_minder);
        } else {
            container.setBackgroundResource(R.drawable.bg_reward_minder_night);
        }
        if (CommonUtil.isRtlLocale() && !fromAdsFreeCountDown) {
            rootView.getBackground().setAutoMirrored(true);
        }
    }

    /**
     * GONE hides the content but leaves the popup window showing.
     */
    public void setContentVisible(boolean visible) {
        if (rootView != null)
            rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
