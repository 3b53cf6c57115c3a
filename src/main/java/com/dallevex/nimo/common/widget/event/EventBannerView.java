/*
 * Wraps an EventBannerViewContainer in an inflated layout and turns its click callbacks into
 * navigation: a login redirect that saves the pending subscription when there is no user info,
 * forwarding to an EventClickListener, web pages, or a live room. Compact mode hides the status
 * and all-activities entries, shows a hint and moves the container down. setMarqueeViewData sets
 * the container height, passes it the data, and turns on autoplay only for more than one activity.
 * markActivityBooked changes one activity in that same list and passes the list again so the pages
 * rebind.
 */
package com.dallevex.nimo.common.widget.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.entity.common.ActivitySubscribeBean;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.utils.Constant;

import java.util.List;

public class EventBannerView extends FrameLayout {

    private EventBannerViewContainer container;
    private TextView statusTextView;
    private TextView allActivitiesText;
    private ImageView allActivitiesIcon;
    private TextView hintView;

    /**
     * Receives activity and booking clicks only when UserMgr has user info; with no listener set,
     * those clicks do nothing after autoplay stops.
     */
    EventClickListener eventClickListener;

    /**
     * The same list reference given to setMarqueeViewData; markActivityBooked changes its elements
     * in place.
     */
    private List activities;
    private Context context;
    /**
     * Set only by the boolean constructor, which sets it before calling initViews, because
     * initViews reads it.
     */
    private boolean compactMode;

    /**
     * Static accessors that the anonymous listeners in initViews use to reach the container and
     * the context.
     */
    static EventBannerViewContainer getContainer(EventBannerView eventBannerView) {
        return eventBannerView.container;
    }

    static Context getBannerContext(EventBannerView eventBannerView) {
        return eventBannerView.context;
    }

    public EventBannerView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public EventBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public EventBannerView(Context context, boolean compactMode) {
        super(context);
        this.context = context;
        this.compactMode = compactMode;
        initViews();
    }

