/*
 * Landscape title bar for the living room: it shows the host room's theme as its title, offers a
 * back button and hides itself 5000 ms after setup. Showing and hiding go through
 * updateNodeVisibility, with the animation supplied by createNodeAnimator. Each
 * LivingShowSingleClickEvent toggles the bar. Every toggle first cancels any pending hide through
 * removeTask. Showing the bar then schedules the same hide task again, so each reveal is followed
 * by another five-second auto-hide.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.presenter.ShareReportPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowTitleLandFragment extends LivingRoomNoteAnimatorFragment {

    /**
     * Held as a single field instance so removeTask cancels exactly the runnable that
     * postDelayedTask scheduled; a fresh lambda per call could not be matched.
     */
    private final Runnable hideTask = () -> hideTitle();

    @BindView(R.id.living_title_container)
    LinearLayout mTitleContainer;

    @BindView(R.id.living_land_toolbar_back)
    ImageView mIvBack;

    @BindView(R.id.living_title)
    TextView mTvTitle;

    @Override
    public ShareReportPresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.nimo.R.layout.living_media_player_land_title;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        CommonUtil.applyLayoutDirection(mTitleContainer, true);
        StatusBarUtil.addStatusBarPadding(getContext(), mTitleContainer);

        // The subscription is handed to addDisposable, and each RoomBean emitted replaces the
        // title text with its room theme.
        addDisposable(LivingRoomManager.getInstance().getHostRoomProperty().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) throws Exception {
                // Emissions that arrive while the fragment is not added are skipped, so the title
                // view is only written while the fragment is attached.
                if (isAdded()) {
                    mTvTitle.setText(roomBean.getRoomTheme());
                }
            }
        }));

        mIvBack.setOnClickListener(view -> onBackClick(view));

        // hide the title bar automatically after 5 seconds
        postDelayedTask(hideTask, 5000L);

    }

    private void onBackClick(View view) {
        applyDisplayMode(false,false,false);
    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Base;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleClick(LivingShowSingleClickEvent event) {
        // Cancels a pending auto-hide before toggling. A click while the bar is visible hides it
        // at once with no timer. A click while it is hidden shows it and schedules a new hide 5000
        // ms later.
        removeTask(hideTask);
        if (isNodeVisible()) {
            updateNodeVisibility(false, true);
        } else {
            updateNodeVisibility(true, true);
            postDelayedTask(hideTask, 5000L);
        }
    }

    @Override
    public Animator createNodeAnimator(View target, boolean visible) {
        // Both branches build the same vertical slide and differ only in the boolean, which equals
        // visible, so the call is createVerticalSlide(target, visible, null).
        return visible ? LivingNoteVisible.createVerticalSlide(target,true,null) :LivingNoteVisible.createVerticalSlide(target,false,null);
    }

    private void hideTitle() {
        updateNodeVisibility(false, true);
    }

}
