/*
 * Shows event schedules in a flipping marquee and turns taps on an item, or on its action button,
 * into listener callbacks and reserve or cancel requests. setEventsData fills the adapter and
 * attaches it to the marquee; until then the marquee stays stopped. An action tap first checks
 * login, then notifies the OnEventClickListener and sends a request through EventsDataHelper. The
 * returned status is written back into the adapter item, passed to the OnDataChangeListener and
 * applied to the action views of the item on screen.
 */
package com.dallevex.nimo.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.EventsDataHelper;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.homepage.ui.activity.CategoriesListActivity;
import com.dallevex.nimo.homepage.widget.marquee.EventsMarqueeAdapter;
import com.dallevex.nimo.homepage.widget.marquee.MarqueeView;
import com.dallevex.nimo.usersystem.activity.LoginActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.serviceapi.response.ReserveCompetitionResponse;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventsView extends FrameLayout implements View.OnClickListener, EventsMarqueeAdapter.OnAdapterClickListener, MarqueeView.OnMarqueeItemClickListener {
    private static final String TAG = "EventsView";

    MarqueeView marqueeView;
    EventsMarqueeAdapter adapter;

    OnEventClickListener clickListener;
    OnDataChangeListener dataChangeListener;


    private EventsDataHelper dataHelper;

    private boolean showTopDecoration;
    private boolean showBottomDecoration;

    /**
     * Used to inflate the layout and create the adapter; the login redirect casts it to Activity,
     * so that path needs an Activity here.
     */
    Context context;

    public EventsView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public EventsView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
        this.context = context;
        initViews();
    }

    public EventsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Takes the decoration flags from the arguments instead of XML attributes; initViews reads
     * them, so they are assigned before it runs.
     */
    public EventsView(CategoriesListActivity categoriesListActivity,boolean showTopDecoration, boolean showBottomDecoration) {
        super(categoriesListActivity);
        this.showTopDecoration = showTopDecoration;
        this.showBottomDecoration = showBottomDecoration;
        this.context =  categoriesListActivity;
        initViews();
    }


    /**
     * Reads the two flags by index 0 and 1 of the EventsView styleable, each defaulting to false
     * when the attribute is absent.
     */
    private void applyAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EventsView);

        showTopDecoration = typedArray.getBoolean(0, false);
        showBottomDecoration = typedArray.getBoolean(1, false);

        typedArray.recycle();
    }

    private void initViews() {
        dataHelper = new EventsDataHelper();

        // Attaches the inflated layout to this view, so the returned view is this FrameLayout and
        // the lookups below search its new children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.events_view, this, true);

        marqueeView = inflate.findViewById(R.id.event_marquee);
        View viewDecorationBottom = inflate.findViewById(R.id.view_item_decoration_bottom);
        View viewDecorationTop = inflate.findViewById(R.id.view_item_decoration_top);

        if (showTopDecoration) {
            viewDecorationBottom.setVisibility(VISIBLE);
        }

        if (showBottomDecoration) {
            viewDecorationTop.setVisibility(VISIBLE);
        }

        marqueeView.setOnMarqueeItemClickListener(this);
        marqueeView.stopFlipping();//adapter为null 无法滚动

        // The adapter starts with no items and is only attached to the marquee in setEventsData.
        adapter = new EventsMarqueeAdapter(context, null);
    }

    /**
     * A null list is ignored and keeps the previous items; an empty list is still attached, and
     * resumeFlipping then reports onEmpty.
     */
    public void setEventsData(List<EventsDataBean.Schedule.ScheduleBean> eventsData) {
        if (eventsData == null) return;
        adapter.setItems(eventsData);
        marqueeView.setAdapter(adapter);
        adapter.setOnAdapterClickListener(this);
    }

    /**
     * Marquee tap: a position the adapter has no item for gives null, so no callback fires.
     */
    @Override
    public void onItemClick(int position) {
        EventsDataBean.Schedule.ScheduleBean scheduleBean = adapter.getItem(position);
        if (clickListener != null && scheduleBean != null)
            clickListener.onItemClick(scheduleBean, position);
    }

    /**
     * The position comes from the tag of the view now shown by the marquee; that tag must be an
     * Integer, and a missing tag ends the call.
     */
    @Override
    public void onClick(View v) {
        Object tag = marqueeView.getCurrentView().getTag();
        if (tag == null) return;
        int position = (int) tag;
        EventsDataBean.Schedule.ScheduleBean scheduleBean = adapter.getItem(position);
        if (clickListener != null && scheduleBean != null) {
            clickListener.onActionClick(scheduleBean, position);
        }
    }

    /**
     * Action tap from the adapter; nothing at all happens while no OnEventClickListener is set.
     */
    @Override
    public void onItemClick(EventsDataBean.Schedule.ScheduleBean schedule, View view, int position) {
        if (clickListener != null) {
            int status = schedule.getScheduleStatus();
            boolean isReserve = status == 1 || status == 4;
            // Only statuses 1 and 4 require login. A logged-out user is sent to LoginActivity with
            // "from" set to "columns", and no request is sent.
            if (!UserMgr.getInstance().isLoggedIn() && isReserve) {
                ToastUtil.showShort(R.string.login_first);
                Bundle bundle = new Bundle();
                bundle.putString("from", "columns");
                LoginActivity.startFromActivity(((Activity) context), -1, bundle);
                return;
            }
            // A negative status skips the listener and the request. Status 1 sends a reserve
            // request; every other non-negative status, 0 included, sends a cancel request.
            if (status >= 0) {
                clickListener.onItemAction(schedule, view, position);
                if (status == 1)
                    reserve(schedule.getScheduleId(), position);
                else unreserve(schedule.getScheduleId(), position);
            }
        }
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.clickListener = onEventClickListener;
    }

    public void setmOnDataChangeListener(OnDataChangeListener mOnDataChangeListener) {
        this.dataChangeListener = mOnDataChangeListener;
    }

    /**
     * Flipping starts only with two or more items. With exactly one item neither branch runs, and
     * with none the listener's onEmpty is called instead.
     */
    public void resumeFlipping() {
        if (!marqueeView.isFlipping()) {
            if (adapter.getCount() > 1)
                marqueeView.startFlipping();

            if (adapter.getCount() == 0 && clickListener != null)
                clickListener.onEmpty();
        }
    }

    /**
     * Applied only while the item at position still has the scheduleId from the reply, so a reply
     * never changes an item that has since been replaced at that position.
     */
    public void updateScheduleStatus(ReserveCompetitionResponse.Data data, int position) {
        EventsDataBean.Schedule.ScheduleBean item = adapter.getItem(position);
        if (item != null && item.getScheduleId() == data.scheduleId) {
            adapter.getItem(position).setScheduleStatus(data.scheduleStatus);
            if (dataChangeListener != null)
                dataChangeListener.onScheduleChanged(adapter.getItems());
            // Only the view now on screen is restyled directly, and only when its tag equals
            // position; other items take the new status from the adapter.
            if (marqueeView.getCurrentView() != null && marqueeView.getCurrentView().getTag() != null && ((int) marqueeView.getCurrentView().getTag()) == position)
                updateActionViews(marqueeView.getCurrentView(), data.scheduleStatus);
        }
    }

    /**
     * Looks up the action layout, text and play icon inside parent and lets the adapter style them
     * for the status.
     */
    public void updateActionViews(View parent, int status) {
        if (parent == null) return;
        LinearLayout llActionLayout = parent.findViewById(R.id.llt_action);
        TextView tvAction = parent.findViewById(R.id.tv_action);
        ImageView ivPlay = parent.findViewById(R.id.iv_play);
        adapter.applyStatusStyle(llActionLayout, tvAction, ivPlay, status);
    }

    /**
     * Errors are dropped, so a failed request leaves the item's status and views as they were.
     */
    public void reserve(long scheduleId, int position) {
        dataHelper.reserveCompetition2(scheduleId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object baseDomain) {
                ReserveCompetitionResponse reserveResponse = (ReserveCompetitionResponse) baseDomain;
                // The UI update runs whenever data is present, whatever the code; only a code of
                // 200 is tracked.
                if (reserveResponse.data != null) {
                    onReserveResult(reserveResponse.data, position);
                    if (reserveResponse.code == 200) {
                        trackEvent("columns_reserve_button_click", "reserve");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void unreserve(long scheduleId, int position) {
        dataHelper.cancelReservation(scheduleId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object baseDomain) {
                ReserveCompetitionResponse unReserveCompetition = (ReserveCompetitionResponse) baseDomain;
                if (unReserveCompetition.data != null) {
                    onUnreserveResult(unReserveCompetition.data, position);
                    if (unReserveCompetition.code == 200) {
                        trackEvent("columns_unreserve_button_click", "unreserve");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * A returned status of 4 shows a toast for 1000 ms before the item is updated.
     */
    public void onReserveResult(ReserveCompetitionResponse.Data data, int position) {
        if (data.scheduleStatus == 4)
            ToastUtil.show(ResourceUtils.getString(R.string.esports_button1_toast), 1000);
        updateScheduleStatus(data, position);
    }

    /**
     * A returned status of 1 shows a toast. Afterwards, when the marquee is stopped and the status
     * is 1 or 2, flipNow moves it on once.
     */
    public void onUnreserveResult(ReserveCompetitionResponse.Data data, int position) {
        if (data.scheduleStatus == 1)
            ToastUtil.show(ResourceUtils.getString(R.string.esports_button2_toast), 1000);
        updateScheduleStatus(data, position);
        if (!marqueeView.isFlipping() && (data.scheduleStatus == 1 || data.scheduleStatus == 2))
            marqueeView.flipNow();
    }

    /**
     * Each event carries a single "result" entry, for example "reserve" or "unreserve".
     */
    private void trackEvent(String eventName, String result) {
        Map<String, String> map = new HashMap<>();
        map.put("result", result);
        DataTrackerManager.getInstance().onEvent(eventName, map);
    }

    /**
     * onItemAction fires before a request is sent, onActionClick on a tap on the marquee view
     * itself, and onEmpty from resumeFlipping when the adapter holds no items.
     */
    public interface OnEventClickListener {
        void onItemClick(EventsDataBean.Schedule.ScheduleBean schedule, int position);

        void onItemAction(EventsDataBean.Schedule.ScheduleBean schedule, View v, int position);

        void onActionClick(EventsDataBean.Schedule.ScheduleBean schedule, int position);

        void onEmpty();
    }

    /**
     * Receives the adapter's full item list after each status change.
     */
    public interface OnDataChangeListener {
        void onScheduleChanged(List<EventsDataBean.Schedule.ScheduleBean> data);
    }
}
