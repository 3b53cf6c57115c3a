/*
 * Wraps a RecyclerView, which must be its first child, and appends a vertical LinearLayout above
 * it as the container where VipHelper shows queued notices as a banner. Notices arrive through
 * onNoticeMessage and wait in the helper. Each non-upward scroll, and each whole-data change once
 * the list has 300 items, calls updateSticky, which passes the first visible adapter position to
 * the helper. The layout also opens a one-time subscribe guide anchored on that container and
 * closes it on HideSubcribeTipEvent or after the banner hides. Event bus registration follows
 * window attach and detach.
 */
package com.dallevex.nimo.livingroom.widget.chatVip;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.subscribe.event.HideSubcribeTipEvent;
import com.dallevex.nimo.common.subscribe.event.SubscribeTipClickEvent;
import com.dallevex.nimo.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.nimo.livingroom.event.ShowSubscribeEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.usersystem.component.SubscribeTipComponent;
import com.dallevex.nimo.usersystem.manager.UserMgr;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.widget.guideView.GuideBuilder;
import huya.com.libcommon.widget.guideView.GuideManager;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickyFrameLayout extends FrameLayout implements StickyNoticeListener {

    private static final String TAG = "StickyFrameLayout";
    public LinearLayout contentLayout;
    /**
     * Transparent until initAttrs reads the styled value; applied to contentLayout only in
     * initContentLayout, which runs after the constructors.
     */
    private int backgroundColor = Color.parseColor("#00000000");
    private VipHelper vipHelper;
    private VipHelper.VipRunningListener runningListener;

    /**
     * True from the start to the end of the helper's hide animation; while true,
     * showFollowGuide(true) only dismisses an open guide instead of opening one.
     */
    boolean dismissing = false;
    /**
     * Makes the adapter observer register once, on the first refresh that finds an ISticky
     * adapter; nothing in this class clears it.
     */
    boolean observerRegistered;
    /**
     * Toggled through setTipEnabled; when false, showTip ignores subscribe tip click events
     * entirely.
     */
    private boolean tipEnabled = true;

    /**
     * Holds the latest guide so the event handlers and button clicks can dismiss it; null until a
     * guide is first shown.
     */
    private GuideManager guideManager;
    private RecyclerView recyclerView;


    public StickyFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public StickyFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Index 0 is the first attribute of the sticky_view styleable; when it is unset the banner
        // background stays transparent, and recycle returns the array for reuse.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.sticky_view);
        backgroundColor = typedArray.getColor(0, Color.TRANSPARENT);
        typedArray.recycle();
    }

    public void setVipRunningListener(VipHelper.VipRunningListener runningListener) {
        this.runningListener = runningListener;
        // Before onFinishInflate the helper does not exist yet, so the listener is only stored and
        // is handed over when the helper is created.
        if (vipHelper != null) {
            vipHelper.setRunningListener(runningListener);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The helper must exist before initContentLayout, otherwise it never receives its
        // container.
        vipHelper = new VipHelper();
        vipHelper.setRunningListener(runningListener);
        vipHelper.setDismissListener(new VipHelper.DismissListener() {
            @Override
            public void onDismiss() {
                showFollowGuide(false);
            }

            @Override
            public void onShown() {
                dismissing = true;
            }

            @Override
            public void onHidden() {
                dismissing = false;
            }
        });
        // The RecyclerView is taken as child 0 before contentLayout is appended; contentLayout is
        // added last, so it draws above the list.
        initScrollListener();
        initContentLayout();
    }

    private void initScrollListener() {
        // Throws ClassCastException if the first inflated child is not a RecyclerView.
        recyclerView = (RecyclerView) getChildAt(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Upward scrolls are ignored, but dy of 0, which RecyclerView reports after a
                // layout pass, still refreshes the banner.
                if (dy < 0) {
                    return;
                }
                updateSticky();

            }
        });
    }

    public void updateSticky() {
        // Any failure, including the RuntimeException for a missing helper, is only printed, so
        // scroll and data callbacks never crash.
        try {
            refreshSticky();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void refreshSticky() {
        if (vipHelper == null) {
            throw new RuntimeException("StickyHelper can not be null");
        }
        if (recyclerView == null || contentLayout == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // An empty list or an unattached adapter or layout manager leaves the banner unchanged.
        if (adapter == null || layoutManager == null || adapter.getItemCount() <= 0) {
            return;
        }


        // Adapters that do not implement ISticky are skipped, and no observer is registered for
        // them.
        if (adapter instanceof ISticky) {
            registerDataObserver(adapter);

            // getFirstVisibleItem returns -1 when no position is known. VipHelper's offset is 0,
            // so the adapter position passed on is the first visible one.
            int firstItemPosition = getFirstVisibleItem() + vipHelper.getOffset();
            vipHelper.bindSticky(adapter, firstItemPosition);

        }

    }

    private void registerDataObserver(final RecyclerView.Adapter adapter) {
        if (!observerRegistered) {
            observerRegistered = true;
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // Only whole-data notifications reach onChanged; range notifications go to
                    // callbacks not overridden here. Below 300 items the change is ignored: 299
                    // items returns, while 300 refreshes.
                    if (adapter.getItemCount() < 300) {
                        return;
                    }
                    updateSticky();
                }
            });
        }
    }

    //初始化contentLayout
    private void initContentLayout() {
        contentLayout = new LinearLayout(getContext());
        // A generated unique id lets the guide find the container through setTargetViewId.
        contentLayout.setId(generateViewId());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(backgroundColor);
        // Wrap-content height keeps the container as tall as the banner it holds, and zero height
        // when it is empty.
        LinearLayout.LayoutParams props = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setLayoutParams(props);
        super.addView(contentLayout, props);
        if (vipHelper != null) {
            vipHelper.setContainer(contentLayout);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so the two @Subscribe handlers receive events only while
        // the layout is on screen.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing first empties the queue and cancels animations, so no pending post touches a
        // detached view.
        clearSticky();
        EventBusManager.unregister(this);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Scrolling is forwarded to the list so the frame itself never shifts and the banner stays
        // pinned.
        if (recyclerView != null) {
            recyclerView.scrollBy(x, y);
        } else {
            super.scrollBy(x, y);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (recyclerView != null) {
            recyclerView.scrollTo(x, y);
        } else {
            super.scrollTo(x, y);
        }
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so it is tested first; both branches use the
     * same lookup. Staggered layouts report one first position per span, and the smallest of these
     * is used.
     */
    private int getFirstVisibleItem() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                return gridLayoutManager.findFirstVisibleItemPosition();
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                return linearLayoutManager.findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                int[] firstPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findFirstVisibleItemPositions(firstPositions);
                return findMinPosition(firstPositions);
            }
        }
        return -1;//UNKNOWN_TYPE
    }

    private int findMinPosition(int[] positions) {
        // Requires at least one entry; for example, spans reporting {5, 3, 7} give 3.
        int minPosition = positions[0];
        for (int i = 1; i < positions.length; i++) {
            if (positions[i] < minPosition) {
                minPosition = positions[i];
            }
        }
        return minPosition;
    }

    @Override
    public void onNoticeMessage(LivingRoomMessageEvent messageEvent) {
        // Only queues the notice; showing starts later, when a refresh sees the list has reached
        // its createTime.
        if (vipHelper != null) {
            vipHelper.enqueueMessage(messageEvent);
        }
    }

    @Override
    public void setTipEnabled(boolean enabled) {
        tipEnabled = enabled;
    }

    /**
     * With true and no hide in progress, opens the guide once for a logged-in user, sends an
     * analytics event, and records it in preferences. With false, or during a hide, it only
     * dismisses an open guide.
     */
    public void showFollowGuide(boolean isShow) {
        LogManager.d(TAG, "showTopViewFollowGuide==>call");
        if (isShow && !dismissing) {
            boolean isShowTip = SharedPreferenceManager.ReadBooleanPreferences("user_show_subscribe_tip", "user_show_subscribe_tip", false);

            // only for logged-in users who have not seen the tip yet
            if (!UserMgr.getInstance().isLoggedIn() || isShowTip) {
                return;
            }

            // Both properties are unboxed in the comparisons below. Role 3 maps to "vip"; role 2
            // maps to "novip" when the flag is below 8 and to "fans" at 8 or more (role 2, flag 9
            // gives "fans"). Other positive roles send the event with an empty map.
            Integer userRole = (Integer) LivingRoomManager.getInstance().getUserRoleProperty().getPropertiesValue();
            Integer userNobleFlag = (Integer) LivingRoomManager.getInstance().getNobleFlagProperty().getPropertiesValue();
            if (userRole > 0 && userNobleFlag >= 0) {
                HashMap<String, String> data = new HashMap<>();
                if (userRole == 3) {
                    data.put("type", "vip");
                } else if (userRole == 2) {
                    if (userNobleFlag < 8) {
                        data.put("type", "novip");
                    } else {
                        data.put("type", "fans");
                    }
                }
                DataTrackerManager.getInstance().onEvent(LivingConstant.SUBSCRIBE_GUIDE_SHOW, data);

            }
            //首次进入显示
            final GuideBuilder builder = new GuideBuilder();
            builder.setTargetView(contentLayout).setAlpha(128)
                    .setTargetViewId(contentLayout.getId())
                    .setOverlayTarget(false)
                    .setOutsideTouchable(true);
            builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onShown() {

                }

                @Override
                public void onDismiss(int onDismiss) {

                    // Clears the showing mark set right after show, whichever way the guide
                    // closes.
                    LivingRoomManager.getInstance().setSubscribeGuideShowing(false);
                }
            });

            SubscribeTipComponent component = new SubscribeTipComponent();


            component.setClickListener(new SubscribeTipComponent.OnClick() {
                @Override
                public void onButtonClick(int type) {
                    // Both buttons close the guide; any non-zero type also posts
                    // ShowSubscribeEvent with a count of 5.
                    if (type == 0) {
                        guideManager.dismiss(2);
                    } else {
                        guideManager.dismiss(2);
                        ShowSubscribeEvent event = new ShowSubscribeEvent(true);
                        event.setSubscribeCount(5);
                        EventBusManager.post(event);
                    }
                }
            });
            builder.addComponent(component);
            guideManager = builder.createGuide();
            guideManager.setShouldCheckLocInWindow(true);
            // The view's context must be an Activity, or this cast throws.
            guideManager.show((Activity) getContext());
            LivingRoomManager.getInstance().setSubscribeGuideShowing(true);
            // Written after showing, so later calls stop at the preference check and the guide
            // appears only once.
            SharedPreferenceManager.WriteBooleanPreferences("user_show_subscribe_tip", "user_show_subscribe_tip", true);
        } else {
            if (guideManager != null) {
                guideManager.dismiss(2);
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setFullScreen(HideSubcribeTipEvent event) {
        // The IsShow check skips guides that were never created or are already closed.
        if (guideManager != null && guideManager.IsShow()) {
            guideManager.dismiss(2);
        }


    }

    public void clearSticky() {
        if (vipHelper != null) {
            // Empties the queue, cancels animations, and ends any open run.
            vipHelper.release();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTip(SubscribeTipClickEvent eventBusClick) {
        if (!tipEnabled) {
            return;
        }
        // Uses the same role-to-type mapping as showFollowGuide, but logs the click event. The
        // guide is requested afterwards, and showFollowGuide still applies its own login and
        // preference checks.
        Integer userRole = (Integer) LivingRoomManager.getInstance().getUserRoleProperty().getPropertiesValue();
        Integer userNobleFlag = (Integer) LivingRoomManager.getInstance().getNobleFlagProperty().getPropertiesValue();
        if (userRole > 0 && userNobleFlag >= 0) {
            HashMap<String, String> data = new HashMap<>();
            if (userRole == 3) {
                data.put("type", "vip");
            } else if (userRole == 2) {
                if (userNobleFlag < 8) {
                    data.put("type", "novip");
                } else {
                    data.put("type", "fans");
                }

            }

            DataTrackerManager.getInstance().onEvent(LivingConstant.SUBSCRIBE_TIP_CLICK, data);
        }
        showFollowGuide(true);
    }

    public void setContentVisibility(int visibility) {
        // Hides or shows only the banner container; the list is unaffected. Does nothing before
        // inflation finishes.
        if (contentLayout != null) {
            contentLayout.setVisibility(visibility);
        }

    }
}
