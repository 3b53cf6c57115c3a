/*
 * Shows a full-screen fan-group dialog whose tabbed pager holds a privilege page, an optional task
 * page and an optional my-badge page, each a child fragment. onCreate reads the requested start
 * page, takes the room from LivingRoomManager, registers observers on the activity's FansViewModel
 * and NiMoLivingRoomInfoViewModel, and starts badge loads. onCreateView then builds the pager
 * through setupPages and picks the start tab. The observers keep the child fragments' room and
 * badge data up to date. The dialog dismisses itself when it is being restored or when the
 * configuration changes.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.BadgeInfoView;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp;
import com.calnorel.wup.nimo_buss.GetFanActivitySwitchRsp;

import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JoinFansGroupDialog extends BaseDialogFragment {

    @BindView(R.id.discount_lottie)
    NiMoAnimationView discount_lottie;

    @BindView(R.id.iv_discount)
    ImageView iv_discount;

    @BindView(R.id.tv_discount_sure)
    TextView tv_discount_sure;

    @BindView(R.id.ll_discount_lottie)
    LinearLayout ll_discount_lottie;
    private NiMoPagerSlidingTabStrip tabStrip;
    private JoinFansGroupAdapter pagerAdapter;


    private FanPrivilegeFragment fanPrivilegeFragment;
    private FanCardListFragment fanCardListFragment;
    private FansGroupTaskFragment fansGroupTaskFragment;


    private final List<BadgeInfoView> badgeList = new ArrayList<>();
    private FollowBadgeView followBadge;

    private RoomBean roomBean;
    private NiMoViewPager viewPager;
    private FansViewModel fansViewModel;
    /**
     * -1 means no start page was requested; onCreateView maps 0, 1 and 2 to pager indexes and
     * leaves any other value on the first page.
     */
    private int openPageType = -1;

    /**
     * The value is stored in the arguments under "open_page_type", so it survives recreation and
     * is read back in onCreate.
     */
    public static JoinFansGroupDialog newInstance(int openPageType) {
        JoinFansGroupDialog dialog = new JoinFansGroupDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("open_page_type", openPageType);
        dialog.setArguments(bundle);
        return dialog;
    }


    /**
     * Must run after tabStrip is assigned, because both add methods recolor its indicator. Pages
     * are appended privilege, task, badge, which fixes the indexes onCreateView uses for the start
     * page.
     */
    private void setupPages() {
        pagerAdapter = new JoinFansGroupAdapter(getChildFragmentManager());

        // fansViewModel is still null when onCreate returned early, so it is fetched here from the
        // activity scope.
        if (null == fansViewModel) {
            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
        }

        if (fansViewModel.badgeBaseInfoData.getValue() != null
                && fansViewModel.badgeBaseInfoData.getValue().showActivityTaskPage == 2) {//显示任务系统
            // The task fragment and its URL are built once, from FANS_GROUP_TASK_URL with the app
            // parameters appended, and reused on later calls.
            if (null == fansGroupTaskFragment) {
                fansGroupTaskFragment = new FansGroupTaskFragment();
                // 粉丝团任务页
                String url = Constant.FANS_GROUP_TASK_URL;
                url = UrlUtil.appendAppParams(url);
                fansGroupTaskFragment.setPageUrl(url);
            }
            pagerAdapter.addTaskFragment(fansGroupTaskFragment);
        }

        // Pushes the follow badge already cached in the view model; this does nothing while that
        // value is null.
        updatePrivilegeFragment(fansViewModel.followBadgeData.getValue());


        // 只要关注了主播则显示
        if (fansViewModel.badgeListData.getValue() != null && fansViewModel.badgeListData.getValue().badgeList != null) {
            // One followed badge (status 1) is enough to add the my-badge page, so the loop stops
            // at the first match.
            for(BadgeInfoView badgeInfoView : fansViewModel.badgeListData.getValue().badgeList){
                if(badgeInfoView.badgeStatus == 1){ //1:关注
                    if(null != pagerAdapter){
                        if (null == fanCardListFragment) {
                            fanCardListFragment = new FanCardListFragment();
                            fanCardListFragment.setRoomBean(roomBean);
                        }
                        pagerAdapter.addMyBadgeFragment(fanCardListFragment);
                    }
                    break ;
                }
            }
        }
    }

    /**
     * Keeps fragments and titles as parallel lists, so every add must append to both. The
     * constructor puts the privilege page first when it exists, which makes it index 0.
     */
    class JoinFansGroupAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        JoinFansGroupAdapter(FragmentManager fm) {
            super(fm);
            if (fanPrivilegeFragment != null) {
                fragments.add(fanPrivilegeFragment);
                titles.add(ResourceUtils.getString2(R.string.fanclub_2809));
            }
        }

        void addMyBadgeFragment(BaseFragment fragment) {
            // The contains check stops a second tab for the same fragment when setupPages runs
            // again on a recreated view.
            if (!fragments.contains(fragment)) {
                fragments.add(fragment);
                titles.add(ResourceUtils.getString2(R.string.fans_mybadge));
                tabStrip.setIndicatorColorResource(R.color.bg_line_black_to_white);
                notifyDataSetChanged();
            }
        }

        void addTaskFragment(BaseFragment fragment) {
            if (!fragments.contains(fragment)) {
                fragments.add(fragment);
                titles.add(ResourceUtils.getString2(R.string.fanclub_2810));
                tabStrip.setIndicatorColorResource(R.color.bg_line_black_to_white);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * 是否是主播的粉丝活动国家
     */
    private boolean isAnchorInFanCountry() {
        // Returns true only when the switch state is 1 and the anchor's country code matches one
        // comma-separated entry, ignoring case. For example, country "ID,TH" and anchor "th" gives
        // true. Entries are compared exactly as split, with no trimming. A match also stores false
        // for the "show_fan_discount_tips" preference.
        GetFanActivitySwitchRsp value = fansViewModel.fanActivitySwitchData.getValue();
        if (value != null && value.state == 1 && !TextUtils.isEmpty(value.country)) {
            if (roomBean != null && !TextUtils.isEmpty(roomBean.getAnchorCountryCode())) {
                String[] countries = value.country.split(",");
                for (String code : countries) {
                    if (roomBean.getAnchorCountryCode().equalsIgnoreCase(code)) { // 支持的国家
                        SharedPreferenceManager.putBoolean("living_preference", "show_fan_discount_tips", false);
                        return true;
                    }
                }
            }

        }
        return false;
    }


    /**
     * The privilege page is updated only when the new badge differs from the one it holds, so
     * repeated equal emissions do not reset its gift and status.
     */
    private void updatePrivilegeFragment(FollowBadgeView followBadgeView) {
        if (followBadgeView == null || fanPrivilegeFragment == null) {
            return;
        }
        FollowBadgeView oldBadge = fanPrivilegeFragment.getFollowBadgeInfo();
        if (oldBadge == null || !oldBadge.equals(followBadgeView)) {
            fanPrivilegeFragment.setGiftId(followBadgeView.fanTicketGiftId);
            fanPrivilegeFragment.setFanGift(followBadgeView.fanGift);

            fanPrivilegeFragment.setFollowBadgeInfo(followBadgeView);
            fanPrivilegeFragment.setFansStatus(followBadgeView.getStatus(), true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog closes on a configuration change when canShowDialog allows it, instead of
        // laying out again.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored dialog is dismissed at once, and everything below is skipped, so its
        // fragments, room and view model stay unset.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return;
        }

        setStyle(STYLE_NORMAL, R.style.LandInputDialog);
        setCancelable(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            openPageType = bundle.getInt("open_page_type", -1);
        }
        // Child fragments, observers and loads are set up only while the activity is valid.
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            roomBean = (RoomBean) LivingRoomManager.getInstance().getHostRoomProperty().getPropertiesValue();
            fanPrivilegeFragment = new FanPrivilegeFragment();
            fanPrivilegeFragment.setRoomBean(roomBean);

            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            // forceRefresh is used once: it is handed to the privilege page and then cleared, so
            // the next opening does not force a refresh again.
            fanPrivilegeFragment.setForceRefresh(fansViewModel.forceRefresh);
            fansViewModel.forceRefresh = false;

            // The observer is tied to this dialog's lifecycle. On each emission it rebuilds
            // badgeList from the followed badges (status 1) and passes them to the card page only
            // if that page already exists; it never adds the page itself.
            fansViewModel.badgeListData.observe(this, new Observer<GetBadgeInfoListRsp>() {
                @Override
                public void onChanged(GetBadgeInfoListRsp badgeInfoListRsp) {
                    if (!isAdded()) {
                        return;
                    }
                    if (null == badgeInfoListRsp) {
                        return;
                    }
                    if (badgeInfoListRsp.badgeList == null) {
                        return;
                    }
                    badgeList.clear();
                    for (BadgeInfoView badgeInfoView : badgeInfoListRsp.badgeList) {
                        if (badgeInfoView.badgeStatus == 1) {
                            badgeList.add(badgeInfoView);
                        }
                    }

                    if (fanCardListFragment != null) {
                        fanCardListFragment.updateBadges(badgeList);
                    }
                }
            });

            fansViewModel.followBadgeData.observe(this, new Observer<FollowBadgeView>() {
                @Override
                public void onChanged(FollowBadgeView followBadgeView) {
                    if (followBadgeView != null) {
                        updatePrivilegeFragment(followBadgeView);
                        // An upgrade is tracked only when the previous badge had max == 1 and the
                        // level rose. For example, old level 3 with max 1 and new level 4 tracks
                        // level 3. The first emission is only stored.
                        if (followBadge != null && followBadge.max == 1 && followBadgeView.level > followBadge.level) {
                            LivingRoomDataTracker.trackFanUpgradeSuccess(followBadge.level);
                        }
                        followBadge = followBadgeView;
                    }
                }
            });
            NiMoLivingRoomInfoViewModel infoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            // A new room replaces roomBean and is passed to whichever child fragments already
            // exist.
            infoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(RoomBean roomBean) {

                    if (roomBean != null) {
                        JoinFansGroupDialog.this.roomBean = roomBean;
                        if (fanPrivilegeFragment != null) {
                            fanPrivilegeFragment.setRoomBean(JoinFansGroupDialog.this.roomBean);
                        }
                        if (fanCardListFragment != null) {
                            fanCardListFragment.setRoomBean(JoinFansGroupDialog.this.roomBean);
                        }
                    }
                }
            });

            // Nothing loads without a nonzero anchor id. The follow badge always loads when no
            // list is cached or its status is -1. Otherwise, because && binds before ||, it loads
            // only when the cached list is non-empty or the anchor is outside the fan countries.
            // An empty list in a fan country skips it. The badge list is always reloaded.
            if (roomBean != null && roomBean.getAnchorId() != 0) {
                GetBadgeInfoListRsp rsp = fansViewModel.badgeListData.getValue();
                if (rsp != null && rsp.currentRoomBadgeStatus != -1) {
                    if (rsp.badgeList != null && !rsp.badgeList.isEmpty() || !isAnchorInFanCountry()) {
                        fansViewModel.loadFollowBadge(roomBean.getAnchorId());
                    }
                } else {
                    fansViewModel.loadFollowBadge(roomBean.getAnchorId());
                }
                fansViewModel.loadBadgeList(roomBean.getAnchorId(), -1);
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // The layout is inflated without a parent, so its root layout params come from the dialog
        // window sized in onStart.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_join_fans_group, null, false);

        View v_close = view.findViewById(R.id.btn_action_sheet_close);
        v_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        tabStrip = view.findViewById(R.id.tabStrip);

        // setupPages needs tabStrip found and has to finish before the adapter is set on the
        // pager.
        setupPages();


        viewPager = view.findViewById(R.id.viewPager);

        // A limit of 2 keeps all three possible pages alive while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setTypeface(null, Typeface.BOLD);

        tabStrip.setOnTabClickListener(new NiMoPagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(View tab, int position) {
                HashMap<String, String> propertyMap = new HashMap<>();
                int count = pagerAdapter.getCount();
                // The first tab always sends the join-tab event. With three pages, index 1 is the
                // task tab, which sends only the task event and returns. Any other tab sends the
                // my-fan event. "from" is "game" when the room is null or its business type is 1,
                // otherwise "show".
                if(position == 0){
                    if(roomBean != null && roomBean.getBusinessType() != 1){
                        propertyMap.put("from", "show");
                    }else{
                        propertyMap.put("from", "game");
                    }
                    propertyMap.put("udbid", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()));
                    DataTrackerManager.getInstance().track("usr/click/join_tab", propertyMap);
                }else{
                    if(count == 3){
                        if(position == 1){
                            DataTrackerManager.getInstance().track("liveroom/fantask/clicktab", null);
                            return;
                        }
                    }

                    if(roomBean != null && roomBean.getBusinessType() != 1){
                        propertyMap.put("from", "show");
                    }else{
                        propertyMap.put("from", "game");
                    }
                    propertyMap.put("udbid", String.valueOf(LivingRoomManager.getInstance().getCurrentAnchorId()));
                    DataTrackerManager.getInstance().track("usr/click/myfan_tab", propertyMap);
                }

            }
        });


        // A start page is applied only if its fragment was created. The indexes assume the
        // privilege, task, badge order, and any other value keeps the first page.
        if (openPageType == 0 && fanPrivilegeFragment != null) { // 粉丝特权
            viewPager.setCurrentItem(0);
        } else if (openPageType == 1 && fansGroupTaskFragment != null) {// 粉丝任务
            viewPager.setCurrentItem(1);
        } else if (openPageType == 2 && fanCardListFragment != null) { //我的勋章
            viewPager.setCurrentItem(2);
        }


        return view;
    }


    @OnClick({R.id.tv_discount_sure})
    public void onViewClick(View view) {
        // Only the discount confirm button is handled; it hides the whole lottie container.
        switch (view.getId()) {
            case R.id.tv_discount_sure:
                ll_discount_lottie.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is available only once the dialog exists, so the full-screen size is applied
        // here rather than in onCreateView.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;

                getDialog().getWindow().setAttributes(params);
            }
        }
    }
}
