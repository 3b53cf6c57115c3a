/*
 * Shows the user's package (backpack) gifts in a grid, with a tips view for the logged-out or
 * empty case. initViews reads the arguments, builds the adapter, requests packages from the
 * activity-scoped PackageViewModel and observes its LiveData into onPackageDataChanged. That
 * method stores the list in currentGifts, drops a shared selection that is no longer present,
 * swaps the list and tips views, and starts the expiry countdown while giftRoot is visible.
 * Countdown ticks reach the adapter through updateGiftCount. The host drives visibility through
 * onVisibilityChanged; a call that arrives before giftRoot is bound is kept in visibleWhenReady.
 */
package com.dallevex.nimo.gift.giftFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.GiftPackageCountDowner;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PackageFragment extends BaseFragment implements FragmentLifecycle {
    RecyclerView giftList;
    TextView tipsView;
    FrameLayout giftRoot;
    private GiftPackageCountDowner countDowner;
    /**
     * Last list delivered by the LiveData; the hide, show and destroy paths reuse it to stop or
     * restart the countdown.
     */
    private List currentGifts;

    private int templateType;
    private PackageViewModel packageViewModel;

    private PkgGiftListAdapter adapter;
    private boolean fullLiveEnter;
    /**
     * Set by the host through setPendingRefresh and consumed once by refreshIfPending.
     */
    private boolean pendingRefresh;
    /**
     * Visibility requested before the view existed; onCreateView leaves the root INVISIBLE unless
     * this is true.
     */
    private boolean visibleWhenReady;

    /**
     * Linear scan by gift id; a null or empty list gives false. Elements must be
     * PackageGiftInfosViewsBean, or the cast in the loop throws.
     */
    private boolean containsGift(List list, int giftId) {
        if (list != null && list.size() > 0) {
            for (PackageBean.DataBean.PackageGiftInfosViewsBean gift : (List<PackageBean.DataBean.PackageGiftInfosViewsBean>) list) {
                if (gift.getGiftId() == giftId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Countdown listener target; ticks that arrive before the adapter exists are dropped.
     */
    private void updateGiftCount(int giftId, long timeLeft) {
        if (adapter != null) {
            adapter.updateTimeLeft(giftId, timeLeft);
        }
    }

    /**
     * The two argument keys written here are the ones initViews reads back.
     */
    public static PackageFragment newInstance(int templateType, boolean fullLiveEnter) {
        PackageFragment fragment = new PackageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("templateType", templateType);
        bundle.putBoolean("full_live_enter", fullLiveEnter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_dialog;
    }

    @Override
    protected void loadData() {
    }


    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkStateChanged(int netState) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // -1 marks a missing template type; fullLiveEnter defaults to false.
            templateType = bundle.getInt("templateType", -1);
            fullLiveEnter = bundle.getBoolean("full_live_enter");
        }
        // Full-live entry gets 3 columns, otherwise 4.
        int spanCount =fullLiveEnter ?3:4;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount, RecyclerView.VERTICAL, false);
        giftList.setLayoutManager(gridLayoutManager);
        adapter = new PkgGiftListAdapter(getContext(), fullLiveEnter, templateType);
        giftList.setAdapter(adapter);
        // Scoped to the hosting activity, so every caller in the same activity gets the same
        // PackageViewModel instance.
        packageViewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        if (fullLiveEnter) {
            tipsView.setTextColor(ResourceUtils.getColor2(R.color.color_ffffffff));
        }
        // Logged-out users see only the tips view, which starts login on click.
        if (!UserMgr.getInstance().hasUserInfo()) {
            tipsView.setVisibility(View.VISIBLE);
            giftList.setVisibility(View.GONE);
        }
        if (packageViewModel != null) {
            // The request goes out before the observer is attached; results arrive through the
            // LiveData, bound to this fragment's lifecycle.
            packageViewModel.requestPackages();
            packageViewModel.getPackagesLiveData().observe(this, this::onPackageDataChanged);
        }
        // setCountDownActive does nothing until this object exists.
        countDowner = new GiftPackageCountDowner();
        countDowner.setListener(this::updateGiftCount);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
    /**
     * Passed to the login launch in onViewClicked and matched in onActivityResult.
     */
    int loginRequestCode = 4021;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers a refresh; refreshPackage checks the login state itself.
        if (requestCode == loginRequestCode) {
            refreshPackage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        giftRoot = view.findViewById(R.id.gift_root);
        tipsView = view.findViewById(R.id.tv_tips);
        giftList = view.findViewById(R.id.gift_list);
        tipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PackageFragment.this.onViewClicked();
            }
        });

        // The root stays hidden until a visibility call arrives, unless one was already recorded.
        if (!visibleWhenReady) {
            view.setVisibility(View.INVISIBLE);
            visibleWhenReady = false;
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels queued countdown messages before the views go away.
        setCountDownActive(false, currentGifts);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding cancels the countdown; showing restarts it from currentGifts.
        setCountDownActive(hidden ? false : true, currentGifts);
    }

    /**
     * Does nothing for a logged-in user; otherwise it shows a toast and opens login, whose result
     * returns to onActivityResult.
     */
    public void onViewClicked() {
        if (!UserMgr.getInstance().hasUserInfo()) {
            ToastUtil.showShortResource(R.string.login_first);
            Bundle bundle = new Bundle();
            GiftManager.Companion.getInstance().launchLoginFromFragment(this, loginRequestCode, bundle);
        }
    }

    /**
     * Starting needs a non-empty list; stopping cancels no matter what list is passed.
     */
    public void setCountDownActive(boolean active, List list) {
        if (countDowner != null) {
            if (active) {
                if (list != null && list.size() > 0) {
                    countDowner.startCountDown(list);
                }
            } else {
                countDowner.cancelMessages();
            }
        }
    }

    /**
     * One-shot: the flag is cleared after the refresh is issued.
     */
    public void refreshIfPending() {
        if (pendingRefresh) {
            refreshPackage();
            pendingRefresh = false;
        }
    }

    /**
     * Logged in, a new request is issued and its result comes back through onPackageDataChanged;
     * logged out, only the tips view is shown.
     */
    public void refreshPackage() {
        if (UserMgr.getInstance().hasUserInfo()) {
            if (packageViewModel != null) {
                packageViewModel.requestPackages();
            }
        } else if (tipsView != null) {
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    public void onPackageDataChanged(List list) {
        currentGifts = list;
        if (list != null && list.size() > 0) {
            // Clears the shared selected package gift if its id is no longer in the new list.
            if ((PackageViewModel.getPackageModel().getSelectedPackageGift() != null) && !containsGift(list, PackageViewModel.getPackageModel().getSelectedPackageGift().getGiftId())) {
                PackageViewModel.getPackageModel().setSelectedPackageGift(null);
            }
            giftList.setVisibility(View.VISIBLE);
            adapter.setPageList(list);
            tipsView.setVisibility(View.GONE);
        } else {
            // A null or empty list clears the selection and gives the adapter an empty list
            // instead of null.
            PackageViewModel.getPackageModel().setSelectedPackageGift(null);
            giftList.setVisibility(View.GONE);
            adapter.setPageList(new ArrayList());
            tipsView.setVisibility(View.VISIBLE);
        }
        // The countdown only runs while the gift root is visible.
        if (giftRoot != null && giftRoot.getVisibility() == View.VISIBLE) {
            setCountDownActive(true, this.currentGifts);
        }
    }

    public void setPendingRefresh(boolean pending) {
        this.pendingRefresh = pending;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (giftRoot != null) {
            giftRoot.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            if (visible) {
                refreshPackage();
                if (PackageViewModel.getPackageModel().getSelectedPackageGift() != null) {
                    PackageViewModel.getPackageModel().setSelectedPackageGift(PackageViewModel.getPackageModel().getSelectedPackageGift());
                }
            } else {
                setCountDownActive(false, currentGifts);
            }
        } else {
            // No view yet: remember the request for onCreateView.
            this.visibleWhenReady = visible;
        }
    }
}
