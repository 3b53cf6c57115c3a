/*
 * Shows two one-time landscape guides for a live room: a chat tip, and a video-scale hint over a
 * dim mask. Both are triggered by entering landscape in onConfigurationChanged. The chat tip is
 * limited to once by LandBarrageChatStatusHelper's record, and the scale hint by a stored
 * preference. Showing either guide posts TRUE on a NiMoMessageBus delay-auto-hide key and
 * schedules a 5-second task that hides the chat tip and posts FALSE. Message bus events, event bus
 * clicks and room playback state hide the guides early. Static fields expose whether the chat tip
 * was shown, whether it is visible and when it was last made visible; onDestroyView resets the
 * first two.
 */
package com.dallevex.nimo.livingroom.activity.fragment.landscape;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.livingroom.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//横屏时用户引导提示
public class LandscapeGuideFragment extends LivingRoomNoteAnimatorFragment {
    public static final String TAG = "LandscapeGuideFragment";

    @BindView(R.id.land_guide_mask_bg)
    View mLandGuideMaskBgContainer;

    @BindView(R.id.land_chat_guide_container)
    View mLandChatGuideContainer;

    @BindView(R.id.tv_land_guide_tips)
    TextView mTvLandGuideTips;

    //视频缩放布局
    @BindView(R.id.wrap_video_scale_guide)
    View mWrapVideoScaleGuide;
    @BindView(R.id.iv_video_scale_guide_anim)
    ImageView mVideoScaleGuideAnimView;


    private static final String SCALE_GUIDE_SHOWN_KEY = "hasShowLiveVideoScaleGuide";

    /**
     * Set from the stored preference in initViewsAndEvents and set to true once the scale hint is
     * shown, so the hint shows at most once per instance.
     */
    private boolean scaleGuideShown;
    /**
     * Mirrors LandBarrageChatStatusHelper's shown flag; once it is true, showGuideIfNeeded returns
     * immediately.
     */
    private boolean chatGuideDone;
    /**
     * True while the current room bean reports playback; it blocks the chat tip.
     */
    private boolean playback;
    /**
     * Static, so it is shared by all instances; it is set when the chat tip is shown and cleared
     * in onDestroyView.
     */
    public static boolean guideShown;
    public static boolean guideVisible;
    /**
     * Wall-clock time of the last setGuideVisible(true) call; it is not reset on hide.
     */
    public static long guideShowTime;

    /**
     * Last bottom margin applied by setBottomMargin. It starts at 0, so an incoming margin of 0 is
     * skipped until some other value has been applied.
     */
    private int bottomOffset = 0;
    /**
     * Time of the last switch into landscape; it is 0 until then, which disables the tap-to-hide
     * check.
     */
    private long lastTouchTime = 0;
    private boolean guideForced = false;

    public LandscapeGuideFragment() {
    }

    public static LandscapeGuideFragment newInstance() {
        return new LandscapeGuideFragment();
    }


