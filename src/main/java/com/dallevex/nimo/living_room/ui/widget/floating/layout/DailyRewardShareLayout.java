/*
 * Builds a reward-sharing panel and reports the user's choice through one callback. Callers set
 * isLand and the listener, then call setupViews. setupViews clears and reinflates the children for
 * the current orientation, colors part of the message, picks a background and wires the buttons.
 * Every button, including close, hides this view before calling onShare: share buttons pass 0, 2,
 * 3 or 4 and the close icon passes -1. The constructors' init step does nothing, so the panel has
 * no content until setupViews runs.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoStreamer.BoxTaskUserInfo;

public class DailyRewardShareLayout extends FrameLayout {

    /**
     * Receives the index of the chosen share target, or -1 from the close icon, after the panel
     * has already been set to GONE.
     */
    public interface ShareToOtherListerner {

        void onShare(int index);
    }

    private NiMoAnimationView rewardAnimation;
    private ImageView closeView;
    private ImageView shareButton0;
    private ImageView shareButton2;
    private ImageView shareButton3;
    private ImageView shareButton4;
    private TextView contentText;
    /**
     * Read only inside setupViews, so a later setLand call changes nothing on screen until
     * setupViews is called again.
     */
    private boolean isLand;

    public void setOtherListerner(ShareToOtherListerner otherListerner) {
        this.otherListerner = otherListerner;
    }

    public ShareToOtherListerner getOtherListerner() {
        return otherListerner;
    }

    /**
     * May stay null; each click handler checks it, so the panel still hides itself on a tap even
     * with no listener set.
     */
    private ShareToOtherListerner otherListerner;
    private BoxTaskUserInfo boxTaskUserInfo;

    public DailyRewardShareLayout(Context context) {
        super(context);
        init();
    }

    public BoxTaskUserInfo getBoxTaskUserInfo() {
        return boxTaskUserInfo;
    }

    public void setBoxTaskUserInfo(BoxTaskUserInfo boxTaskUserInfo) {
        this.boxTaskUserInfo = boxTaskUserInfo;
    }

    public void setLand(boolean land) {
        isLand = land;
    }

    public DailyRewardShareLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DailyRewardShareLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    public void setupViews() {
        // Removing the old children first lets setupViews be called repeatedly without stacking a
        // second inflated copy on top of the first.
        removeAllViews();

        if (isLand) {
            inflate(getContext(), R.layout.daily_reward_share_land_layout, this);
        } else {
            inflate(getContext(), R.layout.daily_reward_share_layout, this);
        }

        // All view fields are reassigned from the freshly inflated layout, so references kept from
        // an earlier setupViews call point at removed views.
        closeView = findViewById(R.id.close_icon);
        rewardAnimation = findViewById(R.id.double_image_view);
        shareButton0 = findViewById(R.id.share_facebook);
        shareButton2 = findViewById(R.id.share_message);
        shareButton3 = findViewById(R.id.share_whatsapp);
        shareButton4 = findViewById(R.id.share_discord);

        contentText = findViewById(R.id.title_tv_next);

        String number = ResourceUtils.getString(R.string.rewardsbox_popup_content2);
        String diamond = ResourceUtils.getString(R.string.rewardsbox_popup_content3);
        // The second string is inserted into the first as a format argument, then located again so
        // only that part is colored. For example, if it lands at index 4 and is 6 characters long,
        // the span covers 4 to 10. The template must contain the inserted text, since indexOf
        // returns -1 otherwise and setSpan rejects a negative start; if the same text also appears
        // earlier in the template, that first occurrence is the one colored.
        String templateStr = String.format(number, diamond);
        int foreStart = templateStr.indexOf(diamond);

        SpannableString foreSS = new SpannableString(templateStr);
        // Only portrait day mode uses color_e80000; landscape and night mode both use
        // color_ffb44a.
        int fcolor = !isLand && !NightShiftManager.getInstance().isNightMode()
                ? huya.com.libcommon.R.color.color_e80000
                : huya.com.libcommon.R.color.color_ffb44a;
        ForegroundColorSpan frontColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(fcolor));
        foreSS.setSpan(frontColorSpan,
                foreStart,
                foreStart + diamond.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(foreSS);

        // Landscape always takes the night background whatever the night-mode setting, while
        // portrait follows the current night mode.
        if (isLand) {
            setBackgroundResource(R.drawable.reward_double_bg_night);
        } else {
            if (NightShiftManager.getInstance().isNightMode()) {
                setBackgroundResource(R.drawable.reward_double_bg_night);
            } else {
                setBackgroundResource(R.drawable.reward_double_bg);
            }
        }

        // Hiding before notifying means the panel disappears on any tap, and the listener runs
        // with this view already gone.
        shareButton0.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
                if (otherListerner != null) {
                    otherListerner.onShare(0);
                }
            }
        });

        shareButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
                if (otherListerner != null) {
                    otherListerner.onShare(2);
                }
            }
        });

        shareButton4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
                if (otherListerner != null) {
                    otherListerner.onShare(4);
                }
            }
        });

        shareButton3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
                if (otherListerner != null) {
                    otherListerner.onShare(3);
                }
            }
        });

        // -1 signals that the dialog was closed without sharing
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setVisibility(GONE);
                if (otherListerner != null) {
                    otherListerner.onShare(-1);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }
}
