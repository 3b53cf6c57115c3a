/*
 * Shows the live room's VIP audience list as the single page of a pager, or in match mode replaces
 * it with a full-screen match schedule web page. Two flags gate the web page: isShown is set in
 * loadData and isConfigReady in setMatchState. refreshMatchPanel acts only once both are true and
 * the views are bound. In match mode it subscribes to the host room stream and rebuilds the web
 * page for each room; otherwise it restores the pager and removes the page tagged match.
 * Separately, room changes from the activity's view model refresh the VIP page when the room id
 * differs.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.dallevex.nimo.component.rank.ui.fragment.LivingGameVipFragment;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.reporter.MatchReporter;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LivingGameVerticalVipMainFragment extends BaseFragment {
    @BindView(R.id.rlt_game_rank_root)
    RelativeLayout rlt_game_rank_root;


    @BindView(R.id.tab_view_rank_fan)
    SmartTabLayout tabViewRankFan;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private FragmentPagerItemAdapter pagerAdapter;
    /**
     * Id of the room the VIP page last showed; set in initViews and compared in onRoomChanged to
     * skip repeats.
     */
    private long roomId;
    /**
     * Defaults to false, meaning the VIP list is shown, until setMatchState says otherwise.
     */
    private boolean isMatchMode = false;
    /**
     * Both gates of refreshMatchPanel: isShown flips in loadData, isConfigReady in setMatchState,
     * and neither is reset in this class.
     */
    private boolean isShown = false;
    private boolean isConfigReady = false;
    /**
     * Subscription to the host room stream while the match page is active; disposed on each
     * refresh and when leaving match mode, but never nulled.
     */
    private Disposable matchDisposable;

    /**
     * Lazy loading is enabled, so loadData is the point where the fragment counts as shown.
     */
    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Set before the refresh so its isShown gate can pass; if setMatchState has not run yet,
        // the refresh returns and waits for it.
        isShown = true;
        refreshMatchPanel();
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_vip_root;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // With a single tab the strip is always hidden; nothing shows it again.
        tabViewRankFan.setVisibility(View.GONE);

        // On an invalid activity the method stops here. pagerAdapter stays null, so onRoomChanged
        // never refreshes, and no room observer is registered.
        if (CommonViewUtil.isInvalidActivity(ViewContextKt.contextToActivity(getContext()))) {
            return;
        }

        // Seeds roomId so a first room from the view model with the same id triggers no refresh.
        roomId = LivingRoomManager.getInstance().getCurrentRoomId();

        pagerAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(getContext())
                .add(ResourceUtils.getString2(R.string.vip_audience), LivingGameVipFragment.class)
                .create());

        postTask(() -> bindPagerAdapter());

        // Registered after the adapter exists. LiveData hands a new observer its latest value:
        // with roomId 100, a delivered room 100 is ignored. A later room 200 sets roomId to 200
        // and refreshes the VIP page.
        observeRoomChanges();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    private void observeRoomChanges() {
        if (getActivity() != null) {
            NiMoLivingRoomInfoViewModel livingInfoModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            // Observed with the fragment as lifecycle owner, so updates arrive only while it is at
            // least started.
            livingInfoModel.currentRoomLiveData.observe(this, room -> onRoomChanged(room));
        }
    }


    private void onRoomChanged(RoomBean newRoom) {
        if (!isAdded()) {
            return;
        }

        // Null rooms and repeats of the current id are ignored.
        if (newRoom != null && roomId != newRoom.getId()) {
            if (pagerAdapter != null) {
                // roomId advances before the refresh attempt, so a refresh that fails or finds no
                // page is not retried for the same room.
                roomId = newRoom.getId();
                try {
                    // When page 0 is absent or not a LivingGameVipFragment, nothing is refreshed.
                    if (pagerAdapter.getCount() > 0 && pagerAdapter.getPage(0) != null) {
                        if (pagerAdapter.getPage(0) instanceof LivingGameVipFragment) {
                            ((LivingGameVipFragment) pagerAdapter.getPage(0)).onRefresh();
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the lookup or refresh is printed and swallowed, and the
                    // new roomId stays in place.
                    e.printStackTrace();
                }
            }

        }
    }


    private void bindPagerAdapter() {
        viewPager.setAdapter(pagerAdapter);
        tabViewRankFan.setViewPager(viewPager);
    }


    public static LivingGameVerticalVipMainFragment newInstance() {
        return new LivingGameVerticalVipMainFragment();
    }

    // In match mode the VIP list is hidden and the match schedule page is shown instead
    private void refreshMatchPanel() {
        // The views are null before binding or after unbind; then nothing happens until a later
        // call.
        if (viewPager == null || tabViewRankFan == null) {
            return;
        }
        if (!isShown || !isConfigReady) {
            return;
        }
        if (isMatchMode) {
            viewPager.setVisibility(View.GONE);
            if (matchDisposable != null) {
                matchDisposable.dispose();
            }
            // Any earlier subscription is disposed first. Every emitted room builds a fresh web page under
            // the tag "match" inside the root layout.
            matchDisposable = LivingRoomManager.getInstance().getHostRoomProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RoomBean>() {
                @Override
                public void accept(RoomBean room) throws Exception {
                    // The schedule URL starts from Constant.MATCH_SCHEDULE, with the emitted
                    // room's id and eventId added as the roomId and eventId parameters after
                    // string concatenation.
                    String url = new JsUrlBuilder()
                            .startUrl(Constant.MATCH_SCHEDULE)
                            .append("roomId", "" + room.id)
                            .append("eventId", "" + room.eventId)
                            .build();

                    // Each page is created full screen with the node animator turned off.
                    LivingWebFragment livingWebFragment = LivingWebFragment.newInstance(false);
                    livingWebFragment.setUrl(url);
                    livingWebFragment.setFullScreen(true);
                    livingWebFragment.setNodeAnimatorEnabled(false);
                    showFragment(R.id.rlt_game_rank_root, livingWebFragment, "match");
                    // Reports a schedule show on every emission, so each new room is counted
                    // again.
                    MatchReporter.getInstance().reportScheduleShow(room.id, room.eventId);
                }
            });
            // Also handed to the base fragment's addDisposable, in addition to the manual dispose
            // calls in this class.
            addDisposable(matchDisposable);

        } else {
            // Leaving match mode stops the room subscription before removing the tagged page, so
            // no later emission adds it back.
            viewPager.setVisibility(View.VISIBLE);
            if (matchDisposable != null) {
                matchDisposable.dispose();
            }
            removeFragment("match");
        }
    }

    /**
     * Records the mode even before views exist. In match mode the pager is hidden at once, but the
     * web page loads only through refreshMatchPanel's gates.
     */
    public void setMatchState(boolean isMatchMode) {
        this.isMatchMode = isMatchMode;
        // isConfigReady turns true on any call, even one with false, so a later loadData can
        // proceed.
        isConfigReady = true;
        // Before the views are bound only the flags are stored; loadData's call to
        // refreshMatchPanel applies them later.
        if (viewPager == null || tabViewRankFan == null) {
            return;
        }
        if (isMatchMode) {
            viewPager.setVisibility(View.GONE);
            // The pager is hidden even if the fragment has not been shown yet; the web page itself
            // still waits for isShown.
            refreshMatchPanel();
        } else {
            // Unlike refreshMatchPanel, this branch runs without the isShown gate, so the pager
            // comes back and the match page is removed at once.
            viewPager.setVisibility(View.VISIBLE);
            if (matchDisposable != null) {
                matchDisposable.dispose();
            }
            removeFragment("match");
        }
    }
}
