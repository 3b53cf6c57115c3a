/*
 * Lazily inflates a prize-wheel overlay from a ViewStub and drives it from the callbacks of a
 * TurnHelper that the constructor creates. Each callback first calls initViews, which inflates the
 * views on the first call and reapplies layout rules whenever the landscape flag from
 * LivingRoomManager has changed. It then fills the wheel and title and asks TurnHelper to animate
 * the overlay open or closed. The fields autoDismiss, tipEnabled and playState, shared by the
 * listener, the spin callbacks and the click handler, decide whether a refresh may reopen the
 * overlay. Turn start and random-game results are announced as TurnOpen events, and release stops
 * the helper and any running spin.
 */
package com.dallevex.nimo.living_room.ui.manager;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.event.TurnOpen;
import com.dallevex.nimo.living_room.ui.view.ITurnListener;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.turntable.RotateListener;
import com.dallevex.nimo.turntable.TurntableView;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.randomgamesservant.RandomGamesRsp;

import huya.com.libcommon.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 转盘管理类
 */

public class TurntableManager {
    private static final String TAG = "TurntableManager";
    /**
     * Milliseconds the result tip stays up after a spin before hideTip runs: 3000 ms is 3 s.
     */
    private static final long TIP_LIFE_SPAN = 3000L;

    private TurnHelper turnHelper;

    private ViewGroup tipContainer;
    private TextView titleView, subtitleView;
    private TurntableView turntableView;
    private RelativeLayout turntableLayout;
    /**
     * Sent with every TurnOpen event and forwarded to TurnHelper by setAnchorId.
     */
    private long anchorId = 0;
    private long roomId = 0;
    private ViewStub viewStub;

    /**
     * Because this starts false, a first initViews call in portrait skips updateLayoutForMode, so
     * the inflated layout's own rules apply until a landscape switch happens.
     */
    private boolean lastLandscape = false;//记录上一次的横竖屏状态
    private boolean hidden = false;
    /**
     * Cleared when the user taps the overlay closed; while false, a finished spin reopens the
     * overlay and hideTip then hides the whole layout, and onRoundsRefreshed opens it only if the
     * live has ended.
     */
    private boolean autoDismiss = true;
    /**
     * False from onTurnStarted until onRandomGamesLoaded; onRoundsChanged reopens the overlay only
     * while it is false.
     */
    private boolean tipEnabled = true;

    /**
     * Any value other than 0 stops onRoundsRefreshed and onRoundsAppended from opening the
     * overlay.
     */
    private int playState = 0;

    /**
     * get() may return null once the fragment is collected, so each use of the fragment checks for
     * null first.
     */
    private WeakReference fragmentRef;

    /**
     * The listener is registered here, before any view exists, so every callback must go through
     * initViews before it touches a view.
     */
    public TurntableManager(BaseFragment fragment, ViewStub viewStub, long anchorId, long roomId) {
        fragmentRef = new WeakReference (fragment);
        this.viewStub = viewStub;
        this.anchorId = anchorId;
        this.roomId = roomId;
        initTurnHelper();
    }

    /**
     * The next spin result therefore reopens the overlay, and its tip timeout hides the overlay
     * again.
     */
    private void onTurnClick(View v) {
        turnHelper.animateClose(turntableLayout);
        autoDismiss = false;
    }

    /**
     * 模式改变，应该更新控件的布局，才能保证在横竖屏下正常显示
     *
     * @param landscape
     */
    private void updateLayoutForMode(boolean landscape) {
        // Removing and re-adding the overlay moves it to the end of its parent's children.
        ViewGroup parent = (ViewGroup) turntableLayout.getParent();
        if ( parent != null ) {
            parent.removeView(turntableLayout); // RelativeLayout的子View在布局时是按addView()的先后顺序布局的
            parent.addView(turntableLayout);
        }
        // 标题布局
        RelativeLayout.LayoutParams lpTitle
                = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        // Each branch first removes the other branch's rules, so repeated switches never leave
        // conflicting rules; landscape pins the title to the end edge, and portrait centres it
        // above the wheel.
        if ( landscape ) {
            lpTitle.removeRule(RelativeLayout.ABOVE);
            lpTitle.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            lpTitle.addRule(RelativeLayout.ALIGN_PARENT_END);
            lpTitle.setMarginEnd(ResourceUtils.getDimensionPixelSize(R.dimen.dp30));
            lpTitle.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp22);
        } else {
            lpTitle.removeRule(RelativeLayout.ALIGN_PARENT_END);
            lpTitle.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lpTitle.addRule(RelativeLayout.ABOVE, turntableView.getId());
            lpTitle.setMarginEnd(0);
            lpTitle.topMargin = 0;
        }
        titleView.setLayoutParams(lpTitle);

