/*
 * Page listing the user's backpack gifts in a bound PackageCategoryView, with a tips text that is
 * shown when the list is empty or the user is signed out. The gift data lives in a
 * PackageViewModel that this fragment observes and asks to load only when the user is logged in.
 * Loading runs on view setup, after the login screen returns, and on refreshCategory.
 * refreshOnVisible loads only after setPendingRefresh(true).
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.event.GiftCostSuccessEvent;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.livingroom.widget.giftdialog.service.PackageViewModel;
import com.dallevex.nimo.livingroom.widget.giftdialog.view.PackageCategoryView;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.List;

public class PackageFragment extends BaseFragment implements FragmentLifecycle {
    @BindView(R.id.categoryView)
    PackageCategoryView categoryView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    Unbinder unbinder;
    /**
     * Matched in onActivityResult; the packages reload on return whatever the result code.
     */
    private static final int REQUEST_CODE_LOGIN = 1;

    private PackageViewModel viewModel;
    private boolean fullLiveEnter;
    private int businessType;
    /**
     * Consumed by the next refreshOnVisible, which reloads once and clears it.
     */
    private boolean pendingRefresh;

    public static PackageFragment newInstance(int businessType, boolean fullLiveEnter) {
        PackageFragment fragment = new PackageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bussiness_type", businessType);
        bundle.putBoolean("full_live_enter", fullLiveEnter);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_package_dialog;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            businessType = arguments.getInt("bussiness_type", -1);
            fullLiveEnter = arguments.getBoolean("full_live_enter");
        }
        // Scoped to the host activity rather than this fragment, so the same instance and its data
        // outlive this fragment's view.
        viewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
        categoryView.setup(fullLiveEnter, businessType);
        // The same two conditions also select the land tab layout in GiftTabAdapter.
        if (fullLiveEnter || businessType == 2) {
            tvTips.setTextColor(ResourceUtils.getColor(R.color.color_ffffffff));
        }
        viewModel.getGiftsLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object object) {
                // The observer is untyped, so the payload is cast unchecked to the sparse array of
                // gift lists.
                onGiftsChanged((SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>) object);
            }

            public void onGiftsChanged(@Nullable SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> giftInfoMap) {
                // The view receives the data even when it is null or empty. The tips stay hidden
                // only when the map has at least one key.
                categoryView.setSparseList(giftInfoMap);
                if (giftInfoMap != null && giftInfoMap.size() > 0) {
                    tvTips.setVisibility(View.GONE);
                } else {
                    tvTips.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs on every view setup; a signed-out user sees the tips instead.
        loadPackages();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }

    @Override
    protected void onNetworkConnected(int connectionState) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void refreshPackages(boolean compactMode) {
        viewModel.setCompactMode(compactMode);
    }

    public void consumeGift(GiftCostSuccessEvent event) {
        // Passes the event's combo count and the response's iBPGiftRemainCount to the ViewModel,
        // so event.consumeRsp must be non-null.
        viewModel.updateGiftAmount(event.comboCount, event.consumeRsp.iBPGiftRemainCount);
    }

    public void loadPackages() {
        // When signed out, no request is made and the tips are shown. When signed in, the tips are
        // hidden only once the observer receives a non-empty map.
        if (UserMgr.getInstance().isLoggedIn()) {
            viewModel.loadPackages(fullLiveEnter);
        } else {
            tvTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.tv_tips)
    public void onViewClicked() {
        if (!UserMgr.getInstance().isLoggedIn()) {
            ToastUtil.showShort(R.string.login_first);
            // Started from this fragment, so the result comes back to onActivityResult here.
            LoginActivity.startFromFragment(this, REQUEST_CODE_LOGIN, new Bundle());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // loadPackages itself checks the login state, so a cancelled login just shows the tips
        // again.
        if (requestCode == REQUEST_CODE_LOGIN) {
            loadPackages();
        }
    }

    /**
     * Calls refreshPage on the view before reloading from the ViewModel.
     */
    public void refreshCategory() {
        categoryView.refreshPage();
        loadPackages();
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
    public void refreshOnVisible() {
        // One flag set gives one reload. While the flag is false, becoming visible triggers
        // nothing.
        if (pendingRefresh) {
            loadPackages();
            pendingRefresh = false;
        }
    }

    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @Override
    protected void onFirstUserVisible() {
    }
}