    /**
     * Updates the static flags before touching the view, so they change even when the container is
     * not bound.
     */
    private void setGuideVisible(boolean visible) {
        guideVisible = visible;
        if (visible) {
            guideShowTime = System.currentTimeMillis();
        }
        if (mLandChatGuideContainer != null) {
            mLandChatGuideContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe
    public void onRoomLandVisibilityEvent(RoomLandVisibilityEvent event) {
        // Only a false payload hides the chat tip; true is ignored. With no threadMode, this
        // handler runs on the posting thread.
        if (event != null && !event.getData()) {
            setGuideVisible(false);
        }
    }

    @Subscribe
    public void onSingleTapEvent(SingleTapEvent event) {
        handleSingleTap();
    }

    private void handleSingleTap() {
        // Requires landscape, a recorded switch into landscape, and more than 1500 ms since that
        // switch. Example: after a switch at t=10000 ms, a tap at 11000 ms keeps the scale hint,
        // while a tap at 12000 ms hides it.
        if (mIslandScape && lastTouchTime > 0
                && System.currentTimeMillis() - lastTouchTime > 1500) {
            hideScaleGuide();
        }
    }

    private void showGuideIfNeeded() {
        // Playback rooms never get the chat tip, and a tip already shown by this instance is not
        // repeated.
        if (playback || chatGuideDone) {
            return;
        }

        LandBarrageChatStatusHelper helper = LandBarrageChatStatusHelper.getInstance();
        // Re-reads the persisted flag, since another instance may have shown the tip after
        // initViewsAndEvents ran.
        chatGuideDone = helper.isChatGuideShown();

        if (chatGuideDone && !guideForced) {
            // show complete
            return;
        }

        // The timer and message go first, then the tip is shown and recorded both in the fields
        // and in the helper, so later instances skip it.
        scheduleAutoHide();
        setGuideVisible(true);
        guideShown = true;
        chatGuideDone = true;
        mTvLandGuideTips.setText(R.string.chatroom_guide1);
        helper.setChatGuideShown();
    }

    private void scheduleAutoHide() {
        NiMoMessageBus.getInstance().with("messagebus_delay_auto_hide_land_view", Boolean.class)
                .post(Boolean.TRUE);

        // The task is posted on the tips TextView, so cancelAutoHide must remove it from that same
        // view.
        mTvLandGuideTips.postDelayed(hideGuideTask, 5 * 1000);
    }

    /**
     * Held in a final field so that cancelAutoHide can remove this same instance.
     */
    private final Runnable hideGuideTask = () -> onAutoHideTimeout();

    private void onAutoHideTimeout() {
        // Hides only the chat tip; the scale hint and mask stay as they are.
        setGuideVisible(false);
        NiMoMessageBus.getInstance().with("messagebus_delay_auto_hide_land_view", Boolean.class).post(Boolean.FALSE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingClickEvent(LivingClickEvent event) {
        // Clicks in portrait are ignored entirely.
        if (!mIslandScape) {
            return;
        }

        // A click dismisses a visible chat tip and then goes through the same elapsed-time check
        // as SingleTapEvent.
        if (mLandChatGuideContainer != null && mLandChatGuideContainer.getVisibility() == View.VISIBLE) {
            setGuideVisible(false);
        }
        handleSingleTap();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public LivingNoteType getNoteType() {
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending hide task and resets the static flags, so a new instance starts from
        // a hidden state.
        cancelAutoHide();
        guideShown = false;
        guideVisible = false;
    }

    private void cancelAutoHide() {
        if (mTvLandGuideTips != null) {
            mTvLandGuideTips.removeCallbacks(hideGuideTask);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Subscriptions are made only for guides not yet shown: once the chat tip is recorded,
        // playback and chat events are not listened for, and once the scale hint is stored, scale
        // changes are not.
        chatGuideDone = LandBarrageChatStatusHelper.getInstance().isChatGuideShown();
        if (!chatGuideDone || guideForced)
            subscribeGuideEvents();
        scaleGuideShown = hasShownScaleGuide();
        if (!scaleGuideShown || guideForced)
            NiMoMessageBus.getInstance().with("messagebus_living_land_scale_up", Boolean.class)
                    .observe(this, scaled -> onLandScaleChanged(scaled));
    }

    /**
     * 监听回放状态及聊天相关事件，隐藏引导
     */
    @SuppressLint("CheckResult")
    private void subscribeGuideEvents() {
        // Only beans whose id matches the current room update playback, and a playback room hides
        // the chat tip at once. The subscription is disposed at DESTROY.
        LivingRoomManager.getInstance().getRoomBeanObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<RoomBean>() {
                    @Override
                    public void accept(RoomBean roomBean) throws Exception {
                        if (roomBean != null && roomBean.getId() == LivingRoomManager.getInstance().getRoomId()) {
                            playback = roomBean.isPlayback() > 0;
                            if (playback) {
                                setGuideVisible(false);
                            }
                        }
                    }
                });


        // 点击聊天模式
        NiMoMessageBus.getInstance().with("barrage_chat_mode_changed",
                Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(@Nullable Integer integer) {
                        setGuideVisible(false);
                    }
                });

        NiMoMessageBus.getInstance().with("barrage_chat_setting_clicked", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer unused) {
                        setGuideVisible(false);
                    }
                });


        // Switching chat mode hides both the chat tip and the scale hint with its mask.
        NiMoMessageBus.getInstance().with("chat_mode_switch_clicked", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer unused) {
                        setGuideVisible(false);
                        hideScaleGuide();
                    }
                });

        // A bottom margin from the recommend panel moves the chat tip; onRecommendEvent drops null
        // values.
        NiMoMessageBus.getInstance().with("messagebus_living_show_land_recommend", Integer.class)
                .observe(this, bottomMargin -> onRecommendEvent(bottomMargin));
    }

