/*
 * Hosts the animated public gift banner view in the living room and keeps its position and
 * visibility in step with room, orientation and panel state. Incoming PublicGiftBannerEvent posts
 * are forwarded on the main thread to the banner view. In portrait game rooms the top margin
 * follows gift panel state. In landscape the bottom margin follows bottom-bar and full-screen
 * events, and a landscape banner also hides while barrage chat is off. The two flags given to
 * newInstance choose which of these rules apply.
 */
package com.dallevex.nimo.livingroom.widget.gift;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.PublicGiftBannerEvent;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftPublicBannerFragment extends LivingRoomNoteAnimatorFragment {
    public static final String TAG = GiftPublicBannerFragment.class.getSimpleName();

    public static final String LAND_TAG = TAG+"_land";

    private boolean compactLayout = false;
    private boolean navBarVisible = false;
    private boolean giftPanelVisible = false;
    private boolean giftPanelExpanded = false;

    /**
     * Last top margin applied, in pixels; starting at -1 makes the first updateTopMargin call
     * always apply.
     */
    private int lastTopMargin = -1;
    private boolean gameRoom;

    @BindView(R.id.gift_public_banner_effect_view)
    GiftBannerAnimEffectView giftPublicBannerEffectView;

    private NiMoLivingRoomInfoViewModel viewModel;

    private boolean landGiftBanner;

    private boolean bottomBarShown = false;

    /**
     * Landscape bottom margins in pixels, read from dimens; they stay 0 unless this is a landscape
     * banner.
     */
    private int landMarginMax;

    private int landMarginMin;

    private boolean fullScreen3;

    /**
     * Last known barrage state, kept so the banner's visibility can be restored after a
     * configuration change.
     */
    private boolean barrageHidden;








    /**
     * readArguments reads both flags back under the same keys, so the keys must stay in step.
     */
    public static GiftPublicBannerFragment newInstance(boolean isGameRoom, boolean isLandGiftBanner) {
        GiftPublicBannerFragment fragment = new GiftPublicBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isGameRoom", isGameRoom);
        bundle.putBoolean("isLandGiftBanner", isLandGiftBanner);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read first, because loadLandMargins returns early unless
        // landGiftBanner is already set.
        readArguments();

        loadLandMargins();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        // The banner is configured through post, so configuration runs on a later main-thread pass
        // instead of during view creation.
        postApplyEffectMode();

        if (gameRoom && !mIslandScape) {
            updateTopMargin();
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            gameRoom = arguments.getBoolean("isGameRoom", false);
            landGiftBanner = arguments.getBoolean("isLandGiftBanner", false);
        }
    }

    private void postApplyEffectMode() {
        if (giftPublicBannerEffectView != null) {
            giftPublicBannerEffectView.post(() -> applyEffectMode());
        }
    }

    private void applyEffectMode() {
        giftPublicBannerEffectView.configure(gameRoom, landGiftBanner);
    }

    @Override
    protected void initViewsAndEvents() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            viewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);
            // Each non-null room update hides the banner.
            viewModel.roomInfo.observe(this, this::onRoomChanged);
        }

        // Both observers are tied to this fragment's lifecycle, so they stop delivering once it is
        // destroyed.
        NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).observe(this, this::onGiftPanelVisibilityChanged);
        NiMoMessageBus.getInstance().with("barrage_chat_mode_changed", Integer.class).observe(this, this::onBarrageChatModeChanged);
    }

    private void onRoomChanged(RoomBean roomBean) {
        if (null == roomBean) {
            return;
        }

        if (giftPublicBannerEffectView != null) {
            giftPublicBannerEffectView.setShown(false);
        }
    }

    private void onGiftPanelVisibilityChanged(Boolean aBoolean) {
        if (aBoolean == null) {
            return;
        }

        // Only portrait game rooms move the banner in response to the gift panel.
        if (gameRoom && !landscape) {
            giftPanelVisible = aBoolean;
            updateTopMargin();
        }
    }

    private void onBarrageChatModeChanged(Integer mode) {
        // Any mode change clears barrageHidden and shows the banner, whatever the mode value.
        barrageHidden = false;
        setEffectVisible(true);
    }

    // 竖屏非游戏直播间时按布局状态调整横幅底部边距
    private void updateEffectViewMargin() {
        if (giftPublicBannerEffectView == null || gameRoom || mIslandScape) {
            return;
        }

        // Example: with a non-compact layout, a visible navigation bar and a 2340 px display, the
        // margin is 340 + 60 = 400 dp; at 1920 px or less it is 290 dp. A compact layout ignores
        // the navigation bar and stays at 160 dp.
        int marginBottom = compactLayout ? 160 : 340;
        int screenHeight = DensityUtil.getDisplayHeight(NiMoApplication.getContext());
        if (navBarVisible && !compactLayout) {
            if (screenHeight > 1920) {
                marginBottom += 60;
            } else {
                marginBottom -= 50;
            }
        }

        View parentView = (View) giftPublicBannerEffectView.getParent();
        if (parentView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
            // The dp total is converted to pixels for the parent's layout params.
            layoutParams.bottomMargin = DensityUtil.dip2px(NiMoApplication.getContext(), marginBottom);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftBannerEventReceived(PublicGiftBannerEvent giftBannerEvent) {
        // Skips events that arrive before the view is bound, after the fragment is detached, or
        // with no payload.
        if (!(isAdded() && giftPublicBannerEffectView != null && giftBannerEvent != null)) {
            return;
        }

        giftPublicBannerEffectView.onGiftEvent(giftBannerEvent);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (!isAdded()) {
            return;
        }

        int code = eventCenter.getEventCode();
        // The data for codes 40, 1045 and 1042 is cast to boolean, so those events must carry a
        // Boolean. These three codes are handled in any orientation; the barrage codes below apply
        // only to a landscape banner while landscape is set.
        if (code == 40) {
            giftPanelExpanded = (boolean) eventCenter.getData();
            updateTopMargin();
        } else if (code == 1045) {
            bottomBarShown = (boolean) eventCenter.getData();
            applyBottomMargin(landMarginMax);
        } else if (code == 1042) {
            fullScreen3 = (boolean) eventCenter.getData();
            applyBottomMargin(fullScreen3 ? landMarginMax : landMarginMin);
        } else if (landscape && landGiftBanner) {
            if (code == 2009) {
                // A barrage state of 0 counts as hidden, and the banner hides with it.
                barrageHidden = LandBarrageChatStatusHelper.getInstance().getLandBarrageState() == 0;
                setEffectVisible(!barrageHidden);
            } else if (code == 1040) {
                barrageHidden = LandBarrageChatStatusHelper.getInstance().getBarrageState() == 0;
                setEffectVisible(!barrageHidden);
            } else if (code == 1041) {
                barrageHidden = LandBarrageChatStatusHelper.getInstance().getLand2BarrageState() == 0;
                setEffectVisible(!barrageHidden);
            }
        }
    }

    private void updateTopMargin() {
        if (giftPublicBannerEffectView == null) {
            return;
        }

        View parentView = (View) giftPublicBannerEffectView.getParent();
        if (parentView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parentView.getLayoutParams();

            final Context context = giftPublicBannerEffectView.getContext();
            int height = DensityUtil.getDisplayHeight(context);
            int compactTop = 0;
            // Displays taller than 1920 px get a 30 dp top offset.
            if (height > 1920) {
                compactTop += 30;
            }

            int panelClosedTop = giftPanelExpanded ? 60 : compactTop;
            // Example on a 2400 px display: panel visible gives 30 dp; panel hidden and expanded
            // gives 60 dp; both flags false gives 30 dp.
            final int top = giftPanelVisible ? compactTop : panelClosedTop;

            int finalTop = DensityUtil.dip2px(context, top);
            // Layout params are pushed only when the pixel value changes, so repeated identical
            // updates cause no relayout.
            if (lastTopMargin != finalTop) {
                params.topMargin = finalTop;
                parentView.setLayoutParams(params);
                lastTopMargin = finalTop;
            }
        }
    }

    private void applyBottomMargin(int bottomMargin) {
        Context context = getContext();
        if (giftPublicBannerEffectView == null || context == null) {
            return;
        }

        if (landscape) {
            // With the bottom bar shown and full screen on, the argument is ignored and the margin
            // becomes the max plus 46 dp in pixels; outside landscape nothing changes.
            if (bottomBarShown && fullScreen3) {
                bottomMargin = landMarginMax + DensityUtil.dip2px(context, 46f);
            }
            View parentView = (View) giftPublicBannerEffectView.getParent();
            if (parentView != null) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
                layoutParams.bottomMargin = bottomMargin;
                parentView.setLayoutParams(layoutParams);
            }
        }
    }

    private void loadLandMargins() {
        Context context = getContext();
        // Only landscape banners use these margins; for others both stay 0.
        if (context == null || !landGiftBanner) {
            return;
        }

        landMarginMax = (int) ResourceUtils.getDimen(context, R.dimen.dp_room_gift_banner_bottom_margin_land_max);
        landMarginMin = (int) ResourceUtils.getDimen(context, R.dimen.dp_room_gift_banner_bottom_margin_land_min);
    }

    private void setEffectVisible(boolean visible) {
        if (giftPublicBannerEffectView != null) {
            // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
            giftPublicBannerEffectView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (giftPublicBannerEffectView != null) {
            // The banner view gets the current orientation. A landscape banner in landscape keeps
            // the last barrage state; every other case shows the banner.
            giftPublicBannerEffectView.setLandscape(landscape);
            if (landscape && landGiftBanner) {
                setEffectVisible(!barrageHidden);
            } else {
                setEffectVisible(true);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_gift_public_banner_layout;
    }

    @Override
    public LivingNoteType getNoteType() {
        return null;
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
    protected boolean isBindEventBusHere() {
        // The @Subscribe method above depends on this fragment being bound to the event bus.
        return true;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
