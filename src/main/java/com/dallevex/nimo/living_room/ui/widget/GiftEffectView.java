/*
 * Plays a gift or event animation in an embedded animation view and, beside it, shows one of four
 * info panels: public-gift sender, VIP or subscription upgrade, fan-group upgrade, or rich text.
 * onEffectEvent sends each event to a show method. That method records effectType and effectId,
 * fills the matching panel, then resolves the animation resources and starts playback. The
 * player's callbacks later read those two fields to show the matching panel on start and hide it
 * on end or cancel, passing each phase to the registered OnAnimationListener. Every show method
 * must therefore set both fields before it calls playAnimation or playBigAnimation.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.duowan.Nimo.AnimationContent;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.entity.common.BigAnimation;
import com.dallevex.nimo.entity.common.UpgradeInfoBean;
import com.dallevex.nimo.event.AnimationEvent;
import com.dallevex.nimo.event.EffectEvent;
import com.dallevex.nimo.event.FansGroupLevelEffectEvent;
import com.dallevex.nimo.event.PublicGiftEffectEvent;
import com.dallevex.nimo.event.RichTextEffectEvent;
import com.dallevex.nimo.event.SubUpgradeEffectEvent;
import com.dallevex.nimo.event.VipUpgradeEffectEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.gifteffect.IAnimationListener;
import com.dallevex.nimo.gifteffect.NiMoAwesomeAnimationView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

/**
 * 礼物特效视图：播放特效动画，并按特效类型显示对应的信息布局
 */
public class GiftEffectView extends FrameLayout {
    /**
     * Embedded animation player; every play, pause, stop and release call goes through it, each
     * behind a null check.
     */
    private NiMoAwesomeAnimationView animationView;
    private FansBadgeView fansBadgeView;
    private TextView countView;
    private TextView fanGroupUpgradeView;
    private TextView richTextView;
    private LinearLayout fanGroupLayout;
    private LinearLayout vipUpgradeLayout;    // VIP 布局
    private ConstraintLayout infoPanel;   // 公屏礼物布局
    private ImageView avatarView;     // 公屏礼物头像
    private ImageView subAvatarView;
    private TextView nameView;    // 公屏礼物昵称
    private TextView vipNameView;
    private TextView giftNameView;    // 公屏 礼物名字
    /**
     * Resource ids copied from the send-count icon array in the constructor; stays null when that
     * array is empty.
     */
    private int[] sendCountIconIds;

    private static final int TYPE_PUBLIC_GIFT = 1;  // 公屏礼物
    private static final int TYPE_SUB_UPGRADE = 2;
    private static final int TYPE_COMMON = 3;       // 礼物全屏效果
    private static final int TYPE_RICH_TEXT = 4;
    private static final int TYPE_FANS_GROUP = 5;   // 粉丝团

    /**
     * Selects which panel setAllVisibility toggles; each show method sets it before playback.
     * TYPE_COMMON matches no branch there, so a full-screen effect leaves the panels as they were.
     */
    private int effectType;
    // 正在播放效果的标示
    private long effectId;

    /**
     * Optional receiver of start, end and detach notifications; while it is null only the panels
     * react to the animation.
     */
    private OnAnimationListener listener;

    /**
     * onEffectEnd fires for both a natural end and a cancel, so an implementer cannot tell the two
     * apart through this interface.
     */
    public interface OnAnimationListener {
        void onEffectStart();     // 效果开始
        void onEffectEnd();     // 效果结束
        void onDetached();    // 视图移除
    }

    public void setAnimationListener(OnAnimationListener listener) {
        this.listener = listener;
    }

    public static final String TAG = "GiftEffectView";

    public GiftEffectView(Context context) {
        this(context, null);
    }

    public GiftEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this view the parent, so the returned view is
        // this and the lookups below search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.gift_effect_view, this, true);

