/*
 * Shows the user's package gifts in a PackageCategoryView backed by the activity-scoped
 * PackageViewModel. Init reads the arguments, attaches the category view, which also requests a
 * load when logged in, and then observes the gift data: null or empty data clears the view and
 * shows the tips text, otherwise the data is shown and the tips are hidden. Logged-out users see
 * the tips; tapping them starts a login whose result triggers a reload. The host can mark a
 * pending refresh for the next onResumeFragment, update counts after a send and toggle visibility.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GiftCostSuccessEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.PackageCategoryView;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.gift.bean.PackageBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

public class PackageFragment extends BaseFragment implements FragmentLifecycle {

    /**
     * Matched in onActivityResult; a reload runs for every result code, so a cancelled login
     * simply shows the tips again.
     */
    private static final int LOGIN_REQUEST_CODE = 1;

    @BindView(R.id.gift_root)
    FrameLayout rootView;
    @BindView(R.id.tv_tips)
    TextView tvTips;


    Unbinder unbinder;
    private int templateType;
    private boolean fullLiveEnter;
    /**
     * Set by the host and cleared after a single reload in onResumeFragment.
     */
    private boolean pendingRefresh;
    private PackageViewModel viewModel;
    PackageCategoryView categoryView;

    public static PackageFragment newInstance(int templateType, boolean fullLiveEnter) {

        PackageFragment packageDialogFragment = new PackageFragment();
        Bundle args = new Bundle();
        args.putInt("templateType", templateType);
        args.putBoolean("full_live_enter", fullLiveEnter);
        packageDialogFragment.setArguments(args);
        return packageDialogFragment;
    }

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_package_dialog;
	}

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected void onEventComing(EventCenter event) {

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
	protected void onNetworkStateChanged(int state) {

	}

	@Override
	protected void onUserVisible() {

	}

	@Override
	protected void onUserInvisible() {

	}

	@Override
	protected void initViewsAndEvents() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			templateType = bundle.getInt("templateType", -1);
			fullLiveEnter = bundle.getBoolean("full_live_enter");
		}

		// Activity scope shares this instance with GiftFragment's package observer.
		viewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
		// With full-screen entry the tips text is drawn white.
		if (fullLiveEnter) tvTips.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_ffffffff));

		// Runs before the observer is registered, so categoryView is non-null in handleGifts.
		initCategoryView();
		viewModel.getGiftsLiveData().observe(this,
				new Observer<SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>>() {
					@Override
					public void onChanged(SparseArray<List<PackageBean.DataBean
							.PackageGiftInfosViewsBean>> dataList) {
						handleGifts(dataList);
					}
					public void handleGifts(SparseArray<List<PackageBean.DataBean
							.PackageGiftInfosViewsBean>> dataList) {
						// 包裹为空时显示提示
						if (dataList == null || dataList.size() <= 0) {
							// An empty SparseArray rather than null clears the view's data.
							categoryView.setDataList(new SparseArray<>());
							tvTips.setVisibility(View.VISIBLE);
							return;
						}
						categoryView.setDataList(dataList);
						tvTips.setVisibility(View.GONE);
					}
				});

		// In landscape the root starts INVISIBLE until the host calls setRootVisible(true).
		if (CommonUtil.isLandscape()) {
			setRootVisible(false);
		}

	}


	private void initCategoryView() {
		// Created once and kept across view rebuilds.
		if (categoryView == null) {
			categoryView = new PackageCategoryView(getContext(), fullLiveEnter, templateType,
					viewModel);
			ViewGroup.LayoutParams loparams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			categoryView.setLayoutParams(loparams);
		}
		// A View can have only one parent, and adding one that already has a parent throws
		// IllegalStateException, so the view is detached from any old root first.
		if (categoryView.getParent() != rootView) {
			if (categoryView.getParent() != null) {
				((ViewGroup) categoryView.getParent()).removeView(categoryView);
			}
			rootView.addView(categoryView);
		}

		// Every init or rebuild asks for fresh data.
		refreshPackageData();
	}

	public void setPackageEnabled(boolean flag) {
		viewModel.setFullScreen(flag);
	}

	public void onGiftCostSuccess(GiftCostSuccessEvent event) {
		// Only single-quantity sends update the count locally, using the remaining count from the
		// consume response; other sends wait for the next load.
		if (event.quantity == 1) {
			viewModel.updateGiftAmount(event.comboLevel, event.consumeRsp.iBPGiftRemainCount);
		}
	}

	public void refreshPackageData() {
		if (UserMgr.getInstance().isLogin()) {
			viewModel.loadGifts(fullLiveEnter);
		} else {
			// When logged out no request is made; the tips act as a login prompt.
			tvTips.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	@OnClick(R.id.tv_tips)
	public void onViewClicked() {
		// Tapping the tips while logged in does nothing.
		if (!UserMgr.getInstance().isLogin()) {
			ToastUtil.showShort(com.dallevex.nimo.R.string.login_first);
			LoginUtil.login(this, LOGIN_REQUEST_CODE, new Bundle());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == LOGIN_REQUEST_CODE) {
			refreshPackageData();
		}
	}

	public void rebuildCategoryView() {
		initCategoryView();
	}

	@Override
	public void onResumeFragment() {
		if (pendingRefresh) {
			refreshPackageData();
			// Cleared after the request so one flag gives exactly one reload.
			pendingRefresh = false;
		}
	}

	public void setPendingRefresh(boolean pendingRefresh) {
		this.pendingRefresh = pendingRefresh;
	}

	public void setRootVisible(boolean visibility) {
		// INVISIBLE keeps the layout space, unlike GONE.
		rootView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
	}
}
