/*
 * Plays gift broadcast banners one at a time from a queue, and forwards room banner notices to a
 * separately managed operation banner helper. Each queued gift event gets a freshly inflated item
 * view, whose construction rebinds the outer child-view and animator fields. An AnimatorSet then
 * slides the item in, holds it for five seconds and slides it out. When the slide-out ends or is
 * cancelled, the item is torn down and the next queued event starts, so showBanner relies on a
 * BannerChannelItemView having been built just before it. Registration with HandlerMessage lasts
 * while the view is attached, and detaching also empties the queue, animators and child views.
 */
package com.dallevex.nimogameassist.view.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnorel.wup.nimobase.GiftItem;
import com.duowan.NimoStreamer.RoomMsgBannerNotice;
import com.duowan.NimoStreamer.SendGiftEffectBroadcastPacket;
import com.calnorel.wup.nimobase.WorldBannerEffect;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.udb.UserInfo;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.SpannedStringBuilder;
import com.dallevex.nimogameassist.view.MarqueeTextView;
import com.dallevex.nimogameassist.view.gift.giftResource.GiftResourceUtil;
import com.dallevex.nimogameassist.view.gift.manager.GiftDataManager;
import com.dallevex.nimogameassist.view.gift.notice.GiftBannerEvent;
import com.dallevex.nimogameassist.view.gift.notice.OperationBannerEvent;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Receives messages through IDistribute.distribute for the two packet classes registered in
 * onAttachedToWindow.
 */
public class WorldGiftEffectView extends FrameLayout implements IDistribute {

    private Context context;

    int roomType;

    // 送礼播报事件队列
    private LinkedList<GiftBannerEvent> eventQueue = new LinkedList<>();

    // 标记是否正在显示动画
    private volatile boolean isShowing = false;

    /**
     * Slide-in and slide-out each take 120 ms around a 5000 ms hold, so one banner stays about
     * 5240 ms once its set starts.
     */
    private static final long SLIDE_DURATION_MS = 120L;
    private static final long SCROLL_DURATION_MS = 5000L;
    private static final int MAX_QUEUED_BANNERS = 10;

    /**
     * Created anew by each BannerChannelItemView and nulled by clearAnimators; animatorSet
     * sequences them.
     */
    private ValueAnimator slideInAnimator;
    private ValueAnimator slideOutAnimator;
    private ValueAnimator scrollAnimator;
    private AnimatorSet animatorSet;

    private AnimatorListenerAdapter slideInListener;
    private ValueAnimator.AnimatorUpdateListener slideInUpdateListener;
    private ValueAnimator.AnimatorUpdateListener slideOutUpdateListener;
    private Animator.AnimatorListener slideOutListener;

    private BannerChannelItemView currentItemView; //当前效果View
    /**
     * Overwritten by every BannerChannelItemView constructor, so they always point into the item
     * currently shown.
     */
    private MarqueeTextView infoTextView;
    private LinearLayout sendNumLayout;
    private LinearLayout bodyInfoLayout;
    private FrameLayout collectionLayout;
    private PathLottieView lottieView;

    /**
     * Start X of the slide-in, so a banner enters from the right screen edge.
     */
    private int screenWidth;

    private boolean isLandscape;

    private OperationBannerViewHelper operationBannerHelper;

    /**
     * Drawable ids indexed by digit value for the send-count row; stays null when the array
     * resource is empty, which suppresses the count.
     */
    private int[] countIconResIds;

    public WorldGiftEffectView(Context context) {
        this(context, null);
    }

