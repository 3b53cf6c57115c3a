/*
 * Shows a live-room effect: it plays an animation and overlays one info panel (gift sender, VIP
 * upgrade, rich text, fans-group level or double-month task) picked by the type of the incoming
 * event. playEvent routes each event to a handler that fills the panel's views, records eventType
 * and roomId, then has the adapter resolve the Lottie and mp4 files and loads them paused. The
 * animation view's callbacks read eventType and roomId to decide which panel to show on start and
 * hide on end, and forward start, end and detach to the host's OnAnimationListener. setAdapter
 * must be called before any event is played, since every animation path goes through the adapter.
 */
package com.dallevex.nimo.gifteffect;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.common.widget.FansBadgeView;
import com.dallevex.nimo.commons.utils.ViewUtilExtensionKt;
import com.dallevex.nimo.commons.views.widget.SpannedStringBuilder;
import com.dallevex.nimo.commons.views.widget.StrokeTextViewV2;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.gifteffect.event.AnimationEvent;
import com.dallevex.nimo.gifteffect.event.DoubleMonthTaskAnimView;
import com.dallevex.nimo.gifteffect.event.DoubleMonthTaskLevelUpEffectEvent;
import com.dallevex.nimo.event.EffectEvent;
import com.dallevex.nimo.gifteffect.event.FansGroupLevelEffectEvent;
import com.dallevex.nimo.gifteffect.event.PublicGiftEffectEvent;
import com.dallevex.nimo.gifteffect.event.RichTextEffectEvent;
import com.dallevex.nimo.gifteffect.event.SubUpgradeEffectEvent;
import com.dallevex.nimo.entity.common.UpgradeInfoBean;
import com.dallevex.nimo.gifteffect.event.VipUpgradeEffectEvent;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.StringUtil;
import com.calnorel.wup.nimobase.AnimationContent;

import huya.com.image.manager.ImageLoadManager;

import java.util.Map;

/**
 * 礼物动画效果view。</br>
 * 动画执行前，先确定动画播放的状态，是一个礼物，还是其他？</br>
 * 每个空间视图会根据当前的动画播放状态来决定哪些空间可见哪些不可见
 */
public class GiftEffectView extends FrameLayout {

    /**
     * The single player that every event loads into; its listener, installed in the constructor,
     * drives panel visibility.
     */
    private NiMoAwesomeAnimationView animationView;
    private ConstraintLayout infoPanel;
    private LinearLayout vipUpgradeLayout;
    private ImageView avatarView;
    private ImageView vipAvatarView;
    private TextView nameView, vipNameView;

    private StrokeTextViewV2 countView;
    private ImageView comboLabelView;
    private LinearLayout comboLayout;
    private ImageView comboIcon0;
    private ImageView comboIcon1;
    private ImageView comboIcon2;
    private ImageView comboIcon3;
    private TextView giftNameView;
    private TextView richTextView;
    private LinearLayout fansGroupUpgradeLayout;
    private TextView fansGroupUpgradeView;
    private FansBadgeView fansBadgeView;
    private DoubleMonthTaskAnimView doubleMonthTaskView;
    /**
     * Set by each handler; onAnimationStart shows the panel only when it is above zero, and
     * detaching sets it to -1 so a later start hides everything.
     */
    private long roomId;
    // 当前动画类型：1 礼物，2 贵族升级，3 普通动画，4 富文本，5 粉丝团升级，6 双月任务升级
    private int eventType;
    /**
     * Host callbacks, optional; every call site checks for null.
     */
    private OnAnimationListener animationListener;
    /**
     * Drawable ids from the gift_effect_combo_num_icon array, indexed by digit; stays null when
     * the array is empty.
     */
    private int[] comboIconIds;

    /**
     * Resolves effect names to local files and receives not-found reports; set through setAdapter.
     */
    private IGiftEffectAdapter adapter;


    public GiftEffectView(Context context) {
        this(context, null);
    }

