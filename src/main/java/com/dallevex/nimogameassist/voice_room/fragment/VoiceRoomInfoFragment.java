/*
 * Builds the anchor's voice-room overlay. It inflates the layout, attaches the inherited message
 * view once, and sets up a tools container whose keyboard listener slides the fragment layout by
 * the keyboard height. initViews finds the revenue-center web layout, resizes the message area
 * once after its first layout pass, and requests the battle switch state. That state, delivered
 * through LiveData, shows or hides the revenue center. onDestroy releases the layout and detaches
 * it from the shared LiveRoomInfoManager.
 */
package com.dallevex.nimogameassist.voice_room.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseRoomInfoContainer;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.dialog.EditInputDialog;
import com.dallevex.nimogameassist.revenue.H5OpenDialogBean;
import com.dallevex.nimogameassist.revenue.manager.RevenueManager;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimogameassist.revenue.view.RevenueCenterFrameLayout;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomInfoManager;
import com.dallevex.nimogameassist.ui.openlive.base.BaseOpenLiveFragment;
import com.dallevex.nimogameassist.voice_room.widget.container.VoiceRoomInfoContainer;
import com.dallevex.nimogameassist.voice_room.widget.container.VoiceRoomToolsContainer;

/**
 * 小电台模式开播主播中间层Fragment
 */
public class VoiceRoomInfoFragment extends BaseOpenLiveFragment {

    /**
     * Inflated in onCreateView. getActivityView returns it, and initViews and getGestureView look
     * up child views in it, so both need onCreateView to have run first.
     */
    private View rootView;
    private VoiceRoomToolsContainer toolsContainer;
    /**
     * Stays null until initViews runs, which is why show, hide and onDestroy check it before use.
     */
    private RevenueCenterFrameLayout revenueCenterLayout;
    private RevenueManager revenueManager;