    private void onRecommendEvent(Integer bottomMargin) {

        if (bottomMargin != null) {
            scheduleBottomMargin(bottomMargin);
        }
    }

    //是否已展示过手动缩放引导
    private boolean hasShownScaleGuide() {
        if (guideForced) {
            return false;
        }

        // Defaults to false, so a device with no stored value shows the scale hint.
        return SharedPreferenceManager
                .ReadBooleanPreferences("preference_setting",
                        SCALE_GUIDE_SHOWN_KEY, false);
    }

    private void onLandScaleChanged(boolean scale) {
        // A false value, meaning a return from scaled mode, hides the scale hint; true changes
        // nothing.
        if (!mIslandScape) {
            return;
        }
        // recover scale mode
        if (!scale) {
            hideScaleGuide();
        }
    }


    private void scheduleBottomMargin(int margin) {
        if (mLandChatGuideContainer != null && margin != bottomOffset) {
            // Posted to the view's message queue, so the layout params are changed on the UI
            // thread after the current work finishes.
            mLandChatGuideContainer.post(() -> setBottomMargin(margin));
        }
    }

    private void setBottomMargin(int margin) {
        int dp42 = DensityUtil.dip2px(getContext(), 42);
        RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams) mLandChatGuideContainer.getLayoutParams();
        // Uses a 42 dp base plus the margin: at density 2.0, dp42 is 84 px, so margin 0 gives 84
        // px and margin 100 gives 184 px. The cast requires the container's parent to be a
        // RelativeLayout.
        lps.bottomMargin = margin == 0 ? dp42 : dp42 + margin;
        mLandChatGuideContainer.requestLayout();
        bottomOffset = margin;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Entering landscape may show the chat tip and records the time used by the tap check.
        if (landscape) {
            showGuideIfNeeded();
            lastTouchTime = System.currentTimeMillis();
        }
        // Runs after showGuideIfNeeded, so a hide timer posted there is removed;
        // showScaleGuideIfNeeded below may post a new one.
        cancelAutoHide();

        // The scale hint is offered only on API 24 and above.
        if (Build.VERSION.SDK_INT >= 24) {
            showScaleGuideIfNeeded();
        }
    }

    private void showScaleGuideIfNeeded() {
        // Leaving landscape always hides the scale hint and mask.
        if (!landscape) {
            hideScaleGuide();
            return;
        }

        // && binds tighter than ||, so the hint shows when forced, or when it has not been shown
        // yet and the image view is bound.
        if (guideForced || !scaleGuideShown && mVideoScaleGuideAnimView != null) {
            scheduleAutoHide();
            setScaleGuideVisible(true);
            setMaskVisible(true);

            ImageLoadManager.getInstance().with(getContext())
                    .res(R.drawable.nm_land_live_video_scale_guide_img)
                    .into(mVideoScaleGuideAnimView);


            // Persisting true makes hasShownScaleGuide return true for later instances, which then
            // skip the scale subscription.
            SharedPreferenceManager.WriteBooleanPreferences("preference_setting",
                    SCALE_GUIDE_SHOWN_KEY, true);

            scaleGuideShown = true;
        }
    }

    private void setMaskVisible(boolean visible) {
        if (mLandGuideMaskBgContainer != null) {
            mLandGuideMaskBgContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void hideScaleGuide() {
        setScaleGuideVisible(false);
        setMaskVisible(false);
    }

    private void setScaleGuideVisible(boolean visible) {
        if (mWrapVideoScaleGuide != null) {
            mWrapVideoScaleGuide.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every ID bound in LandscapeGuideFragment_ViewBinding.
        return R.layout.fragment_game_land_guide_chat;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