    public GiftEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaching to this view means every child lookup below finds views inside this
        // FrameLayout.
        View v = LayoutInflater.from(context).inflate(R.layout.gift_effect_view, this, true);
        animationView = v.findViewById(R.id.nimo_aws_view);
        infoPanel = v.findViewById(R.id.fl_info_panel);
        vipUpgradeLayout = v.findViewById(R.id.fl_info_vip_upgrade);
        avatarView = v.findViewById(R.id.tv_avatar);
        vipAvatarView = v.findViewById(R.id.tv_vip_avatar);
        nameView = v.findViewById(R.id.tv_name);
        vipNameView = v.findViewById(R.id.tv_vip_name);
        giftNameView = v.findViewById(R.id.tv_gift_name);
        fansGroupUpgradeLayout = v.findViewById(R.id.ln_fan_group_upgrade);
        fansGroupUpgradeView = v.findViewById(R.id.tv_fans_group_upgrade);
        fansBadgeView = v.findViewById(R.id.fans_badge);
        doubleMonthTaskView = v.findViewById(R.id.view_double_month_task);
        richTextView = v.findViewById(R.id.tv_rich_text);
        countView = v.findViewById(R.id.tv_count);
        comboLabelView = v.findViewById(R.id.iv_combo_label);
        comboLayout = v.findViewById(R.id.wrap_gift_combo);
        comboIcon0 = v.findViewById(R.id.iv_gift_combo0);
        comboIcon1 = v.findViewById(R.id.iv_gift_combo1);
        comboIcon2 = v.findViewById(R.id.iv_gift_combo2);
        comboIcon3 = v.findViewById(R.id.iv_gift_combo3);
        // Panel visibility is tied to the animation lifecycle rather than to playEvent, so the
        // info text appears together with the first frame.
        animationView.setAnimationListener(new IAnimationListener() {
            @Override
            public void onAnimationStart() {
                LogUtil.info("GiftEffectView", "onAnimationStart");
                // eventType was set by the handler that loaded this animation, so setAllVisibility
                // shows that handler's panel and hides the others.
                if (roomId > 0) {
                    setAllVisibility(true);
                } else {
                    setAllVisibility(false);
                }
                if (animationListener != null) {
                    animationListener.onStart();
                }
            }

            @Override
            public void onAnimationPause() {

            }

            @Override
            public void onAnimationResume() {

            }

            @Override
            public void onAnimationCancel() {
                LogUtil.info("GiftEffectView", "onAnimationCancel");
            }

            @Override
            public void onAnimationEnd() {
                LogUtil.info("GiftEffectView", "onAnimationEnd");
                // Hides whichever panel the current eventType owns once playback finishes.
                setAllVisibility(false);
                if (animationListener != null) {
                    // The end of playback is reported through onUnknownEvent, the same callback
                    // playEvent uses for an event type it does not recognise.
                    animationListener.onUnknownEvent();
                }
            }

            @Override
            public void onAnimationRepeat() {
                if (animationView != null) {
                    // Clears the zip path and pauses the view, so a repeat callback does not
                    // replay the mp4.
                    animationView.setZipPath("");
                    resetAnimation();
                }
            }
        });

