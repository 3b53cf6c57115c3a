/*
 * Plays a full-width gift animation over the live view and shows a matching info panel for three
 * event kinds: public gift, VIP upgrade and bomb. showEffect picks a handler by the event's class.
 * Each handler records the effect type, fills the sender or VIP panel, sets remainingCount, and
 * hands sizes and file paths to the NiMoAwesomeAnimationView before starting it. Visibility is
 * driven from the animation callbacks: a start shows the view only when remainingCount is
 * positive, while an end or cancel hides it. Each of these callbacks is relayed to the
 * OnAnimationListener. The effect type decides which of the two panels setAllVisibility toggles.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.NimoStreamer.AnimationContent;
import com.calnorel.wup.nimobase.BigAnimEffect;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.core.util.StringUtils;
import com.dallevex.nimogameassist.openlive.animation.IAnimationListener;
import com.dallevex.nimogameassist.openlive.animation.NiMoAwesomeAnimationView;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.utils.SpannedStringBuilder;
import com.dallevex.nimogameassist.view.gift.BombAnimationEffectEvent;
import com.dallevex.nimogameassist.view.gift.EffectEvent;
import com.dallevex.nimogameassist.view.gift.GiftAnimationEffectPath;
import com.dallevex.nimogameassist.view.gift.PublicGiftEffectEvent;
import com.dallevex.nimogameassist.view.gift.VipUpgradeEffectEvent;
import com.dallevex.nimogameassist.view.gift.giftResource.GiftResourceUtil;

/**
 * <p/>
 * 分有3种情况需要处理，普通礼物，炸弹礼物，VIP升级
 * 普通礼物的送礼人信息显示在 infoPanel，VIP升级信息显示在 vipUpgradePanel
 * <p/>
 * 动画开始、结束、取消时控制 infoPanel 或 vipUpgradePanel 的显示
 */
public class GiftEffectView extends FrameLayout {

    public static final String TAG = "GiftEffectView";
    /**
     * One of the values of effectType. setAllVisibility switches panels only for public gift and
     * VIP upgrade, so a bomb toggles just the root view.
     */
    private static final int TYPE_PUBLIC_GIFT = 1;
    private NiMoAwesomeAnimationView animationView;

    private OnAnimationListener animationListener;
    private LinearLayout infoPanel;
    private LinearLayout vipUpgradePanel;
    private TextView nameText;
    private TextView giftNameText;
    private ImageView avatar;
    private LinearLayout countLayout;
    /**
     * Drawable ids for combo digits, indexed by digit value. The field stays null when the
     * resource array is empty, and setComboDigits then does nothing.
     */
    private int[] countIconIds;
    /**
     * Stays 0 until the first showEffect call. While it is 0, setAllVisibility changes only the
     * root visibility.
     */
    private int effectType;
    private ImageView vipAvatar;
    private TextView vipNameText;
    // 大于0时动画开始后显示信息面板
    private long remainingCount;
    private static final int TYPE_VIP_UPGRADE = 2;
    private static final int TYPE_BOMB = 3;


    public GiftEffectView(Context context) {
        this(context, null);
    }


    public void setAnimationListener(OnAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public GiftEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.br_gift_effect_view, this, true);
        animationView = view.findViewById(R.id.nimo_aws_view);
        // Fallback Lottie files from the default effect path are registered once, before any event
        // supplies its own paths.
        GiftAnimationEffectPath path = GiftResourceUtil.getDefaultEffectPath();
        animationView.setAltLottiePaths(path.animationPath, path.imagesPath);
        infoPanel = view.findViewById(R.id.fl_info_panel);
        vipUpgradePanel = view.findViewById(R.id.fl_info_vip_upgrade);

        avatar = view.findViewById(R.id.tv_avatar);
        vipAvatar = view.findViewById(R.id.tv_vip_avatar);

        nameText = view.findViewById(R.id.tv_name);
        vipNameText = view.findViewById(R.id.tv_vip_name);

        giftNameText = view.findViewById(R.id.tv_gift_name);
        countLayout = view.findViewById(R.id.llt_count);


        animationView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onAnimationRepeat() {
            }

            @Override
            public void onAnimationStart() {
                KLog.info(TAG, "onAnimationStart");
                // A remainingCount of 0 or less, such as the -1 set on detach, hides the panels
                // too. onShow is still sent in either case.
                if (remainingCount > 0) {
                    setAllVisibility(true);
                } else {
                    setAllVisibility(false);
                }
                if (animationListener != null) {
                    animationListener.onShow();
                }
            }

            @Override
            public void onAnimationCancel() {
                KLog.info(TAG, "onAnimationCancel");
                // Cancel and end are handled the same way: everything is hidden, then onHide is
                // sent.
                setAllVisibility(false);
                if (animationListener != null) {
                    animationListener.onHide();
                }
            }

            @Override
            public void onAnimationEnd() {
                KLog.info(TAG, "onAnimationEnd");
                setAllVisibility(false);
                if (animationListener != null) {
                    animationListener.onHide();
                }
            }

            @Override
            public void onAnimationUpdate() {

            }

