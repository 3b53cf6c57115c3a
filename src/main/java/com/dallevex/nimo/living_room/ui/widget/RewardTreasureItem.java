/*
 * Draws one treasure box in a reward row as a RelativeLayout. Its layout, progress bar direction,
 * image position and back animation all follow a layout type from 1 to 6 read from XML.
 * setBoxTaskUserInfo stores the server task info and drives the look from its iStat: state 2
 * labels the reward with its name and count, state 1 shows the open state with a playing
 * animation, and other states hide the gift image. setDuration stores the total countdown in
 * seconds, and setCountDownTime uses that total to fill the progress bar. The isFromAd flag, set
 * through setFromAd, adds bonus counts to some labels, and setting it before setBoxTaskUserInfo
 * also shapes that method's labels.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.StrokeTextViewV2;
import com.dallevex.nimo.component.utils.StringUtil;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.duowan.NimoStreamer.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

public class RewardTreasureItem extends RelativeLayout {

    /**
     * Layout type codes. A value outside 1 to 6 falls back to the first layout in getLayout but is
     * still passed unchanged to the progress bar and the box image.
     */
    private static int typeFirst = 1;
    private static int typeSecond = 2;
    private static int typeThird = 3;
    private static int typeFourth = 4;
    private static int typeFifth = 5;
    private static int typeSixth = 6;


    private TreasureImageView treasureImage;
    private StrokeTextViewV2 countText;
    private StrokeTextViewV2 titleText;
    private RewardProgressView progressView;
    private ImageView giftImage;
    private NiMoAnimationView backAnimation;
    private int layoutType;
    /**
     * Seconds left, as computed by the last setCountDownTime call.
     */
    private long countDownSeconds;
    /**
     * Total countdown in seconds, set by setDuration; while it is zero, a nonzero countdown shows
     * an empty progress bar.
     */
    private long totalCountDown;
    private boolean isLand;
    /**
     * Field initializers run before the constructors call init, so setProgressBarType already sees
     * the locale direction.
     */
    private boolean isRtl = CommonUtil.isRtlLocale();
    /** 为true时，数量显示基础值+奖励加成值*/
    private boolean isFromAd = false;
    /**
     * Last task info passed to setBoxTaskUserInfo; setFromAd and setBonusIconVisible read it and
     * change nothing while it is null.
     */
    private BoxTaskUserInfo userInfo;
    private ImageView bonusIcon;

    public RewardTreasureItem(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public RewardTreasureItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RewardTreasureItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void initViews() {
        backAnimation = findViewById(R.id.treasure_gift_back);
        treasureImage = findViewById(R.id.treasure_gift);
        titleText = findViewById(R.id.tv_progress_count_down);
        countText = findViewById(R.id.tv_wallet_gift_count);
        progressView = findViewById(R.id.gift_progress_bar_down);
        giftImage = findViewById(R.id.iv_treasure_gift);
        bonusIcon = findViewById(R.id.iv_top_bonus);
    }

    /**
     * Null gives 0. A missing tBonus adds nothing to the base count.
     */
    private int getTotalItemCount(BoxTaskUserInfo taskUserInfo) {
        if (taskUserInfo == null)
            return 0;
        // For example, base 50 with a bonus of 10 gives 60.
        return taskUserInfo.iItemCount + (taskUserInfo.tBonus == null ? 0 : taskUserInfo.tBonus.iItemCount);
    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.RewardTreasureItem);
        // Reads the attribute at index 1 of the styleable array and defaults to the first type
        // when the XML omits it; the TypedArray is recycled right after because it is a pooled
        // resource.
        final int layoutType = array.getInteger(1, typeFirst);
        this.layoutType = layoutType;
        array.recycle();
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        readAttributes(context, attrs);
        // Order matters: layoutType must be read before getLayout chooses the layout, and the
        // views must be inflated and found before the progress bar and image are configured.
        inflate(context, getLayout(), this);
        initViews();
        setProgressBarType(layoutType);
        setTreasureImageViewType(layoutType);
    }

    private void showOpenState() {
        titleText.setText(getResources().getString(R.string.chest_button));
        giftImage.setVisibility(View.GONE);
        backAnimation.setVisibility(View.VISIBLE);
        backAnimation.playAnimation();
        // INVISIBLE rather than GONE keeps the box image's space, so the layout does not shift
        // while the back animation plays.
        treasureImage.setVisibility(View.INVISIBLE);
        titleText.setStrokeColorString("#FFE58C20", 2f);
    }

    private int getLayout() {
        if (layoutType == typeFirst) {
            return R.layout.item_treasure_box_1;
        } else if (layoutType == typeSecond) {
            return R.layout.item_treasure_box_2;
        } else if (layoutType == typeThird) {
            return R.layout.item_treasure_box_3;
        } else if (layoutType == typeFourth) {
            return R.layout.item_treasure_box_4;
        } else if (layoutType == typeFifth) {
            return R.layout.item_treasure_box_5;
        } else if (layoutType == typeSixth) {
            return R.layout.item_treasure_box_6;
        }
        return R.layout.item_treasure_box_1;
    }

    private void setBonusIconVisible(boolean b) {
        // Acts only for the fifth layout with prize type 1; in any other case, or when the icon
        // view is absent, visibility is left unchanged.
        if (userInfo!=null && userInfo.iPrizeType== 1 && layoutType == typeFifth) {
            if (bonusIcon!=null) {
                bonusIcon.setVisibility(b?View.VISIBLE:View.GONE);
            }
        }
    }

    private void setProgressBarType(int setType) {
        progressView.setPosition(setType);
        // Rotation mirrors the bar for one half of the row. In left-to-right locales types 4 to 6
        // are turned 180 degrees, and in right-to-left locales types 1 to 3. For example, type 5
        // rotates only in LTR, and type 2 only in RTL.
        if (isRtl ? setType <= typeThird : setType > typeThird) {
            progressView.setRotation(180);
        }
    }

    private void setTreasureImageViewType(int setType) {
        treasureImage.setPos(setType);
    }

    public void setWaitingState() {
        showOpenState();
        // State 1 fills the progress bar fully.
        setState(1);
    }

    /**
     * 开始倒计时
     * @param duration
     * @param totalCountDown
     */
    public void setDuration(long duration,long totalCountDown) {
        // Call before setCountDownTime so that the progress fraction has its total.
        this.totalCountDown = totalCountDown;
        titleText.setText(R.string.live_coingain_waiting);
    }

    public long getCountDownTime() {
        return countDownSeconds;
    }

    public TreasureImageView getTreasureImageView(){
        return treasureImage;
    }

    public NiMoAnimationView getTreasureImageViewBack(){
        return backAnimation;
    }

    public ImageView getTreasureImageViewGift(){
        return giftImage;
    }

    public void autoOpenIfEligible() {
        // Applies only to the first box when no user info is loaded, and only once the first-box
        // countdown has ended according to either the shared constant or the saved flag.
        if (!UserMgr.getInstance().hasUserInfo() && layoutType == typeFirst) {
            if (LivingConstant.isFirstBoxCountDownEnd || DailyRewardViewModel.isFirstRewardCountdownFinished()) {
                setWaitingState();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    public void setBoxTaskUserInfo(BoxTaskUserInfo boxTaskUserInfo) {
        userInfo = boxTaskUserInfo;
        // boxTaskUserInfo must not be null because it is dereferenced here. iStat sets the
        // progress fill first, before the rest of the look is chosen.
        setState(boxTaskUserInfo.iStat);
        // Task type 3 forces the special image type whatever the item type, and the animation
        // choice below then follows that type.
        if (boxTaskUserInfo.iType == 3) {
            treasureImage.setType(TreasureImageView.TYPE_SPECIAL);
        }
        else {
            treasureImage.setType(boxTaskUserInfo.iItemType);
        }
        treasureImage.setGiftUrl(boxTaskUserInfo.sIcon);
        treasureImage.setState(boxTaskUserInfo.iStat);
        // The special animation takes precedence over the per-layout one; a layout type outside 1
        // to 6 leaves the previous animation in place.
        if (treasureImage.getType() == TreasureImageView.TYPE_SPECIAL) {
            backAnimation.setAnimation("anim/reward_gift_item_special/data.json");
            backAnimation.setImageAssetsFolder("anim/reward_gift_item_special/images/");
        }
        else if (layoutType == typeFirst) {
            backAnimation.setAnimation("anim/reward_gift_item_first/data.json");
            backAnimation.setImageAssetsFolder("anim/reward_gift_item_first/images/");
        }
        else if (layoutType == typeSecond) {
            backAnimation.setAnimation("anim/reward_gift_item_second/data.json");
            backAnimation.setImageAssetsFolder("anim/reward_gift_item_second/images/");
        }
        else if (layoutType == typeThird) {
            backAnimation.setAnimation("anim/reward_gift_item_third/data.json");
            backAnimation.setImageAssetsFolder("anim/reward_gift_item_third/images/");
        }
        else if (layoutType == typeFourth) {
            backAnimation.setAnimation("anim/reward_gift_item_fourth/data.json");
            backAnimation.setImageAssetsFolder("anim/reward_gift_item_fourth/images/");
        }
        else if (layoutType == typeFifth) {
            backAnimation.setAnimation("anim/reward_gift_item_fifth/data.json");
            backAnimation.setImageAssetsFolder("anim/reward_gift_item_fifth/images/");
        }
        else if (layoutType == typeSixth) {
            backAnimation.setAnimation("anim/reward_gift_item_sixth/data.json");
            backAnimation.setImageAssetsFolder("anim/reward_gift_item_sixth/images/");
        }
        // State 2 shows what the box holds: a name and count in place of the countdown.
        if (boxTaskUserInfo.iStat == 2) {
            if (layoutType == typeFifth&&userInfo!=null&&userInfo.iPrizeType==1) {
                // type5，且iPrizeType==1的情况下，显示为双礼物
                giftImage.setVisibility(View.VISIBLE);
                giftImage.setImageResource(R.drawable.reward_double_gift);
                // Without a matching entry in the gift list, this double-gift branch sets no name
                // and no count.
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(boxTaskUserInfo.iBackpackGiftId);
                if (giftItem != null) {
                    int itemCount = boxTaskUserInfo.iItemCount;
                    String giftNameStr = giftItem.sGiftName;
                    // Names without Chinese keep 9 characters plus ".." once they reach 10
                    // characters, and Chinese names keep 5 plus ".." once they reach 7. For
                    // example, "SuperRocket" (11 characters) becomes "SuperRock..".
                    boolean containChinese = StringUtil.containsChinese(giftNameStr);
                    int giftNameMaxLength = giftNameStr.length();
                    if (!containChinese) {
                        //如果包含中文，最大7个字符,否则最大10个字符
                        if (giftNameMaxLength >= 10) {
                            giftNameStr = giftNameStr.substring(0, 9) + "..";
                        }
                    } else {
                        if (giftNameMaxLength >= 7) {
                            giftNameStr = giftNameStr.substring(0, 5) + "..";
                        }
                    }
                    titleText.setText(giftNameStr);
                    titleText.setStrokeColorString("#FF666666", 2f);
                    if (countText!=null) {
                        countText.setVisibility(View.VISIBLE);
                        countText.setStrokeColorString("#FF3838", 2f);
                        // Here the bonus is added only when isFromAd is set; for example, base 3
                        // with bonus 2 shows x3, or x5 with the flag set.
                        if (isFromAd) {
                            itemCount = getTotalItemCount(boxTaskUserInfo);
                        }
                        countText.setText(" x" + itemCount);
                        ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
                        if (layoutParams!=null && layoutParams instanceof LinearLayout.LayoutParams) {
                            ((LinearLayout.LayoutParams) layoutParams).setMarginStart(DensityUtil.dip2px(getContext(), 8));
                            titleText.setLayoutParams(layoutParams);
                        }
                    }
                }
            }
            else {
                // Hides the separate count view and undoes the 8dp margin the double-gift branch
                // may have set, because the count now goes into the title text.
                if (countText!=null) {
                    countText.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams = titleText.getLayoutParams();
                    if (layoutParams!=null && layoutParams instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) layoutParams).setMarginStart(0);
                        titleText.setLayoutParams(layoutParams);
                    }
                }
                if (boxTaskUserInfo.iType == 3) {
                    // Task type 3 shows the generic special gift label, with the icon loaded from
                    // the URL stored on the box image.
                    titleText.setText(getContext().getResources().getString(R.string.live_specialcoin_gift));
                    giftImage.setVisibility(View.VISIBLE);
                    ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(treasureImage.getGiftUrl()).into(giftImage);
                    titleText.setStrokeColorString("#FF666666", 2f);
                }
                else {
                    int itemCount = boxTaskUserInfo.iItemCount;
                    if (boxTaskUserInfo.iItemType == TreasureImageView.TYPE_COINS) {
                        // Both branches add the bonus whenever tBonus exists, so the coin count is
                        // base plus bonus whether or not isFromAd is set. For example, 50 with a
                        // bonus of 10 shows x60, and 50 with no bonus object shows x50.
                        if (isFromAd && boxTaskUserInfo.tBonus != null && boxTaskUserInfo.tBonus.iItemCount != 0) {
                            itemCount = itemCount + boxTaskUserInfo.tBonus.iItemCount;
                        }
                        else {
                            if (boxTaskUserInfo.tBonus != null) {
                                itemCount = itemCount + boxTaskUserInfo.tBonus.iItemCount;
                            }
                        }
                        LogUtil.info("DailyRewardFragmentDialog","DailyRewardFragmentDialog click for update 1 iItemCount: "+boxTaskUserInfo.iItemCount+", other: "+(boxTaskUserInfo.tBonus==null?"null":boxTaskUserInfo.tBonus.iItemCount));
                        titleText.setText(getResources().getString(R.string.account_unit_coin) + " x" + itemCount);
                        giftImage.setVisibility(View.GONE);
                        titleText.setStrokeColorString("#FF666666", 2f);

                    }
                    else if (boxTaskUserInfo.iItemType == TreasureImageView.TYPE_GIFT) {
                        giftImage.setVisibility(View.VISIBLE);
                        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(treasureImage.getGiftUrl()).into(giftImage);
                        // A gift missing from the gift list falls back to the special gift label
                        // with the same count.
                        GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(boxTaskUserInfo.iBackpackGiftId);
                        if (giftItem != null) {
                            String giftNameStr = giftItem.sGiftName;
                            //如果包含中文，最大7个字符,否则最大10个字符
                            boolean containChinese = StringUtil.containsChinese(giftNameStr);
                            int giftNameMaxLength = giftNameStr.length();
                            if (!containChinese) {
                                if (giftNameMaxLength >= 10) {
                                    giftNameStr = giftNameStr.substring(0, 9) + "..";
                                }
                            }
                            else {
                                if (giftNameMaxLength >= 7) {
                                    giftNameStr = giftNameStr.substring(0, 5) + "..";
                                }
                            }
                            if (isFromAd && boxTaskUserInfo.tBonus != null && boxTaskUserInfo.tBonus.iItemCount != 0) {
                                itemCount = itemCount + boxTaskUserInfo.tBonus.iItemCount;
                            }
                            else {
                                if (boxTaskUserInfo.tBonus != null) {
                                    itemCount = itemCount + boxTaskUserInfo.tBonus.iItemCount;
                                }
                            }
                            LogUtil.info("DailyRewardFragmentDialog","DailyRewardFragmentDialog click for update 2 iItemCount: "+boxTaskUserInfo.iItemCount+", other: "+(boxTaskUserInfo.tBonus==null?"null":boxTaskUserInfo.tBonus.iItemCount));
                            giftNameStr = giftNameStr + " x" + itemCount;
                            titleText.setText(giftNameStr);
                        }
                        else {
                            if (isFromAd && boxTaskUserInfo.tBonus != null && boxTaskUserInfo.tBonus.iItemCount != 0) {
                                itemCount = itemCount + boxTaskUserInfo.tBonus.iItemCount;
                            }
                            else {
                                if (boxTaskUserInfo.tBonus != null) {
                                    itemCount = itemCount + boxTaskUserInfo.tBonus.iItemCount;
                                }
                            }
                            LogUtil.info("DailyRewardFragmentDialog","DailyRewardFragmentDialog click for update 3 iItemCount: "+boxTaskUserInfo.iItemCount+", other: "+(boxTaskUserInfo.tBonus==null?"null":boxTaskUserInfo.tBonus.iItemCount));
                            titleText.setText(getContext().getResources().getString(R.string.live_specialcoin_gift) + " x" + itemCount);
                        }
                        titleText.setStrokeColorString("#FF666666", 2f);
                    }
                }
            }
            // A box in state 2 hides the bonus icon; the other states show it where the fifth
            // layout has one.
            setBonusIconVisible(false);
        }
        else if (boxTaskUserInfo.iStat == 1) {
            showOpenState();
            setBonusIconVisible(true);
        }else {
            setBonusIconVisible(true);
            giftImage.setVisibility(View.GONE);
            titleText.setStrokeColorString("#FF666666", 2f);
        }
        // Runs last, so that for the first box of a user without loaded info the waiting state can
        // override whatever the iStat branches set.
        autoOpenIfEligible();
    }

    /***
     *
     * @param countDownTime 毫秒
     */
    public void setCountDownTime(long countDownTime) {
        // Input is in milliseconds and truncates to seconds, and scale is the elapsed fraction.
        // For example, a total of 300 s and 120000 ms left give 120 s and (300 - 120) / 300 = 0.6.
        // Zero milliseconds leaves scale at 1, and a zero total gives 0. A time above the total
        // returns without touching the bar or the text.
        countDownSeconds = countDownTime / 1000;
        double scale = 1;
        if (countDownTime != 0) {
            if (totalCountDown != 0) {
                if (countDownSeconds <= totalCountDown) {
                    scale = (totalCountDown - countDownSeconds) / ( (double)totalCountDown);
                    // Negative times push the fraction past 1; for example, -5000 ms with a total
                    // of 300 gives 305/300, which is clamped to a full bar.
                    if (scale > 1) {
                        scale = 1;
                    }
                } else {
                    //totalCountDown 是初始值，倒计时不在范围内直接返回
                    return;
                }
            } else {
                scale = 0;
            }
        }
        progressView.setScale(scale);
        // Negative times update the bar but not the text.
        if (countDownTime >= 0)
        titleText.setText(TimeUtils.formatMinutesSecondsUtc(countDownTime));
    }

    /***
     *
     * @param param 是否包含广告的值
     */
    public void setFromAd(boolean param) {
        // The flag is stored first, so a later setBoxTaskUserInfo uses it even when this call
        // returns early for missing views or task info.
        isFromAd = param;
        if (titleText == null || userInfo == null || giftImage==null) {
            return;
        }
        int itemCount = userInfo.iItemCount;
        // Unlike the coin branch of setBoxTaskUserInfo, this adds the bonus only when the flag is
        // set. It rewrites the label only for coin and gift items, whatever their iStat.
        if (param) {
            itemCount = getTotalItemCount(userInfo);
        }
        LogUtil.info("RewardTreasureItem","RewardTreasureItem setFromAd: iItemCount: "+itemCount);
        if (userInfo.iItemType == TreasureImageView.TYPE_COINS) {
            titleText.setText(getResources().getString(R.string.account_unit_coin) + " x" + itemCount);
            giftImage.setVisibility(View.GONE);
            titleText.setStrokeColorString("#FF666666", 2f);
        }
        else if (userInfo.iItemType == TreasureImageView.TYPE_GIFT) {
            giftImage.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(treasureImage.getGiftUrl()).into(giftImage);
            // A gift missing from the gift list falls back to the special gift label.
            GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(userInfo.iBackpackGiftId);
            if (giftItem != null) {
                String giftNameStr = giftItem.sGiftName;
                //如果包含中文，最大7个字符,否则最大10个字符
                boolean containChinese = StringUtil.containsChinese(giftNameStr);
                int giftNameMaxLength = giftNameStr.length();
                if (!containChinese) {
                    if (giftNameMaxLength >= 10) {
                        giftNameStr = giftNameStr.substring(0, 9) + "..";
                    }
                }
                else {
                    if (giftNameMaxLength >= 7) {
                        giftNameStr = giftNameStr.substring(0, 5) + "..";
                    }
                }
                giftNameStr = giftNameStr + " x" + itemCount;
                titleText.setText(giftNameStr);
            }
            else {
                titleText.setText(getContext().getResources().getString(R.string.live_specialcoin_gift) + " x" + itemCount);
            }
            titleText.setStrokeColorString("#FF666666", 2f);
        }
    }


    /**
     * 是否是横屏
     * @param land
     */
    public void setLand(boolean land) {
        isLand = land;
        progressView.setLand(land);
    }

    /**
     * 1、2 显示满进度，0 显示空进度
     */
    public void setState(int iPtaJewelType) {
        // Values other than 0, 1 and 2 leave the bar unchanged.
        if (iPtaJewelType == 1) {
            progressView.setScale(1);
        }
        else if (iPtaJewelType == 2) {
            progressView.setScale(1);
        }
        else if (iPtaJewelType == 0) {
            progressView.setScale(0);
        }
    }
}