        // Reads the digit icons once per view; the TypedArray must be recycled after use, which
        // happens whether or not it had entries.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.gift_effect_combo_num_icon);
        if (typedArray.length() > 0) {
            comboIconIds = new int[typedArray.length()];
            for (int i = 0; i < comboIconIds.length; i++) {
                comboIconIds[i] = typedArray.getResourceId(i, 0);
            }
        }
        typedArray.recycle();
    }

    /**
     * Dispatches on the runtime class, in the order shown; an event matching none of the types
     * shows nothing and only notifies the host.
     */
    public void playEvent(EffectEvent event) {
        // 普通礼物
        if (event instanceof PublicGiftEffectEvent) {
            showPublicGift((PublicGiftEffectEvent) event);
        }
        else if (event instanceof VipUpgradeEffectEvent) {
            handleVipUpgrade((VipUpgradeEffectEvent) event);
        }
        else if (event instanceof SubUpgradeEffectEvent) {
            handleSubUpgrade((SubUpgradeEffectEvent) event);
        }
        else if (event instanceof AnimationEvent) {
            handleAnimationEvent((AnimationEvent) event);
        }
        else if (event instanceof FansGroupLevelEffectEvent) {
            handleFansGroupLevel((FansGroupLevelEffectEvent) event);
        }
        else if (event instanceof RichTextEffectEvent) {
            handleRichText((RichTextEffectEvent) event);
        }
        else if (event instanceof DoubleMonthTaskLevelUpEffectEvent) {
            handleDoubleMonthTaskLevelUp((DoubleMonthTaskLevelUpEffectEvent) event);
        }
        else {
            // 未知的动画
            if (animationListener != null) {
                animationListener.onUnknownEvent();
            }
        }
    }

    /**
     * Must run before the first playEvent, because playAnimation and applyPublicGift call the
     * adapter without checking it.
     */
    public void setAdapter(IGiftEffectAdapter adapter) {
        this.adapter = adapter;

        // A default effect path, when present, is handed to the animation view as its resource
        // URLs before the adapter itself.
        GiftAnimationEffectPath animationPath = adapter.getDefaultEffectPath();
        if (null != animationPath) {
            animationView.setResourceUrls(animationPath.json, animationPath.imagesFolder);
        }
        animationView.setAdapter(adapter);
    }

    /**
     * Turns a positive number into its decimal digits from most to least significant, e.g. 305
     * gives "305" and then [3, 0, 5]; zero or negative input returns null.
     */
    private int[] splitDigits(int number) {
        if (number <= 0) {
            return null;
        }

        String string = String.valueOf(number);
        char[] chars = string.toCharArray();
        int[] nums = new int[chars.length];
        for (int i = 0; i < chars.length; i++) {
            nums[i] = Integer.parseInt(chars[i] + "");
        }

        return nums;
    }

    /**
     * Type 3 matches no branch in setAllVisibility, so plain animation events show no info panel
     * at all.
     */
    private void setCommonInfo(long uid) {
        eventType = 3;
        roomId = uid;
    }

    /**
     * Caps the shown count at 9999, so 12000 is displayed as "9999".
     */
    private void setCountText(int count) {
        if (count > 9999) {
            count = 9999;
        }
        countView.setText(String.valueOf(count));
    }

    /**
     * count is the digit position (0 to 3) and num the digit; positions above 3 are ignored, which
     * the 9999 cap in setComboText never reaches.
     */
    private void setComboIcon(int count, int num) {
        int resId = getComboIconId(num);
        if (count == 0) {
            showComboImage(resId, comboIcon0);
        } else if (count == 1) {
            showComboImage(resId, comboIcon1);
        } else if (count == 2) {
            showComboImage(resId, comboIcon2);
        } else if (count == 3) {
            showComboImage(resId, comboIcon3);
        }
    }

    /**
     * Hides all four digit icons first, so a short combo after a longer one leaves no stale digits
     * behind.
     */
    private void setComboText(int showLevel) {
        comboIcon0.setVisibility(View.GONE);
        comboIcon1.setVisibility(View.GONE);
        comboIcon2.setVisibility(View.GONE);
        comboIcon3.setVisibility(View.GONE);

        // Zero or negative levels hide the whole combo row and skip the label.
        if (showLevel <= 0) {
            comboLayout.setVisibility(View.GONE);
            return;
        }

        // The combo label appears only from level 2 up, so a level of 1 shows just the digit.
        comboLabelView.setVisibility(showLevel > 1 ? View.VISIBLE : View.GONE);
        comboLayout.setVisibility(View.VISIBLE);

        // Capping keeps the number to four digits, one per icon slot; e.g. 27 becomes [2, 7],
        // filling comboIcon0 with the icon for 2 and comboIcon1 with the icon for 7.
        if (showLevel > 9999) {
            showLevel = 9999;
        }

        int[] showLevels = splitDigits(showLevel);
        if (showLevels != null) {
            for (int i = 0; i < showLevels.length; i++) {
                setComboIcon(i, showLevels[i]);
            }
        }
    }

    /**
     * A null badge returns before eventType or roomId are touched, so nothing plays and the host
     * is not notified.
     */
    private void handleFansGroupLevel(FansGroupLevelEffectEvent event) {
        if (event.badge == null) return;
        eventType = 5;
        roomId = event.roomId;
        fansBadgeView.setBadge(event.badge.level, event.badge.badgeName, event.badge.badgeIcon, 1);

        // Recolours the layout only when a colour string is given; otherwise the background keeps
        // its previous colour.
        if (!TextUtils.isEmpty(event.textBgColor)) {
            applyBgColor(fansGroupUpgradeLayout, event.textBgColor);
        }

        // 文字部分
        if (event.spannableString != null) {
            fansGroupUpgradeView.setText(event.spannableString);
        }

        // 动画部分
        playAnimation(event.tAdrAnimContent, event.imgTags, event.textTags);
    }

    /**
     * Type 4 makes onAnimationStart show richTextView and hide the other panels.
     */
    private void handleRichText(RichTextEffectEvent event) {
        eventType = 4;
        roomId = event.roomId;

        if (!TextUtils.isEmpty(event.text)) {
            applyBgColor(richTextView, event.text);
        }

        if (event.richText != null) {
            richTextView.setText(event.richText);
        }

        playAnimation(event.animationContent, event.imgTags, event.textTags);
    }

    /**
     * 显示普通礼物面板
     *
     * @param event 普通礼物特效事件
     */
    public void showPublicGift(PublicGiftEffectEvent event) {
        // Type 1 selects infoPanel, the sender panel with avatar, nick, gift name, count and combo
        // digits.
        eventType = 1;
        roomId = event.roomId;
        // 头像
        if (!"".equals(event.giftName)) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(event.giftName)
                    .asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .into(avatarView);
        } else {
            avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
        }

        // 昵称
        nameView.setText(event.senderNick);
        // 礼物名称
        giftNameView.setText(event.giftItem != null ? event.giftItem.sGiftName : "");
        // 礼物个数
        setCountText(event.sendCount);
        // combo
        setComboText(event.showLevel);
        // 礼物动画
        applyPublicGift(event);
    }

    /**
     * Same load path as playAnimation, but sizing comes from bigAnimation and a not-found report
     * carries the gift id, gift name, sender uid and expire time.
     */
    private void applyPublicGift(PublicGiftEffectEvent event) {
        BigAnimation bigAnimation = event.bigAnimation;
        boolean hasTag = (event.imgTags != null && !event.imgTags.isEmpty()) || (event.textTags != null && !event.textTags.isEmpty());
        setAnimationSize(bigAnimation.mp4Width, bigAnimation.mp4Height, hasTag);
        GiftAnimationEffectPath path = adapter.giftFilePathBySourceName(bigAnimation.resource);
        String zip = adapter.getGiftPath(bigAnimation.mp4Resource);
        loadAnimation(path.json, path.imagesFolder, zip == null ? "" : zip, event.imgTags, event.textTags);
        // Loaded effects are left paused here; this method does not start playback.
        resetAnimation();

        boolean isExistsGift = FileUtil.isNonEmptyFile(path.json);
        boolean isExistsZip = FileUtil.isNonEmptyFile(zip);
        // A report is sent only when neither the Lottie json nor the zip resolves to a non-empty
        // file; one of them existing is enough.
        if (!isExistsGift && !isExistsZip) {
            if (null != adapter) {
                adapter.feedbackPublicEffectNotFound(eventType, roomId, bigAnimation.resource, isExistsGift,
                        bigAnimation.mp4Resource, isExistsZip,
                        event.giftItem != null ? event.giftItem.iGiftId : 0,
                        event.giftItem != null ? event.giftItem.sGiftName : "",
                        event.senderUid, event.expireTime
                );
            }
        }
    }

    /**
     * A null level bean skips the event entirely, with no animation and no host callback.
     */
    private void handleDoubleMonthTaskLevelUp(DoubleMonthTaskLevelUpEffectEvent event) {
        if (event.levelBean != null) {
            eventType = 6;
            roomId = event.roomId;
            doubleMonthTaskView.bindLevel(event.levelBean);

            // 动画部分
            playAnimation(event.tAdrAnimContent, event.imgTags, event.textTags);
        }
    }

    /**
     * setCommonInfo sets eventType to 3, so this animation plays with no overlay panel.
     */
    private void handleAnimationEvent(AnimationEvent event) {
        setCommonInfo(event.startTime);

        // 动画部分
        playAnimation(event.animationContent, event.imgTags, event.textTags);
    }

    /**
     * Builds the level label by concatenation, e.g. level 4 gives "Vip4", and uses the fixed
     * colour from applyVipBackground instead of a per-level colour.
     */
    private void handleSubUpgrade(SubUpgradeEffectEvent event) {
        UpgradeInfoBean infoBean = event.upgradeInfo;
        if (infoBean != null) {
            String userNick = infoBean.getNickname();
            String userAvatar = infoBean.getAvatarUrl();
            String vipDesc = "Vip" + infoBean.getLevel();
            String SubTip = ResourceUtils.getString2(R.string.nm_royal_update);
            setVipAvatar(userAvatar, event.uid);
            setVipUpgradeText(userNick, vipDesc, SubTip);
            applyVipBackground();
            playAnimation(event.animationContent, event.imgTags, event.textTags);
        }
    }

    private void handleVipUpgrade(VipUpgradeEffectEvent event) {
        // A new level of 3 with a positive old level takes the renewal template, which fills a
        // third argument with the old level as text.
        if (event.newLevel == 3 && event.oldLevel > 0) {
            String SubTip = ResourceUtils.getString2(R.string.nm_royal_renewal);
            setVipAvatar(event.badgeUrl, event.uid);
            setRenewalText(event.avatarUrl, event.nickName, SubTip, String.valueOf(event.oldLevel));
            setVipBgColorByLevel(event.vipLevel);
            playAnimation(event.animationContent, event.imgTags, event.textTags);
        } else {
            String SubTip = ResourceUtils.getString2(R.string.nm_royal_update);
            setVipAvatar(event.badgeUrl, event.uid);
            setVipUpgradeText(event.avatarUrl, event.nickName, SubTip);
            setVipBgColorByLevel(event.vipLevel);
            playAnimation(event.animationContent, event.imgTags, event.textTags);
        }
    }

    /**
     * Recolours the existing GradientDrawable in place; a background of any other type is left
     * unchanged.
     */
    private void applyVipBackground() {
        Drawable background = vipUpgradeLayout.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setColor(ResourceUtils.getColor2(R.color.color_4f4d4a));
            vipUpgradeLayout.setBackground(gradientDrawable);
        }
    }

    /**
     * Levels 2 to 5 each have their own colour; any other value, including 0 and 1, falls to the
     * default colour.
     */
    private void setVipBgColorByLevel(int vipId) {
        int color;
        switch (vipId) {
            case 2:
                color = R.color.color_d956b2ff;
                break;
            case 3:
                color = R.color.color_d9ff5656;
                break;
            case 4:
                color = R.color.color_d9a056ff;
                break;
            case 5:
                color = R.color.color_d9ffc070;
                break;
            default:
                color = R.color.color_d9c8bfa8;
                break;
        }

        Drawable background = vipUpgradeLayout.getBackground();
        if (background instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) background;
            gradientDrawable.setColor(ResourceUtils.getColor2(color));
            vipUpgradeLayout.setBackground(gradientDrawable);
        }
    }

    /**
     * Sets eventType to 2 so both VIP paths show vipUpgradeLayout on start; an empty URL shows the
     * placeholder avatar instead of loading.
     */
    private void setVipAvatar(String url, long uid) {
        this.eventType = 2;
        if (!TextUtils.isEmpty(url)) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(url)
                    .asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .into(vipAvatarView);
        } else {
            vipAvatarView.setImageResource(R.drawable.place_holder_avatar_circle);
        }
        roomId = uid;
    }

    /**
     * Does nothing when the first argument is empty, leaving the previous text; the first argument
     * is cut to 15 characters with an ellipsis, and the size 11, white and bold spans apply to the
     * template arguments.
     */
    private void setVipUpgradeText(String userName, String level, String SubTip) {
        if (!TextUtils.isEmpty(userName)) {
            SpannableString spannableString = new SpannedStringBuilder()
                    .setContext(getContext())
                    .setTemplate(SubTip)
                    .setArg1(StringUtil.truncateWithEllipsis(userName, 15))
                    .setSize1(11).setColor1(R.color.color_ffffff)
                    .setArg2(level).setColor2(R.color.color_ffffff).setSize2(11)
                    .setArgCount(2).setBold(true)
                    .buildSpannable();
            vipNameView.setText(spannableString);
        }
    }

    /**
     * Same as setVipUpgradeText with a third white, size 11 template argument for the renewal
     * level.
     */
    private void setRenewalText(String userName, String level, String SubTip, String renewalLevel) {
        if (!TextUtils.isEmpty(userName)) {
            SpannableString spannableString = new SpannedStringBuilder()
                    .setContext(getContext())
                    .setTemplate(SubTip)
                    .setArg1(StringUtil.truncateWithEllipsis(userName, 15))
                    .setSize1(11).setColor1(R.color.color_ffffff)
                    .setArg2(level).setColor2(R.color.color_ffffff).setSize2(11)
                    .setArg3(renewalLevel).setSize3(11).setColor3(R.color.color_ffffff)
                    .setArgCount(3).setBold(true)
                    .buildSpannable();
            vipNameView.setText(spannableString);
        }
    }

    /**
     * Each branch shows or hides its own panel according to show and always hides every other
     * panel, so only one overlay is visible at a time.
     */
    public void setAllVisibility(boolean show) {
        int showInt = show ? View.VISIBLE : View.GONE;

        // Guards against the layouts being absent; richTextView and doubleMonthTaskView are not
        // checked here.
        if (vipUpgradeLayout == null || infoPanel == null || fansGroupUpgradeLayout == null) {
            return;
        }

        // eventType 3 and any unset value match no branch, leaving all panels as they were.
        if (eventType == 1) {
            infoPanel.setVisibility(showInt);
            vipUpgradeLayout.setVisibility(View.GONE);
            fansGroupUpgradeLayout.setVisibility(View.GONE);
            richTextView.setVisibility(View.GONE);
            doubleMonthTaskView.setVisibility(View.GONE);
        }
        else if (eventType == 2) {
            vipUpgradeLayout.setVisibility(showInt);
            infoPanel.setVisibility(View.GONE);
            fansGroupUpgradeLayout.setVisibility(View.GONE);
            richTextView.setVisibility(View.GONE);
            doubleMonthTaskView.setVisibility(View.GONE);
        }
        else if (eventType == 4) {
            richTextView.setVisibility(showInt);
            vipUpgradeLayout.setVisibility(View.GONE);
            infoPanel.setVisibility(View.GONE);
            fansGroupUpgradeLayout.setVisibility(View.GONE);
            doubleMonthTaskView.setVisibility(View.GONE);
        }
        else if (eventType == 5) {
            fansGroupUpgradeLayout.setVisibility(showInt);
            vipUpgradeLayout.setVisibility(View.GONE);
            infoPanel.setVisibility(View.GONE);
            richTextView.setVisibility(View.GONE);
            doubleMonthTaskView.setVisibility(View.GONE);
        }
        else if (eventType == 6) {
            doubleMonthTaskView.setVisibility(showInt);
            fansGroupUpgradeLayout.setVisibility(View.GONE);
            vipUpgradeLayout.setVisibility(View.GONE);
            infoPanel.setVisibility(View.GONE);
            richTextView.setVisibility(View.GONE);
            // While the double-month panel shows, the animation view gets a dimmed background and
            // the panel's margin is adjusted; hiding restores a transparent background.
            if (show) {
                animationView.setBackgroundColor(ResourceUtils.getColor2(R.color.color_99000000));
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) doubleMonthTaskView.getLayoutParams();
                ViewUtilExtensionKt.adjustMargin(doubleMonthTaskView, params, 0, 0, 0, 0.1f);
            } else {
                animationView.setBackgroundColor(ResourceUtils.getColor2(R.color.color_transparent));
            }

        }
    }

    public void setAnimationListener(OnAnimationListener listener) {
        animationListener = listener;
    }

    /**
     * The first parameter is the divisor and the second the multiplier; with arguments 750 and
     * 1334, a 1080 px screen and no tags, the result is 1334 * 1080 * 2 / 750 = 3841 after integer
     * division.
     */
    private void setAnimationSize(int imgHeight, int imgWidth, boolean hasTag) {
        if (null != animationView) {
            if (imgHeight > 0 && imgWidth > 0) {
                int screenWidth = CommonUtil.getScreenWidth(getContext());
                int height;
                if (hasTag) {
                    // With tags the factor of 2 is dropped, so the same input gives 1920.
                    height = imgWidth * screenWidth / imgHeight;
                } else {
                    height = imgWidth * screenWidth * 2 / imgHeight;
                }
                // The computed value is handed to the view as its priority; non-positive sizes
                // skip the call and keep the previous value.
                animationView.setPriority(height);
            }
        }
    }

    /**
     * Returns -1 when the icon array is missing or shorter than the digit index.
     */
    private int getComboIconId(int index) {
        if (comboIconIds != null && comboIconIds.length > index) {
            return comboIconIds[index];
        }
        return -1;
    }

    private void showComboImage(int resid, ImageView imageView) {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(resid);
        }
    }

    /**
     * hasTag is true when either tag map has entries, which halves the value computed by
     * setAnimationSize.
     */
    private void playAnimation(AnimationContent content, Map<String, String> imgMap, Map<String, String> textMap) {
        boolean hasTag = (imgMap != null && !imgMap.isEmpty()) || (textMap != null && !textMap.isEmpty());
        setAnimationSize(content.getIMP4Width(), content.getIMP4Height(), hasTag);
        GiftAnimationEffectPath path = adapter.giftFilePathBySourceName(content.sUrl);
        String mp4 = adapter.getGiftPath(content.getSMP4Url());
        // A null mp4 path becomes an empty string before loading, since the view takes the mp4
        // path as its first argument.
        loadAnimation(path.json, path.imagesFolder, mp4 != null ? mp4 : "", imgMap, textMap);

        resetAnimation();

        boolean isExistsGift = FileUtil.isNonEmptyFile(path.json);
        boolean isExistsMp4 = FileUtil.isNonEmptyFile(mp4);
        // Reports a missing effect only when both files are absent or empty; gift id, name, sender
        // uid and expire time are sent as zero or empty because generic events carry none.
        if (!isExistsGift && !isExistsMp4) {
            if (null != adapter) {
                adapter.feedbackPublicEffectNotFound(eventType, roomId, content.sUrl, isExistsGift,
                        content.getSMP4Url(), isExistsMp4, 0, "", 0L, 0L
                );
            }
        }
    }

    /**
     * Pauses the view right after loading, so a freshly loaded effect waits in the paused state.
     */
    private void resetAnimation() {
        if (animationView != null) {
            animationView.pause();
        }
    }

    /**
     * The mp4 path goes first and the Lottie json and image folder follow, matching the
     * setFilePath parameter order on the view.
     */
    private void loadAnimation(String gift, String imagesPath, String mp4, Map<String, String> imgMap, Map<String, String> textMap) {
        if (animationView != null) {
            animationView.setFilePath(mp4, gift, imagesPath, imgMap, textMap);
        }
    }

    public void stopAnimation() {
        if (animationView != null) {
            animationView.resume();
        }
    }

    public void cancelAnimation() {
        if (animationView != null) {
            animationView.start();
        }
    }

    /**
     * The host is told about the detach, the player is released and roomId is set to -1, but only
     * when a host listener is registered.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animationListener != null) {
            animationListener.onDetach();
            if (animationView != null) {
                animationView.release();
            }
            roomId = -1;
        }
    }

    /**
     * Only GradientDrawable backgrounds are recoloured; Color.parseColor throws for text it cannot
     * parse, and that failure is logged and leaves the colour unchanged.
     */
    private void applyBgColor(View view, String color) {
        Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable instanceof GradientDrawable) {
            try {
                ((GradientDrawable) backgroundDrawable).setColor(Color.parseColor(color));
            } catch (Exception e) {
                LogUtil.error("Drawable", "parseColor fail");
            }
        }
    }

    /**
     * onStart fires when the animation view starts, onDetach when this view leaves the window, and
     * onUnknownEvent both for unrecognised events and at the end of playback.
     */
    public interface OnAnimationListener {

        void onStart();

        void onDetach();

        void onUnknownEvent();

    }
}