        // 转盘布局
        RelativeLayout.LayoutParams lpTurntable
                = (RelativeLayout.LayoutParams) turntableView.getLayoutParams();
        // Landscape puts the wheel at the end edge under the title; portrait centres it at the
        // bottom with a 78dp margin.
        if ( landscape ) {
            lpTurntable.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lpTurntable.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            lpTurntable.addRule(RelativeLayout.ALIGN_PARENT_END);
            lpTurntable.addRule(RelativeLayout.BELOW, titleView.getId());
            lpTurntable.setMarginEnd(ResourceUtils.getDimensionPixelSize(R.dimen.dp24));
        } else {
            lpTurntable.removeRule(RelativeLayout.ALIGN_PARENT_END);
            lpTurntable.removeRule(RelativeLayout.BELOW);
            lpTurntable.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lpTurntable.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lpTurntable.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp78);
        }
        turntableView.setLayoutParams(lpTurntable);

        // 提示信息布局
        RelativeLayout.LayoutParams lpTip
                = (RelativeLayout.LayoutParams) tipContainer.getLayoutParams();
        // Landscape puts the tip under the title, aligned to the wheel's end edge; portrait
        // centres it on the wheel's top edge.
        if ( landscape ) {
            lpTip.removeRule(RelativeLayout.ALIGN_TOP);
            lpTip.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            lpTip.addRule(RelativeLayout.ALIGN_END, turntableView.getId());
            lpTip.addRule(RelativeLayout.BELOW, titleView.getId());
            lpTip.setMarginEnd(ResourceUtils.getDimensionPixelSize(R.dimen.dp68));
        } else {
            lpTip.removeRule(RelativeLayout.ALIGN_END);
            lpTip.removeRule(RelativeLayout.BELOW);
            lpTip.addRule(RelativeLayout.ALIGN_TOP, turntableView.getId());
            lpTip.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        tipContainer.setLayoutParams(lpTip);
    }

    /**
     * turntableView stays null until initViews has inflated the stub, so release may run before
     * any view exists.
     */
    public void release() {
        if ( turnHelper != null )
            turnHelper.release();
        if ( turntableView != null )
            turntableView.cancelRotation();
    }

    /**
     * Can be called repeatedly; it returns true once the wheel view exists and false if nothing
     * was ever inflated.
     */
    public boolean initViews() {
        if ( viewStub != null ) {
            View turnEntry = viewStub.inflate();
            turntableLayout = turnEntry.findViewById(R.id.turn_layout);
            // A ViewStub can be inflated only once; nulling it makes later calls skip straight to
            // the orientation check.
            viewStub = null;
            turntableLayout.setOnClickListener(this::onTurnClick);
            turntableView = turntableLayout.findViewById(R.id.turntable_view);
            titleView = turntableLayout.findViewById(R.id.turn_title);
            subtitleView = turntableLayout.findViewById(R.id.turn_subtitle);
            tipContainer = turntableLayout.findViewById(R.id.tip_container);

            TurntableView.Configs configs = new TurntableView.Configs(com.dallevex.nimo.libpayment.R.drawable.ic_turntable_go,
                    com.dallevex.nimo.libpayment.R.drawable.bg_turntable_ring).useDefaultColors();
            turntableView.setConfig(configs);
            turntableView.setRotateListener(new RotateListener() {
                /**
                 * Go按钮被点击，要求开始转动转盘
                 * @param v
                 */
                @Override
                public void onGoClick(ImageView v) {

                }

                /**
                 * 转盘动画结束，并返回转到的环节内容
                 * @param position
                 * @param activity
                 */
                @Override
                public void onRotateEnd(int position, String activity) {
                    // Shows the landed item's text and schedules hideTip on the fragment's
                    // handler; if the fragment is gone, no hide is scheduled and the tip stays
                    // visible.
                    tipContainer.setVisibility(View.VISIBLE);
                    subtitleView.setText(activity);
                    if ( fragmentRef.get() != null ) {
                        ((BaseFragment)fragmentRef.get()).getHandler().postDelayed(this::hideTip, TIP_LIFE_SPAN);
                    }
                    // The user had closed the overlay, so it is reopened to show only the result;
                    // title and wheel are made invisible so that just the tip appears.
                    if ( !autoDismiss ) {
                        turnHelper.animateOpen(turntableLayout);
                        /**
                         * 当动画没有显示出来又刷新UI的时候会出现title闪现的情况，
                         * 所以刷新动画开启前为了防止闪现的问题，先将他们改为不可见
                         */
                        titleView.setVisibility(View.INVISIBLE);
                        turntableView.setVisibility(View.INVISIBLE);
                    }

                }

                /**
                 * 转盘自动转动时调用
                 * @param va
                 */
                @Override
                public void onRotateUpdate(ValueAnimator va) {

                }

                /**
                 * 隐藏转盘提示信息
                 */
                private void hideTip() {
                    // When autoDismiss is false, the whole overlay goes away with the tip, undoing
                    // the reopen done in onRotateEnd.
                    tipContainer.setVisibility(View.GONE);
                    if ( !autoDismiss ) {
                        turntableLayout.setVisibility(View.GONE);
                    }
                }
            });
        }

        if ( turntableLayout != null ) {
            // Reapplies layout only on a change, e.g. false to true after rotating to landscape.
            boolean landscape = LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue();
            if ( lastLandscape != landscape ) { // 判断横竖屏状态是否变化
                updateLayoutForMode(landscape);
                lastLandscape = landscape; // 记录最新的横竖屏状态
            }
        }
        return turntableView != null;
    }

    public void initTurnHelper() {
        // The fragment may already be null here if it was collected.
        turnHelper = new TurnHelper((Fragment) fragmentRef.get(), roomId);
        turnHelper.addListener(new ITurnListener() {
            @Override
            public void onTurnStarted() {
                // Announces the turn without random-game data and blocks onRoundsChanged from
                // reopening the overlay.
                EventBusManager.postIfHasSubscriber(new TurnOpen(false, anchorId, null));
                tipEnabled = false;
            }

            @Override
            public void onRoundsLoaded(ArrayList items, int defaultSelection, String label) {
                // Fills the wheel and rotates it to defaultSelection without opening the overlay.
                if ( initViews() ) { //初始化View
                    turntableView.setItems(items);
                    titleView.setText(label);
                    turntableView.rotateTo(defaultSelection);
                }
            }

            @Override
            public void onRoundsRefreshed(ArrayList arrayList, String anchorLable, boolean isLiveEnd) {
                // For example, autoDismiss false (user closed it) and isLiveEnd true still give
                // true, so the overlay reopens.
                boolean autoShow = autoDismiss || isLiveEnd;//是否自动显示
                // Title and wheel are made visible again, since onRotateEnd may have left them
                // invisible.
                if ( initViews() && autoShow && playState == 0 ) {
                    /**
                     * 当动画没有显示出来又刷新UI的时候会出现title闪现的情况，
                     * 所以刷新动画开启前为了防止闪现的问题，先将他们改为可见
                     */
                    titleView.setVisibility(View.VISIBLE);
                    turntableView.setVisibility(View.VISIBLE);
                    turntableView.setItems(arrayList);
                    titleView.setText(anchorLable);
                    turnHelper.animateOpen(turntableLayout);
                    // Reset so that later results close normally instead of hiding the whole
                    // layout.
                    autoDismiss = true;

                }
            }

            @Override
            public void onRoundsAppended(ArrayList items, String label) {
                // Unlike refresh, this ignores autoDismiss and opens whenever playState is 0.
                if ( initViews() && playState == 0 ) {
                    turntableView.setItems(items);
                    titleView.setText(label);
                    turnHelper.animateOpen(turntableLayout);
                    autoDismiss = true;
                }
            }

            @Override
            public void onTurnEnded() {
                // Hides the overlay outright, with no animation, and restores autoDismiss for the
                // next turn.
                if ( initViews() ) {
                    turntableLayout.setVisibility(View.GONE);
                    autoDismiss = true;
                }
            }

            @Override
            public void onRoundsChanged(ArrayList arrayList, String label) {
                if ( initViews() ) {
                    turntableView.setItems(arrayList);
                    titleView.setText(label);
                    // Reopens only between onTurnStarted and onRandomGamesLoaded.
                    if ( !tipEnabled ) {
                        /**
                         * 当动画没有显示出来又刷新UI的时候会出现title闪现的情况，
                         * 所以刷新动画开启前为了防止闪现的问题，先将他们改为可见
                         */
                        titleView.setVisibility(View.VISIBLE);
                        turntableView.setVisibility(View.VISIBLE);
                        turnHelper.animateOpen(turntableLayout);

                        autoDismiss = true;
                    }
                }
            }

            @Override
            public void onRandomGamesLoaded(RandomGamesRsp rsp) {
                // Carries the random-game response in the event and re-enables the tip gate.
                EventBusManager.postIfHasSubscriber(new TurnOpen(true, anchorId, rsp));
                tipEnabled = true;
            }
        });
    }

    /**
     * turnHelper is set in the constructor, so no null check is needed here.
     */
    public void updateUserId(long userId) {
        turnHelper.requestTurnData(userId);
    }

    public void setAnchorId(long id) {
        anchorId = id;
        if ( turnHelper != null ) {
            turnHelper.setAnchorId(anchorId);
        }
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    /**
     * The hidden flag is passed to TurnHelper as its live-end state.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        if ( turnHelper != null ) {
            turnHelper.setIsLiveEnd(hidden);
        }
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
        // Stored before forwarding, so a helper created later would also read the new id.
        LogUtil.log(TAG, "TurntableManager : setRoomId roorId : " + this.roomId);
        if ( turnHelper != null ) {
            turnHelper.setRoomId(this.roomId);
        }
    }
}