            @Override
            public void onAnimationLoopEnd() {
                if (animationView != null) { // 清空mp4路径后重新播放
                    animationView.setEffectPath("");
                    startAnimation();
                }

            }
        });


        // The ids are copied out of the typed array so it can be recycled right away. recycle runs
        // whether or not the array had entries.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.br_nm_gift_send_count_icon);
        if (typedArray.length() > 0) {
            countIconIds = new int[typedArray.length()];
            for (int i = 0; i < countIconIds.length; i++) {
                countIconIds[i] = typedArray.getResourceId(i, 0);
            }
        }
        typedArray.recycle();

    }

    public void setAllVisibility(boolean isShow) {
        // Root visibility is set first. The panel step is skipped if either panel was not found in
        // the layout. Example: with effectType TYPE_VIP_UPGRADE, setAllVisibility(true) shows the
        // VIP panel and hides the info panel.
        setVisibility(isShow ? VISIBLE : GONE);
        if (vipUpgradePanel == null || infoPanel == null) {
            return;
        }
        if (effectType == TYPE_PUBLIC_GIFT) {
            infoPanel.setVisibility(isShow ? VISIBLE : GONE);
            vipUpgradePanel.setVisibility(GONE);
        } else if (effectType == TYPE_VIP_UPGRADE) {
            vipUpgradePanel.setVisibility(isShow ? VISIBLE : GONE);
            infoPanel.setVisibility(GONE);
        }
    }

    /**
     * 3种动画效果 普通礼物、VIP升级 和 炸弹礼物
     */
    public void showEffect(EffectEvent event) {
        // Other EffectEvent subclasses match no branch and are ignored without changing any state.
        if (event instanceof PublicGiftEffectEvent) {
            showPublicGift((PublicGiftEffectEvent) event);
        } else if (event instanceof VipUpgradeEffectEvent) {
            showVipUpgrade((VipUpgradeEffectEvent) event);
        } else if (event instanceof BombAnimationEffectEvent) {
            showBomb((BombAnimationEffectEvent) event);
        }
    }

    private void showVipUpgrade(VipUpgradeEffectEvent vipUpgrade) {
        effectType = TYPE_VIP_UPGRADE;
        // Only an exactly empty URL gets the placeholder avatar. Any other value is passed to
        // PicassoUtils.
        if (!"".equals(vipUpgrade.iconUrl)) {
            PicassoUtils.loadCircleImage(vipUpgrade.iconUrl, vipAvatar, false);
        } else {
            vipAvatar.setImageResource(R.drawable.br_place_holder_avatar_circle);
        }
        // The subtitle goes through StringUtils.truncate with 15 and then fills the first of two
        // template segments. Both segments are white, size 11 and bold.
        String uName = StringUtils.truncate(vipUpgrade.subtitle, 15);
        String originFormat = ResourceUtils.getString(R.string.br_nm_royal_update);
        SpannableString spanned = new SpannedStringBuilder()
                .setContext(getContext())
                .setTemplate(originFormat)
                .setFirstText(uName)
                .setFirstTextSize(11)
                .setFirstTextColor(R.color.br_color_ffffff)
                .setSecondText(vipUpgrade.title)
                .setSecondTextColor(R.color.br_color_ffffff)
                .setSecondTextSize(11)
                .setSegmentCount(2)
                .setBold(true)
                .build();
        vipNameText.setText(spanned);
        remainingCount = vipUpgrade.userId;
        // The panel color follows vipLevel only when the background is a GradientDrawable;
        // otherwise the layout's background stays. Levels 2 to 5 each get their own color, e.g.
        // vipLevel 3 selects br_color_d9ff5656, and any other level keeps br_color_d9c8bfa8.
        Drawable backDrawable = vipUpgradePanel.getBackground();
        if (backDrawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) backDrawable;
            int colorId = R.color.br_color_d9c8bfa8;
            switch (vipUpgrade.vipLevel) {
                case 2:
                    colorId = R.color.br_color_d956b2ff;
                    break;
                case 3:
                    colorId = R.color.br_color_d9ff5656;
                    break;
                case 4:
                    colorId = R.color.br_color_d9a056ff;
                    break;
                case 5:
                    colorId = R.color.br_color_d9ffc070;
                    break;
            }
            // Context.getColor(int) requires API level 23 or higher.
            gradientDrawable.setColor(App.getAppContext().getColor(colorId));
            vipUpgradePanel.setBackground(gradientDrawable);
        }

        playAnimationContent(vipUpgrade.animationContent);
    }

    public void showPublicGift(PublicGiftEffectEvent gift) {
        effectType = TYPE_PUBLIC_GIFT;
        if (!"".equals(gift.senderAvatar)) {
            PicassoUtils.loadCircleImage(gift.senderAvatar, avatar, false);
        } else {
            avatar.setImageResource(R.drawable.br_place_holder_avatar_circle);
        }
        nameText.setText(gift.senderName);
        // This dereferences gift.gift, and playBigAnim dereferences gift.bigAnimEffect, so both
        // must be set on the event.
        giftNameText.setText(gift.gift.sGiftName);
        // The combo digits are driven by the event's effectType value.
        setComboText(gift.effectType);
        playBigAnim(gift.bigAnimEffect);
        remainingCount = gift.endTime;
    }

    public void showBomb(BombAnimationEffectEvent bomb) {
        effectType = TYPE_BOMB;
        playAnimationContent(bomb.animationContent);
        remainingCount = bomb.bombId;
    }

    /**
     * 播放大礼物动画
     */
    private void playBigAnim(BigAnimEffect bigAnimEffect) {
        // The MP4 size only sets the view height. The Lottie paths come from sResource and the MP4
        // file from sMP4Resource, with a null file path replaced by an empty string.
        setAnimationSize(bigAnimEffect.getIMP4Width(), bigAnimEffect.getIMP4Height());
        GiftAnimationEffectPath giftAnimationEffectPath = GiftResourceUtil.getEffectPath(bigAnimEffect.sResource);
        String effectPath = GiftResourceUtil.getEffectFilePath(bigAnimEffect.sMP4Resource);
        playAnimation(giftAnimationEffectPath.animationPath, giftAnimationEffectPath.imagesPath, effectPath == null ? "" : effectPath);
        startAnimation();
    }

    private void playAnimationContent(AnimationContent animation) {
        // Same steps as playBigAnim, but the paths come from sUrl and the MP4 URL of the
        // AnimationContent.
        setAnimationSize(animation.getIMP4Width(), animation.getIMP4Height());

        GiftAnimationEffectPath giftAnimationEffectPath = GiftResourceUtil.getEffectPath(animation.sUrl);
        String effectPath = GiftResourceUtil.getEffectFilePath(animation.getSMP4Url());
        playAnimation(giftAnimationEffectPath.animationPath, giftAnimationEffectPath.imagesPath, effectPath == null ? "" : effectPath);
        startAnimation();
    }

    private void setAnimationSize(int iMP4Width, int iMP4Height) {
        // The width is twice the screen width, and the height keeps the MP4 aspect ratio;
        // multiplying before dividing keeps integer precision. Example: a 1080 px screen and a
        // 720×1280 MP4 give width 2160 and height 1280×2160/720 = 3840. A non-positive size leaves
        // the current height.
        if (animationView != null && iMP4Width > 0 && iMP4Height > 0) {
            int width = CommonUtil.getScreenWidth(getContext()) * 2;
            int height = iMP4Height * width / iMP4Width;
            animationView.setHeight(height);
        }
    }

    private void playAnimation(String lottiePathJson, String lottiePathImages, String effectPath) {
        if (animationView != null) {
            // Argument order is the MP4 path first, then the Lottie JSON and images paths.
            animationView.setFilePaths(effectPath, lottiePathJson, lottiePathImages);
        }
    }

    private void startAnimation() {
        if (animationView != null) {
            animationView.start();
        }
    }

    public void stopAnimation() {
        if (animationView != null) {
            // Hides the root, and with it both panels, before stopping playback.
            setVisibility(GONE);
            animationView.stop();
        }
    }

    private void setComboText(int combo) {
        // Caps the count at four digits: 12345 shows as "9999", and 27 as "27".
        combo = combo > 9999 ? 9999 : combo;
        StringBuilder comboStr = new StringBuilder();
        comboStr.append(combo);
        setComboDigits(countLayout, String.valueOf(comboStr));
    }

    private void setComboDigits(LinearLayout layout, String comboStr) {
        if (layout == null || countIconIds == null) {
            return;
        }
        // Digits are right-aligned over the existing children, walking back from the last one.
        // Example: 4 children and "27" give startIndex 2, so children 0 and 1 are hidden, child 2
        // shows the icon for 2 and child 3 the icon for 7. Every child must be an ImageView
        // because of the cast.
        if (layout.getChildCount() > 0) {
            int childCount = layout.getChildCount();
            int startIndex = childCount - comboStr.length();
            for (int i = childCount - 1; i >= 0; i--) {
                ImageView imageView = (ImageView) layout.getChildAt(i);
                if (i < startIndex) {
                    imageView.setVisibility(GONE);
                } else {
                    imageView.setVisibility(VISIBLE);
                    char ch = comboStr.charAt(i - startIndex);
                    // Converts an ASCII digit to its value (48 is '0'), which is then used as the
                    // index into countIconIds.
                    int index = ch - 48;
                    if (index - 1 < countIconIds.length) {
                        imageView.setImageResource(countIconIds[index]);
                    }
                }
            }

        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // All detach cleanup runs only when a listener is registered, including stopping Lottie
        // and setting remainingCount to -1.
        if (animationListener != null) {
            animationListener.onDetach();
            if (animationView != null) {
                animationView.stopLottie();
            }
            remainingCount = -1;
        }
    }

    /**
     * Gets onShow on each animation start, even if the panels stay hidden, and onHide on end or
     * cancel. onDetach comes when the view leaves the window while a listener is set.
     */
    public interface OnAnimationListener {
        void onShow();

        void onHide();

        void onDetach();
    }

}
