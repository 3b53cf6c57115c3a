/*
 * Runs the info layer drawn over the live video player. It adds and registers four child panels,
 * reacts to full-screen switches, taps, line and lag events, and shows the anchor's last and next
 * stream times. Child panels are grouped by node type in nodesHelper, and most handlers show or
 * hide whole node types through it. Full-screen changes arrive on an Rx stream, room and next-live
 * data through an activity-scoped ViewModel, and taps and status through EventBus subscriptions. A
 * single delayedHideTask slot holds the one pending auto-hide, so scheduling the Base-node hide
 * and scheduling the left-tool hide each cancel the other.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.duowan.Nimo.NextLiveNoticeRsp;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.homepage.data.bean.RoomBean;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteRootFragment;
import com.dallevex.nimo.livingroom.event.LivingClickEvent;
import com.dallevex.nimo.livingroom.event.LivingEvent;
import com.dallevex.nimo.livingroom.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.livingroom.event.SingleTapEvent;
import com.dallevex.nimo.livingroom.event.VideoQualityEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.living_room.ui.utils.note.ILivingNode;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.livingroom.utils.status.LivingStatus;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomMediaInfoFragment extends LivingRoomNoteRootFragment {

    private static final String TAG = "LivingRoomMediaInfoFragment";
    /**
     * Container that hosts every child panel added here and also serves as the loading target
     * view.
     */
    @BindView(R.id.living_media_info_layout)
    FrameLayout mRoomMediaInfo;
    @BindView(R.id.llt_next_live)
    LinearLayout llt_next_live;
    @BindView(R.id.iv_avatar)
    AvatarView iv_avatar;
    @BindView(R.id.txt_last_time)
    TextView txt_last_time;
    @BindView(R.id.txt_room_type_name)
    TextView txt_room_type_name;
    @BindView(R.id.txt_no_next)
    TextView txt_no_next;
    @BindView(R.id.txt_next_time)
    TextView txt_next_time;
    @BindView(R.id.txt_next_tips)
    TextView txt_next_tips;
    @BindView(R.id.txt_open_push)
    TextView txt_open_push;

    /**
     * Tags under which the title and bottom-info panels are added and later looked up. The
     * left-tool and top-tips panels use their simple class names instead.
     */
    private static final String NODE_TAG_TOP = "nodeTagTop";
    private static final String NODE_TAG_BOTTOM = "nodeTagBottom";
    /**
     * Auto-hide delays for the Base node: 2500 ms after leaving full screen, and 5000 ms after a
     * tap shows it.
     */
    private static final long SHORT_DELAY_MS = 2500;
    private static final long LONG_DELAY_MS = TimeUnit.SECONDS.toMillis(5);

    /**
     * The only pending auto-hide, shared by delayHideAccessory and delayHideNode. It is null when
     * nothing is scheduled.
     */
    private Runnable delayedHideTask = null;
    /**
     * True while the last status event was Channel_Failed. It decides whether the next-live panel
     * shows when leaving full screen.
     */
    private boolean channelFailed = false;
    /**
     * Set from the room's sort value, and true only when that value equals 1.
     */
    private boolean roomSortFirst = false;

    /**
     * Returns a new instance with no arguments set.
     */
    public static LivingRoomMediaInfoFragment getAttachNodeTags() {
        return new LivingRoomMediaInfoFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_media_player_info;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        // The presenter adds nothing, since attachView only delegates to the base class.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object o) {
                super.attachView(o);
            }
        };
    }

    @Override
    protected void initViewsAndEvents() {
        // Child panels are added and registered first, so node-type changes made by the observers
        // below find them in nodesHelper.
        initChildFragments();
        bindObservers();
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
        // Re-checks the system notification setting on every return, since the user may have
        // changed it after tapping txt_open_push. The prompt shows only while a next-live time is
        // displayed and notifications are off.
        super.onUserVisible();
        if(txt_next_time.getVisibility() == View.VISIBLE){
            if(!NotificationsUtils.isEnabled(NiMoApplication.getContext())){
                txt_open_push.setVisibility(View.VISIBLE);
            }else {
                txt_open_push.setVisibility(View.GONE);
            }
        }else {
            txt_open_push.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNetworkConnected(int netWorkType) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    private void bindObservers() {
        // Full-screen flags are handled on the main thread, and the subscription ends at the
        // fragment's DESTROY event.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .compose(rxFragmentLifeManager.<Boolean>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        onFullScreenChanged(aBoolean);
                    }

                    public void onFullScreenChanged(Boolean fullScreen) throws Exception {
                        setScreenMode(fullScreen);
                    }
                });
        txt_open_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationsUtils.openNotificationSettings();
            }
        });

        // The ViewModel is scoped to the activity, so these LiveData observers see the same data
        // as other fragments of that activity. Both observers are tied to this fragment's
        // lifecycle. With no activity, no observers are registered at all.
        if(getActivity() != null){
            NiMoLivingRoomInfoViewModel model = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            model.roomInfoLiveData.observe(this, bean -> updateRoomInfo(bean));
            model.nextLiveNoticeLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object o) {
                    onNextLiveNotice((ModuleCoreResult<NextLiveNoticeRsp>) o);
                }

                public void onNextLiveNotice(@Nullable ModuleCoreResult<NextLiveNoticeRsp> nextLiveNoticeRsp) {
                    // A null result or payload leaves the current next-live views unchanged.
                    if(nextLiveNoticeRsp == null || nextLiveNoticeRsp.data == null){
                        return;
                    }
                    // A positive timestamp shows the next stream as month/day hour:minute after
                    // the preview label, plus the push prompt if notifications are off. Zero or a
                    // negative value shows the no-next text and hides the other three views.
                    if (nextLiveNoticeRsp.data.nextLiveNoticeTimestamp > 0) {
                        SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                        String time = TimeUtils.formatTime(nextLiveNoticeRsp.data.nextLiveNoticeTimestamp, timeFormat);
                        txt_next_time.setText(ResourceUtils.getString(R.string.live_preview_nextlive)+": "+time);
                        if(!NotificationsUtils.isEnabled(NiMoApplication.getContext())){
                            txt_open_push.setVisibility(View.VISIBLE);
                        }else {
                            txt_open_push.setVisibility(View.GONE);
                        }
                        txt_no_next.setVisibility(View.GONE);
                        txt_next_time.setVisibility(View.VISIBLE);
                        txt_next_tips.setVisibility(View.VISIBLE);
                    } else {
                        txt_no_next.setVisibility(View.VISIBLE);
                        txt_next_time.setVisibility(View.GONE);
                        txt_next_tips.setVisibility(View.GONE);
                        txt_open_push.setVisibility(View.GONE);
                    }

                }
            });
        }

    }

    private void updateRoomInfo(RoomBean roomBean) {
        // Returns early when detached or when no room is given, so the previous values stay on
        // screen.
        if(!isAdded()){
            return;
        }
        if (roomBean == null) {
            return;
        }
        iv_avatar.setAvatar(roomBean.getAnchorAvatarUrl(),roomBean.getAvatarBoxUrl());
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        // The end time is multiplied by 1000 before formatting (1500 becomes 1500000), unlike the
        // next-live timestamp, which is passed as is. The long literal keeps the product in long
        // arithmetic.
        String time = TimeUtils.formatTime(roomBean.getEndLiveTime()*1000L, timeFormat);
        txt_last_time.setText("Last Stream："+time);
        txt_room_type_name.setText(roomBean.getRoomTypeName());
        roomSortFirst = roomBean.getRoomSort()==1?true:false;
    }

    private void setScreenMode(boolean isFullScreen) {
        LogManager.d(TAG, "setScreenMode fullScreen %b", isFullScreen);

        // Attach nodes are hidden in both modes before the other node types change.
        nodesHelper.setNodeVisible(LivingNoteType.Attach, false, true);

        systemUi.setFullScreen(isFullScreen);
        // Full screen hides the next-live panel and the Base and ShowWith nodes, and drops any
        // pending auto-hide. The Base node is only touched if it is visible.
        if (isFullScreen) {
            llt_next_live.setVisibility(View.GONE);
            cancelDelayedHide();

            if (nodesHelper.isNodeVisible(LivingNoteType.Base))
                nodesHelper.setNodeVisible(LivingNoteType.Base, false, false);

            nodesHelper.setNodeVisible(LivingNoteType.ShowWith, false, false);
        } else {
            // Leaving full screen shows the next-live panel only after a channel failure. It also
            // shows Base and ShowWith and schedules the short 2500 ms Base auto-hide.
            llt_next_live.setVisibility(channelFailed?View.VISIBLE:View.GONE);
            nodesHelper.setNodeVisible(LivingNoteType.Base, true, true);
            delayHideAccessory(false);
            nodesHelper.setNodeVisible(LivingNoteType.ShowWith, true, false);
        }
    }

    /**
     * Declared sticky, so the last status posted before registration is delivered when this
     * subscriber registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMediaStatusUpdated(LivingEvent.OnLivingStatusChanged event) {
        if (event == null) {
            return;
        }

        LivingStatus livingStatus = event.status;

        channelFailed = livingStatus == LivingStatus.Channel_Failed;

        // Record_Status still resets channelFailed to false but leaves the panel's visibility as
        // it was.
        if (livingStatus != LivingStatus.Record_Status) {
            llt_next_live.setVisibility(channelFailed?View.VISIBLE:View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTapEvent(final SingleTapEvent event) {
        if(!isAdded()){
            return;
        }
        // In full screen, a tap hides the lag panel. Only when screen lock is enabled does it then
        // flip the left-tool node, by calling InvisibleLockNodes directly with the opposite of
        // that node's current visibility.
        if (isFullScreen()) {
            hideCatonFragment();

            if (!LivingRoomManager.getInstance().isScreenLockEnabled()) {
                return;
            }
            ILivingNode node = getLeftToolNode();
            if (node != null) {
                boolean visible = !node.isNodeVisible();
                InvisibleLockNodes(new ScreenLockVisibleNodesEvent(visible));
            }
            return;
        }

        // Outside full screen, a visible Attach node is hidden first, then Base is toggled with
        // the long auto-hide.
        boolean visible = !nodesHelper.isNodeVisible(LivingNoteType.Attach);
        if(!visible){
            nodesHelper.setNodeVisible(LivingNoteType.Attach, false, true);
        }
        toggleBaseNode(true);

    }

    private void hideCatonFragment() {
        // Looked up by its simple class name, the same tag showCatonFragment adds it under.
        final LivingCatonFragment fragment = (LivingCatonFragment) nodesHelper.findNodeFragment(getCompatFragmentManager(), LivingCatonFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.setNodeVisible(false, true);
        }
    }

    private void toggleBaseNode(boolean animal) {
        // Any pending hide is cancelled so it cannot undo this toggle.
        cancelDelayedHide();

        boolean visible = !nodesHelper.isNodeVisible(LivingNoteType.Base);
        nodesHelper.setNodeVisible(LivingNoteType.Base, visible, true);
        LogManager.d(TAG, "--------onSingleTapEvent, NodeType.Base, isNodeVisible: " + visible+" , animal is true");
        // Only a show with animal true schedules the 5000 ms auto-hide. onCatonEvent passes false,
        // so Base then stays until the next tap or mode change.
        if (visible && animal) {
            delayHideAccessory(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiLineEvent(final LivingClickEvent event) {
        if (event == null || !isAdded()) {
            return;
        }
        // Codes 2014 and 1009 with data 0 both close the lag panel and open the portrait
        // multi-line panel, recording "non_full_laggy" or "non_full" as its source. Other codes
        // and null data are ignored.
        switch (event.getEventCode()) {
            case 2014:
                if(event.getData() != null && event.getData().intValue() == 0){
                    showCatonFragment(false);
                    showMultiLineFragment(true, "non_full_laggy");
                }
                break;

            case 1009:
                if(event.getData() != null && event.getData().intValue() == 0){
                    showCatonFragment(false);
                    showMultiLineFragment(true, "non_full");
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCatonEvent(final VideoQualityEvent event) {
        // Only code 2015 is handled. The current definition is compared with the 240P string
        // resource by display name.
        if (event.getEventCode() == 2015) {
            //240P，不提示卡顿
            String definition = LivingUtils.getDefinitionName(LivingRoomManager.getInstance().getDefinition().getPropertiesValue());
            if (definition.equals(getResources().getString(R.string.living_definition_240P))) {
                return;
            }

            // A false flag only hides the lag panel.
            if (!event.getData()) {
                hideCatonFragment();
                return;
            }

            // The first_carlton preference defaults to true and is only read here. On first use
            // outside full screen, the bottom panel is asked for its guide and Base is toggled
            // without auto-hide. After first use, the multi-line panel is hidden and the lag panel
            // shown. First use in full screen does nothing.
            boolean first_carlton = SharedPreferenceManager.ReadBooleanPreferences("home_preference", "first_carlton", true);
            if (!isFullScreen() && first_carlton) {
                LivingBottomInfoFragment bottomInfoFragment = (LivingBottomInfoFragment) findFragmentByTag(NODE_TAG_BOTTOM);
                bottomInfoFragment.requestGuide();
                toggleBaseNode(false);
            } else {
                if (!first_carlton) {
                    showMultiLineFragment(false, null);
                    showCatonFragment(true);
                }
            }
        }
    }

    private void showCatonFragment(boolean flag) {
        // Showing or hiding this panel first cancels any pending hide.
        cancelDelayedHide();

        LivingCatonFragment fragment = (LivingCatonFragment) nodesHelper.findNodeFragment(getCompatFragmentManager(), LivingCatonFragment.class.getSimpleName());
        // Showing adds the panel to the info layout if absent, or re-shows a hidden one. Type is 1
        // in full screen and 0 otherwise, and is set only when the panel is created or re-shown.
        // All other node types are then hidden so this panel stands alone.
        if (flag) {
            if (fragment == null) {
                fragment = LivingCatonFragment.newInstance();
                fragment.setType(isFullScreen() ? 1 : 0);
                nodesHelper.addFragmentToNode(R.id.living_media_info_layout, getCompatFragmentManager(), fragment, fragment, LivingCatonFragment.class.getSimpleName());
            } else {
                if (!fragment.isNodeVisible()) {
                    fragment.setType(isFullScreen() ? 1 : 0);
                    fragment.setNodeVisible(true, true);
                }
            }
            nodesHelper.setOtherNodesVisible(fragment.getNoteType(), false, true);
        } else {
            // Hiding does nothing when the panel was never added.
            if (fragment != null)
                fragment.setNodeVisible(false, true);
        }

    }

    private void showMultiLineFragment(boolean flag, String from) {
        cancelDelayedHide();

        // Follows the same show and hide rules as showCatonFragment, with three differences: it
        // uses the fixed tag "LivingMultiLineFragmentPort", creates the panel with newInstance(0),
        // and records the click source instead of a type.
        LivingMultiLineFragment fragment = (LivingMultiLineFragment) nodesHelper.findNodeFragment(getCompatFragmentManager(), "LivingMultiLineFragmentPort");
        if (flag) {
            if (fragment == null) {
                fragment = LivingMultiLineFragment.newInstance(0);
                fragment.setClickEventFrom(from);
                nodesHelper.addFragmentToNode(R.id.living_media_info_layout, getCompatFragmentManager(), fragment, fragment, "LivingMultiLineFragmentPort");
            } else {
                if (!fragment.isNodeVisible()) {
                    fragment.setClickEventFrom(from);
                    fragment.setNodeVisible(true, true);
                }
            }
            nodesHelper.setOtherNodesVisible(fragment.getNoteType(), false, true);
        } else {
            if (fragment != null)
                fragment.setNodeVisible(false, true);
        }

    }

    @Override
    protected View getLoadingTargetView() {
        return mRoomMediaInfo;
    }

    @Override
    public void onDestroy() {
        // Cancelling before the base teardown keeps a pending hide from running against this
        // fragment's nodes after destroy.
        cancelDelayedHide();
        super.onDestroy();
    }

    private void initChildFragments() {
        // HashMap keeps no insertion order, so addFragments receives the four panels in no fixed
        // order.
        Map<String, Class<? extends BaseFragment>> ttfragments = new HashMap();
        ttfragments.put(NODE_TAG_TOP, LivingTitleFragment.class);
        ttfragments.put(NODE_TAG_BOTTOM, LivingBottomInfoFragment.class);
        ttfragments.put(LivingLeftToolFragment.class.getSimpleName(), LivingLeftToolFragment.class);
        ttfragments.put(LivingTopTipsFragment.class.getSimpleName(), LivingTopTipsFragment.class);

        addFragments(R.id.living_media_info_layout, ttfragments);

        // Each panel is registered with nodesHelper only if its tag resolves to the expected
        // class, so a missing panel is skipped rather than cast.
        final BaseFragment fragment = findFragmentByTag(NODE_TAG_TOP);
        if (fragment instanceof LivingTitleFragment) {
            nodesHelper.register((LivingTitleFragment) fragment);
        }
        final BaseFragment bottomFragment = findFragmentByTag(NODE_TAG_BOTTOM);
        if (bottomFragment instanceof LivingBottomInfoFragment) {
            nodesHelper.register((LivingBottomInfoFragment) bottomFragment);
        }
        final BaseFragment leftToolFragment = findFragmentByTag(LivingLeftToolFragment.class.getSimpleName());
        if (leftToolFragment instanceof LivingLeftToolFragment) {
            nodesHelper.register((LivingLeftToolFragment) leftToolFragment);
        }
        final BaseFragment topTipsFragment = findFragmentByTag(LivingTopTipsFragment.class.getSimpleName());
        if (topTipsFragment instanceof LivingTopTipsFragment) {
            nodesHelper.register((LivingTopTipsFragment) topTipsFragment);
        }

        // Bus messages on "living_left_bar_visible" set the left-tool panel's visibility while
        // this fragment's lifecycle allows. They do not cancel the pending auto-hide.
        NiMoMessageBus.getInstance().with("living_left_bar_visible", Boolean.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged( @Nullable Object o) {
                        onLeftBarVisible((Boolean) o);
                    }
                    public void onLeftBarVisible(@Nullable  Boolean visible) {
                        final BaseFragment leftToolFragment = findFragmentByTag(LivingLeftToolFragment.class.getSimpleName());
                        if (leftToolFragment instanceof LivingLeftToolFragment) {
                            ((LivingLeftToolFragment) leftToolFragment).setNodeVisible(visible, true);
                        }
                    }
                });
    }

    // 延时隐藏 Base 节点
    private void delayHideAccessory(boolean longDelay) {
        // Cancelling first means the null check below always passes, so each call builds a fresh
        // runnable. The runnable clears the slot once it has hidden Base.
        cancelDelayedHide();

        if (delayedHideTask == null) {
            delayedHideTask = new Runnable() {
                @Override
                public void run() {
                    nodesHelper.setNodeVisible(LivingNoteType.Base, false, true);
                    LogManager.d("LivingBottomInfoFragment", "--------delayHideAccessory, NodeType.Base, is invisible, animal is true");
                    delayedHideTask = null;
                }
            };
        }
        // The delay is 5000 ms for a tap-driven show and 2500 ms otherwise.
        long delay = longDelay ? LONG_DELAY_MS : SHORT_DELAY_MS;
        NiMoLoaderManager.getInstance().execute(delayedHideTask, delay);
    }

    private void cancelDelayedHide() {
        // Removes the runnable from NiMoLoaderManager and empties the slot. It does nothing when
        // no hide is pending.
        if (delayedHideTask != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(delayedHideTask);
            delayedHideTask = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void InvisibleLockNodes(final ScreenLockVisibleNodesEvent event) {
        if (event == null) {
            return;
        }
        // Any pending hide, whether of Base or of the left tool, is dropped even when the event is
        // then ignored for landscapeVisible.
        cancelDelayedHide();
        if(event.landscapeVisible){
            return;
        }
        ILivingNode node = getLeftToolNode();
        if (node != null) {
            // The left tool is set only when its state differs from the event. Showing it
            // schedules a 3000 ms hide.
            if (node.isNodeVisible() != event.visible) {
                node.setNodeVisible(event.visible, true);
            }
        }
        if (event.visible) {
            delayHideNode(false);
        }
    }

    private void delayHideNode(boolean visible) {
        // visible is the state the left tool is set to when the delay ends. InvisibleLockNodes
        // passes false.
        cancelDelayedHide();

        if (delayedHideTask == null) {
            delayedHideTask = new Runnable() {
                @Override
                public void run() {
                    ILivingNode node = getLeftToolNode();
                    if (node != null) {
                        node.setNodeVisible(visible, true);
                        LogManager.d("LivingBottomInfoFragment", "--------delayHideAccessory, NodeType.Base, is invisible, animal is true");
                        delayedHideTask = null;
                    }
                }
            };
        }
        // 3 * 1000 gives a delay of 3000 ms.
        long delay = 3 * 1000;
        NiMoLoaderManager.getInstance().execute(delayedHideTask, delay);
    }

    private ILivingNode getLeftToolNode() {
        // Returns null when there is no fragment manager or nodesHelper yet. Every caller here
        // checks for null and skips its work in that case.
        if (getCompatFragmentManager() == null || nodesHelper == null) {
            return null;
        }
        ILivingNode node = (ILivingNode) nodesHelper.findNodeFragment(getCompatFragmentManager(), LivingLeftToolFragment.class.getSimpleName());
        return node;
    }
}
