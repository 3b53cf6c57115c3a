/*
 * Shows the gift grid for the current live room inside the fragment's FrameLayout. On init it
 * reads the template type, the full-screen entry flag and a gift id to jump to from its arguments,
 * takes the room id, type and lcid from LivingRoomManager, and shows the cached GiftCategory for
 * that room. Later categories arrive on the "gift_panel_list" message bus channel. Changes to the
 * activity-scoped PackageViewModel only refresh the package state of the existing view. One
 * GiftCategoryView is created on the first non-null category and reused afterwards, and each show
 * applies any pending jump gift.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.GiftCategoryView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.GiftCategory;
import com.dallevex.nimo.gift.bean.PackageBean;

import java.util.List;

public class GiftFragment extends BaseFragment implements FragmentLifecycle {

    @BindView(R.id.gift_root)
    FrameLayout rootView;

    Unbinder unbinder;

    private int templateType;
    long roomId;
    long roomType;
    String lcid;
    private boolean fullLiveEnter;
    GiftCategoryView categoryView;
    private GiftCategory category;

    /**
     * The keys written here must match those read in initViewsAndEvents; giftId is kept as a
     * pending selection until a category view exists.
     */
    public static GiftFragment newInstance(int templateType, boolean fullLiveEnter, int giftId) {

        GiftFragment giftDialogFragment = new GiftFragment();
        Bundle args = new Bundle();
        args.putInt("templateType", templateType);
        args.putBoolean("full_live_enter", fullLiveEnter);
        args.putInt("jump_gift_id", giftId);
        giftDialogFragment.setArguments(args);
        return giftDialogFragment;
    }

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.fragment_gift_dialog;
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
			// Without arguments these fields keep Java's default 0 rather than -1.
			templateType = bundle.getInt("templateType", -1);
			fullLiveEnter = bundle.getBoolean("full_live_enter");
			jumpGiftId = bundle.getInt("jump_gift_id", -1);
		}
		roomId = LivingRoomManager.getInstance().getRoomId();
		// The room property is cast to RoomBean and dereferenced at once, so a room must already
		// be set before this fragment initializes.
		RoomBean room = (RoomBean) LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
		roomType = room.getRoomType();
		lcid = room.getLcid();

		// The cache may be empty; showCategory then returns early, and the view appears later from
		// the bus or from onResumeFragment.
		category = GiftDataListManager.getInstance().getGiftCategory(roomId);
		showCategory(category);

		NiMoMessageBus.getInstance().with("gift_panel_list", GiftCategory.class)
				.observe(this, new Observer<GiftCategory>() {
					@Override
					public void onChanged(GiftCategory category) {
						handleCategory(category);
					}
					public void handleCategory(GiftCategory category) {
						// Null posts are ignored, so the category already on screen stays.
						if (category != null) {
							GiftFragment.this.category = category;
							showCategory(GiftFragment.this.category);
						}
					}
				});

		// Scoped to the activity, so this is the same instance PackageFragment loads into; the
		// gift data itself is ignored and any change only refreshes package state.
		PackageViewModel packageViewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
		packageViewModel.getGiftsLiveData().observe(this, new Observer<SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>>>() {
			@Override
			public void onChanged(SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> ignored) {
				handlePackageChange(ignored);
			}

			public void handlePackageChange(SparseArray<List<PackageBean.DataBean.PackageGiftInfosViewsBean>> ignored) {
				refreshCategories();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// rootView is null until this binding runs after the base class inflates the layout.
		unbinder = ButterKnife.bind(this, view);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls rootView, while categoryView keeps its reference.
		unbinder.unbind();
	}


	@Override
	public void onResumeFragment() {
		// room is only used by the reload branch. That branch takes the live room id and reads
		// the cache for it; if that is still empty, it asks the manager to load the list.
		RoomBean room = (RoomBean) LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
		// The cache is not re-read when the room is unchanged and data exists.
		if (LivingRoomManager.getInstance().getRoomId() == roomId && category != null) {
			// 同一房间且已有礼物数据时只刷新礼物栏
			if (categoryView != null) {
				categoryView.refresh();
			}
		} else {
			// Stores the new id so the next resume compares against it.
			roomId = LivingRoomManager.getInstance().getRoomId();
			category = GiftDataListManager.getInstance().getGiftCategory(roomId);
			if (category != null ) {
                showCategory(category);
            } else {
                GiftDataListManager.getInstance().loadGiftList(room);
            }
		}
	}


	/**
	 * Holds the gift to select once the category view exists; selectGift sets it to -1 after
	 * applying it.
	 */
	int jumpGiftId;

	/**
	 * 选中指定礼物
	 * @param giftId
	 */
	public void selectGift(int giftId) {
		if (categoryView != null) {
			categoryView.setGiftId(giftId);
			// Reset only after a successful apply, so later showCategory calls pass -1; with no
			// view yet the id stays pending.
			jumpGiftId = -1;
		}
	}

	/**
	 * Changing this id makes the next onResumeFragment take the reload branch.
	 */
	public void setRoomId(long roomId) {
		this.roomId = roomId;
	}

	public void showCategory(final GiftCategory category) {
		if (category == null) return;
		if (null == categoryView) {
			// fullLiveEnter and templateType are fixed at construction; later categories go
			// through setData. Example: newInstance(t, false, 42) gives jumpGiftId 42, the first
			// non-null category builds the view, selectGift(42) applies it and jumpGiftId becomes
			// -1.
			categoryView = new GiftCategoryView(getContext(), category, fullLiveEnter, templateType);
			ViewGroup.LayoutParams loparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			categoryView.setLayoutParams(loparams);
			rootView.addView(categoryView);
		} else {
			categoryView.setData(category);
		}
		selectGift(jumpGiftId);
	}

	public void setRootVisible(boolean visibility) {
		// INVISIBLE keeps the layout space, unlike GONE.
		rootView.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
	}

	public void refreshCategories() {
		if (categoryView != null) {
			// Does nothing before the first category has built the view.
			categoryView.refreshPackage();
		}
	}
}