    public EventBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }


    /**
     * Called from every constructor; it must run before any other method, since they all use the
     * views it looks up.
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_event_bar_view, this, true);
        container = view.findViewById(R.id.container);
        statusTextView = view.findViewById(R.id.common_status);
        allActivitiesText = view.findViewById(R.id.tv_all_activity);
        allActivitiesIcon = view.findViewById(R.id.iv_all_activity);
        hintView = view.findViewById(R.id.tv_hint);

        container.setClickListener(new EventBannerViewContainer.BannerViewClickListener() {
            @Override
            public void onActivityClick(long activityId, String title, long startTime, long endTime) {
                // A fixed label is put before the title, and that text goes to both the saved
                // subscription and the listener.
                String activity = "Nimo TV:" + title;
                getContainer(EventBannerView.this).stopAutoPlay();
                // Without user info, the subscription details are stored in EventActivityMrg and
                // the login page opens; the listener is not called.
                if (!UserMgr.getInstance().hasUserInfo()) {
                    EventActivityMrg.getInstance().setActivitySubscribe(new ActivitySubscribeBean(activity,
                            startTime, endTime, activityId));
                    PageFly.startPage(getContext(), LoginUtil.loginPage);
                } else if (eventClickListener != null) {
                    eventClickListener.onActivityClick(activityId, activity, startTime, endTime);
                }
            }

            @Override
            public void onActivityBook(long activityId, String title, long startTime, long endTime) {
                String activity = "Nimo TV:" + title;

                // Same flow as onActivityClick, but the listener gets onActivityBook.
                getContainer(EventBannerView.this).stopAutoPlay();
                if (!UserMgr.getInstance().hasUserInfo()) {
                    EventActivityMrg.getInstance().setActivitySubscribe(new ActivitySubscribeBean(activity,
                            startTime, endTime, activityId));
                    PageFly.startPage(getContext(), LoginUtil.loginPage);
                } else if (eventClickListener != null) {
                    eventClickListener.onActivityBook(activityId, activity, startTime, endTime);
                }
            }

            @Override
            public void onUrlClick(String url) {
                WebBrowserActivity.startWebBrowser(getContext(), url, "");
            }

            @Override
            public void onDetailClick(long configId) {
                // The detail page URL is Constant.ACTIVITY_URL with the configId appended;
                // configId 42 adds "42".
                WebBrowserActivity.startWebBrowser(getContext(), Constant.ACTIVITY_URL + configId, "");
            }

            @Override
            public void onRoomClick(long roomId, long anchorId) {
                // Opens the room through an explicit class-name intent carrying a fixed "from"
                // value, the room id and the anchor id, which BannerAdapter takes from the
                // activity's udb user id.
                Intent intent = new Intent();
                intent.setClassName(getBannerContext(EventBannerView.this), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                Bundle bundle = new Bundle();
                bundle.putString("from", "search_streamer");
                bundle.putLong("roomId", roomId);
                bundle.putLong("anchorId", anchorId);
                intent.putExtras(bundle);
                LivingFloatingVideoUtil.gotoLivingRoom(getBannerContext(EventBannerView.this), intent);
            }
        });

        // The text and the icon both open the same all-activities page.
        allActivitiesText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebBrowserActivity.startWebBrowser(getContext(), Constant.ACTIVITYS_URL, "");
            }
        });

        allActivitiesIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WebBrowserActivity.startWebBrowser(getContext(), Constant.ACTIVITYS_URL, "");
            }
        });

        if (compactMode) {
            statusTextView.setVisibility(View.GONE);
            allActivitiesText.setVisibility(View.GONE);
            allActivitiesIcon.setVisibility(View.GONE);
            allActivitiesIcon.setVisibility(View.GONE);

            hintView.setVisibility(View.VISIBLE);

            // The cast assumes the container sits in a ConstraintLayout; compact mode adds a 19dp
            // top margin.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
            if (params != null) {
                params.setMargins(0, DensityUtil.dip2px(getContext(), 19), 0, 0);
            }

        }
        // The indicator drawable and the status text view are handed to the container, which
        // drives them.
        container.setIndicator(ContextCompat.getDrawable(getContext(), R.drawable.common_rec_bar_selected_indicator_banner));


        container.setStatusTextView(statusTextView);
    }

    /**
     * Finds the first activity with this id, adds one to its booked count, sets booked to 1 and
     * passes the whole list again so the pages rebind. Nothing happens if the list is null or no
     * id matches.
     */
    public void markActivityBooked(long id) {
        if (activities != null) {
            for (int i = 0;i < activities.size();i++) {
                ActivityEventBean.Activity activity = (ActivityEventBean.Activity) activities.get(i);
                if (activity.getActivityId() == id) {
                    activity.setBookedNum(activity.getBookedNum() + 1);
                    activity.setBooked(1);
                    container.setBannerData(activities);
                    break;
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent viewParent = getParent();
        if(viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch that reaches this view, so it does not pass on to views behind the
        // banner.
        return true;
    }

    public void setEventClickListener(EventClickListener eventClickListener) {
        this.eventClickListener = eventClickListener;
    }

    public void setMarqueeViewData(List<ActivityEventBean.Activity> data) {
        // The reference is stored before the empty check, so null or empty data replaces the list
        // used by markActivityBooked but leaves the container unchanged.
        activities = data;
        if (activities == null || activities.size() == 0)
            return;

        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) container.getLayoutParams();
        if (params != null) {
            // Sets the height to 82dp for more than one activity (room for the indicator) and 77dp
            // for a single one.
            params.height = DensityUtil.dip2px(getContext(), data.size() > 1 ? 82 : 77);
        }

        container.setBannerData(data);
        container.setAutoPlay(data.size() > 1);
    }

    public void setType(int type) {
        // Forwards to the container; the null check covers calls made before initViews has set it.
        if (container != null) {
            container.setType(type);
        }
    }
}
