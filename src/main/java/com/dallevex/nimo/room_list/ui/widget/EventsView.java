/*
 * Shows match schedules one at a time in a MarqueeView and handles the reserve button on each
 * item. Items live in an EventsMarqueeAdapter that initView builds empty and setEventsData
 * attaches. A reserve click checks login, tells the OnEventClickListener, then asks an
 * EventsPresenter to reserve or unreserve. The showReserved and showUnreserved callbacks then
 * write the new status into the adapter through updateSchedule, notify the OnDataChangeListener
 * and redraw the item on screen if it changed. Two optional tag views are revealed by attributes
 * or by constructor flags.
 */
package com.dallevex.nimo.room_list.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.views.widget.MarqueeView;
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.presenter.EventsPresenter;
import com.dallevex.nimo.room_list.ui.view.EventsLoadView;
import com.dallevex.nimo.room_list.ui.widget.marquee.EventsMarqueeAdapter;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

public class EventsView extends FrameLayout implements MarqueeView.OnMarqueeItemClickListener, View.OnClickListener, EventsMarqueeAdapter.OnAdapterClickListener, EventsLoadView {


    /**
     * onEventClick comes from onClick on the item on screen, onScheduleClick from a marquee item
     * click, and onReserveClick from the reserve button just before the presenter request.
     */
    public interface OnEventClickListener {

        void onEventClick(EventsDataBean.Schedule.ScheduleBean data, int position);

        void onScheduleClick(EventsDataBean.Schedule.ScheduleBean data, int position);

        void onReserveClick(EventsDataBean.Schedule.ScheduleBean data, View view, int position);

    }

    MarqueeView marqueeView;
    EventsMarqueeAdapter marqueeAdapter;
    OnEventClickListener eventClickListener;
    Context context;

    /**
     * Gets the adapter's whole item list after updateSchedule has changed one item's status in
     * place.
     */
    public interface OnDataChangeListener {
        void onDataChanged(List items);
    }

    OnDataChangeListener dataChangeListener;

    public EventsView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /*
    事件报告配置，一些view根据配置才展示
     */
    private boolean showFirstTag;
    private boolean showSecondTag;

    /**
     * Reads both flags by position in the EventsView styleable, each defaulting to false; it must
     * run before initView, which applies them.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.EventsView);
        showFirstTag = typedArray.getBoolean(0, false);
        showSecondTag = typedArray.getBoolean(1, false);

        typedArray.recycle();
    }

    private EventsPresenter presenter;

    /**
     * The tag views are only switched to VISIBLE here, never hidden, so a false flag leaves the
     * visibility the layout gives them. The marquee starts stopped and gets no adapter until
     * setEventsData.
     */
    private void initView() {
        presenter = new EventsPresenter();
        presenter.attachView(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_event_report, this, true);
        marqueeView = view.findViewById(R.id.marquee_view);
        View tagLayout1 = view.findViewById(R.id.root_FloatingImView);
        View tagLayout2 = view.findViewById(R.id.btn_like);
        if (showFirstTag) {
            tagLayout1.setVisibility(VISIBLE);
        }
        if (showSecondTag) {
            tagLayout2.setVisibility(VISIBLE);
        }
        marqueeView.setOnMarqueeItemClickListener(this);
        marqueeView.stopFlipping();
        marqueeAdapter = new EventsMarqueeAdapter(context, null);
    }


