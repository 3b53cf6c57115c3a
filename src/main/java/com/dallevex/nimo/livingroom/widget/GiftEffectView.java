/*
 * Plays a full-screen gift or VIP effect animation and, while it runs, shows one info panel over
 * it: either the public-gift panel (sender avatar, name, gift name and combo digits) or the VIP
 * panel (avatar and a styled upgrade or renewal line). showEffect picks the path by event type.
 * Each path first fills its panel and sets mMode and mEffectDuration, then gives the animation
 * view its JSON, image-folder and MP4 sources and starts it. The animation view's callbacks then
 * show or hide the panel chosen by mMode and pass start and end on to the outside listener, so
 * mMode must be set before playback begins.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.Nimo.AnimationContent;
import com.dallevex.nimo.R;
import com.dallevex.nimo.animation.IAnimationListener;
import com.dallevex.nimo.animation.NiMoAwesomeAnimationView;
import com.dallevex.nimo.event.EffectEvent;
import com.dallevex.nimo.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.nimo.common.websocket.bean.SubUpgradeEffectEvent;
import com.dallevex.nimo.entity.common.UpgradeInfoBean;
import com.dallevex.nimo.common.websocket.bean.VipUpgradeEffectEvent;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.BigAnimation;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.nimo.livingroom.utils.StringUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

public class GiftEffectView extends FrameLayout {
    public static final String TAG = "GiftEffectView";

    /**
     * mMode starts at 0, which matches neither constant, so setAllVisibility leaves both panels
     * untouched until a show method has run.
     */
    private static final int MODE_PUBLIC_GIFT = 1;
    private static final int MODE_VIP_UPGRADE = 2;

    private LinearLayout mInfoPanel;
    private LinearLayout mVipInfoPanel;
    private ImageView mAvatarView;
    private ImageView mVipAvatarView;
    private TextView mNameView;
    private TextView mVipNameView;
    private TextView mGiftNameView;
    private LinearLayout mComboLayout;
    private NiMoAwesomeAnimationView mAnimationView;
    /**
     * Holds one drawable id per digit, indexed by the digit's value; it stays null when the
     * resource array is empty, and then combo digits are never drawn.
     */
    private int[] mComboIconIds;
    /**
     * A positive value makes the info panel appear when the animation starts; onDetachedFromWindow
     * sets it to -1.
     */
    private long mEffectDuration;
    private OnAnimationListener mAnimationListener;
    private int mMode;

    public GiftEffectView(Context context) {
        this(context, null);
    }

    public GiftEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setAnimationListener(OnAnimationListener listener) {
        this.mAnimationListener = listener;
    }

    public GiftEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.gift_effect_view, this, true);
        mAnimationView = view.findViewById(R.id.nimo_aws_view);
        // The default atlas is set in the constructor, so the view has sources before any event
        // supplies its own paths.
        GiftAnimationEffectPath paths = GiftResourceUtil.getDefaultEffectPath();
        mAnimationView.setAtlasPaths(paths.json, paths.imagesFolder);
        mInfoPanel = view.findViewById(R.id.fl_info_panel);
        mVipInfoPanel = view.findViewById(R.id.fl_info_vip_upgrade);
        mAvatarView = view.findViewById(R.id.tv_avatar);
        mVipAvatarView = view.findViewById(R.id.tv_vip_avatar);
        mNameView = view.findViewById(R.id.tv_name);
        mVipNameView = view.findViewById(R.id.tv_vip_name);
        mGiftNameView = view.findViewById(R.id.tv_gift_name);
        mComboLayout = view.findViewById(R.id.llt_count);
        mAnimationView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onAnimationStart() {
                LogManager.i(TAG, "onAnimationStart");
                // A zero or negative duration keeps the panel hidden for the whole run, for
                // example after a detach has set it to -1.
                if (mEffectDuration > 0) {
                    setAllVisibility(true);
                } else {
                    setAllVisibility(false);
                }
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationRepeat() {

            }

            @Override
            public void onAnimationCancel() {
                LogManager.i(TAG, "onAnimationCancel");
                // A cancel is reported to the outside listener as onAnimationEnd, so callers get
                // the same end signal whether playback was cancelled or finished.
                setAllVisibility(false);
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationEnd() {
                LogManager.i(TAG, "onAnimationEnd");
                setAllVisibility(false);
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationEnd();
                }
            }

            @Override
            public void onAnimationPause() {

            }

            @Override
            public void onPlayFailed() {
                // After a failed play, the view is given an empty static image and start is called
                // again with the paths already set.
                if (mAnimationView != null) {
                    mAnimationView.setStaticImage("");
                    startAnimation();
                }
            }
        });
        // Entries that are not resources resolve to 0 through getResourceId's default argument.
        TypedArray array = getResources().obtainTypedArray(R.array.nm_gift_send_count_icon);
        if (array.length() > 0) {
            mComboIconIds = new int[array.length()];
            for (int i = 0; i < mComboIconIds.length; i++) {
                mComboIconIds[i] = array.getResourceId(i, 0);
            }
        }
        array.recycle();
    }

    /**
     * Only the panel of the current mode follows the flag; the other panel is set to GONE in both
     * branches.
     */
    public void setAllVisibility(boolean visibility) {
        if (mVipInfoPanel != null && mInfoPanel != null) {
            if (mMode == MODE_PUBLIC_GIFT) {
                mInfoPanel.setVisibility(visibility ? VISIBLE : GONE);
                mVipInfoPanel.setVisibility(GONE);
            } else if (mMode == MODE_VIP_UPGRADE) {
                mVipInfoPanel.setVisibility(visibility ? VISIBLE : GONE);
                mInfoPanel.setVisibility(GONE);
            }
        }
    }

    /**
     * Unknown event types, and sub-upgrade events without upgradeInfo, are ignored and leave the
     * view as it was.
     */
    public void showEffect(EffectEvent event) {
        if (event instanceof PublicGiftEffectEvent) {
            PublicGiftEffectEvent data = (PublicGiftEffectEvent) event;
            showPublicGiftEffect(data);
        } else if (event instanceof VipUpgradeEffectEvent) {
            VipUpgradeEffectEvent data = (VipUpgradeEffectEvent) event;
            // Only a VIP event with duration 3 and a positive width takes the renewal layout,
            // whose third text part is that width as a string; any other VIP event uses the
            // level-coloured upgrade layout.
            if (data.duration == 3 && data.width > 0) {
                showRoyalRenewal(data.badgeUrl, data.avatarUrl, data.nickName, data.userId, data.vipLevel, data.animation, data.width);
            } else {
                showRoyalUpdateWithLevel(data.badgeUrl, data.avatarUrl, data.nickName, data.userId, data.vipLevel, data.animation);
            }
        } else if (event instanceof SubUpgradeEffectEvent) {
            SubUpgradeEffectEvent data = (SubUpgradeEffectEvent) event;
            if (data.upgradeInfo != null) {
                UpgradeInfoBean bean = data.upgradeInfo;
                // The level text is built as "Vip" plus the level, for example level 4 gives
                // "Vip4".
                showRoyalUpdate(bean.getAvatarUrl(), bean.getNickname(), "Vip" + bean.getLevel(), data.userId, data.animation);
            }
        }
    }

    /**
     * Unlike the level variant, this resets the panel to a fixed colour. setVipBgColorByLevel
     * recolours the same background drawable in place, so the colour from an earlier VIP event
     * would otherwise carry over.
     */
    private void showRoyalUpdate(String userAvatarUrl, String userName, String num, long durationMs, AnimationContent aniInfo) {
        String vipUserName = ResourceUtils.getString(R.string.nm_royal_update);
        loadVipAvatar(userAvatarUrl, durationMs);
        setVipUpgradeText(userName, num, vipUserName);
        resetVipPanelBackground();
        playAnimationContent(aniInfo);
    }

    private void showRoyalUpdateWithLevel(String userAvatarUrl, String userName, String num, long durationMs, int vipLevel, AnimationContent aniInfo) {
        String vipUserName = ResourceUtils.getString(R.string.nm_royal_update);
        loadVipAvatar(userAvatarUrl, durationMs);
        setVipUpgradeText(userName, num, vipUserName);
        setVipBgColorByLevel(vipLevel);
        playAnimationContent(aniInfo);
    }

    private void showRoyalRenewal(String iconUrl, String nickName, String vipLevel, long time, int level, AnimationContent animationContent, int width) {
        String userName = ResourceUtils.getString(R.string.nm_royal_renewal);
        loadVipAvatar(iconUrl, time);
        setVipRenewalText(nickName, vipLevel, userName, String.valueOf(width));
        setVipBgColorByLevel(level);
        playAnimationContent(animationContent);
    }

    /**
     * The template gets three white, bold, size-11 parts after the name is cut to 15 by
     * StringUtil.truncate; an empty user name leaves the previous text in place.
     */
    private void setVipRenewalText(String userName, String vipLevel, String vipUserName, String time) {
        if (!TextUtils.isEmpty(userName)) {
            userName = StringUtil.truncate(userName, 15);
            SpannableString spannableString = new SpannedStringBuilder()
                    .with(getContext())
                    .setTemplate(vipUserName)
                    .setFirstText(userName)
                    .setFirstTextSize(11)
                    .setFirstTextColor(R.color.color_ffffff)
                    .setSecondText(vipLevel)
                    .setSecondTextColor(R.color.color_ffffff)
                    .setSecondTextSize(11)
                    .setThirdText(time)
                    .setThirdTextSize(11)
                    .setThirdTextColor(R.color.color_ffffff)
                    .setTextCount(3)
                    .setBold(true).build();
            mVipNameView.setText(spannableString);
        }
    }

    /**
     * Same styling as the renewal line, but with two parts, the name and the level.
     */
    private void setVipUpgradeText(String userName, String vipLevel, String vipUserName) {
        if (!TextUtils.isEmpty(userName)) {
            userName = StringUtil.truncate(userName, 15);
            SpannableString spannableString = new SpannedStringBuilder()
                    .with(getContext())
                    .setTemplate(vipUserName)
                    .setFirstText(userName)
                    .setFirstTextSize(11)
                    .setFirstTextColor(R.color.color_ffffff)
                    .setSecondText(vipLevel)
                    .setSecondTextColor(R.color.color_ffffff)
                    .setSecondTextSize(11)
                    .setTextCount(2)
                    .setBold(true).build();
            mVipNameView.setText(spannableString);
        }
    }

    /**
     * Also switches the mode to VIP, and every VIP path goes through here before its animation
     * starts. Without a URL, a circular placeholder is shown.
     */
    private void loadVipAvatar(String avatarUrl, long durationMs) {
        mMode = MODE_VIP_UPGRADE;
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageLoadManager.getInstance().with(getContext()).url(avatarUrl).asCircle().into(mVipAvatarView);
        } else {
            mVipAvatarView.setImageResource(R.drawable.place_holder_avatar_circle);
        }
        this.mEffectDuration = durationMs;
    }

    private void resetVipPanelBackground() {
        Drawable bg = mVipInfoPanel.getBackground();
        if (bg instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) bg;
            shape.setColor(ResourceUtils.getColor(R.color.color_4f4d4a));
            mVipInfoPanel.setBackground(shape);
        }
    }

    /**
     * Levels 2 to 5 each get their own colour, and every other level, including 0, 1 and
     * negatives, falls back to the default. The drawable is recoloured only when it is a
     * GradientDrawable; otherwise nothing changes.
     */
    private void setVipBgColorByLevel(int level) {
        Drawable bg = mVipInfoPanel.getBackground();
        if (bg instanceof GradientDrawable) {
            GradientDrawable shape = (GradientDrawable) bg;
            int colorResId;
            switch (level) {
                case 2:
                    colorResId = R.color.color_d956b2ff;
                    break;

                case 3:
                    colorResId = R.color.color_d9ff5656;
                    break;

                case 4:
                    colorResId = R.color.color_d9a056ff;
                    break;

                case 5:
                    colorResId = R.color.color_d9ffc070;
                    break;

                default:
                    colorResId = R.color.color_d9c8bfa8;
                    break;
            }
            shape.setColor(ResourceUtils.getColor(colorResId));
            mVipInfoPanel.setBackground(shape);
        }
    }

    /**
     * The avatar is loaded from animationUrl; an empty string shows the circular placeholder
     * instead.
     */
    public void showPublicGiftEffect(PublicGiftEffectEvent data) {
        mMode = MODE_PUBLIC_GIFT;
        if (!"".equals(data.animationUrl)) {
            ImageLoadManager.getInstance()
                    .with(getContext())
                    .url(data.animationUrl)
                    .asCircle()
                    .into(mAvatarView);
        } else {
            mAvatarView.setImageResource(R.drawable.place_holder_avatar_circle);
        }
        mNameView.setText(data.senderName);
        mGiftNameView.setText(data.giftItem.sGiftName);
        setComboText(data.giftCount);
        playBigAnimation(data.bigAnimation);
        mEffectDuration = data.sendTime;
    }

    /**
     * A null MP4 path is passed on as an empty string, so the animation view always gets a
     * non-null MP4 argument.
     */
    private void playBigAnimation(BigAnimation bigAnimation) {
        resizeAnimationView(bigAnimation.getLoopCount(), bigAnimation.getDelay());
        GiftAnimationEffectPath animationEffectPath = GiftResourceUtil.getEffectPath(bigAnimation.name);
        String mp4Url = GiftResourceUtil.getMp4Path(bigAnimation.path);
        playAnimationFiles(animationEffectPath.json, animationEffectPath.imagesFolder, mp4Url == null ? "" : mp4Url);
        startAnimation();
    }

    /**
     * Same flow for VIP content: it uses the MP4 width and height, takes the atlas from sUrl and
     * the MP4 from sMP4Url.
     */
    private void playAnimationContent(AnimationContent animationContent) {
        resizeAnimationView(animationContent.getIMP4Width(), animationContent.getIMP4Height());
        GiftAnimationEffectPath animationEffectPath = GiftResourceUtil.getEffectPath(animationContent.sUrl);
        String mp4Url = GiftResourceUtil.getMp4Path(animationContent.getSMP4Url());
        playAnimationFiles(animationEffectPath.json, animationEffectPath.imagesFolder, mp4Url == null ? "" : mp4Url);
        startAnimation();
    }

    /**
     * Does nothing unless both arguments are positive. Otherwise it computes 2 × screen width ×
     * height ÷ width in int arithmetic and passes the result to setLoopCount; for example, screen
     * 1080, height 720 and width 1280 give 1215.
     */
    private void resizeAnimationView(int width, int height) {
        if (mAnimationView != null) {
            if (width > 0 && height > 0) {
                int diff = 2 * CommonUtil.getScreenWidth(getContext()) * height / width;
                mAnimationView.setLoopCount(diff);
            }
        }
    }

    private void playAnimationFiles(String jsonPath, String imagePath, String mp4Url) {
        if (mAnimationView != null) {
            mAnimationView.setAnimationPaths(mp4Url, jsonPath, imagePath);
        }
    }

    private void startAnimation() {
        if (mAnimationView != null) {
            mAnimationView.start();
        }
    }

    public void cancelAnimation() {
        if (mAnimationView != null) {
            mAnimationView.stop();
        }
    }

    /**
     * Values above 9999 are clamped, so 12345 shows as 9999 and the digit string is at most four
     * characters.
     */
    private void setComboText(int comboCount) {
        if (comboCount > 9999) {
            comboCount = 9999;
        }
        setComboDigits(mComboLayout, String.valueOf(comboCount));
    }

    // Shows the digits right-aligned in the child image views, hiding the unused leading ones
    private void setComboDigits(LinearLayout layout, String digits) {
        if (layout != null && mComboIconIds != null) {
            if (layout.getChildCount() > 0) {
                int containerCount = layout.getChildCount();
                int textLen = digits.length();
                // startFrom counts the unused leading children. With 4 children and "57" it is 2,
                // so children 0 and 1 are hidden and children 2 and 3 show 5 and 7. If the digits
                // outnumber the children it goes negative and the leading digits are dropped, so 3
                // children and "1234" show 234.
                int startFrom = containerCount - textLen;
                for (int i = containerCount - 1; i >= 0; i--) {
                    // Every child is cast to ImageView, so the layout may contain only image
                    // views.
                    ImageView imageView = (ImageView) layout.getChildAt(i);
                    if (i < startFrom) {
                        imageView.setVisibility(GONE);
                    } else {
                        imageView.setVisibility(VISIBLE);
                        // Subtracting '0' turns the character into its value, so '7' gives 7.
                        int digit = digits.charAt(i - startFrom) - '0';
                        if (digit - 1 < mComboIconIds.length) {
                            int iconResId = mComboIconIds[digit];
                            imageView.setImageResource(iconResId);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only when a listener is set does detaching notify it, reset the animation view and set
     * mEffectDuration to -1.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimationListener != null) {
            mAnimationListener.onViewDetached();
            if (mAnimationView != null) {
                mAnimationView.reset();
            }
            mEffectDuration = -1;
        }
    }

    /**
     * onAnimationEnd arrives for both a natural end and a cancel.
     */
    public interface OnAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onViewDetached();
    }

    /**
     * Despite the method name, this calls release on the animation view rather than a pause.
     */
    public void pauseAnimation() {
        if (mAnimationView != null) {
            mAnimationView.release();
        }
    }
}
