/*
 * Builds a landscape side panel of tabbed activity pages for a live room, using values already
 * held in view models scoped to the host activity. onCreateView narrows the root to a fixed width
 * on the trailing edge, and initViews reads the host room, finds the tab strip and pager, then
 * lets initAdapter add pages in a fixed order: birthday party, the first position-4 entry, match
 * boost, fan day, task center, then every position-1 entry. The pager opens on the tab whose float
 * id matches the "id" argument, otherwise on the first tab. A page-change listener reports page
 * shows and clicks, using the tabClicked and selectingActivity flags to tell tab taps, swipes and
 * programmatic selection apart. selectActivity lets the owner switch tabs later, and closing can
 * ask the parent land root fragment to hide the panel.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.widget.FloatingIconTabView;
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourcePositionH5WebViewFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.ActivityPosition;
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataRsp;
import com.calnorel.wup.nimo_buss.RoomActivityListRsp;
import com.calnorel.wup.sailregularactivityapi.BirthdayActivityEntryRsp;

import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivingOperationActivityLandFragment extends LivingRoomNoteAnimatorFragment implements LivingNoteVisible.OnVisibleChangedListener {

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkStateChanged(int networkState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * No presenter is created; all data comes from the shared view models read in initAdapter.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_operation_activity_land;
    }

    /**
     * Returns false, in line with the empty onEventComing handler above.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Float id of the tab to open. It is set from the "id" argument in onCreate, replaced by
     * selectActivity, and matched through indexOfFloatId.
     */
    private int initialActivityId;
    /**
     * The three view models are fetched from the host activity, so they hold values loaded
     * elsewhere in that activity; initAdapter reads them once, when it builds the tabs.
     */
    private BoxGiftViewModel boxGiftViewModel;
    private OperationActivitiesViewModel operationActivitiesViewModel;
    private FansViewModel fansViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments initialActivityId stays 0, and initAdapter then falls back to the
        // first tab if no page has that float id.
        Bundle enterBundle = getArguments();
        if (enterBundle != null) {
            initialActivityId = enterBundle.getInt("id");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout first. The root's params are cast to
        // FrameLayout.LayoutParams, so root_constraint must sit directly in a FrameLayout or the
        // cast throws.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewGroup fragmentRoot = view.findViewById(R.id.root_constraint);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) fragmentRoot.getLayoutParams();
        // The 370dp width with END gravity makes the panel cover only the trailing side of the
        // landscape screen.
        params.width = (int) ResourceUtils.getDimension2(getContext(), huya.com.libcommon.R.dimen.dp370);
        params.gravity = Gravity.END;
        fragmentRoot.setBackgroundResource(huya.com.libcommon.R.color.color_d9000000);
        return view;
    }

    @Override
    public void initViews() {
        // roomBean is read before the view check because both tracking methods dereference it, and
        // the booster and fan-day URLs are built from it.
        roomBean = LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
        if (getView() == null) {
            return;
        }

        tabStrip = getView().findViewById(R.id.tab_layout);
        viewPager = getView().findViewById(R.id.pager);
        // The adapter is the nested adapter of LivingOperationActivityFragment, bound to the child
        // fragment manager. Pages are added to it in initAdapter before it is set on the pager.
        pagerAdapter = new LivingOperationActivityFragment.OperationPagerAdapter(getChildFragmentManager(), getContext());
        initAdapter();
        initListener();
    }

    /**
     * Tab views keyed by float id: 1 birthday, 180 boost, 240 fan day, 260 task center; position
     * entries use their own floating ids.
     */
    private SparseArray floatingViews = new SparseArray();

    private NiMoPagerSlidingTabStrip tabStrip;
    private NiMoViewPager viewPager;

    private RoomBean roomBean;

    private LivingOperationActivityFragment.OperationPagerAdapter pagerAdapter;

    /**
     * Set by the tab-tap listener just before onPageSelected fires. It is cleared once that event
     * is tracked, or when a drag starts.
     */
    private boolean tabClicked;

    /**
     * True only while selectActivity calls setCurrentItem, so the resulting onPageSelected logs a
     * page show but no click.
     */
    private boolean selectingActivity;

    /**
     * Position is reported 1-based. The type comes from templateType (1 game, 3 voice, anything
     * else show). The tab comes from the float id: 180 boost, 80 special, 300 or above common; ids
     * such as 1, 240 or 260 add no tab key. Example: position 0 with float id 310 gives position
     * "1" and tab "common".
     */
    private void trackPageShowEvent(int position, int floatId, long activityId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(roomBean.anchorId));
        params.put("status", "full");
        int templateType = roomBean.templateType;
        if (templateType == 1) {
            params.put("type", "game");
        } else if (templateType == 3) {
            params.put("type", "voice");
        } else {
            params.put("type", "show");
        }
        params.put("position", String.valueOf(position + 1));
        if (floatId == 180) {
            params.put("tab", "boost");
        } else if (floatId == 80) {
            params.put("tab", "special");
        } else if (floatId >= 300) {
            params.put("tab", "common");
        }
        params.put("id", String.valueOf(activityId));
        DataTrackerManager.getInstance().onEvent("sys/pageshow/activity_board", params);
    }

    /**
     * Takes the same parameters as trackPageShowEvent and adds "way": "slide" for swipes, "click"
     * for tab taps.
     */
    private void trackClickEvent(int position, int floatId, long activityId, boolean isSlide) {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(roomBean.anchorId));
        params.put("status", "full");
        int templateType = roomBean.templateType;
        if (templateType == 1) {
            params.put("type", "game");
        } else if (templateType == 3) {
            params.put("type", "voice");
        } else {
            params.put("type", "show");
        }
        params.put("position", String.valueOf(position + 1));
        if (floatId == 180) {
            params.put("tab", "boost");
        } else if (floatId == 80) {
            params.put("tab", "special");
        } else if (floatId >= 300) {
            params.put("tab", "common");
        }
        params.put("id", String.valueOf(activityId));
        params.put("way", isSlide ? "slide" : "click");
        DataTrackerManager.getInstance().onEvent("usr/click/activity_board", params);
    }

    private void initAdapter() {
        boxGiftViewModel = ViewModelProviders.of(requireActivity()).get(BoxGiftViewModel.class);
        operationActivitiesViewModel = ViewModelProviders.of(requireActivity()).get(OperationActivitiesViewModel.class);
        fansViewModel = ViewModelProviders.of(requireActivity()).get(FansViewModel.class);

        // The birthday tab appears only when the entry status is 1. It is added with float id 1
        // and activity id 0, and the current room id replaces {roomId} after the app parameters
        // are appended.
        if (((BirthdayActivityEntryRsp) operationActivitiesViewModel.birthdayEntry.getValue()) != null && ((BirthdayActivityEntryRsp) operationActivitiesViewModel.birthdayEntry.getValue()).status == 1) {
            FloatingIconTabView floatingIconTabView = new FloatingIconTabView(getContext());
            floatingIconTabView.setIconResId(R.drawable.ic_birthday_party);
            floatingIconTabView.setTitle(getString(R.string.birthdayparty_02));
            floatingViews.put(1, floatingIconTabView);
            ResourcePositionH5WebViewFragment fragment = ResourcePositionH5WebViewFragment.newInstance(
                    UrlUtil.appendAppParams(Constant.BIRTHDAY_PARTY_URL)
                            .replace("{roomId}", LivingRoomManager.getInstance().getCurrentRoomId() + ""),
                    2);
            pagerAdapter.addPage(fragment, 1, 0, getString(R.string.birthdayparty_02), floatingIconTabView);
        }

        if (((RoomActivityListRsp) operationActivitiesViewModel.activityList.getValue()) != null) {
            if (((RoomActivityListRsp) operationActivitiesViewModel.activityList.getValue()).positionListMap != null) {
                // Position key 4 adds at most one tab: only the first entry is checked, and it
                // needs a positive id and jump 0. The adapter registers it under float id 80,
                // while floatingViews stores its view under the entry's own floating id.
                if (((RoomActivityListRsp) operationActivitiesViewModel.activityList.getValue()).positionListMap.get(4) != null) {
                    List<ActivityPosition> list = ((RoomActivityListRsp) operationActivitiesViewModel.activityList.getValue()).positionListMap.get(4);
                    if (list != null && list.size() > 0) {
                        ActivityPosition pos = list.get(0);
                        if (pos.getId() > 0 && pos.getJump() == 0) {
                            FloatingIconTabView floatingIconTabView = new FloatingIconTabView(getContext());
                            floatingIconTabView.setIconUrl(pos.getPicture());
                            floatingIconTabView.setTitle(pos.getTitle());
                            floatingViews.put(pos.getFloatingId(), floatingIconTabView);
                            ResourcePositionH5WebViewFragment fragment = ResourcePositionH5WebViewFragment.newInstance(
                                    H5InfoUtil.buildH5Url(pos.getRedirectUrl(), LivingRoomManager.getInstance().getHostRoomProperty().getValue(), 2),
                                    2);
                            pagerAdapter.addPage(fragment, 80, pos.getId(), pos.getTitle(), floatingIconTabView);
                        }
                    }
                }
            }
        }

        // The boost tab needs both the round id and the match id to be positive; a missing
        // response adds no tab.
        if (((GetActivityHelpDataRsp) boxGiftViewModel.matchBoostLiveData.getValue()) != null && ((GetActivityHelpDataRsp) boxGiftViewModel.matchBoostLiveData.getValue()).lRoundId > 0 && ((GetActivityHelpDataRsp) boxGiftViewModel.matchBoostLiveData.getValue()).lMatchId > 0) {
            FloatingIconTabView floatingIconTabView = new FloatingIconTabView(getContext());
            floatingIconTabView.setIconResId(R.drawable.ic_match_boost);
            floatingIconTabView.setTitle(getString(R.string.esport_booster));
            floatingViews.put(180, floatingIconTabView);
            String url = H5InfoUtil.buildH5Url(Constant.TEAM_SUPPORT_URL, roomBean, 2);
            LivingWebFragment fragment = LivingWebFragment.newInstance(true);
            fragment.setUrl(url);
            fragment.setFullScreen(true);
            fragment.setNodeAnimatorEnabled(false);
            pagerAdapter.addPage(fragment, 180, 0, getString(R.string.esport_booster), floatingIconTabView);
        }

        // The fan-day tab appears when isFansDay is 1. The adapter title is the literal "Fan day",
        // while the tab view shows the string resource.
        if(fansViewModel.dayIntimateData.getValue() != null && fansViewModel.dayIntimateData.getValue().isFansDay == 1){
            FloatingIconTabView floatingIconTabView = new FloatingIconTabView(getContext());
            floatingIconTabView.setIconResId(R.drawable.ic_living_room_tab_fan_day);
            floatingIconTabView.setTitle(getString(R.string.fan_day_3312));
            floatingViews.put(240, floatingIconTabView);
            String url = H5InfoUtil.buildH5Url(Constant.FANDAY_URL, roomBean, 2);
            LivingWebFragment fragment = LivingWebFragment.newInstance(true);
            fragment.setUrl(url);
            fragment.setFullScreen(true);
            fragment.setNodeAnimatorEnabled(false);
            pagerAdapter.addPage(fragment, 240, 0, "Fan day", floatingIconTabView);
        }

        // The task-center tab depends on the A/B switch. Its URL gains _v2=1, _isOpenNotify set to
        // 1 or 0 from the notification setting, and _type=1.
        if (ABTestManager.getInstance().isNewTaskLiveShow()) {
            String clickUrl = UrlUtil.appendAppParams((String) AppConfig.newTaskUrl.get());
            String isOpenNotify = NotificationsUtils.isNotificationEnabled(getContext()) ? "1" : "0";
            StringBuilder sb = new StringBuilder(clickUrl).append("&_v2=1&_isOpenNotify=").append(isOpenNotify).append("&_type=1");
            clickUrl = sb.toString();
            LivingWebFragment fragment = LivingWebFragment.newInstance(true);
            // Gift-panel callbacks forward the position on the message bus: opening posts to
            // "open_gift_dialog_by_tabtype", closing posts to "open_gift_dialog".
            fragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
                @Override
                public void onGiftPanelOpened(int position) {
                    NiMoMessageBus.getInstance().getObservable("open_gift_dialog_by_tabtype").setValue(position);
                }

                @Override
                public void onGiftPanelClosed(int position) {
                    NiMoMessageBus.getInstance().getObservable("open_gift_dialog").setValue(position);
                }

                @Override
                public void onOpenDialog(String type, String id, String productId) {

                }

                @Override
                public void onOpenFragment(String backUrl) {

                }
            });
            fragment.setListener(new LivingWebFragment.IOnListener() {
                @Override
                public void onClose() {
                    // Passing false lets onVisibleChanged hide the panel through the parent root
                    // fragment. Passing true does nothing.
                    onVisibleChanged(false);
                }
            });
            fragment.setUrl(clickUrl);
            fragment.setFullScreen(true);
            FloatingIconTabView floatingIconTabView = new FloatingIconTabView(getContext());
            floatingIconTabView.setIconResId(R.drawable.new_user_task_game_bg);
            floatingIconTabView.setTitle(getString(R.string.daily_task_center34));
            floatingViews.put(260, floatingIconTabView);
            pagerAdapter.addPage(fragment, 260, 0, getString(R.string.daily_task_center34), floatingIconTabView);
        }

        // Key 1 entries become tabs in list order, after all fixed tabs, each under its own
        // floating id. Null entries and entries without a positive id or with a non-zero jump are
        // skipped.
        if (((RoomActivityListRsp) operationActivitiesViewModel.activityList.getValue()) != null) {
            if (((RoomActivityListRsp) operationActivitiesViewModel.activityList.getValue()).positionListMap != null) {
                ArrayList<ActivityPosition> list = ((RoomActivityListRsp) operationActivitiesViewModel.activityList.getValue()).positionListMap
                        .get(1);
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        ActivityPosition pos = list.get(i);
                        if (pos != null && pos.getId() > 0 && pos.getJump() == 0) {
                            FloatingIconTabView floatingIconTabView = new FloatingIconTabView(getContext());
                            floatingIconTabView.setIconUrl(pos.getPicture());
                            floatingIconTabView.setTitle(pos.getTitle());
                            floatingViews.put(pos.getFloatingId(), floatingIconTabView);
                            ResourcePositionH5WebViewFragment fragment = ResourcePositionH5WebViewFragment.newInstance(
                                    H5InfoUtil.buildH5Url(pos.getRedirectUrl(), LivingRoomManager.getInstance().getHostRoomProperty().getValue(), 2),
                                    2);
                            pagerAdapter.addPage(fragment, pos.getFloatingId(), pos.getId(), pos.getTitle(), floatingIconTabView);
                        }
                    }
                }
            }
        }

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current page alive, so switching between
        // nearby tabs does not rebuild their web views.
        viewPager.setOffscreenPageLimit(3);
        // A negative index (no tab with that float id) is clamped to 0. Example: with only the
        // boost and fan-day tabs present, an id of 240 opens position 1.
        final int activePosition = Math.max(pagerAdapter.indexOfFloatId(initialActivityId), 0);
        viewPager.setCurrentItem(activePosition, false);
        tabStrip.setViewPager(viewPager);
        tabStrip.setTypeface(null, Typeface.BOLD);
        tabStrip.setOnTabClickListener(new NiMoPagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(View v, int position) {
                // Only records the tap; the tracking happens in onPageSelected, which the strip
                // triggers when it changes the page.
                tabClicked = true;
            }
        });
        trackPageShowEvent(activePosition, pagerAdapter.getFloatId(activePosition), pagerAdapter.getActivityId(activePosition));

    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Three cases: a tab tap logs a "click" and a page show; a swipe logs a "slide"
                // and a page show; a selectActivity call logs only the page show.
                if (tabClicked) {
                    trackClickEvent(position, pagerAdapter.getFloatId(position), pagerAdapter.getActivityId(position), false);
                    trackPageShowEvent(position, pagerAdapter.getFloatId(position), pagerAdapter.getActivityId(position));
                    tabClicked = false;
                } else {
                    if (!selectingActivity) {
                        trackClickEvent(position, pagerAdapter.getFloatId(position), pagerAdapter.getActivityId(position), true);
                    }
                    trackPageShowEvent(position, pagerAdapter.getFloatId(position), pagerAdapter.getActivityId(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Tapping the current tab leaves tabClicked true without a page change, so
                // clearing it when a drag starts keeps the following swipe counted as a slide.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    tabClicked = false;
                }
            }
        });
    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Attach;
    }

    @Override
    public void onVisibleChanged(boolean visible) {
        // Only a change to hidden, inside a LivingRoomLandRootFragment parent, hides the panel;
        // other parents are ignored.
        if (!visible && getParentFragment() instanceof LivingRoomLandRootFragment) {
            ((LivingRoomLandRootFragment) getParentFragment()).hideOperationActivity();
        }
    }

    /**
     * The argument is stored as the float id to open even before the view is ready, so a later
     * initAdapter opens on it. The pager is switched only when the adapter exists and the pager is
     * attached.
     */
    public void selectActivity(int tabIndex) {
        initialActivityId = tabIndex;
        if (pagerAdapter != null && viewPager != null && viewPager.isAttachedToWindow()) {
            final int activePosition = pagerAdapter.indexOfFloatId(initialActivityId);
            // ViewPager calls onPageSelected from inside setCurrentItem, so the flag is already
            // set when the listener checks it and cleared right after.
            selectingActivity = true;
            viewPager.setCurrentItem(Math.max(activePosition, 0), false);
            selectingActivity = false;
        }
    }

    @Override
    public Animator createNodeAnimator(View target, boolean isOpen) {
        // Opening slides in with no listener. Closing passes this fragment as the visibility
        // listener for the slide-out.
        if (isOpen) {
            return LivingNoteVisible.createVerticalSlide(target, true, null);
        }
        return LivingNoteVisible.createVerticalSlide(target, false, this);
    }
}