    public static VoiceRoomInfoFragment newInstance() {

        Bundle args = new Bundle();

        VoiceRoomInfoFragment fragment = new VoiceRoomInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(getLayoutId(), container, false);
        // messageAttached makes sure the inherited message view is added at most once. If
        // onCreateView runs again, it is not re-added to a new parent while it still has one,
        // which Android rejects with an exception.
        if (messageView != null && !messageAttached) {
            messageLayout = (FrameLayout) rootView.findViewById(R.id.open_live_message_layout);
            messageLayout.addView(messageView);
            messageAttached = true;
        }
        // The container is built on this root view and gets the inherited SDK helper and gift
        // record before its keyboard listener is set.
        toolsContainer = new VoiceRoomToolsContainer(rootView);
        toolsContainer.setSdkHelper(sdkHelper);
        toolsContainer.setGiftBoxItemRecord(giftBoxRecord);

        toolsContainer.setKeyboardListener(new EditInputDialog.KeyboardChangeListener() {
            @Override
            public void onKeyboardHeightChanged(final int height) {
                if (fragmentLayout == null) {
                    return;
                }
                //已变换到当前高度，不再进行动画
                int tag = 0;
                if (fragmentLayout.getTag() != null){
                    tag = (int) fragmentLayout.getTag();
                }
                // An unchanged height returns early, so repeated callbacks with the same value
                // don't restart the slide.
                if (tag == height){
                    return;
                }
                // The view moves by the difference between the stored offset and the new height.
                // Example: keyboard
                // opens at 600 with tag 0, so translate -600. When it closes (height 0) with tag
                // 600, translate +600.
                final int reallyHeight = tag - height;
                // Only the drawing moves, from Y offset 0 to reallyHeight over 100 ms. The real
                // position is changed by the margins set after the animation ends.
                TranslateAnimation moveAnimation = new TranslateAnimation(0,0,0,reallyHeight);
                moveAnimation.setDuration(100);
                moveAnimation.setRepeatCount(0);
                moveAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The layout is committed on the main thread once the slide finishes.
                        // bottomMargin = height and topMargin = -height shift the layout up by
                        // exactly the keyboard height, or back to 0 when it closes. The task is
                        // tracked through addDisposable.
                        addDisposable(RxJavaUtil.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                RelativeLayout.LayoutParams fragmentLayoutParams = (RelativeLayout.LayoutParams)fragmentLayout.getLayoutParams();
                                // The params are skipped when the margin already matches, which
                                // saves an extra layout pass.
                                if (fragmentLayoutParams.bottomMargin != height){
                                    fragmentLayoutParams.bottomMargin = height;
                                    fragmentLayoutParams.topMargin = -height;
                                    fragmentLayout.setLayoutParams(fragmentLayoutParams);
                                }
                            }
                        }));
                    }
                });
                // The tag is set before the animation starts. A new height that arrives mid-slide
                // then computes its delta from this target rather than from the old value.
                fragmentLayout.setTag(height);
                Animation preAnimation = fragmentLayout.getAnimation();
                // Any slide still running is cancelled so two translations don't stack on the
                // view.
                if (preAnimation != null){
                    preAnimation.cancel();
                }
                fragmentLayout.startAnimation(moveAnimation);
            }
        });

        return rootView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.br_fragment_voice_room_info;
    }

    @Override
    protected View getActivityView() {
        return rootView;
    }

    @Override
    protected void initViews() {
        // This needs rootView from onCreateView, and calls the three setup steps in this order.
        revenueCenterLayout = rootView.findViewById(R.id.center_framelayout);
        toolsViewModel.setBeautyControl(beautyControl);
        refreshNetworkHint();
        loadRankingGifts();
    }

    @Override
    protected BaseRoomInfoContainer createRoomInfoContainer(View rootView) {
        return new VoiceRoomInfoContainer(rootView);
    }

    @Override
    public View getGestureView() {
        return rootView.findViewById(R.id.open_live_content_layout);
    }

    @Override
    public int getGestureMode() {
        return 1;
    }

    @Override
    public String applyWindowParams() {
        return VoiceRoomInfoFragment.class.getName();
    }

    private void refreshNetworkHint() {
        // This one-shot listener waits until messageLayout has been laid out and its size is
        // known. It removes itself on the first call so the resize runs only once. The string
        // argument is a caller label passed with the ratios 0.25 and 0.75 and 0.
        messageLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                messageLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                resizeMessageLayoutByRatio("addOnGlobalLayoutListener()", 0.25f, 0.75f, 0);
            }
        });
    }

    private void loadRankingGifts() {
        revenueManager = new RevenueManager();
        // The observer is bound to this fragment's lifecycle, so it stops receiving after destroy.
        // It uses the raw Observer type, so each value is cast to BattleSwitchRsp.
        revenueManager.battleSwitchLiveData.observe(this, new Observer(){
            @Override
            public void onChanged(Object o) {
                handleBattleSwitch((BattleSwitchRsp)o);
            }

            public void handleBattleSwitch(BattleSwitchRsp battleSwitchRsp){
                if (battleSwitchRsp != null && battleSwitchRsp.getData() != null){
                    BattleSwitchRsp.DataBean dataBean = battleSwitchRsp.getData();
                    // Only state 2 shows the revenue center, using the link URL in the response.
                    // Any other state, a null response or null data hides it. For example, state 1
                    // leads to hideRevenueCenter.
                    if (dataBean.getState() == 2){
                        showRevenueCenter(dataBean.getLinkUrl());
                    }else {
                        hideRevenueCenter();
                    }
                }else {
                    hideRevenueCenter();
                }
            }
        });
        // The request argument is 2. The response reaches the observer registered just above
        // through battleSwitchLiveData.
        revenueManager.refreshBattleSwitch(2);
    }

    private void hideRevenueCenter(){
        if (revenueCenterLayout != null) {
            revenueCenterLayout.setVisibility(View.GONE);
        }
        // The close message is posted on the event bus even when revenueCenterLayout is null, so
        // listeners are told the H5 dialog is closed either way.
        H5OpenDialogBean message = new H5OpenDialogBean();
        message.setOpen(false);
        EventBusUtil.post(message);
    }

    private void showRevenueCenter(String linkUrl) {
        if (revenueCenterLayout != null) {
            revenueCenterLayout.loadUrl(linkUrl);
            revenueCenterLayout.setVisibility(View.VISIBLE);
            // The layout is registered with the shared LiveRoomInfoManager. onDestroy pairs this
            // with removeListener.
            LiveRoomInfoManager.getInstance().addListener(revenueCenterLayout, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The layout is released first, then removed as a listener, then the shared manager is
        // reset. removeListener is called even when the layout was never found.
        if (revenueCenterLayout != null){
            revenueCenterLayout.release();
        }
        LiveRoomInfoManager.getInstance().removeListener(revenueCenterLayout);
        LiveRoomInfoManager.getInstance().reset();
    }
}
