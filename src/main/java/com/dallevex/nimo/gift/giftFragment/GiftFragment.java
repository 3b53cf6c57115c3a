/*
 * Shows one tab's gifts as a grid in a RecyclerView and keeps that grid in step with sort order,
 * the tab's exchange settings and per-gift countdowns. Callers may call setTab, setGifts,
 * setSortType, selectGift and setRecycledViewPool before the views exist; each setter stores its
 * value and reaches the adapter only once initViews has created it, and initViews then replays the
 * stored state. A GiftCountDowner runs countdowns for the visible rows; it starts half a second
 * after the fragment is shown, stops when the fragment is hidden or destroyed, and its ticks write
 * remaining seconds into the shared gift list and the adapter.
 */
package com.dallevex.nimo.gift.giftFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.gift.GiftCountDowner;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.SortType;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.gift.viewmodel.PackageViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.GiftTab;

import java.util.List;

public class GiftFragment extends BaseFragment implements FragmentLifecycle {
    RelativeLayout rootLayout;
    RecyclerView giftList;
    private GiftTab tab;
    GiftListAdapter adapter;
    /**
     * Entries are cast to GiftItem; the list is shared with the adapter and the countdowner, and
     * countdown ticks update lAvailableRemainSec on these entries in place.
     */
    List gifts;
    /**
     * A scroll target requested by selectGift; set to -1 once scrollToPendingPosition has
     * scrolled.
     */
    private int scrollPosition;
    /**
     * Read from the arguments; when it is non-zero, scrollToPendingPosition may scroll even if
     * scrollPosition is not positive.
     */
    private int jumpGiftIndex;
    private boolean fullLiveEnter;
    long templateType;
    /**
     * Passed to the adapter as its price multiplier; it stays 0 unless setTab finds a matching key
     * in the tab's extra data.
     */
    private int exchangeRate;
    /**
     * Remembers a visibility request that arrives before onCreateView has found rootLayout, so
     * onCreateView can decide the starting visibility.
     */
    private boolean pendingVisible;
    private GiftCountDowner countDowner = new GiftCountDowner();
    /**
     * Passed to the adapter as its gift mode: setTab sets 3 or 6, otherwise it stays 0.
     */
    private int exchangeType = 0;
    private SortType sortType;
    /**
     * Applied only in initViews, so setRecycledViewPool must be called before the views are
     * initialised.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    private final Runnable visibleItemsChecker;

    public GiftFragment() {
        this.sortType = SortType.NORMAL;
        this.recycledViewPool = null;
        // Starts the countdown for the gifts currently visible in the grid
        this.visibleItemsChecker = new Runnable() {
            @Override
            public void run() {
                // Guards against both a missing list and a layout manager that is not a
                // GridLayoutManager before querying the visible range.
                if (GiftFragment.this.giftList != null && GiftFragment.this.giftList.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager layoutManager = (GridLayoutManager) GiftFragment.this.giftList.getLayoutManager();
                    int firstVisible = layoutManager.findFirstVisibleItemPosition();
                    int lastVisible = layoutManager.findLastVisibleItemPosition();
                    // A value of -1 means no item is laid out (for example, an empty list), so no
                    // countdown is started.
                    if (firstVisible != -1 && lastVisible != -1) {
                        GiftFragment.this.countDowner.startCountDown(GiftFragment.this.gifts, firstVisible, lastVisible);
                    }
                }

            }
        };
    }

    /**
     * Runs when the package LiveData emits; it redraws the adapter's current rows without
     * replacing its data.
     */
    private void onGiftListChanged(List list) {
        this.refreshAdapter();
    }

    private void updateVisibleItemsCheck(boolean enabled) {
        // Removing before posting leaves only one check queued, 500 ms out, however often
        // visibility toggles.
        if (enabled) {
            this.countDowner.removeCallbacks(this.visibleItemsChecker);
            this.countDowner.postDelayed(this.visibleItemsChecker, 500L);
        } else {
            this.countDowner.removeCallbacks(this.visibleItemsChecker);
            // Disabling also drops countdown messages that are already queued, not just the
            // pending visibility check.
            this.countDowner.cancelMessages();
        }

    }