        animationView = view.findViewById(R.id.nimo_aws_view);
        // A default animation is registered from the default effect path at construction, before
        // any event arrives.
        GiftAnimationEffectPath giftAnimationEffectPath = GiftResourceUtil.getDefaultEffectPath();
        animationView.setDefaultAnimation(giftAnimationEffectPath.json, giftAnimationEffectPath.imagesFolder);

        infoPanel = view.findViewById(R.id.fl_info_panel);
        vipUpgradeLayout = view.findViewById(R.id.fl_info_vip_upgrade);
        avatarView = view.findViewById(R.id.tv_avatar);
        subAvatarView = view.findViewById(R.id.tv_vip_avatar);
        nameView = view.findViewById(R.id.tv_name);
        vipNameView = view.findViewById(R.id.tv_vip_name);
        giftNameView = view.findViewById(R.id.tv_gift_name);
        fanGroupLayout = view.findViewById(R.id.ln_fan_group_upgrade);
        fanGroupUpgradeView = view.findViewById(R.id.tv_fans_group_upgrade);
        fansBadgeView = view.findViewById(R.id.fans_badge);
        this.richTextView = view.findViewById(R.id.tv_rich_text);
        countView = view.findViewById(R.id.tv_count);

        // These callbacks drive panel visibility and listener notifications, relying on effectType
        // and effectId left by the show method that started playback.
        animationView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onAnimationRepeat() {

            }

            @Override
            public void onAnimationStart() {
                LogUtil.e(TAG, "onAnimationStart");
                // effectId holds the sender uid, room id or effect id of the current event; zero
                // or a negative value, such as -1 after detach, keeps every panel hidden while the
                // animation still plays.
                if (effectId > 0) {
                    setAllVisibility(true);
                } else {
                    setAllVisibility(false);
                }
                if (listener != null) {
                    listener.onEffectStart();
                }
            }

            @Override
            public void onAnimationCancel() {
                LogUtil.e(TAG, "onAnimationCancel");
                // Cancel is treated exactly like end, so a stopped effect hides its panel and
                // reports onEffectEnd just as a finished one does.
                setAllVisibility(false);
                if (listener != null) {
                    listener.onEffectEnd();
                }
            }

            @Override
            public void onAnimationEnd() {
                LogUtil.e(TAG, "onAnimationEnd");
                setAllVisibility(false);
                if (listener != null) {
                    listener.onEffectEnd();
                }
            }

            @Override
            public void onAnimationPause() {
            }