    /**
     * Status 1 shows a toast before the item is updated. When the marquee is not flipping and the
     * status is 1 or 2 it is advanced by one item; status 3 leaves it in place.
     */
    @Override
    public void showUnreserved(ReserveCompetitionResponse.Data data, int position) {
        if (data.scheduleStatus == 1) {
            ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.esports_button2_toast), 1000);
        }
        updateSchedule(data, position);
        if (!marqueeView.isFlipping()) {
            if (data.scheduleStatus == 1
                    || data.scheduleStatus == 2) {
                marqueeView.flipNext();
            }
        }
    }

    /**
     * Nothing happens when the position has no item or no listener is set.
     */
    @Override
    public void onItemClick(int position) {
        EventsDataBean.Schedule.ScheduleBean data = (EventsDataBean.Schedule.ScheduleBean) marqueeAdapter.getItem(position);
        if (eventClickListener != null && data != null) {
            eventClickListener.onScheduleClick(data, position);
        }
    }


    /**
     * Status 4 shows the other toast; unlike showUnreserved, the marquee is never advanced here.
     */
    @Override
    public void showReserved(ReserveCompetitionResponse.Data data, int position) {
        if (data.scheduleStatus == 4) {
            ToastUtil.showTextToast(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.esports_button1_toast), 1000);
        }
        updateSchedule(data, position);
    }

    /**
     * Ignored when no listener is set. Login is demanded only for status 1 or 4; a logged-out user
     * then gets a toast and the login screen, which needs an Activity context for the cast.
     * Negative statuses stop after that check. Otherwise status 1 sends reserveSchedule and any
     * other status unreserveSchedule, so status 4 with a logged-in user calls onReserveClick and
     * then unreserveSchedule.
     */
    @Override
    public void onItemClick(EventsDataBean.Schedule.ScheduleBean data, View view, int position) {
        if (eventClickListener != null) {
            int scheduleStatus = data.getScheduleStatus();
            boolean needHandle =
                    scheduleStatus == 1 ||
                            scheduleStatus == 4;

            if (!UserMgr.getInstance().hasUserInfo() && needHandle) {
                ToastUtil.showShortResource(com.dallevex.nimo.libpayment.R.string.login_first);
                Bundle bundle = new Bundle();
                bundle.putString("from", "columns");
                LoginUtil.openLogin((Activity) context, -1, bundle);
                return;
            }

            if (scheduleStatus < 0) {
                return;
            }
            eventClickListener.onReserveClick(data, view, position);
            if (scheduleStatus == 1) {
                presenter.reserveSchedule(data.getScheduleId(), position);
            } else {
                presenter.unreserveSchedule(data.getScheduleId(), position);
            }
        }
    }

    /**
     * Hands the panel, title and status image of a shown item, with the int argument, to the
     * adapter's updateButton; a null item is ignored.
     */
    public void updateItemView(View item, int position) {
        if (item == null) {
            return;
        }
        LinearLayout btn = item.findViewById(R.id.liyaut_click_panel);
        TextView title = item.findViewById(R.id.title);
        ImageView image = item.findViewById(R.id.image_status);
        marqueeAdapter.updateButton(btn, title, image, position);
    }

    /**
     * Does nothing when the position has no item or its id differs from data.scheduleId, so a
     * reply cannot overwrite another schedule. The item on screen is redrawn only when its tag
     * equals position: with position 2, a view tagged 2 is redrawn and one tagged 3 is not.
     */
    public void updateSchedule(ReserveCompetitionResponse.Data data, int position) {
        EventsDataBean.Schedule.ScheduleBean scheduleBean = (EventsDataBean.Schedule.ScheduleBean) marqueeAdapter.getItem(position);
        if (scheduleBean == null || scheduleBean.getScheduleId() != data.scheduleId) {
            return;
        }
        ((EventsDataBean.Schedule.ScheduleBean) marqueeAdapter.getItem(position)).setScheduleStatus(data.scheduleStatus);
        if (dataChangeListener != null) {
            dataChangeListener.onDataChanged(marqueeAdapter.getItems());
        }
        if (marqueeView.getCurrentView() != null && marqueeView.getCurrentView().getTag() != null) {
            int pos = (int) marqueeView.getCurrentView().getTag();
            if (pos == position) {
                updateItemView(marqueeView.getCurrentView(), data.scheduleStatus);
            }
        }
    }

    /**
     * Ignores v and takes the index from the marquee's current view tag, so the listener gets the
     * item on screen; an untagged view or missing item is ignored.
     */
    @Override
    public void onClick(View v) {
        Object position = marqueeView.getCurrentView().getTag();
        if (position == null) {
            return;
        }
        int index = (int) position;
        EventsDataBean.Schedule.ScheduleBean data = (EventsDataBean.Schedule.ScheduleBean) marqueeAdapter.getItem(index);
        if (eventClickListener != null && data != null) {
            eventClickListener.onEventClick(data, index);
        }

    }

    /**
     * A null list is ignored and keeps earlier items; the adapter reaches the marquee only here
     * and gets this view as its click listener.
     */
    public void setEventsData(List<EventsDataBean.Schedule.ScheduleBean> scheduleBeans) {
        if (scheduleBeans == null) {
            return;
        }
        marqueeAdapter.setItems(scheduleBeans);
        marqueeView.setAdapter(marqueeAdapter);
        marqueeAdapter.setOnAdapterClickListener(this);
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        this.eventClickListener = onEventClickListener;
    }

    public void setmOnDataChangeListener(OnDataChangeListener mOnDataChangeListener) {
        this.dataChangeListener = mOnDataChangeListener;
    }

    /**
     * Attributes are read before initView so the flags are set when the layout is inflated.
     */
    public EventsView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        this.context = context;
        initView();
    }

    public EventsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The flags must be assigned before initView, which applies them.
     */
    public EventsView(Context context, boolean showFirstTag, boolean showSecondTag) {
        super(context);
        this.showFirstTag = showFirstTag;
        this.showSecondTag = showSecondTag;
        this.context = context;
        initView();
    }
}
