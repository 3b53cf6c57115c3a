/*
 * Shows world gift banners that arrive as WorldGiftBannerEvent posts on the event bus, one at a
 * time. Incoming events wait in a queue of at most ten, and the current user's own gifts jump to
 * the front. For each banner an item view is inflated, filled with text and digit icons, and given
 * a Lottie effect or a static background. Then an animator set slides it in, holds it for five
 * seconds and slides it out. When the exit ends or is cancelled, the item is torn down and the
 * next queued event plays. Operation banners go to a lazily created OperationBannerViewHelper.
 */
package com.dallevex.nimo.livingroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.OperationBannerEvent;
import com.dallevex.nimo.common.websocket.bean.WorldGiftBannerEvent;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.LivingRoomActivity;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.widget.show.MarqueeTextView;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.udb.bean.UserInfo;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.DensityUtil;

import java.util.HashMap;
import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Only one banner item is attached at a time, and the view fields below are overwritten each time
 * BannerChannelItemView inflates a new item.
 */
public class WorldGiftEffectView extends FrameLayout {

    /**
     * Used for both the slide-in and the slide-out, so one banner stays on screen for about 120 +
     * 5000 + 120 = 5240 ms.
     */
    private static final long SLIDE_DURATION = 120L;
    private static final long DISPLAY_DURATION = 5000L;
    /**
     * Caps only other users' events; the current user's events are added to the front even when
     * the queue is full.
     */
    private static final int MAX_QUEUE_SIZE = 10;
    /**
     * Chooses the "from" value in tracking: 1 gives "game", 2 gives "show", and any other value
     * leaves it out.
     */
    int roomType;
    private PathLottieView lottieView;
    private MarqueeTextView infoText;
    private FrameLayout collectionLayout;
    private LinearLayout sendNumLayout;
    private LinearLayout bodyInfoLayout;
    /**
     * Indexed by digit value in addDigitIcon; stays null when the resource array is empty, and
     * then no count icons are drawn.
     */
    private int[] sendCountIconIds;
    private LinkedList<WorldGiftBannerEvent> eventQueue = new LinkedList<>();
    /**
     * Built fresh by each BannerChannelItemView; playBanner starts it, so an item must exist
     * before a banner plays.
     */
    private AnimatorSet animatorSet;
    private ValueAnimator holdAnimator;
    private ValueAnimator enterAnimator;
    private ValueAnimator exitAnimator;
    private ValueAnimator.AnimatorUpdateListener enterUpdateListener;
    private ValueAnimator.AnimatorUpdateListener exitUpdateListener;
    private AnimatorListenerAdapter enterListener;
    private Animator.AnimatorListener exitListener;
    private int screenWidth;
    /**
     * True from playBanner until hideBanner; while true, new events only wait in the queue.
     */
    private volatile boolean showing;
    private BannerChannelItemView channelItemView;
    private Context context;
    private boolean landscape;
    private OperationBannerViewHelper operationBannerHelper;

    public WorldGiftEffectView(@NonNull Context context) {
        this(context, null);
    }