            @Override
            public void onAnimationReady() {
                // When the player reports ready, the file name is reset and play is requested
                // again, in addition to the play call made right after loading in playAnimation.
                if (animationView != null) {
                    animationView.setFileName("");
                    startAnimation();
                }
            }

        });

        // Each resource id is copied out of the typed array; an entry that is not a resource
        // reference becomes 0.
        TypedArray array = getResources().obtainTypedArray(com.dallevex.nimo.R.array.nm_gift_send_count_icon);
        if (array.length() > 0) {
            sendCountIconIds = new int[array.length()];
            for (int i = 0; i < sendCountIconIds.length; i++) {
                sendCountIconIds[i] = array.getResourceId(i, 0);
            }
        }
        // recycle hands the TypedArray back to the framework and must come after the last read.
        array.recycle();
    }

    /**
     * Shows or hides the panel for the current effectType and forces the other three to GONE, so
     * at most one panel is ever visible. For example, effectType TYPE_FANS_GROUP with isShow true
     * leaves only fanGroupLayout visible. A type with no branch changes nothing, and the method
     * returns early if any of the three checked layouts is null.
     */
    public void setAllVisibility(boolean isShow) {
        if (vipUpgradeLayout == null || infoPanel == null || fanGroupLayout == null) return;
        if (effectType == TYPE_PUBLIC_GIFT) {
            infoPanel.setVisibility(isShow ? VISIBLE : GONE);
            vipUpgradeLayout.setVisibility(GONE);
            fanGroupLayout.setVisibility(GONE);
            richTextView.setVisibility(GONE);
        } else if (effectType == TYPE_SUB_UPGRADE) {
            vipUpgradeLayout.setVisibility(isShow ? VISIBLE : GONE);
            infoPanel.setVisibility(GONE);
            fanGroupLayout.setVisibility(GONE);
            richTextView.setVisibility(GONE);
        } else if (effectType == TYPE_FANS_GROUP) {
            fanGroupLayout.setVisibility(isShow ? VISIBLE : GONE);
            vipUpgradeLayout.setVisibility(GONE);
            infoPanel.setVisibility(GONE);
            richTextView.setVisibility(GONE);
        } else if (effectType == TYPE_RICH_TEXT) {
            richTextView.setVisibility(isShow ? VISIBLE : GONE);
            vipUpgradeLayout.setVisibility(GONE);
            infoPanel.setVisibility(GONE);
            fanGroupLayout.setVisibility(GONE);
        }
    }

    /**
     * Routes an event by its runtime class; the first matching instanceof wins, and an event of
     * any other class is ignored without touching the view.
     */
    public void onEffectEvent(EffectEvent event) {
        if (event instanceof PublicGiftEffectEvent) {
            PublicGiftEffectEvent publicGiftEvent = (PublicGiftEffectEvent) event;
            showPublicGift(publicGiftEvent);
        } else if (event instanceof VipUpgradeEffectEvent) {
            VipUpgradeEffectEvent vipUpgrade = (VipUpgradeEffectEvent) event;
            // Upgrade type 3 with a positive month count is shown as a renewal with the months as
            // a third text segment; type 3 with zero months falls back to the plain upgrade
            // layout.
            if (vipUpgrade.upgradeType == 3 && vipUpgrade.renewalMonths > 0) {
                showVipRenewal(vipUpgrade.avatarUrl, vipUpgrade.nickname, vipUpgrade.vipTitle, vipUpgrade.uid, vipUpgrade.level, vipUpgrade.animationContent, vipUpgrade.renewalMonths);
            } else {
                showVipUpgrade(vipUpgrade.avatarUrl, vipUpgrade.nickname, vipUpgrade.vipTitle, vipUpgrade.uid, vipUpgrade.level, vipUpgrade.animationContent);
            }
        } else if (event instanceof SubUpgradeEffectEvent) {
            SubUpgradeEffectEvent subUpgradeEffect = (SubUpgradeEffectEvent) event;
            // Without upgradeInfo nothing is shown and no animation plays for this event.
            if (subUpgradeEffect.upgradeInfo != null) {
                UpgradeInfoBean info = subUpgradeEffect.upgradeInfo;
                // The level becomes the title text, for example level 4 gives "Vip4".
                String vipTitle = "Vip" + info.getLevel();
                showRoyalUpgrade(info.getAvatarUrl(), info.getNickname(), vipTitle, subUpgradeEffect.uid, subUpgradeEffect.animationContent);
            }
        } else if (event instanceof AnimationEvent) {
            AnimationEvent animationEvent = (AnimationEvent) event;
            showCommonEffect(animationEvent.effectId, animationEvent.animationContent);
        } else if (event instanceof FansGroupLevelEffectEvent) {
            FansGroupLevelEffectEvent eventItem = (FansGroupLevelEffectEvent) event;
            // The fan-group effect needs a badge; with a null badge the event is dropped and no
            // animation plays.
            if (eventItem.badge != null) {
                showFansGroupLevel(eventItem.roomId, eventItem.textBgColor, eventItem.spannableString, eventItem.badge.level, eventItem.badge.badgeName, eventItem.badge.badgeIcon, eventItem.tAdrAnimContent);
            }
        } else if (event instanceof RichTextEffectEvent) {
            RichTextEffectEvent eventItem = (RichTextEffectEvent) event;
            showRichText(eventItem.roomId, eventItem.textBgColor, eventItem.spannableString, eventItem.animationContent);
        }
    }

    // 订阅升级
    private void showRoyalUpgrade(String avatar, String name, String vipTitle, long uid, AnimationContent animationContent) {
        // Shares the top title with a VIP upgrade but resets the layout background to one fixed
        // color instead of a level color.
        String topTitle = ResourceUtils.getString(com.dallevex.nimo.R.string.nm_royal_update);
        showSubUpgradeAvatar(avatar, uid);
        setVipNameText(name, vipTitle, topTitle);
        resetVipBackground();
        playAnimation(animationContent);
    }

    // VIP升级
    private void showVipUpgrade(String avatar, String name, String vipTitle, long uid, int level, AnimationContent animationContent) {
        String topTitle = ResourceUtils.getString(com.dallevex.nimo.R.string.nm_royal_update);
        showSubUpgradeAvatar(avatar, uid);
        setVipNameText(name, vipTitle, topTitle);
        setVipBgColorByLevel(level);
        playAnimation(animationContent);
    }

    // VIP续费
    private void showVipRenewal(String avatar, String name, String vipTitle, long uid, int level, AnimationContent animationContent, int month) {
        // Renewal differs from upgrade only in its title string and the extra month segment.
        String topTitle = ResourceUtils.getString(com.dallevex.nimo.R.string.nm_royal_renewal);
        showSubUpgradeAvatar(avatar, uid);
        setVipNameWithGift(name, vipTitle, topTitle, String.valueOf(month));
        setVipBgColorByLevel(level);
        playAnimation(animationContent);
    }

    // 粉丝等级升级
    private void showFansGroupLevel(long roomId, String textBgColor, SpannableStringBuilder spannableString, int level, String badgeName, String badgeIcon, AnimationContent animationContent) {
        // roomId doubles as the effect id, so a room id of 0 keeps the panel hidden when the
        // animation starts.
        effectType = TYPE_FANS_GROUP;
        effectId = roomId;
        fansBadgeView.setBadge(level, badgeName, badgeIcon, 1);
        // Background color and text are replaced only when supplied, so a missing value keeps
        // whatever the previous fan-group effect set.
        if (!TextUtils.isEmpty(textBgColor)) {
            applyGradientColor(fanGroupLayout, textBgColor);
        }
        if (spannableString != null) {
            fanGroupUpgradeView.setText(spannableString);
        }
        playAnimation(animationContent);
    }

    /**
     * Same flow as the fan-group effect, with the rich text view acting as both the panel and the
     * colored background.
     */
    private void showRichText(long roomId, String textBgColor, SpannableStringBuilder spannableString, AnimationContent animationContent) {
        effectType = TYPE_RICH_TEXT;
        effectId = roomId;
        if (!TextUtils.isEmpty(textBgColor)) {
            applyGradientColor(richTextView, textBgColor);
        }
        if (spannableString != null) {
            richTextView.setText(spannableString);
        }
        playAnimation(animationContent);
    }

    /**
     * Recolors the view's background only when it is a GradientDrawable; any other background is
     * left alone. Color.parseColor throws IllegalArgumentException on a string such as "#12345",
     * which is caught and only logged, so the old color stays.
     */
    private void applyGradientColor(View view, String colorCode) {
        Drawable drawable = view.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable bg = (GradientDrawable) drawable;
            try {
                bg.setColor(Color.parseColor(colorCode));
            } catch (Exception e) {
                LogUtil.d("Drawable", "parseColor fail");
            }
        }
    }

    /**
     * No info panel is filled here; only the type and id are recorded before playback.
     */
    private void showCommonEffect(long effectId, AnimationContent animationContent) {
        setCommonInfo(effectId);
        playAnimation(animationContent);
    }

    /**
     * Builds a three-segment title line: the name shortened by StringUtil.truncate with limit 15,
     * the VIP title, then the month count, all white at size 11. An empty or null name leaves the
     * previous text in vipNameView.
     */
    private void setVipNameWithGift(String name, String vipTitle, String topTitle, String month) {
        if (!TextUtils.isEmpty(name)) {
            String nameStr = StringUtil.truncate(name, 15);
            SpannableString spannableString = new SpannedStringBuilder()
                    .setContext(getContext())
                    .setTitle(topTitle)
                    .setFirstText(nameStr)
                    .setFirstTextSize(11)
                    .setFirstTextColor(com.dallevex.nimo.R.color.color_ffffff)
                    .setSecondText(vipTitle)
                    .setSecondTextColor(com.dallevex.nimo.R.color.color_ffffff)
                    .setSecondTextSize(11)
                    .setThirdText(month)
                    .setThirdTextSize(11)
                    .setThirdTextColor(com.dallevex.nimo.R.color.color_ffffff)
                    .setTextCount(3)
                    .setTitleVisible(true)
                    .build();
            vipNameView.setText(spannableString);
        }
    }

    /**
     * Two-segment form of the same builder for upgrades, with the same truncation and the same
     * empty-name rule.
     */
    private void setVipNameText(String name, String vipTitle, String topTitle) {
        if (!TextUtils.isEmpty(name)) {
            String nameStr = StringUtil.truncate(name, 15);
            SpannableString spannableString = new SpannedStringBuilder()
                    .setContext(getContext())
                    .setTitle(topTitle)
                    .setFirstText(nameStr)
                    .setFirstTextSize(11)
                    .setFirstTextColor(com.dallevex.nimo.R.color.color_ffffff)
                    .setSecondText(vipTitle)
                    .setSecondTextColor(com.dallevex.nimo.R.color.color_ffffff)
                    .setSecondTextSize(11)
                    .setTextCount(2)
                    .setTitleVisible(true)
                    .build();
            vipNameView.setText(spannableString);
        }
    }

    /**
     * Also sets effectType to TYPE_SUB_UPGRADE, which is why the royal, upgrade and renewal paths
     * all show vipUpgradeLayout. An empty or null avatar URL puts the circular placeholder in
     * directly without a load.
     */
    private void showSubUpgradeAvatar(String avatar, long uid) {
        effectType = TYPE_SUB_UPGRADE;
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(avatar)
                    .asCircle()
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .into(subAvatarView);
        } else {
            subAvatarView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
        }
        effectId = uid;
    }

    private void setCommonInfo(long uid) {
        effectType = TYPE_COMMON;
        effectId = uid;
    }

    /**
     * The color is changed on the existing drawable, and setBackground assigns that same drawable
     * back to the layout.
     */
    private void resetVipBackground() {
        Drawable drawable = vipUpgradeLayout.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable bg = (GradientDrawable) drawable;
            bg.setColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_4f4d4a));
            vipUpgradeLayout.setBackground(bg);
        }
    }

    /**
     * Levels 2 to 5 each map to their own color; any other level, such as 0, 1 or 6, falls to the
     * default color.
     */
    private void setVipBgColorByLevel(int level) {
        Drawable drawable = vipUpgradeLayout.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable bg = (GradientDrawable) drawable;
            int viewColor;
            switch (level) {
                case 2:
                    viewColor = com.dallevex.nimo.R.color.color_d956b2ff;
                    break;
                case 3:
                    viewColor = com.dallevex.nimo.R.color.color_d9ff5656;
                    break;
                case 4:
                    viewColor = com.dallevex.nimo.R.color.color_d9a056ff;
                    break;
                case 5:
                    viewColor = com.dallevex.nimo.R.color.color_d9ffc070;
                    break;
                default:
                    viewColor = com.dallevex.nimo.R.color.color_d9c8bfa8;
                    break;

            }
            bg.setColor(ResourceUtils.getColor(viewColor));
            vipUpgradeLayout.setBackground(bg);
        }
    }

    /**
     * Public entry as well as the dispatch target; fills the sender panel and plays the gift's big
     * animation. Only an exactly empty avatar string selects the placeholder here.
     */
    public void showPublicGift(PublicGiftEffectEvent publicGiftEvent) {
        effectType = TYPE_PUBLIC_GIFT;
        if (!"".equals(publicGiftEvent.senderAvatarUrl)) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(publicGiftEvent.senderAvatarUrl)
                    .asCircle()
                    .placeHolder(com.dallevex.nimo.R.drawable.place_holder_avatar_circle)
                    .into(avatarView);
        } else {
            avatarView.setImageResource(com.dallevex.nimo.R.drawable.place_holder_avatar_circle);
        }

        nameView.setText(publicGiftEvent.senderName);
        giftNameView.setText(publicGiftEvent.propsItem.sGiftName);
        setComboText(publicGiftEvent.count);
        // The sender uid becomes effectId, so a positive uid is needed for the panel to appear on
        // start.
        effectId = publicGiftEvent.senderUid;
        playBigAnimation(publicGiftEvent.bigAnimation);

    }

    /**
     * Sizes the player from the MP4 dimensions, takes the JSON file and image folder from
     * sResource and the cached MP4 path from sMP4Resource, loads all three and plays. A null cache
     * path is passed on as an empty string.
     */
    private void playBigAnimation(BigAnimation bigAnimation) {
        // 动画大小
        updateAnimationSize(bigAnimation.getiMP4Width(), bigAnimation.getiMP4Height());
        GiftAnimationEffectPath animationEffectPath = GiftResourceUtil.getEffectPath(bigAnimation.sResource);
        String filePath = GiftResourceUtil.getCachePath(bigAnimation.sMP4Resource);
        loadAnimation(animationEffectPath.json, animationEffectPath.imagesFolder, filePath == null ? "" : filePath);
        startAnimation();
    }

    /**
     * Same sequence as playBigAnimation, reading the matching fields of AnimationContent.
     */
    private void playAnimation(AnimationContent animationContent) {
        // 动画大小
        updateAnimationSize(animationContent.getIMP4Width(), animationContent.getIMP4Height());
        GiftAnimationEffectPath animationEffectPath = GiftResourceUtil.getEffectPath(animationContent.sUrl);
        String filePath = GiftResourceUtil.getCachePath(animationContent.getSMP4Url());
        loadAnimation(animationEffectPath.json, animationEffectPath.imagesFolder, filePath == null ? "" : filePath);
        startAnimation();
    }

    /**
     * Sets only the height: the width is taken as twice the screen width, and the height keeps the
     * MP4 aspect ratio under integer division. Example: a 1080 px screen and a 720 by 1280 MP4
     * give 2160 * 1280 / 720 = 3840 px. Zero or negative dimensions skip resizing, which also
     * keeps width out of the divisor.
     */
    private void updateAnimationSize(int width, int height) {
        if (animationView != null && width > 0 && height > 0) {
            int realWidth = CommonUtil.getScreenWidth(getContext()) * 2;
            int realHeight = realWidth * height / width;
            animationView.setAnimationHeight(realHeight);
        }
    }

    /**
     * The argument order differs from the parameters: the MP4 path goes first, then the JSON file
     * name and the image folder.
     */
    private void loadAnimation(String fileName, String folder, String filePath) {
        if (animationView != null) {
            animationView.setAnimationSource(filePath, fileName, folder);
        }
    }

    private void startAnimation() {
        if (animationView != null) {
            animationView.play();
        }
    }

    /**
     * Public stop control for the hosting screen; it does nothing if the player is missing.
     */
    public void stopAnimation() {
        if (animationView != null) {
            animationView.stop();
        }
    }

    // 数量最多显示 9999
    private void setComboText(int count) {
        // Counts above 9999 are clamped, so 12000 shows as 9999; zero and negative counts are
        // shown unchanged.
        int maxCount = 9999;
        if (count > maxCount) {
            count = maxCount;
        }
        countView.setText(String.valueOf(count));
    }

    /**
     * Public pause control; there is no matching resume here, and playback restarts only through a
     * new play call.
     */
    public void pauseAnimation() {
        if (animationView != null) {
            animationView.pause();
        }
    }

    /**
     * Notifies the listener, releases the player and sets effectId to -1, with all three steps
     * inside the listener check. With effectId at -1, any later start callback keeps the panels
     * hidden.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDetached();
            if (animationView != null) {
                animationView.release();
            }
            effectId = -1;
        }
    }
}
