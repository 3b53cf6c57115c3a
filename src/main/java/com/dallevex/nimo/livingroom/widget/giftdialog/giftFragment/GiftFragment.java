/*
 * Page that shows the current room's gift categories in a GiftCategoryView, added at runtime to
 * the bound root FrameLayout. Setup reads the arguments, shows any category GiftDataListManager
 * already holds for the room, then follows updates on the gift_panel_list message-bus channel.
 * refreshOnVisible reloads or requests the category when the room has changed or nothing is held.
 * Each time a category is shown, the gift id to preselect is applied and then reset to -1.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftCategory;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.widget.giftdialog.view.GiftCategoryView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

public class GiftFragment extends BaseFragment implements FragmentLifecycle {
    /**
     * Stays null until showGiftCategory receives a non-null category; after that it is reused, and
     * new data is pushed into it.
     */
    GiftCategoryView categoryView;
    @BindView(R.id.gift_root)
    FrameLayout rootView;

    private GiftCategory giftCategory;
    private int businessType;
    private boolean fullLiveEnter;
    long roomId, roomType;
    String lcid;
    int jumpGiftId;
    Unbinder unbinder;

    /**
     * The argument keys, including the spelling bussiness_type, must match those read in
     * initViewsAndEvents.
     */
    public static GiftFragment newInstance(int businessType, boolean fullLiveEnter, int jumpGiftId) {
        GiftFragment fragment = new GiftFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("bussiness_type", businessType);
        bundle.putBoolean("full_live_enter", fullLiveEnter);
        bundle.putInt("jump_gift_id",jumpGiftId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_gift_dialog;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments these fields keep their Java defaults (0, false, 0), not the -1
            // fallbacks used here.
            businessType = arguments.getInt("bussiness_type", -1);
            fullLiveEnter = arguments.getBoolean("full_live_enter");
            jumpGiftId = arguments.getInt("jump_gift_id",-1);
        }
        // roomId is captured here, and refreshOnVisible compares it with the live room id and updates it.
        roomId = LivingRoomManager.getInstance().getRoomId();
        roomType = LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue().getRoomType();
        lcid = LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue().getLcid();
        // May be null when nothing is held for this room. The page then stays empty until a bus
        // update or refreshOnVisible supplies a category.
        giftCategory = GiftDataListManager.getInstance().getGiftCategory(roomId);
        showGiftCategory(giftCategory);
        // Observed with this fragment as owner. A null payload is ignored; otherwise it replaces
        // giftCategory and updates the view.
        NiMoMessageBus.getInstance().with("gift_panel_list", GiftCategory.class).observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object obj) {
                handleCategory((GiftCategory) obj);
            }

            public void handleCategory(@Nullable GiftCategory giftCategory) {
                if (giftCategory != null) {
                    GiftFragment.this.giftCategory = giftCategory;
                    showGiftCategory(GiftFragment.this.giftCategory);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear rootView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void refreshOnVisible() {
        // Reloads when the live room id differs from the stored one or no category is held. For
        // example, moving from room 100 to 200 stores 200 and shows room 200's category if one is
        // held; otherwise it asks GiftDataListManager to request one for the current room
        // properties.
        if (LivingRoomManager.getInstance().getRoomId() != roomId || giftCategory == null) {
            roomId = LivingRoomManager.getInstance().getRoomId();
            giftCategory = GiftDataListManager.getInstance().getGiftCategory(roomId);
            if (giftCategory != null) {
                showGiftCategory(giftCategory);
            } else {
                GiftDataListManager.getInstance().requestGiftCategory(LivingRoomManager.getInstance().getRoomBeanProperty().getPropertiesValue());
            }
        }
    }

    /**
     * Before the view exists this does nothing, and the id stays pending for the next
     * showGiftCategory. Afterwards jumpGiftId becomes -1, so later category updates do not
     * reselect the gift.
     */
    public void selectGift(int jumpGiftId) {
        if (categoryView != null) {
            categoryView.setGiftId(jumpGiftId);
            this.jumpGiftId = -1;
        }
    }

    /**
     * A value that differs from the live room id makes the next refreshOnVisible reload.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * The first non-null category creates and attaches the view, and later ones call setData on
     * it. Both paths end by applying the pending gift id.
     */
    public void showGiftCategory(GiftCategory category) {
        if (category == null) {
            return;
        }

        if (categoryView == null) {
            categoryView = new GiftCategoryView(getContext(), category, fullLiveEnter, businessType);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            categoryView.setLayoutParams(layoutParams);
            rootView.addView(categoryView);
        } else {
            categoryView.setData(category);
        }
        this.selectGift(jumpGiftId);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }
}