    public WorldGiftEffectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorldGiftEffectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        loadSendCountIcons(context);
        CommonUtil.setLayoutDirection(this,false);
    }

    /**
     * Resource ids that cannot be read become 0, and addDigitIcon skips those entries.
     */
    private void loadSendCountIcons(Context context) {
        TypedArray numberBgs = context.getResources().obtainTypedArray(R.array.nm_gift_send_count_icon);
        if (numberBgs.length() > 0) {
            sendCountIconIds = new int[numberBgs.length()];
            for (int i = 0; i < sendCountIconIds.length; i++) {
                sendCountIconIds[i] = numberBgs.getResourceId(i, 0);
            }
        }
        // Recycles the TypedArray after the ids are copied out, since the ids are plain ints and
        // stay valid.
        numberBgs.recycle();
    }

    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
        screenWidth = CommonUtil.getScreenWidth(getContext());
        LogManager.d("gift-world", "mIsLandscape=%b", this.landscape);
        // Drops the queue and any banner on screen, because top margin and entry position depend
        // on orientation and are set only when an item is built.
        clearAll();
        if (operationBannerHelper != null) {
            operationBannerHelper.setLandscape(landscape);
        }
    }

    /**
     * Subscribes only while attached; onDetachedFromWindow unsubscribes and clears, so no banner
     * plays on a detached view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
        clearAll();
        if (operationBannerHelper != null) {
            operationBannerHelper.clear();
        }
    }

    private void clearAll() {
        eventQueue.clear();
        releaseAnimators();
        hideBanner();
    }

    /**
     * 是否是本人
     */
    public boolean isCurrentUser(long uid) {
        // Returns false when logged out or when no user info exists; otherwise compares the login
        // id with the sender id.
        UserInfo accInfo = UserMgr.getInstance().getUserInfo();
        if (!UserMgr.getInstance().isLoggedIn() || accInfo == null) {
            return false;
        } else {
            return accInfo.udbUserId == uid;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannderEventReceived(WorldGiftBannerEvent event) {

        // Other users' events go to the tail only while the queue holds fewer than ten; when it is
        // full they are dropped. Own events always go to the head.
        if (eventQueue.size() < MAX_QUEUE_SIZE && !isCurrentUser(event.senderUid)) {
            eventQueue.add(event);
        } else if (isCurrentUser(event.senderUid)) {
            eventQueue.addFirst(event);
        }

        showNextBanner();
        // Recorded for every received event, including ones dropped by the full queue.
        trackShown(event);
    }


    /**
     * 接收运营banner
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationBannerEventReceived(OperationBannerEvent event) {
        // Created on the first operation banner with the current orientation; setLandscape and
        // detach forward to it only once it exists.
        if (null == operationBannerHelper) {
            operationBannerHelper = new OperationBannerViewHelper(this, landscape);
        }
        operationBannerHelper.enqueue(event);

    }

    /**
     * Plays only when the queue is non-empty, nothing is showing and no item is attached. The exit
     * listener calls this again after hideBanner nulls the item.
     */
    private void showNextBanner() {
        if (eventQueue.size() > 0 && eventQueue != null) {
            if (!showing) {
                if (channelItemView == null) {
                    channelItemView = new BannerChannelItemView(this);
                    addView(channelItemView.itemView);
                    // Pushes the item 24dp below the top in portrait or 53dp in landscape.
                    applyTopMargin(channelItemView.itemView);
                    playBanner(eventQueue.poll());

                }

            }
        }
    }

    private void applyTopMargin(ViewGroup itemView) {
        int marginTopPort = DensityUtil.dip2px(context, 24);
        int marginTopLandScape = DensityUtil.dip2px(context, 53);
        CommonUtil.setMargin(itemView, 0, landscape ? marginTopLandScape : marginTopPort, 0, 0);
    }

    /**
     * 播放全服gift banner动画
     *
     * @param event 事件
     */
    private void playBanner(WorldGiftBannerEvent event) {
        // Stops before touching any view when the host Activity is no longer valid.
        if (context instanceof Activity) {
            if (!CommonViewUtil.isValidActivity(((Activity) context))) {
                return;
            }
        }
        // Captured once per banner, so later clicks compare against the room that was current when
        // the banner started.
        final long currentRoomId = LivingRoomManager.getInstance().getRoomId();
        final boolean isPlay = event.isPlay();
        // The collection badge shows only for playing events from a different room, which is the
        // same case that makes a click open that room.
        if (isPlay && event.roomId != currentRoomId) {
            collectionLayout.setVisibility(VISIBLE);
        } else {
            collectionLayout.setVisibility(GONE);
        }
        showing = true;
        SpannedStringBuilder spannedBuilder = new SpannedStringBuilder();
        // Colours the sender, anchor and gift names yellow inside the banner_show template.
        SpannableString ss = spannedBuilder.with(context).setTemplate(context.getString(R.string.banner_show))
                .setSenderName(event.senderName).setSenderColor(R.color.common_text_color_yellow)
                .setAnchorName(event.anchorName).setAnchorColor(R.color.common_text_color_yellow)
                .setGiftName(event.propsItem.sGiftName).setGiftColor(R.color.common_text_color_yellow).setTextStyle(3).build();
        infoText.setText(ss);
        showSendCount(sendNumLayout, event.count);
        lottieView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int type = event.jumpType;
                if (isPlay && event.roomId != currentRoomId) {
                    trackReceiveClick(event);
                    openRoom(event);
                } else if (type == 0) {
                    // no jump
                } else if (type == 1 && event.roomId != currentRoomId) {
                    openRoom(event);
                } else if (type == 2 && !"".equals(event.jumpUrl)) {
                    String[] params;
                    params = event.jumpUrl.split(":");
                    if (params.length >= 2) {
                        long gameId = parseId(params[0]);
                        long liveId = parseId(params[1]);
                        if (gameId != 0 && liveId != 0) {
                            openRoom(event);
                        }
                    }
                } else if (type == 3 && !"".equals(event.jumpUrl)) {
                    // Type 3 treats jumpUrl as a web page and opens it in the in-app browser.
                    WebBrowserActivity.start(getContext(), event.jumpUrl, "");
                }
            }
        });

        // The slide sequence waits for the Lottie effect to start, so the item does not move in
        // before its effect plays.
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

        GiftAnimationEffectPath effectPath = GiftResourceUtil.getEffectPath(event.animationResource);

        // With effect files present the effect loops forward and back until releaseAnimators
        // cancels it. Without them, a static background is shown and the slide starts at once.
        if (effectPath.isFileExist()) {
            lottieView.setBackgroundResource(0);
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
            lottieView.setRepeatMode(ValueAnimator.REVERSE);
            lottieView.playFromPath(effectPath.json, effectPath.imagesFolder);
        } else {
            lottieView.setBackgroundResource(R.drawable.bg_gift_effect_banner);
            animatorSet.start();
        }

    }

    /**
     * 跳转room
     */
    public void openRoom(WorldGiftBannerEvent event) {
        // Starts the target room with its id, anchor id, the current room's business type, a
        // "giftbanner" source tag and the event itself.
        Bundle bundle = new Bundle();
        long newRoomId = event.roomId;
        long newAnchorId = event.anchorId;
        RoomBean roomInfoBean = (RoomBean) LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        bundle.putLong("roomId", newRoomId);
        bundle.putLong("anchorId", newAnchorId);
        bundle.putInt("bussiness_type", roomInfoBean.getBusinessType());
        bundle.putString("from", "giftbanner");
        bundle.putSerializable("gift", event);
        Intent intent = new Intent(getContext(), LivingRoomActivity.class);
        intent.putExtras(bundle);
        // Stops the current media session before the new room starts.
        LivingMediaSessionManager.getInstance().stopSession();
        LivingFloatingVideoUtil.startLivingRoom(getContext(), intent);
    }

    /**
     * Listeners are removed before cancel and end, so the exit listener's cancel and end callbacks
     * do not run again and queue another banner.
     */
    private void releaseAnimators() {
        if (enterAnimator != null) {
            enterAnimator.removeAllUpdateListeners();
            enterAnimator.removeAllListeners();
            enterAnimator.cancel();
            enterAnimator.end();
            enterAnimator = null;
        }
        if (exitAnimator != null) {
            exitAnimator.removeAllUpdateListeners();
            exitAnimator.removeAllListeners();
            exitAnimator.cancel();
            exitAnimator.end();
            exitAnimator = null;
        }
        // The hold animator is only dropped and not cancelled. Its run stops with its animator
        // set, which ends when the exit animator ends.
        if (holdAnimator != null) {
            holdAnimator.removeAllListeners();
            holdAnimator.removeAllUpdateListeners();
            holdAnimator = null;
        }
        // Removes the effect listener because playBanner adds a new one for every banner.
        if (lottieView != null) {
            lottieView.setBackgroundResource(0);
            lottieView.cancelAnimation();
            lottieView.removeAllAnimatorListeners();
        }

    }

    private void hideBanner() {
        showing = false;
        // Removes the banner item and all other children of this layout.
        removeAllViews();
        if (channelItemView != null) {
            channelItemView.itemView = null;
            channelItemView = null;
        }
    }

    /**
     * Returns 0 for text that is not a number, and the type 2 jump treats 0 as invalid.
     */
    public long parseId(String s) {
        long pId = 0;
        try {
            pId = Long.parseLong(s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return pId;
    }

    /**
     * 获取动画开始位置
     */
    public int getEnterPointX() {
        // Centers the 348dp item on screen. With the landscape chat panel open it centers in the
        // 70% of the width left free. For example, with screen 2340px and item 1044px, LTR gives
        // (1638 − 1044) / 2 = 297, and RTL adds 0.3 × 2340 = 702 for 999.
        int itemWidth = DensityUtil.dip2px(context, 348);
        int screenWidth = CommonUtil.getScreenWidth(context);
        if (!CommonUtil.isLayoutRTL()) {
            if (LandBarrageChatStatusHelper.getInstance().isChatVisible() && landscape) {
                int visibleWidth = (int) (screenWidth * 0.7f);
                int offset = visibleWidth - itemWidth;
                return offset / 2;
            } else {
                return (screenWidth - itemWidth) / 2;
            }
        } else {
            if (LandBarrageChatStatusHelper.getInstance().isChatVisible() && landscape) {
                float width = screenWidth;
                return (int) ((width * 0.7f - itemWidth) / 2.0f + width * 0.3f);
            } else {
                return (screenWidth - itemWidth) / 2;
            }
        }

    }

    public void setRoomType(int type) {
        this.roomType = type;
    }

    /**
     * 显示数字资源
     */
    private void showSendCount(LinearLayout sendNumLayout, int count) {
        // Clears the previous banner's digits first, because the layout is reused when several
        // counts are drawn into it.
        if (sendNumLayout != null) {
            //清除旧数字
            sendNumLayout.removeAllViews();
            int[] countArray = splitDigits(count);
            if (countArray != null && countArray.length > 0) {
                // Draws digits only when the icon array has more entries than the count has
                // digits; otherwise the count area stays empty.
                if (sendCountIconIds != null && sendCountIconIds.length > countArray.length) {
                    for (int i : countArray) {
                        addDigitIcon(sendNumLayout, i, sendCountIconIds);
                    }
                }
            }
        }
    }

    /**
     * 转化数字为数组
     */
    public int[] splitDigits(int count) {
        // Splits the decimal digits most significant first, for example 520 gives [5, 2, 0]. Zero
        // or negative counts return null, so nothing is drawn.
        int[] digits = null;
        if (count > 0) {
            String str = String.valueOf(count);
            char[] chars = str.toCharArray();
            digits = new int[str.length()];
            for (int i = 0; i < chars.length; i++) {
                digits[i] = Integer.parseInt("" + chars[i]);
            }
        }
        return digits;
    }

    private void addDigitIcon(LinearLayout container, int digit, int[] resIds) {
        // Each digit becomes a 5×10dp image stretched with FIT_XY and added left to right.
        if (null != container && resIds != null && resIds[digit] > 0) {
            Context context = container.getContext();
            int width = DensityUtil.dip2px(this.context, 5);
            int height = DensityUtil.dip2px(this.context, 10);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(resIds[digit]);
            container.addView(imageView);
        }
    }

    private void trackReceiveClick(WorldGiftBannerEvent event) {
        HashMap<String, String> map = new HashMap<>();
        if (roomType == 1) {
            map.put("from", "game");
        } else if (roomType == 2) {
            map.put("from", "show");
        }
        map.put("room", String.valueOf(event.roomId));
        DataTrackerManager.getInstance().onEvent("giftbanner_receive_click", map);
    }

    private void trackShown(WorldGiftBannerEvent event) {
        HashMap<String, String> map = new HashMap<>();
        if (roomType == 1) {
            map.put("from", "game");
        } else if (roomType == 2) {
            map.put("from", "show");
        }
        map.put("giftid", String.valueOf(event.propsItem.iGiftId));
        // Sends type "1" when isPlay is 0 and "2" when it is 1; other values leave the type out.
        if (event.isPlay == 0) {
            map.put("type", "1");
        } else if (event.isPlay == 1) {
            map.put("type", "2");
        }
        DataTrackerManager.getInstance().onEvent("giftbanner_shown", map);
    }

    /**
     * Inner class, so its constructor writes the outer view fields and animators that playBanner
     * and releaseAnimators use.
     */
    public class BannerChannelItemView {
        private ViewGroup itemView;

        public BannerChannelItemView(ViewGroup root) {
            // The root passed here supplies only layout params; showNextBanner adds the item to
            // this layout itself.
            itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.world_banner_effect_view_item, root, false);
            CommonUtil.setLayoutDirection(itemView, false);
            lottieView = itemView.findViewById(R.id.world_lottie_view);
            CommonUtil.rotateView(lottieView);
            infoText = itemView.findViewById(R.id.tv_world_info);
            collectionLayout = itemView.findViewById(R.id.flt_collection);
            sendNumLayout = itemView.findViewById(R.id.llt_send_num);
            bodyInfoLayout = itemView.findViewById(R.id.llt_body_info);
            CommonUtil.setLayoutDirection(bodyInfoLayout, context, true);
            //RTL 布局

            screenWidth = CommonUtil.getScreenWidth(context);
            int itemWidth = DensityUtil.dip2px(context, 348);

            // Slides from x = screenWidth, just past the right edge, to the centered entry point.
            // The item is made visible when this animator starts.
            enterAnimator = ValueAnimator.ofFloat(screenWidth, getEnterPointX());
            enterAnimator.setDuration(SLIDE_DURATION);
            enterUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cursor = (float) animation.getAnimatedValue();
                    itemView.setTranslationX(cursor);
                }
            };

            // A 5000ms timer with no update listener, used only to space the entry and exit in the
            // animator set.
            holdAnimator = ValueAnimator.ofInt(0, 100);
            holdAnimator.setDuration(DISPLAY_DURATION);

            // Slides from the entry point to −itemWidth, so the item ends fully off the left edge.
            exitAnimator = ValueAnimator.ofFloat(getEnterPointX(), -itemWidth);
            exitAnimator.setDuration(SLIDE_DURATION);
            exitUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cursor = (float) animation.getAnimatedValue();
                    itemView.setTranslationX(cursor);
                }
            };

            exitListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Ending and cancelling both tear down this item and move to the next queued
                    // event.
                    releaseAnimators();
                    hideBanner();
                    showNextBanner();

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    releaseAnimators();
                    hideBanner();
                    showNextBanner();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            };

            enterListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (itemView != null) {
                        itemView.setVisibility(VISIBLE);
                    }
                }
            };

            enterAnimator.addUpdateListener(enterUpdateListener);
            enterAnimator.addListener(enterListener);
            exitAnimator.addUpdateListener(exitUpdateListener);
            exitAnimator.addListener(exitListener);
            animatorSet = new AnimatorSet();
            // Chains the three animators so they run in order: enter, then hold, then exit.
            animatorSet.play(enterAnimator).before(holdAnimator);
            animatorSet.play(holdAnimator).before(exitAnimator);

        }
    }

}