    /**
     * Packs the options into arguments that initViews reads back; a null sortType is stored as
     * NORMAL's value, so the key is always present.
     */
    public static GiftFragment newInstance(boolean fullLiveEnter, int jumpGiftIndex, SortType sortType) {
        GiftFragment fragment = new GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("full_live_enter", fullLiveEnter);
        bundle.putInt("jump_gift_index", jumpGiftIndex);
        if (sortType != null) {
            bundle.putInt("sortType", sortType.getValue());
        } else {
            bundle.putInt("sortType", SortType.NORMAL.getValue());
        }

        fragment.setArguments(bundle);
        return fragment;
    }

    private void resetAdapterState() {
        if (this.adapter != null) {
            this.adapter.reselectSelectedGift();
        }

    }

    /**
     * Before the adapter exists, this only stores the order for initViews; afterwards it re-sorts
     * with true (initViews passes false), redraws every row and scrolls to the top.
     */
    public void setSortType(SortType sortType) {
        this.sortType = sortType;
        if (this.adapter != null) {
            this.adapter.sortGifts(sortType, true);
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
        }

        if (this.giftList != null) {
            this.giftList.scrollToPosition(0);
        }

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onNetworkStateChanged(int state) {
    }

    @Override
    protected void onNetworkAvailable() {
    }

    /**
     * INVISIBLE keeps the layout's space, unlike GONE. When shown, the selected gift is reselected
     * before the rows are redrawn; a call made before the views exist is only remembered.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (this.rootLayout != null) {
            this.rootLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            if (visible) {
                this.resetAdapterState();
                this.refreshAdapter();
                LogUtil.debugWithTag("GiftFragment", "setRootViewVisibility " + this);
            }
        } else {
            this.pendingVisible = visible;
        }

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gift_dialog;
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
        // Arguments override the field defaults, so values set through newInstance win over the
        // NORMAL sort order set in the constructor.
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.jumpGiftIndex = arguments.getInt("jump_gift_index", 0);
            this.fullLiveEnter = arguments.getBoolean("full_live_enter");
            int sortValue = arguments.getInt("sortType", this.sortType.getValue());
            // Any stored value other than the two price orders falls back to NORMAL.
            if (sortValue == SortType.PRICE_DESC.getValue()) {
                this.sortType = SortType.PRICE_DESC;
            } else if (sortValue == SortType.PRICE_ASC.getValue()) {
                this.sortType = SortType.PRICE_ASC;
            } else {
                this.sortType = SortType.NORMAL;
            }
        }

        this.templateType = GiftManager.Companion.getInstance().getRoomInfo().templateType;
        // Uses three columns when fullLiveEnter is set and four otherwise; 1 selects vertical
        // orientation, and reverse layout is off.
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), this.fullLiveEnter ? 3 : 4, 1, false);
        this.giftList.setLayoutManager(layoutManager);
        if (CommonUtil.isRtlLocale(this.getContext())) {
            this.giftList.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        if (this.recycledViewPool != null) {
            this.giftList.setRecycledViewPool(this.recycledViewPool);
        }

        // The adapter is built only here, so the mode, rate and tab stored earlier by setTab are
        // pushed into it right away.
        this.adapter = new GiftListAdapter(this.fullLiveEnter, this.getContext(), (int) this.templateType);
        this.adapter.setGiftMode(this.exchangeType);
        this.adapter.setPriceMultiplier(this.exchangeRate);
        this.adapter.setGiftTab(this.tab);
        // A fixed size and no item animator mean the frequent whole-range change notifications
        // neither resize the list nor animate it; eight off-screen views stay cached.
        this.giftList.setHasFixedSize(true);
        this.giftList.setItemAnimator(null);
        this.giftList.setItemViewCacheSize(8);
        this.giftList.setAdapter(this.adapter);
        // Applies the list stored by setGifts before the view existed, then sorts it in the stored
        // order and redraws.
        this.adapter.setGifts(this.gifts);
        this.adapter.sortGifts(this.sortType, false);
        this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
        // On each tick, every list entry with the matching gift id gets the new remaining seconds,
        // and then the adapter is told to update that gift.
        this.countDowner.setListener(new GiftCountDowner.GiftCountDownListener() {
            @Override
            public void onCountDown(int giftId, long remainSeconds) {
                if (GiftFragment.this.gifts != null) {
                    for (int i = 0; i < GiftFragment.this.gifts.size(); ++i) {
                        GiftItem item = (GiftItem) GiftFragment.this.gifts.get(i);
                        if (item != null && item.iGiftId == giftId) {
                            item.lAvailableRemainSec = remainSeconds;
                        }
                    }
                }

                GiftFragment.this.adapter.updateRemainSeconds(giftId, remainSeconds);
            }
        });
        // Replays a scroll that selectGift requested before the list existed.
        this.scrollToPendingPosition(this.scrollPosition);
        // The ViewModel is scoped to the activity, so fragments in the same activity share it; the
        // observation ends with this fragment's lifecycle.
        ViewModelProviders.of(this.getActivity()).get(PackageViewModel.class).getPackagesLiveData().observe(this, (lst) -> {
            this.onGiftListChanged(lst);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.rootLayout = view.findViewById(R.id.gift_root);
        this.giftList = view.findViewById(R.id.gift_list);
        // Unless a visible request arrived first, the whole view starts INVISIBLE.
        if (!this.pendingVisible) {
            view.setVisibility(View.INVISIBLE);
            this.pendingVisible = false;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Queued checks and countdown messages are cancelled before the countdowner is released.
        this.updateVisibleItemsCheck(false);
        this.countDowner.release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Gifts that have expired are removed before the countdown check is re-enabled below.
        if (!hidden && this.adapter != null) {
            this.adapter.removeExpiredGifts();
            LogUtil.debugWithTag("GiftFragment", "onHiddenChanged " + this);
        }

        this.updateVisibleItemsCheck(!hidden);
    }

    public List getGifts() {
        return this.gifts;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint toggles the countdown checker in the same way onHiddenChanged does.
        this.updateVisibleItemsCheck(isVisibleToUser);
    }

    /**
     * Redraws every row without changing the data; does nothing before initViews has created the
     * adapter.
     */
    public void refreshAdapter() {
        if (this.adapter != null) {
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
        }

    }

    /**
     * Scrolls only when the list and adapter exist, the position is inside the item count, and
     * either a jump index was given or a positive position is pending. Example: jumpGiftIndex 0,
     * scrollPosition 5 and 10 items scrolls to 5 and sets scrollPosition to -1; with 3 items
     * nothing happens and 5 stays pending.
     */
    public void scrollToPendingPosition(int position) {
        if (this.giftList != null && this.adapter != null && this.adapter.getItemCount() > position && (this.jumpGiftIndex != 0 || this.scrollPosition > 0)) {
            this.giftList.scrollToPosition(position);
            this.scrollPosition = -1;
        }

    }

    /**
     * Stores the list for initViews; once the adapter exists, it hands the list to the adapter and
     * redraws all rows.
     */
    public void setGifts(List gifts) {
        this.gifts = gifts;
        if (this.adapter != null) {
            this.adapter.setGifts(gifts);
            this.adapter.notifyItemRangeChanged(0, this.adapter.getItemCount());
        }

    }

    public void setRecycledViewPool(RecyclerView.RecycledViewPool pool) {
        this.recycledViewPool = pool;
    }

    /**
     * The gift is selected only if GiftManager knows the id, but the position is recorded and the
     * scroll is attempted either way; templateType stays 0 until initViews has read it.
     */
    public void selectGift(int giftId, int position) {
        GiftItem item = GiftManager.Companion.getInstance().getGiftItem(giftId);
        if (item != null) {
            GiftSelected.getInstance().selectGift(item, (int) this.templateType, this.exchangeType, this.tab);
        }

        this.scrollPosition = position;
        this.scrollToPendingPosition(position);
    }

    public void setTab(GiftTab tab) {
        this.tab = tab;
        // Example: a type-2 tab whose extra data maps DIAMOND_TO_GOLDBEAN to "10" gives mode 3 and
        // rate 10; type 4 with DIAMOND_TO_FCOIN gives mode 6. Other tabs leave the previous mode
        // and rate unchanged, and a non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (tab.getITabType() == 2 && tab.mExtraData != null && tab.mExtraData.containsKey("DIAMOND_TO_GOLDBEAN")) {
            this.exchangeType = 3;
            this.exchangeRate = Integer.valueOf(tab.mExtraData.get("DIAMOND_TO_GOLDBEAN"));
        } else if (tab.getITabType() == 4 && tab.mExtraData != null && tab.mExtraData.containsKey("DIAMOND_TO_FCOIN")) {
            this.exchangeType = 6;
            this.exchangeRate = Integer.valueOf(tab.mExtraData.get("DIAMOND_TO_FCOIN"));
        }

        // Without an adapter, the values wait in the fields until initViews applies them.
        if (this.adapter != null) {
            this.adapter.setPriceMultiplier(this.exchangeRate);
            this.adapter.setGiftMode(this.exchangeType);
            this.adapter.setGiftTab(tab);
        }

    }
}