    public WorldGiftEffectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Icon ids are loaded once here, while the item views and animators are only built when a
     * banner starts.
     */
    public WorldGiftEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        loadCountIconIds(context);
        CommonUtil.setViewLayoutDirection(this, false);
    }

    /**
     * Entries that are not resources read as 0, which addDigitIcon later skips; recycle releases
     * the TypedArray after the ids are copied out.
     */
    private void loadCountIconIds(Context context) {
        TypedArray a = context.getResources().obtainTypedArray(R.array.br_nm_gift_send_count_icon);
        if (a.length() > 0) {
            countIconResIds = new int[a.length()];

            for (int i = 0; i < countIconResIds.length; i++) {
                countIconResIds[i] = a.getResourceId(i, 0);
            }
        }

        a.recycle();
    }

    /**
     * Margins and positions depend on orientation, so reset drops the playing banner and the whole
     * queue. The operation helper's shown flag follows isLandscape.
     */
    public void setLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
        screenWidth = CommonUtil.getScreenWidth(getContext());//获取屏幕宽度
        KLog.debug("gift-world", "mIsLandscape= " + this.isLandscape);

        reset();

        if (operationBannerHelper != null) {
            operationBannerHelper.setShown(isLandscape);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // While attached, gift effect packets and room banner notices reach distribute; the single
        // unregister call in onDetachedFromWindow removes both.
        super.onAttachedToWindow();
        HandlerMessage.register(SendGiftEffectBroadcastPacket.class, this);
        HandlerMessage.register(RoomMsgBannerNotice.class, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        HandlerMessage.unregister(this);
        reset();
        if (operationBannerHelper != null) {
            operationBannerHelper.clear();
        }
    }

    /**
     * clearAnimators strips listeners before cancelling, so the slide-out callback cannot fire
     * here and start another banner after the queue is emptied.
     */
    private void reset() {
        eventQueue.clear();
        clearAnimators();
        clearCurrentItem();
    }

    /**
     * True only when a user is logged in, user info exists and its udbUserId equals uid.
     */
    public boolean isCurrentUser(long uid) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        boolean isCurrentUser = UserMgr.getInstance().isLoggedIn() && userInfo != null
                && userInfo.udbUserId == uid;
        return isCurrentUser;
    }

    /**
     * Example: with 10 queued events from others, a new one from another sender is dropped, while
     * the current user's goes to the front, making 11. showNextBanner returns at once if a banner
     * is already playing.
     */
    public void enqueueGiftBanner(GiftBannerEvent event) {
        if (eventQueue.size() < MAX_QUEUED_BANNERS && !isCurrentUser(event.sendTime)) {
            eventQueue.add(event);
        } else if (isCurrentUser(event.sendTime)) {
            eventQueue.addFirst(event);
        }
        showNextBanner();
    }

    /**
     * The helper is created lazily with the orientation at that moment, and every event after that
     * is queued in it.
     */
    public void showOperationBanner(OperationBannerEvent event) {
        if (operationBannerHelper == null) {
            operationBannerHelper = new OperationBannerViewHelper(this, isLandscape);
        }

        operationBannerHelper.enqueue(event);
    }

    /**
     * Proceeds only with a non-empty queue, no banner showing and no current item. The new item
     * view is attached before showBanner fills it, because the item constructor binds the child
     * views showBanner writes to.
     */
    private void showNextBanner() {
        if (!(eventQueue.size() > 0 && eventQueue != null && !isShowing && currentItemView == null)) {
            return;
        }
        currentItemView = new BannerChannelItemView(this);
        addView(currentItemView.itemView);
        applyItemMargin(currentItemView.itemView);
        // 每次从队列中取第一个播放
        showBanner(eventQueue.poll());
    }

    /**
     * Passes 53 dp in landscape and 24 dp in portrait as the second margin value to
     * setViewMargins.
     */
    private void applyItemMargin(final ViewGroup itemView) {
        float marginPortraitDp = 24.0F;
        float marginLandscapeDp = 53.0F;
        int marginLeft = ViewUtil.dpToPx(marginPortraitDp);
        int marginLandscape = ViewUtil.dpToPx(marginLandscapeDp);

        CommonUtil.setViewMargins(itemView, 0, isLandscape?marginLandscape:marginLeft, 0, 0);
    }

    /**
     * Returns without starting any animation when the hosting Activity is invalid.
     */
    private void showBanner(GiftBannerEvent event) {
        if (context instanceof Activity && SystemUtil.isActivityInvalid((Activity) context)) {
            return;
        }

        long currentRoomId = Properties.timestamp.get();

        // startTime holds packet.lRoomId from handleGiftPacket. The collection layout shows for
        // type-one banners whose startTime differs from Properties.timestamp.
        if (event.isBannerTypeOne() && event.startTime != currentRoomId) {
            collectionLayout.setVisibility(VISIBLE);
        } else {
            collectionLayout.setVisibility(GONE);
        }

        isShowing = true;

        // Fills the three segments of the template with the sender name, giftName (filled from the
        // presenter nick) and the gift item's name, all in the same yellow.
        SpannedStringBuilder builder = new SpannedStringBuilder();
        SpannableString infoSpan = builder.setContext(context)
                .setTemplate(context.getString(R.string.br_banner_show))
                .setFirstText(event.senderName).setFirstTextColor(R.color.br_common_text_color_yellow)
                .setSecondText(event.giftName).setSecondTextColor(R.color.br_common_text_color_yellow)
                .setThirdText(event.giftItem.sGiftName).setThirdTextColor(R.color.br_common_text_color_yellow)
                .setSegmentCount(3)
                .build();

        infoTextView.setText(infoSpan);
        showSendCount(sendNumLayout, event.count);

        // The slide sequence is started from the Lottie start callback, so when an effect file
        // exists the banner moves only once the effect begins playing.
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                animatorSet.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        GiftAnimationEffectPath giftAnimationEffectPath = GiftResourceUtil.getEffectPath(event.giftIcon);

        // An existing effect loops forever back and forth behind the text. Without one, a static
        // background is used and the slide sequence starts immediately.
        if (giftAnimationEffectPath.exists()) {
            lottieView.setBackgroundResource(0);
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
            lottieView.setRepeatMode(ValueAnimator.REVERSE);
            lottieView.setSource(giftAnimationEffectPath.animationPath, giftAnimationEffectPath.imagesPath);

        } else {
            lottieView.setBackgroundResource(R.drawable.br_bg_gift_effect_banner);
            animatorSet.start();
        }
    }

    /**
     * Listeners are removed before cancel and end so those calls trigger no slide-out callback.
     * Lottie listeners are also cleared, because showBanner adds a new one for every banner.
     */
    private void clearAnimators() {
        if (slideInAnimator != null) {
            slideInAnimator.removeAllUpdateListeners();
            slideInAnimator.removeAllListeners();
            slideInAnimator.cancel();
            slideInAnimator.end();
            slideInAnimator = null;
        }

        if (slideOutAnimator != null) {
            slideOutAnimator.removeAllUpdateListeners();
            slideOutAnimator.removeAllListeners();
            slideOutAnimator.cancel();
            slideOutAnimator.end();
            slideOutAnimator = null;
        }

        if (scrollAnimator != null) {
            scrollAnimator.removeAllListeners();
            scrollAnimator.removeAllUpdateListeners();
            scrollAnimator = null;
        }

        if (lottieView != null) {
            lottieView.setBackgroundResource(0);
            lottieView.cancelAnimation();
            lottieView.removeAllAnimatorListeners();
        }
    }

    /**
     * removeAllViews detaches the item view, and nulling currentItemView is what allows
     * showNextBanner to start the next banner.
     */
    private void clearCurrentItem() {
        isShowing = false;
        removeAllViews();
        if (currentItemView != null) {
            currentItemView.itemView = null;
            currentItemView = null;
        }
    }


    /**
     * Returns 0 whenever parsing fails, e.g. "12a" or null, so 0 cannot be told apart from a real
     * zero.
     */
    public long parseLongSafely(String string) {
        long value = 0;

        try {
            value = Long.parseLong(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Centres the 348 dp banner: a 1080 px screen at density 3 gives (1080 - 1044) / 2 = 18.
     */
    public int getEnterPointX() {
        int bannerWidth = ViewUtil.dpToPx(348.0F);
        int completeScreenWidth = CommonUtil.getScreenWidth(context);

        if (!CommonUtil.isRtl()) {
            return (completeScreenWidth - bannerWidth) / 2;
        }

        return (completeScreenWidth - bannerWidth) / 2;
    }


    public void setRoomType(int roomType)
    {
        this.roomType = roomType;
    }


    private void handleRoomBanner(RoomMsgBannerNotice event) {
        // Type-1 notices triggered from the room in Properties.timestamp are skipped.
        if (event.iBannerType == 1 && event.lTriggerRoomId == Properties.timestamp.get()) {
            return;
        }

        if (event == null || event.mBannerContent == null) {
            return;
        }

        // The subtitle is looked up by the device language code, falling back to the "1033" entry;
        // a notice with neither produces no banner.
        String subtitle = event.mBannerContent.get(com.dallevex.nimogameassist.utils.SystemUtil.getLanguageCode());
        if(TextUtils.isEmpty(subtitle)) {
            subtitle = event.mBannerContent.get("1033");
        }

        if (TextUtils.isEmpty(subtitle)) {
            return;
        }

        // Fields are copied exactly as assigned here, so readers of OperationBannerEvent get, for
        // example, sJumpUrl in description and lRoomId in startTime.
        OperationBannerEvent operationBannerEvent = new OperationBannerEvent();
        operationBannerEvent.title = event.sBannerName;
        operationBannerEvent.subtitle = subtitle;
        operationBannerEvent.imageUrl = event.sBannerVBgUrlApp;
        operationBannerEvent.jumpUrl = event.sBannerHBgUrlApp;
        operationBannerEvent.bannerType = event.iJumpType;
        operationBannerEvent.description = event.sJumpUrl;
        operationBannerEvent.startTime = event.lRoomId;
        operationBannerEvent.endTime = event.lAnchorId;
        operationBannerEvent.priority = event.iBusinessType;

        showOperationBanner(operationBannerEvent);
    }

    /**
     * Looks up the gift by packet.iItemType and bails out if it has no effect resource or no world
     * banner effect list.
     */
    private void handleGiftPacket(SendGiftEffectBroadcastPacket packet) {
        long currentRoomId = Properties.timestamp.get();
        GiftItem giftItem = GiftDataManager.getInstance().getGift(packet.iItemType); //根据道具id取道具信息
        if (giftItem == null || giftItem.getTGiftResource() == null || giftItem.getTGiftResource().tGiftEffect == null) {
            return;
        }

        List<WorldBannerEffect> effects = giftItem.getTGiftResource().getTGiftEffect().vWorldBannerEffect;
        if (effects == null) {
            return;
        }

        // Only the first effect whose condition matches key 116 of packet.mUpgradeEffect is
        // enqueued; the break ignores any later matches.
        for (WorldBannerEffect bannerEffect : effects) {
            if (!matchesCondition(packet.mUpgradeEffect, 116, bannerEffect.lTriggerCondition)) {
                continue;
            }

            GiftBannerEvent event = new GiftBannerEvent();
            event.giftItem = giftItem;
            event.senderName = packet.sSenderNick;
            event.count = packet.iItemCount;
            event.sendTime = packet.lSenderUid;
            event.giftName = packet.sPresenterNick;
            event.giftIcon = bannerEffect.sResource;
            event.startTime = packet.lRoomId;//房间id
            event.endTime = packet.lPresenterUid;
            event.priority = packet.iComboScore;
            event.bannerType = packet.iPlay;
            event.displayStatus = packet.iJumpType;
            event.extraInfo = packet.sJumpUrl;

            enqueueGiftBanner(event);
            break;
        }
    }

    /**
     * A null map matches any effect. Otherwise the key must be present with an equal value: for a
     * map holding 116 mapped to 3, id 3 gives true, id 5 false, and an empty map false. The Long
     * is unboxed, so values are compared, not references.
     */
    public boolean matchesCondition(Map<Integer, Long> conditionMap, int conditionKey, long groupConditionId) {
        // 直达  Map == null
        // 需要匹配条件  groupConditionId
        if (conditionMap != null) {
            if (conditionMap.get(conditionKey) == null) {
                return false;
            } else if (conditionMap.get(conditionKey) == groupConditionId) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public void distribute(long messageType, Object message, final Result result) {
        if (message instanceof SendGiftEffectBroadcastPacket) {

        } else if (message instanceof RoomMsgBannerNotice) {
            // Room notices are turned into operation banners by handleRoomBanner.
            handleRoomBanner((RoomMsgBannerNotice) message);
        }
    }

    @Override
    public int getPriority(String messageType) {
        // Same priority, 0, for every message type.
        return 0;
    }

    /**
     * Old digits are removed first. Icons are added only when the icon table is longer than the
     * digit count, e.g. count 25 gives [2, 5] and needs at least three ids.
     */
    private void showSendCount(LinearLayout container, int count) {
        if (container != null) {
            container.removeAllViews();
            int[] numbers = splitDigits(count);

            if (numbers != null && numbers.length > 0) {
                if (countIconResIds != null && countIconResIds.length > numbers.length) {
                    for (int number : numbers) {
                        addDigitIcon(container, number, countIconResIds);
                    }
                }
            }
        }
    }

    /**
     * Example: 305 becomes [3, 0, 5]; zero and negative counts return null, so no count is drawn.
     */
    public int[] splitDigits(int number) {
        if (number <= 0) {
            return null;
        }

        String numberStr = String.valueOf(number);
        char[] numberChars = numberStr.toCharArray();
        int[] numbers = new int[numberStr.length()];
        for (int i = 0; i < numberChars.length; i++) {
            numbers[i] = Integer.parseInt(numberChars[i] + "");
        }

        return numbers;
    }

    /**
     * The digit is the index into the icon array; a 0 id is skipped, and each digit becomes a 5 by
     * 10 dp image appended left to right.
     */
    private void addDigitIcon(LinearLayout numberLayout, int number, int[] array) {
        if (numberLayout == null || array == null || array[number] <= 0) {
            return;
        }

        Context context = numberLayout.getContext();
        int width = ViewUtil.dpToPx(5.0F);
        int height = ViewUtil.dpToPx(10.0F);
        ImageView itemView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        itemView.setLayoutParams(layoutParams);
        itemView.setScaleType(ImageView.ScaleType.FIT_XY);
        itemView.setImageResource(array[number]);
        numberLayout.addView(itemView);
    }

    /**
     * Each instance inflates one banner item and rebinds the outer view and animator fields to it,
     * replacing those of the previous item.
     */
    public class BannerChannelItemView {

        private ViewGroup itemView;

        public BannerChannelItemView(ViewGroup rootView) {
            // Inflated without attaching to rootView; showNextBanner adds it and sets its margin.
            itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.br_world_banner_effect_view_item,
                    rootView, false);
            CommonUtil.setViewLayoutDirection(itemView, false);

            lottieView = (PathLottieView) itemView.findViewById(R.id.world_lottie_view);
            CommonUtil.mirrorForRtl(lottieView);
            infoTextView = (MarqueeTextView) itemView.findViewById(R.id.tv_world_info);
            collectionLayout = (FrameLayout) itemView.findViewById(R.id.flt_collection);
            sendNumLayout = (LinearLayout) itemView.findViewById(R.id.llt_send_num);
            bodyInfoLayout = (LinearLayout) itemView.findViewById(R.id.llt_body_info);
            CommonUtil.setViewLayoutDirectionWithContext(bodyInfoLayout, context, true);
            screenWidth = CommonUtil.getScreenWidth(context);
            int itemWidth = ViewUtil.dpToPx(348.0F);
            // Moves from the right edge to the centred X in 120 ms, e.g. from 1080 to 18 px.
            slideInAnimator = ValueAnimator.ofFloat(screenWidth, getEnterPointX());
            slideInAnimator.setDuration(SLIDE_DURATION_MS);

            slideInUpdateListener = new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animatedValue = (Float) valueAnimator.getAnimatedValue();
                    itemView.setTranslationX(animatedValue);
                }
            };

            // Has no update listener; within the set it only spaces out the slide-in and slide-out
            // by 5000 ms.
            scrollAnimator = ValueAnimator.ofInt(0, 100);
            scrollAnimator.setDuration(SCROLL_DURATION_MS);

            // Ends at minus the banner width, which puts the banner fully off the left edge.
            slideOutAnimator = ValueAnimator.ofFloat(getEnterPointX(), -itemWidth);
            slideOutAnimator.setDuration(SLIDE_DURATION_MS);
            slideOutUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    itemView.setTranslationX((Float) valueAnimator.getAnimatedValue());
                }
            };
            // End and cancel both tear the item down and start the next queued banner, keeping the
            // queue moving.
            slideOutListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    clearAnimators();
                    clearCurrentItem();
                    showNextBanner();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    clearAnimators();
                    clearCurrentItem();
                    showNextBanner();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };

            // Makes the item visible when sliding starts.
            slideInListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (itemView != null) {
                        itemView.setVisibility(View.VISIBLE);
                    }
                }
            };

            slideInAnimator.addUpdateListener(slideInUpdateListener);
            slideInAnimator.addListener(slideInListener);
            slideOutAnimator.addUpdateListener(slideOutUpdateListener);
            slideOutAnimator.addListener(slideOutListener);

            // Sequences slide-in, then the hold, then slide-out; it is started from showBanner or
            // from the Lottie start callback.
            animatorSet = new AnimatorSet();
            animatorSet.play(slideInAnimator).before(scrollAnimator);
            animatorSet.play(scrollAnimator).before(slideOutAnimator);
        }

    }

}
